/*
 * Makes a new DBType for the given code on each call.
 */
package org.orm.ormtypemapper;

public class DBTypeUtil {

	public static DBType getDBTypeByID(int id) {
		return new DBType(id);
	}
}

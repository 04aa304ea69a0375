/*
 * Wraps a java.sql.Types code and reports whether it is DECIMAL or NUMERIC.
 */
package org.orm.ormtypemapper;

import java.sql.Types;

public class DBType {
	private int _id; // a java.sql.Types code

	public DBType(int id) {
		_id = id;
	}

	public boolean isDecimal() {
		return _id == Types.DECIMAL || _id == Types.NUMERIC;
	}
}

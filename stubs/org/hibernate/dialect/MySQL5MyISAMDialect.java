/*
 * Stand-in, not Hibernate's code: no package serves a MySQL5MyISAMDialect for
 * hibernate-core 5.1. DialectDBTypeMapper only maps its class name, so this is
 * a bare subclass of MySQL5Dialect.
 */
package org.hibernate.dialect;

public class MySQL5MyISAMDialect extends MySQL5Dialect {
}

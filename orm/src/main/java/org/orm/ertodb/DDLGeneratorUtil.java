/*
 * Builds names for DDL, optionally qualified by a schema, and quoted with the dialect's quote
 * characters when the QUOTE_NAMES bit is set in options.
 */
package org.orm.ertodb;

import org.hibernate.dialect.Dialect;

public class DDLGeneratorUtil {
	public static final int QUOTE_NAMES = 1;

	public static String getQualifiedName(String schema, String name, Dialect dialect, int options) {
		StringBuffer buffer = new StringBuffer();
		// A null or empty schema leaves the bare name; for example, schema null and name seq give
		// seq.
		if (schema != null && schema.length() > 0) {
			buffer.append(quote(schema, dialect, options)).append(".");
		}
		buffer.append(quote(name, dialect, options));
		return buffer.toString();
	}

	private static String quote(String name, Dialect dialect, int options) {
		if ((options & QUOTE_NAMES) == 0) {
			return name;
		}
		return dialect.openQuote() + name + dialect.closeQuote();
	}
}

/*
 * One column of an index with its sort order, fixed at construction; the one-argument constructor
 * leaves the order unspecified.
 */
package org.orm.ermodel;

public class ERIndexColumn {
	private String _columnName;
	private int _order = 0; // 0 - unspecified, 1 - ascending, 2 - descending

	public ERIndexColumn(String columnName) {
		_columnName = columnName;
	}

	public ERIndexColumn(String columnName, boolean ascending) {
		_columnName = columnName;
		_order = ascending ? 1 : 2;
	}

	public String getColumnName() {
		return _columnName;
	}

	public int getOrder() {
		return _order;
	}
}

/*
 * One column of a full-text index: a name fixed at construction and an optional text option, null
 * until set.
 */
package org.orm.ermodel;

public class ERFullTextIndexColumn {
	private String _columnName;
	private String _option;

	public ERFullTextIndexColumn(String columnName) {
		_columnName = columnName;
	}

	public String getColumnName() {
		return _columnName;
	}

	public String getOption() {
		return _option;
	}

	public void setOption(String option) {
		_option = option;
	}
}

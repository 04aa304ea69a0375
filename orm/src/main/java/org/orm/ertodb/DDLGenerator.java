package org.orm.ertodb;

/**
 * The parent DDL generator: writes keywords in one case
 */
public class DDLGenerator {
	private boolean _upperCaseKeywords;

	/**
	 * The case is fixed per instance; every converted keyword follows it.
	 */
	public DDLGenerator(boolean upperCaseKeywords) {
		_upperCaseKeywords = upperCaseKeywords;
	}

	public String convertKeywordCase(String keyword) {
		return _upperCaseKeywords ? keyword.toUpperCase() : keyword.toLowerCase();
	}
}

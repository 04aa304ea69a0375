/*
 * Describes a database sequence as a named model element. Numeric settings such as start,
 * increment, bounds and cache are kept as text, so nothing is parsed or range-checked here, and
 * each stays null until set.
 */
package org.orm.ermodel;

public class ERSequence extends ERElement {
	private String _schema;
	private String _startWith;
	private String _incrementBy;
	private String _minValue;
	private String _maxValue;
	private String _cache;
	private String _asType;
	/**
	 * These are Boolean rather than boolean so that unspecified can be kept as a third state;
	 * callers of isCycle and isOrder must handle null before unboxing.
	 */
	private Boolean _cycle; // null - unspecified
	private Boolean _order; // null - unspecified

	public ERSequence(ERModel model) {
		super(model);
	}

	public String getSchema() {
		return _schema;
	}

	public void setSchema(String schema) {
		_schema = schema;
	}

	public String getStartWith() {
		return _startWith;
	}

	public void setStartWith(String startWith) {
		_startWith = startWith;
	}

	public String getIncrementBy() {
		return _incrementBy;
	}

	public void setIncrementBy(String incrementBy) {
		_incrementBy = incrementBy;
	}

	public String getMinValue() {
		return _minValue;
	}

	public void setMinValue(String minValue) {
		_minValue = minValue;
	}

	public String getMaxValue() {
		return _maxValue;
	}

	public void setMaxValue(String maxValue) {
		_maxValue = maxValue;
	}

	public String getCache() {
		return _cache;
	}

	public void setCache(String cache) {
		_cache = cache;
	}

	public String getAsType() {
		return _asType;
	}

	public void setAsType(String asType) {
		_asType = asType;
	}

	public Boolean isCycle() {
		return _cycle;
	}

	public void setCycle(Boolean cycle) {
		_cycle = cycle;
	}

	public Boolean isOrder() {
		return _order;
	}

	public void setOrder(Boolean order) {
		_order = order;
	}
}

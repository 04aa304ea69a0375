/*
 * Describes one named index: its flags (unique, full text), an ordered list of index columns, an
 * optional function and criteria string, a tablespace, and a clustering mode that takes one of
 * three int constants.
 */
package org.orm.ermodel;

import java.util.Iterator;
import java.util.Vector;

public class ERIndex {
	/**
	 * Values for _clustered; setClustered does not check the range, so any int is stored as given.
	 */
	public static final int CLUSTER_UNSPECIFIED = 0;
	public static final int CLUSTER_CLUSTERED = 1;
	public static final int CLUSTER_NONCLUSTERED = 2;

	private String _name;
	private String _tablespace;
	private boolean _unique;
	private boolean _fullText;
	/**
	 * Kept in the order addColumn is called, which is the order columnIterator yields.
	 */
	private Vector<ERIndexColumn> _columns;
	private String _function;
	private int _clustered = CLUSTER_UNSPECIFIED;
	private String _criteria;

	public ERIndex(String name) {
		_name = name;
		// A new index has no columns and unspecified clustering until they are set.
		_columns = new Vector<ERIndexColumn>();
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	public String getTablespace() {
		return _tablespace;
	}

	public void setTablespace(String tablespace) {
		_tablespace = tablespace;
	}

	public boolean isUnique() {
		return _unique;
	}

	public void setUnique(boolean unique) {
		_unique = unique;
	}

	public boolean isFullText() {
		return _fullText;
	}

	public void setFullText(boolean fullText) {
		_fullText = fullText;
	}

	public void addColumn(ERIndexColumn column) {
		_columns.add(column);
	}

	public Iterator<ERIndexColumn> columnIterator() {
		return _columns.iterator();
	}

	public void setFunction(String function) {
		_function = function;
	}

	public String getFunction() {
		return _function;
	}

	public int getClustered() {
		return _clustered;
	}

	public void setClustered(int clustered) {
		_clustered = clustered;
	}

	public String getCriteria() {
		return _criteria;
	}

	public void setCriteria(String criteria) {
		_criteria = criteria;
	}
}

/*
 * Describes a full-text index as plain text settings, each null until set, plus its columns in the
 * order they were added. Callers add columns one by one and read them back through an iterator.
 */
package org.orm.ermodel;

import java.util.Iterator;
import java.util.Vector;

public class ERFullTextIndex {
	private String _keyIndex;
	private String _fulltextCatalogName;
	private String _filegroup;
	private String _changeTracking;
	private String _stoplist;
	private String _searchPropertyList;
	private Vector<ERFullTextIndexColumn> _columns = new Vector<>();

	public String getKeyIndex() {
		return _keyIndex;
	}

	public void setKeyIndex(String keyIndex) {
		_keyIndex = keyIndex;
	}

	public String getFulltextCatalogName() {
		return _fulltextCatalogName;
	}

	public void setFulltextCatalogName(String fulltextCatalogName) {
		_fulltextCatalogName = fulltextCatalogName;
	}

	public String getFilegroup() {
		return _filegroup;
	}

	public void setFilegroup(String filegroup) {
		_filegroup = filegroup;
	}

	public String getChangeTracking() {
		return _changeTracking;
	}

	public void setChangeTracking(String changeTracking) {
		_changeTracking = changeTracking;
	}

	public String getStoplist() {
		return _stoplist;
	}

	public void setStoplist(String stoplist) {
		_stoplist = stoplist;
	}

	public String getSearchPropertyList() {
		return _searchPropertyList;
	}

	public void setSearchPropertyList(String searchPropertyList) {
		_searchPropertyList = searchPropertyList;
	}

	public void addColumn(ERFullTextIndexColumn column) {
		_columns.add(column);
	}

	/**
	 * The iterator runs over the live Vector, so adding a column during iteration makes its next
	 * call fail with ConcurrentModificationException.
	 */
	public Iterator<ERFullTextIndexColumn> columnIterator() {
		return _columns.iterator();
	}
}

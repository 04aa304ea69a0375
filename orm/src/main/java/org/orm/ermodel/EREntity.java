/*
 * Describes one table in the ER model: its ordered elements (columns add themselves on
 * construction), indexes, named unique keys with their column lists, named check constraints, and
 * table-level DDL settings such as tablespace, schema and comment. Lookups scan or query these
 * collections directly and return null when nothing matches, never an empty result.
 */
package org.orm.ermodel;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class EREntity extends ERElement {
	/**
	 * Kept in insertion order; ERColumn's entity constructor appends each new column here.
	 */
	private Vector<ERElement> _elements = new Vector<>();
	private Vector<ERIndex> _indices;
	/**
	 * Maps a unique key name to its column names in the order they were added; Hashtable rejects
	 * null names or columns with a NullPointerException.
	 */
	private Map<String, List<String>> _uniqueKeys = new Hashtable<>();
	private Map<String, String> _checkConstraints;

	private String _tablespace;
	private String _pkConstraintName;
	private String _pkTablespace;
	private String _comment;
	private String _schema;
	private String _extraDDLClause;
	private ERFullTextIndex _fullTextIndex;

	public EREntity(ERModel model) {
		super(model);
		_indices = new Vector<>();
		_checkConstraints = new Hashtable<>();
	}

	public void addElement(ERElement element) {
		_elements.add(element);
	}

	public Iterator<ERElement> elementIterator() {
		return _elements.iterator();
	}

	/**
	 * Scans the elements in order and returns the first ERColumn whose name equals the argument
	 * exactly, with case counted; it returns null if none matches.
	 */
	public ERColumn getColumnByName(String name) {
		ERColumn result = null;
		Iterator<ERElement> iterator = elementIterator();
		while (iterator.hasNext()) {
			ERElement elem = iterator.next();
			if (elem instanceof ERColumn) {
				if (elem.getName().equals(name)) {
					result = (ERColumn) elem;
					break;
				}
			}
		}
		return result;
	}

	public Iterator<String> uniqueKeysIterator() {
		return _uniqueKeys.keySet().iterator();
	}

	/**
	 * An unknown key name gives null, not an empty iterator, so callers must check.
	 */
	public Iterator<String> uniqueKeyColumnsIterator(String key_name) {
		List<String> list = _uniqueKeys.get(key_name);
		if (list != null) {
			return list.iterator();
		} else {
			return null;
		}
	}

	/**
	 * Creates the column list the first time a key name is seen; adding the same column twice
	 * stores it twice.
	 */
	public void addUniqueKey(String key_name, String column) {
		List<String> keyList = _uniqueKeys.get(key_name);
		if (keyList == null) {
			keyList = new Vector<>();
			_uniqueKeys.put(key_name, keyList);
		}
		keyList.add(column);
	}

	public Iterator<ERIndex> indicesIterator() {
		return _indices.iterator();
	}

	public void addIndex(ERIndex index) {
		_indices.add(index);
	}

	public Iterator<String> checkConstraintKeysIterator() {
		return _checkConstraints.keySet().iterator();
	}

	/**
	 * A later call with the same name replaces the earlier expression; Hashtable throws
	 * NullPointerException on a null name or expression.
	 */
	public void addCheckConstraint(String name, String constraintExpr) {
		_checkConstraints.put(name, constraintExpr);
	}

	public String getCheckConstraints(String name) {
		return _checkConstraints.get(name);
	}

	public String getTablespace() {
		return _tablespace;
	}

	public void setTablespace(String tablespace) {
		_tablespace = tablespace;
	}

	public String getPkConstraintName() {
		return _pkConstraintName;
	}

	public void setPkConstraintName(String name) {
		_pkConstraintName = name;
	}

	public String getPkTablespace() {
		return _pkTablespace;
	}

	public void setPkTablespace(String tablespace) {
		_pkTablespace = tablespace;
	}

	public String getComment() {
		return _comment;
	}

	public void setComment(String comment) {
		_comment = comment;
	}

	/**
	 * An empty schema is reported as null, so "" and null read the same, while "sales" is returned
	 * unchanged.
	 */
	public String getSchema() {
		if (_schema != null && _schema.length() == 0) {
			return null;
		} else {
			return _schema;
		}
	}

	public void setSchema(String schema) {
		_schema = schema;
	}

	public String getExtraDDLClause() {
		return _extraDDLClause;
	}

	public void setExtraDDLClause(String extraDDLClause) {
		_extraDDLClause = extraDDLClause;
	}

	public ERFullTextIndex getFullTextIndex() {
		return _fullTextIndex;
	}

	public void setFullTextIndex(ERFullTextIndex index) {
		_fullTextIndex = index;
	}
}

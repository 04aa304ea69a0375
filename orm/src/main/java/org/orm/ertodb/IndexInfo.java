/*
 * Holds one index's definition: name, unique and fulltext flags, owning entity and schema,
 * tablespace, function, clustered value and criteria are fixed at construction, while columns are
 * appended afterwards in order through addColumn. getColumns returns a new array of the current
 * columns, while columnIterator walks the live list.
 */
package org.orm.ertodb;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.orm.ermodel.ERIndexColumn;

public class IndexInfo {
	
	/**
	 * Starts with room for five columns and grows as needed; column order is insertion order.
	 */
	private List<ERIndexColumn> _columns = new Vector<ERIndexColumn>(5);
	private final String _name;
	private final boolean _unique;
	private final boolean _fulltext;
	private final String _entity;
	private final String _schema;
	private final String _tablespace;
	private final String _function;
	private final int _clustered;
	private final String _criteria;
	
	public IndexInfo(String name, boolean unique, boolean fulltext, String entity, String schema, String tablespace, String function, int clustered, String criteria)
	{
		_name = name;
		_unique = unique;
		_fulltext = fulltext;
		_entity = entity;
		_schema = schema;
		_tablespace = tablespace;
		_function = function;
		_clustered = clustered;
		_criteria = criteria;
	}
	
	public String getEntity()
	{
		return _entity;
	}
	
	public String getSchema()
	{
		return _schema;
	}
	
	public void addColumn(ERIndexColumn column)
	{
		_columns.add(column);
	}
	
	public Iterator<ERIndexColumn> columnIterator()
	{
		return _columns.iterator();
	}
	
	/**
	 * Returns a new array each call, so changing the array does not alter the index's column list.
	 */
	public ERIndexColumn[] getColumns()
	{
		return _columns.toArray( new ERIndexColumn[_columns.size()]);
	}
	
	public String getName()
	{
		return _name;
	}
	
	public boolean isUnique()
	{
		return _unique;
	}
	
	public boolean isFulltext(){
		return _fulltext;
	}
	
	public String getTablespace(){
		return _tablespace;
	}
	
	/**
	 * @return the function
	 */
	public String getFunction() {
		return _function;
	}

	/**
	 * @return the clustered
	 */
	public int getClustered() {
		return _clustered;
	}
	
	/**
	 * @return the criteria
	 */
	public String getCriteria() {
		return _criteria;
	}
	
}

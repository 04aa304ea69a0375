/*
 * Holds the settings of one table or view column in the ER model: key flags, type id, size,
 * nullability, id generation, constraints, defaults and identity seed and step. Each constructor
 * registers the new column with its owning entity or view through addElement, so the owner's
 * element list always includes it. Per-database column type overrides are kept in a map keyed by
 * database type id, and ERColumnHandler writes this state to XML and reads it back.
 */
package org.orm.ermodel;

import java.util.HashMap;
import java.util.Map;

public class ERColumn extends ERElement {
	private boolean _primaryKey = false;
	private boolean _foreignKey = false;
	private String _referencedColumn;
	/**
	 * A type id that ERColumnHandler resolves through DBTypeUtil.getDBTypeByID, for example to
	 * decide whether Scale is written.
	 */
	private int _type;
	private int _length;
	private int _scale;
	private boolean _nullable;
	private String _idGenerator;
	private String _idGeneratorKey;
	private boolean _unique = false;
	private boolean _index = false;
	private String _checkConstraint = null;
	private EREntity _entity;
	private String _defaultValue = null;
	private ERView _view;
	private String _comment;
	/**
	 * Maps a database type id to a column type string. Only the entity constructor creates this
	 * map, so a column built for a view leaves it null.
	 */
	private Map<Integer, String> _userTypes;
	private String _extraDDLClause;
	/**
	 * ERColumnHandler writes IdentitySeed and IdentityIncrement only when they differ from -1, so
	 * the default -1 also survives a round trip.
	 */
	private int _identitySeed = -1; // -1 - unspecified
	private int _identityIncrement = -1;

	/**
	 * Adding itself to the entity here is what lets EREntity.getColumnByName find the column;
	 * _view stays null.
	 */
	public ERColumn(EREntity entity) {
		super(entity.getModel());
		this._entity = entity;
		this._entity.addElement(this);
		this._userTypes = new HashMap<>();
	}

	/**
	 * For a view column _entity stays null, so getEntity returns null.
	 */
	public ERColumn(ERView view) {
		super(view.getModel());
		this._view = view;
		this._view.addElement(this);
	}

	public EREntity getEntity() {
		return _entity;
	}

	public boolean isForeignKey() {
		return _foreignKey;
	}

	public void setForeignKey(boolean foreignKey) {
		_foreignKey = foreignKey;
	}

	public String getReferencedColumn() {
		return _referencedColumn;
	}

	public void setReferencedColumn(String referencedColumn) {
		_referencedColumn = referencedColumn;
	}

	public int getLength() {
		return _length;
	}

	public void setLength(int length) {
		_length = length;
	}

	public boolean isNullable() {
		return _nullable;
	}

	public void setNullable(boolean nullable) {
		_nullable = nullable;
	}

	public boolean isPrimaryKey() {
		return _primaryKey;
	}

	public void setPrimaryKey(boolean primaryKey) {
		_primaryKey = primaryKey;
	}

	public int getType() {
		return _type;
	}

	public void setType(int type) {
		_type = type;
	}

	public String getIdGenerator() {
		return _idGenerator;
	}

	public void setIdGenerator(String idGenerator) {
		_idGenerator = idGenerator;
	}

	public String getIdGeneratorKey() {
		return _idGeneratorKey;
	}

	public void setIdGeneratorKey(String idGeneratorKey) {
		_idGeneratorKey = idGeneratorKey;
	}

	public String getCheckConstraint() {
		return _checkConstraint;
	}

	public void setCheckConstraint(String chkConstraint) {
		_checkConstraint = chkConstraint;
	}

	/**
	 * Null and empty both count as no constraint: "" gives false, and "x > 0" gives true.
	 */
	public boolean hasCheckConstraint() {
		return _checkConstraint != null && _checkConstraint.length() > 0;
	}

	public boolean isUnique() {
		return _unique;
	}

	public void setUnique(boolean unique) {
		_unique = unique;
	}

	public boolean isIndex() {
		return _index;
	}

	public void setIndex(boolean index) {
		_index = index;
	}

	public String getDefaultValue() {
		return _defaultValue;
	}

	public void setDefaultValue(String val) {
		_defaultValue = val;
	}

	public int getScale() {
		return _scale;
	}

	public void setScale(int scale) {
		_scale = scale;
	}

	public String getComment() {
		return _comment;
	}

	public void setComment(String comment) {
		_comment = comment;
	}

	/**
	 * A second call with the same dbType replaces the earlier column type, because map keys are
	 * unique.
	 */
	public void addUserType(int dbType, String columnType) {
		_userTypes.put(new Integer(dbType), columnType);
	}

	public String getUserType(int dbType) {
		return _userTypes.get(new Integer(dbType));
	}

	/**
	 * Returns the field itself, not a copy, so changes made through it change the column.
	 */
	public Map<Integer, String> getUserTypes() {
		return _userTypes;
	}

	public String getExtraDDLClause() {
		return _extraDDLClause;
	}

	public void setExtraDDLClause(String val) {
		_extraDDLClause = val;
	}

	public int getIdentitySeed() {
		return _identitySeed;
	}

	public void setIdentitySeed(int idSeed) {
		_identitySeed = idSeed;
	}

	public int getIdentityIncrement() {
		return _identityIncrement;
	}

	public void setIdentityIncrement(int idIncrement) {
		_identityIncrement = idIncrement;
	}
}

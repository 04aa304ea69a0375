/*
 * Converts an ERColumn to and from a dom4j Column element. Writing adds fixed children for the
 * keys, type, length, nullability, id generator, unique and index flags and check constraint, and
 * adds others only when they hold a value. Reading builds a column already registered with the
 * entity and sets fields from whichever child elements are present, so omitted values keep the
 * ERColumn defaults.
 */
package org.orm.ermodel.handler;

import java.util.Iterator;
import java.util.Map;

import org.dom4j.Branch;
import org.dom4j.Element;
import org.orm.ermodel.ERColumn;
import org.orm.ermodel.EREntity;
import org.orm.ormtypemapper.DBTypeUtil;

public class ERColumnHandler {

	public Element createElement(Branch parent, ERColumn column) {
		Element el = parent.addElement("Column").addAttribute("name", column.getName());

		ERElementHandlerUtil.addTextElement(el, "PrimaryKey", column.isPrimaryKey());
		ERElementHandlerUtil.addTextElement(el, "ForeignKey", column.isForeignKey());
		// ReferencedColumn is written only for foreign keys, so a non-key column's reference is
		// not saved.
		if (column.isForeignKey()) {
			ERElementHandlerUtil.addTextElement(el, "ReferencedColumn", column.getReferencedColumn());
		}
		ERElementHandlerUtil.addTextElement(el, "Type", column.getType());
		ERElementHandlerUtil.addTextElement(el, "Length", column.getLength());
		// Scale is saved only for decimal types; on reading, a missing Scale leaves the field at
		// 0.
		if (DBTypeUtil.getDBTypeByID(column.getType()).isDecimal()) {
			ERElementHandlerUtil.addTextElement(el, "Scale", column.getScale());
		}
		ERElementHandlerUtil.addTextElement(el, "Nullable", column.isNullable());
		ERElementHandlerUtil.addTextElement(el, "IDGenerator", column.getIdGenerator());
		ERElementHandlerUtil.addTextElement(el, "IDGeneratorKey", column.getIdGeneratorKey());
		ERElementHandlerUtil.addTextElement(el, "Unique", column.isUnique());
		ERElementHandlerUtil.addTextElement(el, "Index", column.isIndex());
		ERElementHandlerUtil.addTextElement(el, "CheckConstraint", column.getCheckConstraint());
		String defval = column.getDefaultValue();
		// An empty or null default is left out, so after reading it is null even if it was ""
		// before.
		if (defval != null && defval.length() > 0) {
			ERElementHandlerUtil.addTextElement(el, "DefaultValue", defval);
		}
		String comment = column.getComment();
		if (comment != null && comment.length() > 0) {
			ERElementHandlerUtil.addTextElement(el, "Comment", comment);
		}
		// UserTypes is always written, even when empty; for example, the entry 12 -> "text"
		// becomes a UserType element with DBType 12 and the text "text".
		Element userTypes = el.addElement("UserTypes");
		Map utypes = column.getUserTypes();
		Iterator it = utypes.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			int dbType = ((Integer) entry.getKey()).intValue();
			userTypes.addElement("UserType").addAttribute("DBType", String.valueOf(dbType)).addText((String) entry.getValue());
		}

		String extraDDL = column.getExtraDDLClause();
		if (extraDDL != null && extraDDL.length() > 0) {
			ERElementHandlerUtil.addTextElement(el, "ExtraDDLClause", extraDDL);
		}

		int identSeed = column.getIdentitySeed();
		// -1 means unspecified and is left out; the reader then keeps the ERColumn default of -1.
		if (identSeed != -1) {
			ERElementHandlerUtil.addTextElement(el, "IdentitySeed", identSeed);
		}
		int identInc = column.getIdentityIncrement();
		if (identInc != -1) {
			ERElementHandlerUtil.addTextElement(el, "IdentityIncrement", identInc);
		}
		return el;
	}

	/**
	 * Constructing the column already adds it to parent's elements. A Column element with no name
	 * attribute fails at the next line with a NullPointerException, since dom4j's attribute
	 * returns null when the attribute is absent.
	 */
	public ERColumn readERElement(EREntity parent, Element el) {
		ERColumn column = new ERColumn(parent);
		column.setName(el.attribute("name").getValue());
		for (Iterator it = el.elementIterator(); it.hasNext();) {
			Element sub = (Element) it.next();
			// Child order does not matter, unknown child names are ignored, and a repeated child
			// overwrites the value set before it.
			if (sub.getName().equals("PrimaryKey"))
				column.setPrimaryKey(ERElementHandlerUtil.getTextAsBoolean(sub));
			else if (sub.getName().equals("ForeignKey"))
				column.setForeignKey(ERElementHandlerUtil.getTextAsBoolean(sub));
			else if (sub.getName().equals("ReferencedColumn"))
				column.setReferencedColumn(ERElementHandlerUtil.getText(sub));
			else if (sub.getName().equals("Type"))
				column.setType(ERElementHandlerUtil.getTextAsInt(sub));
			else if (sub.getName().equals("Length"))
				column.setLength(ERElementHandlerUtil.getTextAsInt(sub));
			else if (sub.getName().equals("Nullable"))
				column.setNullable(ERElementHandlerUtil.getTextAsBoolean(sub));
			else if (sub.getName().equals("IDGenerator"))
				column.setIdGenerator(ERElementHandlerUtil.getText(sub));
			else if (sub.getName().equals("IDGeneratorKey"))
				column.setIdGeneratorKey(ERElementHandlerUtil.getText(sub));
			else if (sub.getName().equals("Unique"))
				column.setUnique(ERElementHandlerUtil.getTextAsBoolean(sub));
			else if (sub.getName().equals("Index"))
				column.setIndex(ERElementHandlerUtil.getTextAsBoolean(sub));
			else if (sub.getName().equals("CheckConstraint"))
				column.setCheckConstraint(ERElementHandlerUtil.getText(sub));
			else if (sub.getName().equals("DefaultValue"))
				column.setDefaultValue(ERElementHandlerUtil.getText(sub));
			else if (sub.getName().equals("Comment"))
				column.setComment(ERElementHandlerUtil.getText(sub));
			else if (sub.getName().equals("Scale"))
				column.setScale(ERElementHandlerUtil.getTextAsInt(sub));
			else if (sub.getName().equals("UserTypes")) {
				Iterator iter2 = sub.elementIterator("UserType");
				while (iter2.hasNext()) {
					Element el2 = (Element) iter2.next();
					String dbType = el2.attributeValue("DBType");
					String userType = ERElementHandlerUtil.getText(el2);
					// Integer.parseInt throws NumberFormatException when DBType is missing or not
					// numeric, which stops the whole read.
					column.addUserType(Integer.parseInt(dbType), userType);
				}
			} else if (sub.getName().equals("ExtraDDLClause"))
				column.setExtraDDLClause(ERElementHandlerUtil.getText(sub));
			else if (sub.getName().equals("IdentitySeed"))
				column.setIdentitySeed(ERElementHandlerUtil.getTextAsInt(sub));
			else if (sub.getName().equals("IdentityIncrement"))
				column.setIdentityIncrement(ERElementHandlerUtil.getTextAsInt(sub));
		}
		return column;
	}

}

/*
 * Converts an EREntity to and from a dom4j Entity element: createElement writes the entity's name,
 * optional schema, columns, tablespaces, unique keys, indices, full-text index, check constraints,
 * comment and extra DDL clause, and readERElement builds a new EREntity from the same element and
 * attribute names. Column children go through the shared ERColumnHandler in both directions.
 * Several optional string values are written only when non-null and non-empty, and the reader
 * calls a setter only when the attribute or element is present, so after a round trip those
 * setters are simply not called rather than receiving empty strings.
 */
package org.orm.ermodel.handler;

import java.util.Iterator;

import org.dom4j.Attribute;
import org.dom4j.Branch;
import org.dom4j.Element;
import org.orm.ermodel.ERColumn;
import org.orm.ermodel.ERElement;
import org.orm.ermodel.EREntity;
import org.orm.ermodel.ERFullTextIndex;
import org.orm.ermodel.ERFullTextIndexColumn;
import org.orm.ermodel.ERIndex;
import org.orm.ermodel.ERIndexColumn;
import org.orm.ermodel.ERModel;

public class EREntityHandler{
	
	/**
	 * Used by both createElement and readERElement, so Column children are written and read by the
	 * same handler instance.
	 */
	ERColumnHandler _columnHandler = new ERColumnHandler();

	/**
	 * Appends a new Entity element to parent and returns it. Tablespace, PKConstraintName,
	 * PKTablespace and the index tablespace and criteria are added without the non-empty check
	 * that schema, function and the full-text options get.
	 */
	public Element createElement(Branch parent, EREntity entity){
		Element result = parent.addElement("Entity")
			.addAttribute("name", entity.getName());
		if (entity.getSchema()!=null&&entity.getSchema().length()>0){
			result.addAttribute("schema", entity.getSchema());
		}
		// Only ERColumn members are serialized here; any other ERElement kind in the entity is
		// passed over by this loop.
		Iterator iter = entity.elementIterator();
		while(iter.hasNext()){
			ERElement element = (ERElement)iter.next();
			if (element instanceof ERColumn){
				_columnHandler.createElement(result, (ERColumn)element);
			}
		}
		
		result.addAttribute("Tablespace", entity.getTablespace());
		result.addAttribute("PKConstraintName", entity.getPkConstraintName());
		result.addAttribute("PKTablespace", entity.getPkTablespace());
		// Each unique key name becomes one UniqueKey element with one Column child per column
		// name, the same shape readERElement walks with addUniqueKey.
		Iterator iterKeys = entity.uniqueKeysIterator();
		while(iterKeys.hasNext()){
			String keyName = (String)iterKeys.next();
			Element keyMeta = result.addElement("UniqueKey")
				.addAttribute("name", keyName);
			Iterator keyColumnsIter = entity.uniqueKeyColumnsIterator(keyName);
			while(keyColumnsIter.hasNext()){
				String name = (String)keyColumnsIter.next();
				keyMeta.addElement("Column")
					.addAttribute("name", name);
			}	
		}
		
		Iterator iterIdx = entity.indicesIterator();
		while(iterIdx.hasNext()){
			ERIndex index = (ERIndex)iterIdx.next();
			// unique and fulltext are stored as "true"/"false" text and clustered as a decimal
			// int, matching Boolean.valueOf and Integer.parseInt on the read side.
			Element indexMeta = result.addElement("Index")
				.addAttribute("name", index.getName())
				.addAttribute("unique", String.valueOf(index.isUnique()))
				.addAttribute("fulltext", String.valueOf(index.isFullText()))
				.addAttribute("tablespace", index.getTablespace());
			if(index.getFunction()!=null&&index.getFunction().length()>0){
				indexMeta.addAttribute("function", index.getFunction());
			}
			indexMeta.addAttribute("clustered", String.valueOf(index.getClustered()));
			indexMeta.addAttribute("criteria", index.getCriteria());
			Iterator indexColumnsIter = index.columnIterator();
			while(indexColumnsIter.hasNext()){
				ERIndexColumn column = (ERIndexColumn)indexColumnsIter.next();
				Element columnMeta = indexMeta.addElement("Column")
					.addAttribute("name", column.getColumnName());
				// order 1 is ascending, 2 is descending; any other value writes no attribute
				if(column.getOrder()==1){
					columnMeta.addAttribute("ascending", "true");
				}else if(column.getOrder()==2){
					columnMeta.addAttribute("ascending", "false");
				}
			}
		}
		
		// At most one FullTextIndex element is written; its optional attributes and each column's
		// option appear only when non-empty.
		ERFullTextIndex fullTextIndex = entity.getFullTextIndex();
		if(fullTextIndex!=null){
			Element fulltextEle = result.addElement("FullTextIndex")
					.addAttribute("keyIndex", fullTextIndex.getKeyIndex());
			String catalog = fullTextIndex.getFulltextCatalogName();
			if(catalog!=null&&catalog.length()>0){
				fulltextEle.addAttribute("catalogName", catalog);
			}
			String filegroup = fullTextIndex.getFilegroup();
			if(filegroup!=null&&filegroup.length()>0){
				fulltextEle.addAttribute("filegroup", filegroup);
			}
			String changetracking = fullTextIndex.getChangeTracking();
			if(changetracking!=null&&changetracking.length()>0){
				fulltextEle.addAttribute("changeTracking", changetracking);
			}
			
			String stoplist = fullTextIndex.getStoplist();
			if(stoplist!=null&&stoplist.length()>0){
				fulltextEle.addAttribute("stoplist", stoplist);
			}
			
			String searchPropertyList = fullTextIndex.getSearchPropertyList();
			if(searchPropertyList!=null&&searchPropertyList.length()>0){
				fulltextEle.addAttribute("searchPropertyList", searchPropertyList);
			}
			Iterator fulliter = fullTextIndex.columnIterator();
			while(fulliter.hasNext()){
				ERFullTextIndexColumn fullText = (ERFullTextIndexColumn)fulliter.next();
				Element ele = fulltextEle.addElement("Column")
					.addAttribute("name", fullText.getColumnName());
				String option = fullText.getOption();
				if(option!=null&&option.length()>0){
					ele.addAttribute("option", option);
				}
			}
		}
		Element checkConstraintMeta = null;
		// Each check constraint key becomes a CheckConstraint element with a single Column child
		// whose name attribute carries the value getCheckConstraints returns for that key.
		Iterator iterCheckConstraints = entity.checkConstraintKeysIterator();
		while(iterCheckConstraints.hasNext()){
			String name = (String)iterCheckConstraints.next();
			checkConstraintMeta = result.addElement("CheckConstraint")
				.addAttribute("name", name);
			checkConstraintMeta.addElement("Column")
				.addAttribute("name", entity.getCheckConstraints(name));
		}
		
		String comment = entity.getComment();
		if (comment!=null&&comment.length()>0){
			// Comment and ExtraDDLClause are stored as child text elements through
			// ERElementHandlerUtil, not as attributes, and are read back the same way.
			ERElementHandlerUtil.addTextElement(result, "Comment", comment);
		}	
		
		String extra = entity.getExtraDDLClause();
		if (extra!=null&&extra.length()>0){
			ERElementHandlerUtil.addTextElement(result, "ExtraDDLClause", extra);
		}
		return result;
	}
	
	/**
	 * Builds a fresh EREntity bound to model. The name attribute is required: if it is missing,
	 * attribute("name") returns null and getValue throws NullPointerException.
	 */
	public EREntity readERElement(ERModel model, Element element){
		EREntity result = new EREntity(model);
		result.setName(element.attribute("name").getValue());
		Attribute attribute = element.attribute("Tablespace");
		if (attribute!=null){
			result.setTablespace(attribute.getValue());
		}
		Attribute pkConsName = element.attribute("PKConstraintName");
		if(pkConsName!=null){
			result.setPkConstraintName(pkConsName.getValue());
		}
		
		Attribute pkTablespace = element.attribute("PKTablespace");
		if(pkTablespace!=null){
			result.setPkTablespace(pkTablespace.getValue());
		}
		
		Attribute schemaAttr = element.attribute("schema");
		if (schemaAttr!=null){
			result.setSchema(schemaAttr.getValue());
		}
		
		Iterator iter = element.elementIterator("Column");
		while (iter.hasNext()){
			Element columnElement = (Element)iter.next();
			// Each Column child is handed to the column handler together with the entity being
			// built, in document order.
			_columnHandler.readERElement(result, columnElement);
		}
		
		Iterator iterKeys = element.elementIterator("UniqueKey");
		while(iterKeys.hasNext()){
			Element keyEle = (Element)iterKeys.next();
			String name = keyEle.attributeValue("name");
			Iterator iterItemKeys = keyEle.elementIterator("Column");
			while(iterItemKeys.hasNext()){
				Element columnEle = (Element)iterItemKeys.next();
				// addUniqueKey is called once per Column child, so a UniqueKey with three columns
				// makes three calls under one key name; a UniqueKey with no Column children adds
				// nothing.
				result.addUniqueKey(name, columnEle.attributeValue("name")); 
			}
		}
		
		Iterator iterIndice = element.elementIterator("Index");
		while(iterIndice.hasNext()){
			Element indexEle = (Element)iterIndice.next();
			String name = indexEle.attributeValue("name");
			// Boolean.valueOf gives false for a missing attribute or any text other than "true" in
			// any case, so absent unique or fulltext flags read as false.
			boolean isUnique = Boolean.valueOf(indexEle.attributeValue("unique"));
			boolean isFullText = Boolean.valueOf(indexEle.attributeValue("fulltext"));
			ERIndex index = new ERIndex(name);
			index.setUnique(isUnique);
			index.setFullText(isFullText);
			
			attribute = indexEle.attribute("tablespace");
			if (attribute!=null){
				index.setTablespace(attribute.getValue());
			}
			attribute = indexEle.attribute("function");
			if (attribute!=null){
				index.setFunction(attribute.getValue());
			}
			// A missing clustered attribute defaults to "0"; a non-numeric value makes parseInt
			// throw NumberFormatException and aborts the whole read.
			index.setClustered(Integer.parseInt(indexEle.attributeValue("clustered", "0")));
			attribute = indexEle.attribute("criteria");
			if (attribute!=null){
				index.setCriteria(attribute.getValue());
			}
			Iterator indexColumnsIter = indexEle.elementIterator("Column");
			while(indexColumnsIter.hasNext()){
				Element columnEle = (Element)indexColumnsIter.next();
				// Mirrors the writer: no ascending attribute uses the one-argument constructor,
				// "true" gives ascending, and any other text gives descending, so an order of 2
				// written as "false" reads back as false.
				String ascending = columnEle.attributeValue("ascending");
				if(ascending==null){
					index.addColumn(new ERIndexColumn(columnEle.attributeValue("name"))); 
				}else{
					index.addColumn(new ERIndexColumn(columnEle.attributeValue("name"), "true".equals(ascending))); 
				}
			}
			result.addIndex(index);
		}
		
		// element() returns only the first FullTextIndex child, matching the single one
		// createElement writes; any further ones are ignored.
		Element fullTextEle = element.element("FullTextIndex");
		if(fullTextEle!=null){
			ERFullTextIndex fullTextIndex = new ERFullTextIndex();
			fullTextIndex.setKeyIndex(fullTextEle.attributeValue("keyIndex"));
			Attribute cname = fullTextEle.attribute("catalogName");
			if(cname!=null){
				fullTextIndex.setFulltextCatalogName(cname.getValue());
			}
			Attribute filegroup = fullTextEle.attribute("filegroup");
			if(filegroup!=null){
				fullTextIndex.setFilegroup(filegroup.getValue());
			}
			Attribute change = fullTextEle.attribute("changeTracking");
			if(change!=null){
				fullTextIndex.setChangeTracking(change.getValue());
			}
			Attribute stoplist = fullTextEle.attribute("stoplist");
			if(stoplist!=null){
				fullTextIndex.setStoplist(stoplist.getValue());
			}
			Attribute searchProperty = fullTextEle.attribute("searchPropertyList");
			if(searchProperty!=null){
				fullTextIndex.setSearchPropertyList(searchProperty.getValue());
			}
			Iterator fullTextIter = fullTextEle.elementIterator("Column");
			while(fullTextIter.hasNext()){
				Element ele = (Element)fullTextIter.next();
				// attributeValue returns null when the name attribute is absent, and that null is
				// passed on to the constructor unchecked.
				ERFullTextIndexColumn column = new ERFullTextIndexColumn(ele.attributeValue("name"));
				attribute = ele.attribute("option");
				if(attribute!=null){
					column.setOption(attribute.getValue());
				}
				fullTextIndex.addColumn(column);
			}
			result.setFullTextIndex(fullTextIndex);
		}
		
		Iterator iterCheckEles = element.elementIterator("CheckConstraint");
		while(iterCheckEles.hasNext()){
			Element checkEle = (Element)iterCheckEles.next();
			String name = checkEle.attributeValue("name");
			Iterator iterColumns = checkEle.elementIterator("Column");
			while(iterColumns.hasNext()){
				// Every Column child under one CheckConstraint is added under the same constraint
				// name, one call each.
				result.addCheckConstraint(name, ((Element)iterColumns.next()).attributeValue("name"));
			}
		}
		
		Iterator iterComment = element.elementIterator("Comment");
		// If several Comment elements exist, each overwrites the previous one, so the last wins;
		// ExtraDDLClause below behaves the same.
		while(iterComment.hasNext()){
			result.setComment(ERElementHandlerUtil.getText((Element)iterComment.next()));
		}
		
		Iterator iterExtra = element.elementIterator("ExtraDDLClause");
		while(iterExtra.hasNext()){
			result.setExtraDDLClause(ERElementHandlerUtil.getText((Element)iterExtra.next()));
		}		
		return result;
	}	
}

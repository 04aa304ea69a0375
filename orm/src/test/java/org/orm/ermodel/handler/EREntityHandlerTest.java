/*
 * Builds an entity with columns, a unique key, an index, a full-text index, check constraints, a
 * comment and an extra DDL clause. EREntityHandler writes it to a dom4j element and reads it back.
 * The test then checks which values survive the round trip and which come back as defaults or
 * null.
 */
package org.orm.ermodel.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Types;
import java.util.Iterator;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Test;
import org.orm.ermodel.ERColumn;
import org.orm.ermodel.EREntity;
import org.orm.ermodel.ERFullTextIndex;
import org.orm.ermodel.ERFullTextIndexColumn;
import org.orm.ermodel.ERIndex;
import org.orm.ermodel.ERIndexColumn;
import org.orm.ermodel.ERModel;

public class EREntityHandlerTest {

	@Test
	public void entityRoundTrip() {
		ERModel model = new ERModel();
		EREntity entity = new EREntity(model);
		entity.setName("Orders");
		entity.setSchema("shop");
		ERColumn amount = new ERColumn(entity);
		amount.setName("amount");
		amount.setType(Types.DECIMAL);
		amount.setLength(10);
		amount.setScale(2);
		// User types are keyed by an int, and the read-back lookup uses the same key.
		amount.addUserType(16, "NUMBER(10,2)");
		ERColumn customer = new ERColumn(entity);
		customer.setName("customer_id");
		customer.setType(Types.INTEGER);
		// Scale 3 on this INTEGER column is expected to read back as 0, while the DECIMAL column
		// above keeps its scale of 2.
		customer.setScale(3);
		customer.setForeignKey(true);
		customer.setReferencedColumn("Customer.id");
		// Only the seed is set, and the increment is expected to come back as -1.
		customer.setIdentitySeed(100);
		entity.addUniqueKey("uk_orders", "customer_id");
		ERIndex index = new ERIndex("ix_orders");
		index.setFunction("lower");
		index.setCriteria("amount > 0");
		index.setClustered(ERIndex.CLUSTER_CLUSTERED);
		index.addColumn(new ERIndexColumn("amount", true));
		index.addColumn(new ERIndexColumn("customer_id", false));
		// This column is built without a direction, so its order is 0 both before and after the
		// round trip.
		index.addColumn(new ERIndexColumn("note"));
		entity.addIndex(index);
		ERFullTextIndex fullText = new ERFullTextIndex();
		fullText.setKeyIndex("pk_orders");
		ERFullTextIndexColumn fullTextColumn = new ERFullTextIndexColumn("note");
		fullTextColumn.setOption("LANGUAGE 1033");
		fullText.addColumn(fullTextColumn);
		entity.setFullTextIndex(fullText);
		entity.addCheckConstraint("chk_amount", "amount >= 0");
		entity.addCheckConstraint("chk_customer", "customer_id > 0");
		entity.setComment("customer orders");
		entity.setExtraDDLClause("ENGINE=InnoDB");

		EREntityHandler handler = new EREntityHandler();
		Element element = handler.createElement(DocumentHelper.createDocument(), entity);
		// The assertions below inspect the entity read back from the element, not the one built
		// above.
		EREntity read = handler.readERElement(model, element);

		assertEquals("Orders", read.getName());
		assertEquals("shop", read.getSchema());
		ERColumn readAmount = read.getColumnByName("amount");
		assertEquals(Types.DECIMAL, readAmount.getType());
		assertEquals(10, readAmount.getLength());
		assertEquals(2, readAmount.getScale());
		assertEquals("NUMBER(10,2)", readAmount.getUserType(16));
		ERColumn readCustomer = read.getColumnByName("customer_id");
		assertEquals(0, readCustomer.getScale());
		assertTrue(readCustomer.isForeignKey());
		assertEquals("Customer.id", readCustomer.getReferencedColumn());
		assertEquals(100, readCustomer.getIdentitySeed());
		assertEquals(-1, readCustomer.getIdentityIncrement());
		// No check constraint was set on this column; the entity-level ones are asserted further
		// down.
		assertNull(readCustomer.getCheckConstraint());
		assertEquals("customer_id", read.uniqueKeyColumnsIterator("uk_orders").next());

		ERIndex readIndex = read.indicesIterator().next();
		assertEquals("ix_orders", readIndex.getName());
		assertEquals("lower", readIndex.getFunction());
		assertEquals("amount > 0", readIndex.getCriteria());
		assertEquals(ERIndex.CLUSTER_CLUSTERED, readIndex.getClustered());
		// Uniqueness was never set on the index, so it reads back false.
		assertFalse(readIndex.isUnique());
		Iterator<ERIndexColumn> columns = readIndex.columnIterator();
		// Columns come back in insertion order: amount ascending (1), customer_id descending (2),
		// then note unspecified (0).
		assertEquals(1, columns.next().getOrder());
		assertEquals(2, columns.next().getOrder());
		ERIndexColumn unspecified = columns.next();
		assertEquals("note", unspecified.getColumnName());
		assertEquals(0, unspecified.getOrder());

		ERFullTextIndex readFullText = read.getFullTextIndex();
		assertEquals("pk_orders", readFullText.getKeyIndex());
		// The catalog name was never set, and it reads back as null.
		assertNull(readFullText.getFulltextCatalogName());
		ERFullTextIndexColumn readFullTextColumn = readFullText.columnIterator().next();
		assertEquals("note", readFullTextColumn.getColumnName());
		assertEquals("LANGUAGE 1033", readFullTextColumn.getOption());

		// Each check constraint is read back by its own name.
		assertEquals("amount >= 0", read.getCheckConstraints("chk_amount"));
		assertEquals("customer_id > 0", read.getCheckConstraints("chk_customer"));
		assertEquals("customer orders", read.getComment());
		assertEquals("ENGINE=InnoDB", read.getExtraDDLClause());
	}
}

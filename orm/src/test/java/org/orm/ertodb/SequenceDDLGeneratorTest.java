/*
 * Checks the sequence DDL produced for several Hibernate dialects: the clause order and spelling
 * of create, alter and drop per database, and null results where the database has no sequences. It
 * also covers quoting, keyword case, and the database type code the mapper assigns to a dialect
 * class and driver.
 */
package org.orm.ertodb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.hibernate.dialect.DB2Dialect;
import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.MySQL5Dialect;
import org.hibernate.dialect.Oracle10gDialect;
import org.hibernate.dialect.PostgreSQLDialect;
import org.hibernate.dialect.SQLServerDialect;
import org.junit.Test;
import org.orm.ermodel.ERModel;
import org.orm.ermodel.ERSequence;

public class SequenceDDLGeneratorTest {

	private static ERSequence[] sequence() {
		ERSequence seq = new ERSequence(new ERModel());
		seq.setName("order_seq");
		seq.setStartWith("1");
		seq.setIncrementBy("5");
		seq.setMaxValue("1000");
		seq.setCache("20");
		seq.setCycle(Boolean.FALSE);
		seq.setOrder(Boolean.TRUE);
		return new ERSequence[] { seq };
	}

	/**
	 * Wraps a DDLGenerator with the chosen keyword case and sets the dialect the statements are
	 * built for.
	 */
	private static SequenceDDLGenerator generator(Dialect dialect, boolean upperCase) {
		SequenceDDLGenerator generator = new SequenceDDLGenerator(new DDLGenerator(upperCase));
		generator.setDialect(dialect);
		return generator;
	}

	@Test
	public void createStatementsForEachDatabase() {
		// Sets state on the shared mapper singleton before the create statements are built; the
		// last test makes the same call and then expects SQL Server to map to 2097152.
		DialectDBTypeMapper.instance().mapVersion(8, 2097152);
		// The settings are the same for all four dialects, but the spelling differs. DB2 adds an
		// integer type and writes no cycle, while Oracle writes nocycle. PostgreSQL puts start
		// with after the bounds. PostgreSQL and SQL Server add no minvalue for the unset minimum
		// and leave out order.
		assertEquals("create sequence order_seq as integer start with 1 increment by 5 maxvalue 1000 no cycle cache 20 order",
			generator(new DB2Dialect(), false).generateCreateDDL(sequence(), 0)[0]);
		assertEquals("create sequence order_seq start with 1 increment by 5 maxvalue 1000 nocycle cache 20 order",
			generator(new Oracle10gDialect(), false).generateCreateDDL(sequence(), 0)[0]);
		assertEquals("create sequence order_seq increment by 5 no minvalue maxvalue 1000 start with 1 cache 20 no cycle",
			generator(new PostgreSQLDialect(), false).generateCreateDDL(sequence(), 0)[0]);
		assertEquals("create sequence order_seq start with 1 increment by 5 no minvalue maxvalue 1000 no cycle cache 20",
			generator(new SQLServerDialect(), false).generateCreateDDL(sequence(), 0)[0]);
	}

	@Test
	public void alterAndDropStatements() {
		SequenceDDLGenerator generator = generator(new Oracle10gDialect(), false);
		// Alter leaves out start with but keeps the other clauses that were set.
		assertArrayEquals(new String[] { "alter sequence order_seq increment by 5 maxvalue 1000 nocycle cache 20 order" },
			generator.generateUpdateDDL(sequence(), 0));
		assertArrayEquals(new String[] { "drop sequence order_seq" }, generator.generateDropDDL(sequence(), 0));
	}

	@Test
	public void noStatementsWhereTheDatabaseHasNoSequences() {
		SequenceDDLGenerator generator = generator(new MySQL5Dialect(), false);
		// MySQL has no sequences, so all three generators return null rather than an empty array.
		assertNull(generator.generateCreateDDL(sequence(), 0));
		assertNull(generator.generateUpdateDDL(sequence(), 0));
		assertNull(generator.generateDropDDL(sequence(), 0));
	}

	@Test
	public void quotedQualifiedNameAndKeywordCase() {
		ERSequence[] seq = sequence();
		seq[0].setSchema("sales");
		// Upper-case keywords with QUOTE_NAMES give a quoted, schema-qualified name; with options
		// 0 the same schema is joined unquoted.
		assertEquals("DROP SEQUENCE \"sales\".\"order_seq\"",
			generator(new PostgreSQLDialect(), true).generateDropDDL(seq, DDLGeneratorUtil.QUOTE_NAMES)[0]);
		assertEquals("drop sequence sales.order_seq", generator(new PostgreSQLDialect(), false).generateDropDDL(seq, 0)[0]);
	}

	@Test
	public void databaseTypeOfADialect() {
		DialectDBTypeMapper mapper = DialectDBTypeMapper.instance();
		assertEquals(16, mapper.getDBType(Oracle10gDialect.class.getName()));
		mapper.mapVersion(8, 2097152);
		assertEquals(2097152, mapper.getDBType(SQLServerDialect.class.getName()));
		// For the same MySQL dialect, the driver class name decides the result: the MariaDB driver
		// and the MySQL driver give different codes.
		assertEquals(16777216, mapper.getDBType(MySQL5Dialect.class.getName(), "org.mariadb.jdbc.Driver"));
		assertEquals(2, mapper.getDBType(MySQL5Dialect.class.getName(), "com.mysql.jdbc.Driver"));
	}
}

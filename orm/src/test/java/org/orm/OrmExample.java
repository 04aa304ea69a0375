/*
 * Runs the library end to end from main. It builds a customer entity and prints it as XML, then
 * prints create, alter and drop statements for one sequence. Last, it prints a detached query with
 * two string restrictions.
 */
package org.orm;

import java.sql.Types;

import org.dom4j.DocumentHelper;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.dialect.PostgreSQLDialect;
import org.orm.criteria.StringExpression;
import org.orm.ermodel.ERColumn;
import org.orm.ermodel.EREntity;
import org.orm.ermodel.ERIndex;
import org.orm.ermodel.ERIndexColumn;
import org.orm.ermodel.ERModel;
import org.orm.ermodel.ERSequence;
import org.orm.ermodel.handler.EREntityHandler;
import org.orm.ertodb.DDLGenerator;
import org.orm.ertodb.SequenceDDLGenerator;

/**
 * An example of the library's calls (not a test)
 */
public class OrmExample {
	public static void main(String[] args) {
		ERModel model = new ERModel();
		EREntity customer = new EREntity(model);
		customer.setName("Customer");
		ERColumn id = new ERColumn(customer);
		id.setName("id");
		id.setType(Types.INTEGER);
		id.setPrimaryKey(true);
		ERColumn name = new ERColumn(customer);
		name.setName("name");
		name.setType(Types.VARCHAR);
		name.setLength(80);
		// The two-argument ERIndexColumn gives ascending order, stored as 1.
		ERIndex index = new ERIndex("ix_customer_name");
		index.addColumn(new ERIndexColumn("name", true));
		customer.addIndex(index);
		System.out.println(new EREntityHandler().createElement(DocumentHelper.createDocument(), customer).asXML());

		ERSequence seq = new ERSequence(model);
		seq.setName("customer_seq");
		seq.setStartWith("1");
		seq.setIncrementBy("1");
		ERSequence[] sequences = new ERSequence[] { seq };
		// Keywords come out upper case here; options 0 in the calls below leaves names unquoted.
		SequenceDDLGenerator generator = new SequenceDDLGenerator(new DDLGenerator(true));
		generator.setDialect(new PostgreSQLDialect());
		// Each call prints the first statement of the returned array; the sequence test expects
		// null instead of an array for a dialect without sequences, such as MySQL.
		System.out.println(generator.generateCreateDDL(sequences, 0)[0]);
		System.out.println(generator.generateUpdateDDL(sequences, 0)[0]);
		System.out.println(generator.generateDropDDL(sequences, 0)[0]);

		DetachedCriteria criteria = DetachedCriteria.forEntityName("Customer");
		new StringExpression("name", criteria).like("An%");
		// A fresh expression is built for each restriction, so not() here negates only this eq and
		// leaves the like above unchanged.
		new StringExpression("name", criteria).not().eq("Ana");
		System.out.println(criteria);
	}
}

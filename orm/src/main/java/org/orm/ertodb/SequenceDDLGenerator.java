/*
 * Builds create, alter and drop sequence statements from ERSequence model objects, producing one
 * string per sequence in DB2, Oracle, PostgreSQL or SQL Server syntax. Each public generate method
 * maps the dialect's class name to an integer code through DialectDBTypeMapper and picks a
 * per-database builder. It then fills an array element by element, so output index i belongs to
 * input sequence i. Keywords pass through the parent generator's convertKeywordCase, and names
 * pass through DDLGeneratorUtil.getQualifiedName with the caller's options. setDialect must be
 * called before any generate method.
 */
package org.orm.ertodb;

import org.hibernate.dialect.Dialect;
import org.orm.ermodel.ERSequence;

/**
 * Generates all the SQL statements that are related to a Sequence Object
 */
public class SequenceDDLGenerator {
	//generator is the parent ddl generator
	private DDLGenerator _generator;
	//The dialect for the database for which the DDLs should be generated
	private Dialect _dialect;

	/**
	 * Constructor takes the parentGenerator as input parameter
	 * @param generator parent ddl generator
	 */
	public SequenceDDLGenerator(DDLGenerator generator){
		// The parent is kept for its keyword case conversion; the dialect is not set here and
		// stays null until setDialect is called.
		_generator = generator;
	}
	/**
	 * @return Returns the dialect.
	 */
	public Dialect getDialect() {
		return _dialect;
	}
	/**
	 * @param dialect The dialect to set.
	 */
	public void setDialect(Dialect dialect) {
		// The generate methods use the class name of this dialect, not its behaviour, to choose
		// which syntax to emit.
		this._dialect = dialect;
	}
	
	/**
	 * Get the create DDL for the Sequence section
	 * @param seqArray the array of ERSequence objects 
	 * @return String[] the array of DDLs for Sequences
	 */
	public String[] generateCreateDDL(ERSequence[] seqArray, int options){
		String[] createSequenceDDL = null;
		//Generate similar sequence DDLS depending upon the underlying database
		int databaseType = DialectDBTypeMapper.instance().getDBType(_dialect.getClass().getName());
		// The labelled branches send code 1024 to the DB2 builder, 16 to Oracle, 256 to PostgreSQL
		// and 2097152 to SQL Server. Each branch allocates exactly seqArray.length slots, so an
		// empty input gives an empty array, not null.
		if(databaseType == 1024){ // DB2
			createSequenceDDL = new String[seqArray.length];
			for(int i=0;i<seqArray.length;i++){
				createSequenceDDL[i] = generateDB2Sequence(seqArray[i], options);
			}
			return createSequenceDDL;
		}
		else if(databaseType == 16){ // Oracle
			createSequenceDDL = new String[seqArray.length];
			for(int i=0;i<seqArray.length;i++){
				createSequenceDDL[i] = generateOracleSequence(seqArray[i], options);
			}
			return createSequenceDDL;
		}
		else if(databaseType == 256){ // PostgreSQL
			createSequenceDDL = new String[seqArray.length];
			for(int i=0;i<seqArray.length;i++){
				createSequenceDDL[i] = generatePostgresSequence(seqArray[i], options);
			}
			return createSequenceDDL;
		}
		else if(databaseType == 2097152){ // SQL Server
			createSequenceDDL = new String[seqArray.length];
			for(int i=0;i<seqArray.length;i++){
				createSequenceDDL[i] = generateSqlServerSequence(seqArray[i], options);
			}
			return createSequenceDDL;
		}
		// Any other code returns null rather than an empty array, so callers must tell an
		// unsupported dialect (null) apart from having no sequences (length zero).
		return null;
	}
	
	/**
	 * Each optional clause is appended, with a leading space, only when its value is non-null and
	 * non-empty, so an unset field leaves the database default in force. Example: startWith "1",
	 * incrementBy "5", cycle FALSE and other fields null give "create sequence <name> start with 1
	 * increment by 5 nocycle", with case set by convertKeywordCase.
	 */
	private String generateOracleSequence(ERSequence seq, int options){
		//Get the string buffer object
		StringBuffer buffer = new StringBuffer();
		buffer.append(_generator.convertKeywordCase("create sequence")).append(" ");
		buffer.append(DDLGeneratorUtil.getQualifiedName(seq.getSchema(),seq.getName(),_dialect,options));
		// Values are appended verbatim and are not parsed as numbers, so whatever text the model
		// holds ends up in the statement.
		if(seq.getStartWith() != null && seq.getStartWith().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("start with")).append(" ").
				append(seq.getStartWith());
		}
		if(seq.getIncrementBy() != null && seq.getIncrementBy().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("increment by")).append(" ").
				append(seq.getIncrementBy());
		}
		if(seq.getMaxValue() != null && seq.getMaxValue().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("maxvalue")).append(" ").
				append(seq.getMaxValue());
		}
		if(seq.getMinValue() != null && seq.getMinValue().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("minvalue")).append(" ").
				append(seq.getMinValue());
		}
		// isCycle has three states: null emits nothing, TRUE emits cycle, and FALSE emits the
		// one-word nocycle used by this builder.
		if(seq.isCycle() != null){
			if(seq.isCycle().booleanValue() == true)
				buffer.append(" ").append(_generator.convertKeywordCase("cycle"));
			else
				buffer.append(" ").append(_generator.convertKeywordCase("nocycle"));
		}
		if(seq.getCache() != null && seq.getCache().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("cache")).append(" ").
				append(seq.getCache());
		}
		// Order follows the same three-state rule and gives order, noorder or no clause at all.
		if(seq.isOrder() != null){
			if(seq.isOrder().booleanValue() == true)
				buffer.append(" ").append(_generator.convertKeywordCase("order"));
			else
				buffer.append(" ").append(_generator.convertKeywordCase("noorder"));
		}
		return buffer.toString();
	}
	
	/**
	 * DB2 output always carries an as clause, and minvalue comes before maxvalue. The negative
	 * flags are two words here, "no cycle" and "no order", unlike the Oracle builder.
	 */
	private String generateDB2Sequence(ERSequence seq, int options){
		//Get the string buffer object
		StringBuffer buffer = new StringBuffer();
		buffer.append(_generator.convertKeywordCase("create sequence")).append(" ");
		buffer.append(DDLGeneratorUtil.getQualifiedName(seq.getSchema(),seq.getName(),_dialect,options));
		// The as keyword is written before the type check, so exactly one type token follows it:
		// the model's asType verbatim when non-empty, otherwise the case-converted keyword
		// integer.
		buffer.append(" ").append(_generator.convertKeywordCase("as")).append(" ");
		if(seq.getAsType() != null && seq.getAsType().length() > 0)
			buffer.append(seq.getAsType());
		else
			buffer.append(_generator.convertKeywordCase("integer"));
		if(seq.getStartWith() != null && seq.getStartWith().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("start with")).append(" ").
				append(seq.getStartWith());
		}
		if(seq.getIncrementBy() != null && seq.getIncrementBy().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("increment by")).append(" ").
				append(seq.getIncrementBy());
		}
		if(seq.getMinValue() != null && seq.getMinValue().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("minvalue")).append(" ").
				append(seq.getMinValue());
		}
		if(seq.getMaxValue() != null && seq.getMaxValue().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("maxvalue")).append(" ").
				append(seq.getMaxValue());
		}
		if(seq.isCycle() != null){
			if(seq.isCycle().booleanValue() == true)
				buffer.append(" ").append(_generator.convertKeywordCase("cycle"));
			else
				buffer.append(" ").append(_generator.convertKeywordCase("no cycle"));
		}
		if(seq.getCache() != null && seq.getCache().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("cache")).append(" ").
				append(seq.getCache());
		}
		// With isOrder FALSE and every other field empty, the result is "create sequence <name> as
		// integer no order".
		if(seq.isOrder() != null){
			if(seq.isOrder().booleanValue() == true)
				buffer.append(" ").append(_generator.convertKeywordCase("order"));
			else
				buffer.append(" ").append(_generator.convertKeywordCase("no order"));
		}
		return buffer.toString();
	}
	
	private String generatePostgresSequence(ERSequence seq, int options){
		//Get the string buffer object
		StringBuffer buffer = new StringBuffer();
		buffer.append(_generator.convertKeywordCase("create sequence")).append(" ");
		// Clauses follow the order in the inline syntax comments: increment, minimum, maximum,
		// start, cache, cycle. This builder emits no as clause and no order clause.
		buffer.append(DDLGeneratorUtil.getQualifiedName(seq.getSchema(),seq.getName(),_dialect,options));
		//INCREMENT BY @increment@
		if(seq.getIncrementBy() != null && seq.getIncrementBy().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("increment by")).append(" ").
				append(seq.getIncrementBy());
		}
		//[MINVALUE @minvalue@ | NO MINVALUE] 
		if(seq.getMinValue() != null && seq.getMinValue().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("minvalue")).append(" ").
				append(seq.getMinValue());
		}
		else{
			// An empty or null minimum is written as no minvalue instead of being left out, and
			// maximum does the same below. Every PostgreSQL statement therefore has both bound
			// clauses; with nothing set, the result is "create sequence <name> no minvalue no
			// maxvalue".
			buffer.append(" ").append(_generator.convertKeywordCase("no minvalue"));
		}
		//[MAXVALUE @maxvalue@ | NO MAXVALUE]
		if(seq.getMaxValue() != null && seq.getMaxValue().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("maxvalue")).append(" ").
				append(seq.getMaxValue());
		}
		else{
			buffer.append(" ").append(_generator.convertKeywordCase("no maxvalue"));
		}
		//[START {WITH}* @startwith@]
		if(seq.getStartWith() != null && seq.getStartWith().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("start with")).append(" ").
				append(seq.getStartWith());
		}
		//[CACHE @cache@]
		if(seq.getCache() != null && seq.getCache().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("cache")).append(" ").
				append(seq.getCache());
		}
		//[[NO] CYCLE]
		if(seq.isCycle() != null){
			// A null isCycle adds nothing; FALSE writes the two-word form "no cycle".
			if(seq.isCycle().booleanValue() == true)
				buffer.append(" ").append(_generator.convertKeywordCase("cycle"));
			else
				buffer.append(" ").append(_generator.convertKeywordCase("no cycle"));
		}
		return buffer.toString();
	}
	
	/**
	 * The SQL Server builder writes as only when asType is non-empty and has no integer fallback,
	 * unlike DB2. Both bound clauses are always present, as in PostgreSQL, cache comes after
	 * cycle, and no order clause is produced.
	 */
	private String generateSqlServerSequence(ERSequence seq, int options){
		//Get the string buffer object
		StringBuffer buffer = new StringBuffer();
		buffer.append(_generator.convertKeywordCase("create sequence")).append(" ");
		buffer.append(DDLGeneratorUtil.getQualifiedName(seq.getSchema(),seq.getName(),_dialect,options));
		//AS @astype@
		if(seq.getAsType() != null && seq.getAsType().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("as")).append(" ");
			buffer.append(seq.getAsType());
		}
		//START WITH @startwith@
		if(seq.getStartWith() != null && seq.getStartWith().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("start with")).append(" ").
				append(seq.getStartWith());
		}
		//INCREMENT BY @incrementby@
		if(seq.getIncrementBy() != null && seq.getIncrementBy().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("increment by")).append(" ").
				append(seq.getIncrementBy());
		}
		//[MINVALUE @minvalue@ | NO MINVALUE] 
		if(seq.getMinValue() != null && seq.getMinValue().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("minvalue")).append(" ").
				append(seq.getMinValue());
		}
		else{
			// Example: asType "bigint", startWith "1" and no bounds give "create sequence <name>
			// as bigint start with 1 no minvalue no maxvalue".
			buffer.append(" ").append(_generator.convertKeywordCase("no minvalue"));
		}
		//[MAXVALUE @maxvalue@ | NO MAXVALUE]
		if(seq.getMaxValue() != null && seq.getMaxValue().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("maxvalue")).append(" ").
				append(seq.getMaxValue());
		}
		else{
			buffer.append(" ").append(_generator.convertKeywordCase("no maxvalue"));
		}
		//[CYCLE | NO CYCLE]
		if(seq.isCycle() != null){
			if(seq.isCycle().booleanValue() == true)
				buffer.append(" ").append(_generator.convertKeywordCase("cycle"));
			else
				buffer.append(" ").append(_generator.convertKeywordCase("no cycle"));
		}
		//CACHE @cache
		if(seq.getCache() != null && seq.getCache().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("cache")).append(" ").
				append(seq.getCache());
		}
		return buffer.toString();
	}
	
	/**
	 * This uses the same clause rules as the Oracle create builder, but it starts with alter
	 * sequence and has no start with clause. A startWith value in the model therefore has no
	 * effect on the alter output.
	 */
	private String alterOracleSequence(ERSequence seq, int options){
		//Get the string buffer object
		StringBuffer buffer = new StringBuffer();
		buffer.append(_generator.convertKeywordCase("alter sequence")).append(" ");
		buffer.append(DDLGeneratorUtil.getQualifiedName(seq.getSchema(),seq.getName(),_dialect,options));
		if(seq.getIncrementBy() != null && seq.getIncrementBy().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("increment by")).append(" ").
				append(seq.getIncrementBy());
		}
		if(seq.getMaxValue() != null && seq.getMaxValue().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("maxvalue")).append(" ").
				append(seq.getMaxValue());
		}
		if(seq.getMinValue() != null && seq.getMinValue().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("minvalue")).append(" ").
				append(seq.getMinValue());
		}
		// Three-state cycle handling matches the create form, so a null value leaves the existing
		// setting untouched by writing no clause.
		if(seq.isCycle() != null){
			if(seq.isCycle().booleanValue() == true)
				buffer.append(" ").append(_generator.convertKeywordCase("cycle"));
			else
				buffer.append(" ").append(_generator.convertKeywordCase("nocycle"));
		}
		if(seq.getCache() != null && seq.getCache().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("cache")).append(" ").
				append(seq.getCache());
		}
		if(seq.isOrder() != null){
			if(seq.isOrder().booleanValue() == true)
				buffer.append(" ").append(_generator.convertKeywordCase("order"));
			else
				buffer.append(" ").append(_generator.convertKeywordCase("noorder"));
		}
		return buffer.toString();
	}
	
	/**
	 * The DB2 alter form drops both the as clause and start with from the create form. It keeps
	 * the two-word negatives and the minimum-before-maximum order.
	 */
	private String alterDB2Sequence(ERSequence seq, int options){
		//Get the string buffer object
		StringBuffer buffer = new StringBuffer();
		buffer.append(_generator.convertKeywordCase("alter sequence")).append(" ");
		buffer.append(DDLGeneratorUtil.getQualifiedName(seq.getSchema(),seq.getName(),_dialect,options));
		if(seq.getIncrementBy() != null && seq.getIncrementBy().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("increment by")).append(" ").
				append(seq.getIncrementBy());
		}
		if(seq.getMinValue() != null && seq.getMinValue().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("minvalue")).append(" ").
				append(seq.getMinValue());
		}
		if(seq.getMaxValue() != null && seq.getMaxValue().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("maxvalue")).append(" ").
				append(seq.getMaxValue());
		}
		if(seq.isCycle() != null){
			if(seq.isCycle().booleanValue() == true)
				buffer.append(" ").append(_generator.convertKeywordCase("cycle"));
			else
				buffer.append(" ").append(_generator.convertKeywordCase("no cycle"));
		}
		if(seq.getCache() != null && seq.getCache().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("cache")).append(" ").
				append(seq.getCache());
		}
		if(seq.isOrder() != null){
			if(seq.isOrder().booleanValue() == true)
				buffer.append(" ").append(_generator.convertKeywordCase("order"));
			else
				buffer.append(" ").append(_generator.convertKeywordCase("no order"));
		}
		return buffer.toString();
	}
	
	/**
	 * PostgreSQL alter always writes both bound clauses, so an unset bound in the model becomes no
	 * minvalue or no maxvalue. Cache precedes cycle here. Example: incrementBy "2" and nothing
	 * else set gives "alter sequence <name> increment by 2 no minvalue no maxvalue".
	 */
	private String alterPostgresSequence(ERSequence seq, int options){
		//Get the string buffer object
		StringBuffer buffer = new StringBuffer();
		buffer.append(_generator.convertKeywordCase("alter sequence")).append(" ");
		buffer.append(DDLGeneratorUtil.getQualifiedName(seq.getSchema(),seq.getName(),_dialect,options));
		if(seq.getIncrementBy() != null && seq.getIncrementBy().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("increment by")).append(" ").
				append(seq.getIncrementBy());
		}
		if(seq.getMinValue() != null && seq.getMinValue().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("minvalue")).append(" ").
				append(seq.getMinValue());
		}
		else{
			buffer.append(" ").append(_generator.convertKeywordCase("no minvalue"));
		}
		if(seq.getMaxValue() != null && seq.getMaxValue().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("maxvalue")).append(" ").
				append(seq.getMaxValue());
		}
		else{
			buffer.append(" ").append(_generator.convertKeywordCase("no maxvalue"));
		}
		if(seq.getCache() != null && seq.getCache().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("cache")).append(" ").
				append(seq.getCache());
		}
		if(seq.isCycle() != null){
			if(seq.isCycle().booleanValue() == true)
				buffer.append(" ").append(_generator.convertKeywordCase("cycle"));
			else
				buffer.append(" ").append(_generator.convertKeywordCase("no cycle"));
		}
		return buffer.toString();
	}
	
	/**
	 * The SQL Server alter form has no as clause and no start with. Bound handling matches
	 * PostgreSQL, and cycle is written before cache, following the inline syntax comments.
	 */
	private String alterSqlServerSequence(ERSequence seq, int options){
		//Get the string buffer object
		StringBuffer buffer = new StringBuffer();
		buffer.append(_generator.convertKeywordCase("alter sequence")).append(" ");
		buffer.append(DDLGeneratorUtil.getQualifiedName(seq.getSchema(),seq.getName(),_dialect,options));
		//[INCREMENT BY @incrementby@]
		if(seq.getIncrementBy() != null && seq.getIncrementBy().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("increment by")).append(" ").
				append(seq.getIncrementBy());
		}
		//[MINVALUE @minvalue@ | NO MINVALUE]
		if(seq.getMinValue() != null && seq.getMinValue().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("minvalue")).append(" ").
				append(seq.getMinValue());
		}
		else{
			buffer.append(" ").append(_generator.convertKeywordCase("no minvalue"));
		}
		//[MAXVALUE @maxvalue@ | NO MAXVALUE]
		if(seq.getMaxValue() != null && seq.getMaxValue().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("maxvalue")).append(" ").
				append(seq.getMaxValue());
		}
		else{
			buffer.append(" ").append(_generator.convertKeywordCase("no maxvalue"));
		}
		//[CYCLE | NO CYCLE]
		if(seq.isCycle() != null){
			if(seq.isCycle().booleanValue() == true)
				buffer.append(" ").append(_generator.convertKeywordCase("cycle"));
			else
				buffer.append(" ").append(_generator.convertKeywordCase("no cycle"));
		}
		//[CACHE @cache@]
		if(seq.getCache() != null && seq.getCache().length() > 0){
			buffer.append(" ").append(_generator.convertKeywordCase("cache")).append(" ").
				append(seq.getCache());
		}
		return buffer.toString();
	}
	
	/**
	 * Generates drop DDL for ERSequence objects
	 */
	public String[] generateDropDDL(ERSequence[] seqArray, int options){
		// A drop needs only the keyword and the qualified name, so the four supported codes share
		// one loop here instead of separate builders.
		String[] dropSeqStmts = null;
		//Depending on the underlying database DB2,Oracle,PostgreSQL and SQL Server
		//the drop sequence syntax is same
		int databaseType = DialectDBTypeMapper.instance().getDBType(_dialect.getClass().getName());
		// These are the same four codes that create and update accept; any other code falls
		// through to return null.
		if(databaseType == 1024
				||
				databaseType == 16
				||
				databaseType == 256
				||
				databaseType == 2097152){
			dropSeqStmts = new String[seqArray.length];
			for(int i=0;i<seqArray.length;i++){
				StringBuffer buffer = new StringBuffer();
				buffer.append(_generator.convertKeywordCase("drop sequence")).append(" ");
				// The same options reach getQualifiedName as in the create path, so each drop
				// names the sequence exactly as its create statement did.
				buffer.append(DDLGeneratorUtil.getQualifiedName(seqArray[i].getSchema(),seqArray[i].getName(),_dialect,options));
				dropSeqStmts[i] = buffer.toString();
			}
			return dropSeqStmts;
		}
		return null;
	}
	
	/**
	 * Generates alter DDL for ERSequence objects. Different syntax depending on different databases
	 */
	public String[] generateUpdateDDL(ERSequence[] seqArray, int options){
		String[] alterSeqStatements = null;
		// Dispatch mirrors generateCreateDDL: the dialect must be set, each supported code maps to
		// its alter builder, and an empty input yields an empty array.
		int databaseType = DialectDBTypeMapper.instance().getDBType(_dialect.getClass().getName());
		if(databaseType == 1024){ // DB2
			alterSeqStatements = new String[seqArray.length];
			for(int i=0;i<seqArray.length;i++){
				alterSeqStatements[i] = alterDB2Sequence(seqArray[i], options);
			}
			return alterSeqStatements;
		}
		else if(databaseType == 16){ // Oracle
			alterSeqStatements = new String[seqArray.length];
			for(int i=0;i<seqArray.length;i++){
				alterSeqStatements[i] = alterOracleSequence(seqArray[i], options);
			}
			return alterSeqStatements;
		}
		else if(databaseType == 256){ // PostgreSQL
			alterSeqStatements = new String[seqArray.length];
			for(int i=0;i<seqArray.length;i++){
				alterSeqStatements[i] = alterPostgresSequence(seqArray[i], options);
			}
			return alterSeqStatements;
		}
		else if(databaseType == 2097152){ // SQL Server
			alterSeqStatements = new String[seqArray.length];
			for(int i=0;i<seqArray.length;i++){
				alterSeqStatements[i] = alterSqlServerSequence(seqArray[i], options);
			}
			return alterSeqStatements;
		}
		// An unrecognised dialect returns null here as well, so callers need the same null check
		// as for create and drop.
		return null;
	}
}

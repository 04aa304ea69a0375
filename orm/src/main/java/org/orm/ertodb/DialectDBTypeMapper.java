/*
 * Maps Hibernate dialect class names to integer database type codes through one lazily created
 * shared instance. The constructor fills a fixed table keyed by each dialect's fully qualified
 * class name, so lookups must pass that exact string. Several dialects share one code, such as the
 * five Oracle dialects at 16, while Ingres10Dialect gets a code different from the other two
 * Ingres dialects. Callers can register remappings with mapVersion, after which getDBType replaces
 * a table code by its mapped one, and the two-argument getDBType checks the JDBC driver name
 * before falling back to the dialect lookup.
 */
package org.orm.ertodb;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.hibernate.dialect.Cache71Dialect;
import org.hibernate.dialect.DB2390Dialect;
import org.hibernate.dialect.DB2400Dialect;
import org.hibernate.dialect.DB2Dialect;
import org.hibernate.dialect.DerbyDialect;
import org.hibernate.dialect.FirebirdDialect;
import org.hibernate.dialect.FrontBaseDialect;
import org.hibernate.dialect.H2Dialect;
import org.hibernate.dialect.HSQLDialect;
import org.hibernate.dialect.InformixDialect;
import org.hibernate.dialect.Ingres10Dialect;
import org.hibernate.dialect.Ingres9Dialect;
import org.hibernate.dialect.IngresDialect;
import org.hibernate.dialect.MySQL5Dialect;
import org.hibernate.dialect.MySQL5InnoDBDialect;
import org.hibernate.dialect.MySQLDialect;
import org.hibernate.dialect.MySQLInnoDBDialect;
import org.hibernate.dialect.MySQLMyISAMDialect;
import org.hibernate.dialect.Oracle10gDialect;
import org.hibernate.dialect.Oracle8iDialect;
import org.hibernate.dialect.Oracle9Dialect;
import org.hibernate.dialect.Oracle9iDialect;
import org.hibernate.dialect.OracleDialect;
import org.hibernate.dialect.PostgreSQLDialect;
import org.hibernate.dialect.ProgressDialect;
import org.hibernate.dialect.SQLServerDialect;
import org.hibernate.dialect.SQLiteDialect;
import org.hibernate.dialect.Sybase11Dialect;
import org.hibernate.dialect.SybaseAnywhereDialect;
import org.hibernate.dialect.SybaseDialect;

public class DialectDBTypeMapper {
	
	private static DialectDBTypeMapper _instance = null;

	/**
	 * Keyed by dialect class name; as a Hashtable it throws NullPointerException on get with a
	 * null key.
	 */
	private Map<String, Integer> _dialectDBMap;

	/**
	 * Maps one table code to a replacement code. It starts empty, so until mapVersion is called
	 * getDBType returns the table codes unchanged.
	 */
	private Map<Integer, Integer> _versionMap = new HashMap<Integer, Integer>();

	/**
	 * Private so that instance() is the only way to get the mapper. Each distinct code in the
	 * table is a single power of two.
	 */
	private DialectDBTypeMapper() {
		_dialectDBMap = new Hashtable<String, Integer>();
		_dialectDBMap.put(OracleDialect.class.getName(), new Integer(16));
		_dialectDBMap.put(Oracle9Dialect.class.getName(), new Integer(16));
		_dialectDBMap.put(Oracle8iDialect.class.getName(), new Integer(16));
		_dialectDBMap.put(Oracle9iDialect.class.getName(), new Integer(16));
		_dialectDBMap.put(Oracle10gDialect.class.getName(), new Integer(16));
		_dialectDBMap.put(HSQLDialect.class.getName(), new Integer(32));
		_dialectDBMap.put(MySQLDialect.class.getName(), new Integer(2));
		_dialectDBMap.put(MySQLInnoDBDialect.class.getName(), new Integer(2));
		_dialectDBMap.put(MySQL5Dialect.class.getName(), new Integer(2));
		_dialectDBMap.put(MySQL5InnoDBDialect.class.getName(), new Integer(2));
		_dialectDBMap.put(MySQLMyISAMDialect.class.getName(), new Integer(2));
		_dialectDBMap.put(SQLServerDialect.class.getName(), new Integer(8));
		_dialectDBMap.put(Sybase11Dialect.class.getName(), new Integer(64));
		_dialectDBMap.put(SybaseDialect.class.getName(), new Integer(64));
		_dialectDBMap.put(SybaseAnywhereDialect.class.getName(), new Integer(128));
		_dialectDBMap.put(DerbyDialect.class.getName(), new Integer(512));
		_dialectDBMap.put(DB2Dialect.class.getName(), new Integer(1024));
		_dialectDBMap.put(DB2400Dialect.class.getName(), new Integer(1024));
		_dialectDBMap.put(DB2390Dialect.class.getName(), new Integer(1024));
		_dialectDBMap.put(PostgreSQLDialect.class.getName(), new Integer(256));
		_dialectDBMap.put(InformixDialect.class.getName(), new Integer(2048));
		_dialectDBMap.put(IngresDialect.class.getName(), new Integer(4096));
		_dialectDBMap.put(Ingres9Dialect.class.getName(), new Integer(4096));
		_dialectDBMap.put(Ingres10Dialect.class.getName(), new Integer(8388608));
		_dialectDBMap.put(ProgressDialect.class.getName(), new Integer(8192));
		_dialectDBMap.put(FirebirdDialect.class.getName(), new Integer(16384));
		_dialectDBMap.put(FrontBaseDialect.class.getName(), new Integer(65536));
		_dialectDBMap.put(Cache71Dialect.class.getName(), new Integer(131072));
		_dialectDBMap.put(SQLiteDialect.class.getName(), new Integer(262144));
		_dialectDBMap.put(H2Dialect.class.getName(), new Integer(524288));
	}

	/**
	 * synchronized so concurrent first calls create only one instance; later calls return the same
	 * object, so mappings added through mapVersion are seen by every caller.
	 */
	public static synchronized DialectDBTypeMapper instance() {
		if (_instance == null) {
			_instance = new DialectDBTypeMapper();
		}
		return _instance;
	}

	/**
	 * A later call with the same version replaces the earlier mapping. Remapping is applied once,
	 * not chained: after mapVersion(16, 32) and mapVersion(32, 2), an Oracle dialect still returns
	 * 32.
	 */
	public void mapVersion(int version, int mappedVersion) {
		_versionMap.put(new Integer(version), new Integer(mappedVersion));
	}

	/**
	 * The dialect must be a registered class name: an unknown one gives null, the version lookup
	 * with null also gives null, and unboxing null on return throws NullPointerException. Example:
	 * after mapVersion(2, 4), MySQL5Dialect's name gets 2 from the table, then 4 from the version
	 * map.
	 */
	public int getDBType(String dialect) {
		Integer result = _dialectDBMap.get(dialect);
		Integer mappedVersion = _versionMap.get(result);
		if (mappedVersion != null) {
			result = mappedVersion;
		}
		return result;
	}

	public int getDBType(String dialect, String driver) {
		// the MariaDB driver has its own type whatever the dialect
		if ("org.mariadb.jdbc.Driver".equals(driver)) {
			// This constant is returned directly and does not go through the version map.
			return 16777216;
		}else {
			return getDBType(dialect);
		}
	}

}

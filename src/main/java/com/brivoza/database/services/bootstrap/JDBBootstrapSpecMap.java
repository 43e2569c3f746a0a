/*
 * Builds, once per process, an in-memory lookup of table, data dictionary and business view specs
 * drawn from a fixed list of service-object classes, keyed by the fully qualified names that
 * SpecType produces. getInstance creates the single instance under a class lock; the constructor
 * hands each class's getSpecs array to addSpecs, which files every entry by its kind and, for
 * tables, also stores a composite entry pairing the table with the dictionary entries of its
 * columns. getSpec and doesSpecExist then look entries up by the string form of a SpecReference.
 * Because column dictionary entries are resolved at the moment a table is added, the order in
 * which spec arrays are loaded affects what the composite entries contain.
 */
package com.brivoza.database.services.bootstrap;

import com.brivoza.base.spec.BusViewInfo;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.serviceobj.F0004;
import com.brivoza.database.services.serviceobj.F0005;
import com.brivoza.database.services.serviceobj.F0005D;
import com.brivoza.database.services.serviceobj.F00085;
import com.brivoza.database.services.serviceobj.F00085A;
import com.brivoza.database.services.serviceobj.F0010;
import com.brivoza.database.services.serviceobj.F0092;
import com.brivoza.database.services.serviceobj.F00921;
import com.brivoza.database.services.serviceobj.F00922;
import com.brivoza.database.services.serviceobj.F00926;
import com.brivoza.database.services.serviceobj.F0093;
import com.brivoza.database.services.serviceobj.F0094;
import com.brivoza.database.services.serviceobj.F00941;
import com.brivoza.database.services.serviceobj.F00942;
import com.brivoza.database.services.serviceobj.F00945;
import com.brivoza.database.services.serviceobj.F00950;
import com.brivoza.database.services.serviceobj.F00950W;
import com.brivoza.database.services.serviceobj.F0111;
import com.brivoza.database.services.serviceobj.F01151;
import com.brivoza.database.services.serviceobj.F90701;
import com.brivoza.database.services.serviceobj.F907011;
import com.brivoza.database.services.serviceobj.F90703;
import com.brivoza.database.services.serviceobj.F90704;
import com.brivoza.database.services.serviceobj.F9200;
import com.brivoza.database.services.serviceobj.F9202;
import com.brivoza.database.services.serviceobj.F9203;
import com.brivoza.database.services.serviceobj.F9207;
import com.brivoza.database.services.serviceobj.F9210;
import com.brivoza.database.services.serviceobj.F9500001;
import com.brivoza.database.services.serviceobj.F9500003;
import com.brivoza.database.services.serviceobj.F9500004;
import com.brivoza.database.services.serviceobj.F95302;
import com.brivoza.database.services.serviceobj.F95303;
import com.brivoza.database.services.serviceobj.F95311;
import com.brivoza.database.services.serviceobj.F95321;
import com.brivoza.database.services.serviceobj.F95800;
import com.brivoza.database.services.serviceobj.F95820;
import com.brivoza.database.services.serviceobj.F95921;
import com.brivoza.database.services.serviceobj.F96031;
import com.brivoza.database.services.serviceobj.F9631;
import com.brivoza.database.services.serviceobj.F9651;
import com.brivoza.database.services.serviceobj.F96511;
import com.brivoza.database.services.serviceobj.F983051;
import com.brivoza.database.services.serviceobj.F98305V;
import com.brivoza.database.services.serviceobj.F98306;
import com.brivoza.database.services.serviceobj.F9860;
import com.brivoza.database.services.serviceobj.F9861;
import com.brivoza.database.services.serviceobj.F986101;
import com.brivoza.database.services.serviceobj.F98611;
import com.brivoza.database.services.serviceobj.F9862;
import com.brivoza.database.services.serviceobj.F9865;
import com.brivoza.database.services.serviceobj.F98710;
import com.brivoza.database.services.serviceobj.F98711;
import com.brivoza.database.services.serviceobj.F98712;
import com.brivoza.database.services.serviceobj.F98713;
import com.brivoza.database.services.serviceobj.F98720;
import com.brivoza.database.services.serviceobj.F98740;
import com.brivoza.database.services.serviceobj.F98741;
import com.brivoza.database.services.serviceobj.F98743;
import com.brivoza.database.services.serviceobj.F98745;
import com.brivoza.database.services.serviceobj.F98750;
import com.brivoza.database.services.serviceobj.F98751;
import com.brivoza.database.services.serviceobj.F98752;
import com.brivoza.database.services.serviceobj.F98753;
import com.brivoza.database.services.serviceobj.F98760;
import com.brivoza.database.services.serviceobj.F98761;
import com.brivoza.database.services.serviceobj.F98762;
import com.brivoza.database.services.serviceobj.F98770;
import com.brivoza.database.services.serviceobj.F98811;
import com.brivoza.database.services.serviceobj.F98826;
import com.brivoza.database.services.serviceobj.F9883;
import com.brivoza.database.services.serviceobj.F989998;
import com.brivoza.database.services.serviceobj.F989999;
import com.brivoza.database.services.serviceobj.F98CCONF;
import com.brivoza.database.services.serviceobj.VJDBJEFPC;
import com.brivoza.database.services.serviceobj.VJDBJENV;
import com.brivoza.database.services.serviceobj.VJDBJPORTALROLES;
import com.brivoza.database.services.serviceobj.VJDBJROLE;
import com.brivoza.database.services.serviceobj.VJDBUSEENVROLE;
import com.brivoza.database.services.serviceobj.VSPEC;
import com.brivoza.database.services.spec.JDBCompositeTableDDInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * JDBBootstrapSpecMap is a singleton spec map holding
 * all spec information required for bootstrapping the database driver.
 */
public class JDBBootstrapSpecMap implements SpecMap {
	/**
	 * Stays null until the first successful getInstance call; if the constructor throws, it
	 * remains null and the next call tries the whole load again.
	 */
	private static JDBBootstrapSpecMap INSTANCE;
	/**
	 * Raw map from fully qualified name strings to TableInfo, DDInfo, BusViewInfo or
	 * JDBCompositeTableDDInfo objects; it is written only while the constructor runs and is
	 * read-only afterwards in the shown code.
	 */
	private Map specMap = new HashMap();
	
	/**
	 * Returns the singleton instance
	 * for the specs.
	 *
	 * @return SpecMap
	 * @throws JDBException
	 */
	public static JDBBootstrapSpecMap getInstance() throws JDBException {
		// The null check and the construction both run while holding the class-level lock, so
		// concurrent first callers end up sharing one instance; every call takes the lock, not
		// just the first.
		synchronized (JDBBootstrapSpecMap.class) {
			if (INSTANCE == null) {
				INSTANCE = new JDBBootstrapSpecMap();
			}
		}
		return INSTANCE;
	}
	
	/**
	 * Private constructor; loads all bootstrap specs.
	 * @throws JDBException 
	 */
	private JDBBootstrapSpecMap() throws JDBException {
		// Order matters here: a table's composite entry only picks up dictionary entries already
		// in the map, so a DDInfo its columns need must come from a class loaded earlier or appear
		// earlier in the same array, or its slot is left null. A later put under an existing key
		// replaces the earlier value.
		addSpecs(F00085.getSpecs());
		addSpecs(F00085A.getSpecs());
		addSpecs(F0010.getSpecs());
		addSpecs(F0004.getSpecs());
		addSpecs(F0005.getSpecs());
		addSpecs(F0005D.getSpecs());
		addSpecs(F0092.getSpecs());
		addSpecs(F00921.getSpecs());
		addSpecs(F00922.getSpecs());
		addSpecs(F00926.getSpecs());
		addSpecs(F0093.getSpecs());
		addSpecs(F0094.getSpecs());
		addSpecs(F00941.getSpecs());
		addSpecs(F00945.getSpecs());
		addSpecs(F00950.getSpecs());
		addSpecs(F00950W.getSpecs());
		addSpecs(F0111.getSpecs());
		addSpecs(F9500001.getSpecs());
		addSpecs(F9500003.getSpecs());
		addSpecs(F9500004.getSpecs());
		addSpecs(F95302.getSpecs());
		addSpecs(F95303.getSpecs());
		addSpecs(F95311.getSpecs());
		addSpecs(F01151.getSpecs());
		addSpecs(F95321.getSpecs());
		addSpecs(F95800.getSpecs());
		addSpecs(F95820.getSpecs());
		addSpecs(F95921.getSpecs());
		addSpecs(F9200.getSpecs());
		addSpecs(F9202.getSpecs());
		addSpecs(F9203.getSpecs());
		addSpecs(F9207.getSpecs());
		addSpecs(F9210.getSpecs());
		addSpecs(F983051.getSpecs());
		addSpecs(F98305V.getSpecs());
		addSpecs(F9860.getSpecs());
		addSpecs(F9861.getSpecs());
		addSpecs(F9862.getSpecs());
		addSpecs(F98611.getSpecs());
		addSpecs(F986101.getSpecs());
		addSpecs(F9865.getSpecs());
		addSpecs(F989998.getSpecs());
		addSpecs(F989999.getSpecs());
		addSpecs(F9883.getSpecs());
		addSpecs(F9631.getSpecs());
		addSpecs(F98CCONF.getSpecs());
		addSpecs(F98762.getSpecs());
		addSpecs(F98720.getSpecs());
		addSpecs(F98711.getSpecs());
		addSpecs(F98713.getSpecs());
		addSpecs(F98712.getSpecs());
		addSpecs(F98710.getSpecs());
		addSpecs(F98743.getSpecs());
		addSpecs(F98751.getSpecs());
		addSpecs(F98750.getSpecs());
		addSpecs(F98740.getSpecs());
		addSpecs(F98741.getSpecs());
		addSpecs(F98306.getSpecs());
		addSpecs(F98761.getSpecs());
		addSpecs(F98760.getSpecs());
		addSpecs(F98745.getSpecs());
		addSpecs(F98753.getSpecs());
		addSpecs(F98752.getSpecs());
		addSpecs(F98770.getSpecs());
		addSpecs(F98811.getSpecs());
		addSpecs(F00942.getSpecs());
		addSpecs(VJDBJEFPC.getSpecs());
		addSpecs(VJDBJPORTALROLES.getSpecs());
		addSpecs(VJDBJROLE.getSpecs());
		addSpecs(VJDBUSEENVROLE.getSpecs());
		addSpecs(VJDBJENV.getSpecs());
		addSpecs(VSPEC.getSpecs());
		addSpecs(F90701.getSpecs());
		addSpecs(F907011.getSpecs());
		addSpecs(F90704.getSpecs());
		addSpecs(F90703.getSpecs());
		addSpecs(F9651.getSpecs());
		addSpecs(F96511.getSpecs());
		addSpecs(F96031.getSpecs());		
		addSpecs(F98826.getSpecs());		
	}

	/**
	 * Adds an array of core specs to the map. 
	 * @param specs the array of specs to be indexed
	 * @throws JDBException 
	 */
	private void addSpecs(Object[] specs) throws JDBException {
		// Each element must be a TableInfo, DDInfo or BusViewInfo; anything else, including a null
		// element, fails every instanceof check and throws BOOTSTRAP_ERROR, which aborts the
		// constructor so getInstance propagates the exception and no instance is kept.
		for (int j = 0; j < specs.length; j++) {
		if (specs[j] instanceof TableInfo) {
			TableInfo tableInfo = (TableInfo) specs[j];
			String tableName = tableInfo.getTableName();
			// The plain TableInfo and the composite entry built below share the table name but are
			// stored under different keys, one built by SpecType.TABLE and one by
			// SpecType.COMPOSITE_TABLE, so both can be looked up.
			specMap.put(SpecType.TABLE.getFullyQualifiedObjectName(tableName), tableInfo);
			// Column names are cast to String one by one, so the vector is expected to hold only
			// strings; the composite entry keeps the same column order as this vector.
			Vector columnNames = tableInfo.getColumns();
			int size = columnNames.size();
			DDInfo[] ddInfos = new DDInfo[size];
			// Resolves each column against dictionary entries loaded so far; for example, a table
			// with columns A and B where only A's dictionary spec has been added yields {A's
			// DDInfo, null}, and adding B's spec later does not update this array.
			for (int i = 0; i < size; i++) {
				String columnName = (String) columnNames.elementAt(i);
				ddInfos[i] = (DDInfo) specMap.get(SpecType.DICT.getFullyQualifiedObjectName(columnName));
			}
			JDBCompositeTableDDInfo jdbTableDDInfo =
				new JDBCompositeTableDDInfo(tableInfo, ddInfos);
			specMap.put(SpecType.COMPOSITE_TABLE.getFullyQualifiedObjectName(tableName), jdbTableDDInfo);
			} else {
			if (specs[j] instanceof DDInfo) {
				// Dictionary entries are keyed by their alias, so two specs with the same alias
				// leave only the one added last.
				specMap.put(SpecType.DICT.getFullyQualifiedObjectName(((DDInfo) specs[j]).getAlias()), specs[j]);
			} else {
				if (specs[j] instanceof BusViewInfo) {
					// Views are keyed by the value of getIDBob cast to String, so that value must
					// be a String or the cast throws ClassCastException.
					specMap.put(SpecType.VIEW.getFullyQualifiedObjectName(
							(String) ((BusViewInfo) specs[j]).getIDBob()), specs[j]);
				} else {
					throw new JDBException(JDBErrorCode.BOOTSTRAP_ERROR);
				}
			}
		}
	}
	}
	
	/**
	 * Look up an Object in the Spec Map
	 * 
	 * @param specReference the reference to the spec to find.	 
	 */
	public Object getSpec(SpecReference specReference) throws SpecException {
		// The reference's toString must produce exactly the same fully qualified string used when
		// the spec was stored, because the lookup is an exact string match on the map key.
		String specName = specReference.toString();
		Object object = specMap.get(specName);
		// A missing key is reported as a SpecException carrying the reference's name and type, so
		// callers that only need to test presence should use doesSpecExist instead.
		if (object == null) {
			throw new SpecException(JDBErrorCode.SPEC_NOT_FOUND_WITH_TYPE, specReference.getName(),
					specReference.getType());
		} else {
			return object;
		}
	}
	
	/**
	 * Looks for a spec in the spec cache
	 * @param specReference the SpecReference to look for
	 * @return a boolean indicating if the spec was found
	 */
	public boolean doesSpecExist(SpecReference specReference) throws SpecException {
		String specName = specReference.toString();
		// Uses the same key rule as getSpec but returns false for an unknown spec rather than
		// throwing.
		return specMap.get(specName) != null;
	}
	
}

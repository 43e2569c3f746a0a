/*
 * Checks which spec references AutoSpecGenEngine lists, by object kind, after a package
 * deployment. Setup fills the spec store tables, adds version, object librarian, function, data
 * item and deployment rows, and writes form, server header and report specs into the local spec
 * repository. It then opens two connections the way the generator does, sets the engine's static
 * path code, server, port and date, and initializes the engine. Each test passes a change list to
 * the static updateAutoSpecGen, either named objects or ALL_OBJECTS, then calls
 * addPackageObjectList and reads the engine's per-kind sets. Engine state is static and shared, so
 * each test sets its own change list first.
 */
package com.brivoza.database.services.spec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.spec.manifest.SOManifestFactory;
import com.brivoza.database.TestDatabase;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.impl.signon.JDBSignonSession;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.bootstrap.JDBBootstrapSpecMap;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.SpecAccessWrite;
import com.drarirex.pt.e1.base.metadata.factory.SerializerFactory;
import com.drarirex.pt.e1.base.metadata.manifest.IObjectRef;
import com.drarirex.pt.e1.base.metadata.manifest.PackageObjectType;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.castorAccess.manifest.ObjectRefCbImpl;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDBRepositoryImpl;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The objects whose runtime specs automatic spec generation makes after a package deployment:
 * those of an update package, or all of the package, listed by kind from the spec tables and the
 * object librarian of the test database.
 */
class AutoSpecGenEngineTest
{
	/**
	 * Default namespace attribute added to the root element of each spec XML below, so the
	 * serializer reads it as metadata.
	 */
	private static final String NS = " xmlns=\"http://drarirex.com/e1/metadata/v1.0\"";

	private static JDBDatabaseAccess sSpecAccess;
	private static JDBDatabaseAccess sDbConnection;
	private static AutoSpecGenEngine sEngine;

	/**
	 * Parses the XML text into a spec object of the given type through the Java serializer.
	 */
	private static IMetaDataObject spec(String xml, JdeSpecType type) throws Exception
	{
		return SerializerFactory.getJavaSerializer().getInstanceFromXML(new StringReader(xml), type);
	}

	@BeforeAll
	static void setUp() throws Exception
	{
		// Fills the object configuration and spec tables and stores the package manifest.
		SpecStoreFixture.fillTables();
		// Version XJDE0002 is marked C; of the functions, only NoEventRules has a blank event key;
		// data items AN8 and ALPH have GG 'D' and AB has 'A'; the deployment row carries a date
		// later than the one given to setSqlDate below.
		TestDatabase.execute(
			"INSERT INTO F983051 (PID, VERS, VCC1) VALUES ('R0006P', 'XJDE0001', ' '), ('R0006P', 'XJDE0002', 'C'),"
				+ " ('R0006P', 'XJDE0003', ' ')",
			"INSERT INTO F9860 (OBNM, SY, ANSIF, FUNO, SRCLNG, BFLOCN) VALUES ('P01012', '01', ' ', 'APPL', 'C', ' '),"
				+ " ('N0100041', '01', ' ', 'BSFN', 'NER', '1'), ('B0100001', '01', ' ', 'BSFN', 'C', '1')",
			"INSERT INTO F9862 (OBNM, FCTNM, EVSK) VALUES ('N0100041', 'ValidateAddress', 'a1b2'),"
				+ " ('N0100041', 'NoEventRules', ' '), ('B0100001', 'GetAlphaName', 'c3d4')",
			"INSERT INTO F9200 (DTAI, GG) VALUES ('AN8', 'D'), ('ALPH', 'D'), ('AB', 'A')",
			"INSERT INTO F98826 (MKEY, PORTNUM, PATHCD, PKGNAME, PKGSTS, MMFNUM1, DPLYDATE, DPLYTIME) VALUES"
				+ " ('entsrv1', 6017, 'PD920', 'PD920UP1', '30', 0, DATE '2024-03-05', 101500)");

		// Session of user JDE; the specs written below and both connections use it.
		JDBSignonSession session = SpecStoreFixture.session("JDE");
		// The specs of the locally installed package, which the engine reads.
		SpecDBRepositoryImpl local = new SpecDBRepositoryImpl(session);
		try
		{
			// The spec access is cast to its writable form so specs can be inserted.
			SpecAccessWrite forms = (SpecAccessWrite) local.getSpecAccess(JdeSpecType.FDASPEC);
			for (String form : new String[] {"W01012A", "W01012B"})
			{
				// One form spec each for W01012A and W01012B, which later appear as two
				// APPLICATION references of P01012.
				forms.insert(spec("<FDA" + NS + " ApplicationName=\"P01012\"><FDARecord><FDAForm FormName=\"" + form
					+ "\" FormType=\"FINDBROWSE\" Width=\"600\" Height=\"400\" FormTitleId=\"3\" NextObjectId=\"57\""
					+ " CGStyle=\"0\"/></FDARecord></FDA>", JdeSpecType.FDASPEC));
			}
			// Application-level record of P01012, separate from its form records.
			forms.insert(spec("<FDA" + NS + " ApplicationName=\"P01012\"><FDARecord><FDAApplication NextTextId=\"5\"/>"
				+ "</FDARecord></FDA>", JdeSpecType.FDASPEC));
			((SpecAccessWrite) local.getSpecAccess(JdeSpecType.SVRHDR)).insert(spec("<ASVRHeader" + NS
				+ " ApplicationName=\"P01012\" ProcessingOptionTemplateName=\"T01012\"/>", JdeSpecType.SVRHDR));
			// Report specs exist only for versions XJDE0001 and "+", both on template T0006P;
			// XJDE0003 has none, so it stays out of the report list.
			SpecAccessWrite reports = (SpecAccessWrite) local.getSpecAccess(JdeSpecType.RDASPEC);
			for (String[] version : new String[][] {{"XJDE0001", "T0006P"}, {"+", "T0006P"}})
			{
				reports.insert(spec("<RDASPEC" + NS + " xmlns:et=\"http://drarirex.com/e1/metadata/v1.0/erptypes\""
					+ " Report=\"R0006P\" Version=\"" + version[0] + "\"><RDARecord><RDAReport PropertyFlags=\"0\""
					+ " ReportFlags=\"2\" POTemplate=\"" + version[1] + "\" NextTextID=\"41\"><RDAPrintInfo/>"
					+ "<et:JdeLogFont charSet=\"0\" faceName=\"Arial\"/></RDAReport></RDARecord></RDASPEC>",
					JdeSpecType.RDASPEC));
			}
		}
		finally
		{
			// Closed in finally so the repository is released even if an insert fails.
			local.close();
		}

		// As the generator connects.
		Properties props = new Properties();
		// The lookup service is found from the properties, here only the session.
		props.put("session", session);
		ObjectLookupService ols = ObjectLookupServiceLoader.findService(props);
		// One connection without the bootstrap spec map, used as spec access, and one with it,
		// used as the database connection.
		sSpecAccess = JDBSystem.connect(session, ols);
		sDbConnection = JDBSystem.connect(session, ols, JDBBootstrapSpecMap.getInstance());
		sEngine = new AutoSpecGenEngine(session, sSpecAccess, sDbConnection);
		// Static settings, set before initializeAutoEGen runs.
		AutoSpecGenEngine.setPathCode("PD920");
		AutoSpecGenEngine.setEntServerHost("entsrv1");
		AutoSpecGenEngine.setEntServerPort("6017");
		// Older than the deployment row, so updateAutoSpecGen takes the newer date.
		AutoSpecGenEngine.setSqlDate("2024-03-01");
		sEngine.initializeAutoEGen();
	}

	@AfterAll
	static void close() throws Exception
	{
		// The engine is closed before the two connections it was given.
		sEngine.close();
		sSpecAccess.close();
		sDbConnection.close();
	}

	private static IObjectRef ref(String name, PackageObjectType type)
	{
		ObjectRefCbImpl ref = new ObjectRefCbImpl();
		ref.setObjectName(name);
		ref.setObjectType(type);
		return ref;
	}

	private static Set<String> names(Set<SpecReference> refs)
	{
		Set<String> names = new HashSet<String>();
		for (SpecReference ref : refs)
		{
			names.add(ref.toString());
		}
		return names;
	}

	@Test
	void theObjectsOfAnUpdatePackageAreListedByKind() throws Exception
	{
		List<IObjectRef> changes = new ArrayList<IObjectRef>();
		changes.add(ref("P01012", PackageObjectType.APPL));
		changes.add(ref("B0100001", PackageObjectType.BSFN));
		changes.add(ref("V0101A", PackageObjectType.BSVW));
		changes.add(ref("F0101", PackageObjectType.TBLE));
		changes.add(ref("D0100001", PackageObjectType.DSTR));
		changes.add(ref("R0006P", PackageObjectType.UBE));
		changes.add(ref("N0100041", PackageObjectType.NER));
		changes.add(ref("T0001", PackageObjectType.TER));
		// Eight named objects, one of each kind the assertions below read.
		AutoSpecGenEngine.updateAutoSpecGen(changes);
		// The newest deployment after the date last synchronized becomes the date.
		assertEquals("2024-03-05", AutoSpecGenEngine.getSqlDate().toString());
		// The change list named objects, so the engine reports them as changed.
		assertTrue(AutoSpecGenEngine.isSOObjectChanged());

		assertTrue(sEngine.addPackageObjectList());
		// One application gives an info reference plus one reference per form spec, so three names
		// but one application counted below.
		assertEquals(Set.of("APP_INFO:P01012", "APPLICATION:P01012_W01012A", "APPLICATION:P01012_W01012B"),
			names(sEngine.getApplications()));
		// Versions marked C, or without a report spec, are left out.
		assertEquals(Set.of("REPORT_INFO:R0006P", "PRINT_INFO:R0006P-XJDE0001", "REPORT_LICENSING:R0006P-XJDE0001",
			"REPORT_JOBQUEUE:R0006P-XJDE0001", "REPORT_SEQUENCE:R0006P-XJDE0001", "REPORT_SELECTION:R0006P-XJDE0001"),
			names(sEngine.getReports()));
		// Each kind lands in its own set; D0100001 appears both as a BSFNUBE_DSTR and as a
		// PO_DSTR.
		assertEquals(Set.of("BSFN:B0100001"), names(sEngine.getBSFNs()));
		assertEquals(Set.of("VIEW:V0101A"), names(sEngine.getBVs()));
		assertEquals(Set.of("TABLE:F0101"), names(sEngine.getTables()));
		assertEquals(Set.of("BSFNUBE_DSTR:D0100001"), names(sEngine.getDSs()));
		assertEquals(Set.of("PO_DSTR:D0100001"), names(sEngine.getPODs()));
		assertEquals(Set.of("NER:N0100041"), names(sEngine.getNers()));
		assertEquals(Set.of("TER:T0001"), names(sEngine.getTers()));
		assertEquals(1, sEngine.getNumberOfApps());
		assertEquals(1, sEngine.getNumberOfReports());
	}

	@Test
	void aNewFullPackageListsItsObjectsFromTheSpecTablesAndTheObjectLibrarian() throws Exception
	{
		List<IObjectRef> changes = new ArrayList<IObjectRef>();
		// ALL_OBJECTS asks for the whole package rather than named objects.
		changes.add(SOManifestFactory.ALL_OBJECTS);
		AutoSpecGenEngine.updateAutoSpecGen(changes);

		assertTrue(sEngine.addPackageObjectList());
		// The full package is still listed object by object, not as a bulk generation.
		assertFalse(AutoSpecGenEngine.isAutoSpecIsBulkGen());
		assertTrue(names(sEngine.getApplications()).containsAll(Set.of("APP_INFO:P01012", "APPLICATION:P01012_W01012A")));
		// The processing options of the application and of the report template, and the core ones.
		assertTrue(names(sEngine.getPODs()).containsAll(Set.of("PO_DSTR:T01012", "PO_DSTR:T0006P", "PO_DSTR:D98220Y")));
		assertTrue(names(sEngine.getReports()).contains("PRINT_INFO:R0006P-XJDE0001"));
		// Business functions written in NER with event rules.
		assertEquals(Set.of("NER:ValidateAddress"), names(sEngine.getNers()));
		// Data items come from the rows with GG 'D', so AB, which has 'A', is left out.
		assertTrue(names(sEngine.getDDs()).containsAll(Set.of("DICT:AN8", "DICT:ALPH", "DICT:CFRGUID")));
		assertFalse(names(sEngine.getDDs()).contains("DICT:AB"));
		// F9860 is listed as a table even though no change named it.
		assertTrue(names(sEngine.getTables()).contains(new SpecReference("F9860", SpecType.TABLE).toString()));
	}
}

package com.brivoza.database.services.spec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.brivoza.base.spec.PObject;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.spec.manifest.SerializedObjectManifest;
import com.brivoza.database.TestDatabase;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.impl.signon.JDBSignonSession;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The serialized specs of the test database brought in step with the package deployed on the
 * enterprise server, as the first spec access of a server and its later rechecks do.
 */
class SpecMapControlerTest
{
	private static JDBSignonSession sSession;
	private static JDBDatabaseAccess sAccess;

	@BeforeAll
	static void setUp() throws Exception
	{
		SpecStoreFixture.fillTables();
		sSession = SpecStoreFixture.session("JDE");
		sAccess = JDBSystem.getSpecConnection(sSession, null);
	}

	@AfterAll
	static void close() throws Exception
	{
		sAccess.close();
	}

	private static SpecMapControlerState state()
	{
		// The controler is a singleton whose state outlives each test, so tests set status and
		// manifest themselves.
		return (SpecMapControlerState) SpecMapControler.getSingleton().getState();
	}

	private static void putApplication(String name) throws Exception
	{
		new SerializedSpecMap(sSession, sAccess, JDBBootstrapCaches.getBootstrapSpecCache())
			.putSpec(new SpecReference(name, SpecType.APPLICATION), new PObject(name, "form " + name), false, false);
	}

	@Test
	void storedSpecsFollowTheDeployedPackageAndItsUpdates() throws Exception
	{
		SpecMapControler controler = SpecMapControler.getSingleton();
		// A server that has not looked yet, and serialized specs of unknown origin without a manifest.
		state().setStatus(SpecMapControlerStatus.UNDEFINED);
		state().setSOManifest(null);
		// The table is emptied so the one spec put next is the only row, with no manifest beside
		// it.
		TestDatabase.execute("DELETE FROM F989999");
		putApplication("P01012");

		// Nothing stored: everything is cleared and the package's manifest is stored.
		controler.allowSpecAccess(sSession);
		assertSame(SpecMapControlerStatus.SYNCHRONIZED, controler.getState().getStatus());
		SerializedObjectManifest stored = new SerializedObjectManifestAccess(sAccess).read();
		assertEquals("PD920", stored.getPathCode());
		assertEquals(SpecStoreFixture.PACKAGE, stored.getPackage().getName());
		assertEquals(stored, controler.getState().getSOManifest());
		// The application stored before the first check was cleared.
		assertEquals(0, SerializedSpecMapTest.rows("F989999", "APPLICATION:%"));

		// The same package on the next check: the specs stay.
		putApplication("P01012");
		putApplication("P4210");
		// Status DISCOVERING makes the next access recheck the deployed package.
		state().setStatus(SpecMapControlerStatus.DISCOVERING);
		controler.allowSpecAccess(sSession);
		assertSame(SpecMapControlerStatus.SYNCHRONIZED, controler.getState().getStatus());
		assertEquals(2, SerializedSpecMapTest.rows("F989999", "APPLICATION:%"));

		// An update package deployed: only its objects are cleared, and the manifest records it.
		SpecStoreFixture.deploy("P4210");
		state().setStatus(SpecMapControlerStatus.DISCOVERING);
		controler.allowSpecAccess(sSession);
		assertEquals(1, SerializedSpecMapTest.rows("F989999", "APPLICATION:P01012"));
		assertEquals(0, SerializedSpecMapTest.rows("F989999", "APPLICATION:P4210"));
		stored = new SerializedObjectManifestAccess(sAccess).read();
		assertEquals("PD920UP1", stored.getPackage().getUpdates()[0].getName());
		assertEquals(stored, controler.getState().getSOManifest());
	}

	@Test
	void specsBuiltForAnotherPathCodeAreRefused() throws Exception
	{
		SpecMapControler controler = SpecMapControler.getSingleton();
		// This first access runs with the matching path code, so the controler is already in step.
		controler.allowSpecAccess(sSession);
		TestDatabase.execute("UPDATE F00941 SET PATHCD = 'DV920' WHERE ENHV = 'JPD920'");
		try
		{
			assertThrows(SpecMapTransientException.class, () -> controler.allowSpecAccess(sSession));
		}
		finally
		{
			// The path code is restored even when the assertion fails, so later accesses are not
			// refused.
			TestDatabase.execute("UPDATE F00941 SET PATHCD = 'PD920' WHERE ENHV = 'JPD920'");
		}
		// With PD920 restored, access is allowed again.
		controler.allowSpecAccess(sSession);
	}
}

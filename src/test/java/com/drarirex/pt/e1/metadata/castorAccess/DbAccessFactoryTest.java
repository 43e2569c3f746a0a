/*
 * Fills the spec tables, adds one object librarian row and one data dictionary row, and starts an
 * EnterpriseServer on which user JDE maps to the test database account. Each lookup signs on with
 * a UserLoginInfo. Records that exist come back, while missing records and failed sign-ons yield
 * null.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.brivoza.base.util.UserLoginInfo;
import com.brivoza.database.TestDatabase;
import com.brivoza.standin.EnterpriseServer;
import com.drarirex.pt.e1.base.metadata.fda.IASVRHeaderOLInfo;
import com.drarirex.pt.e1.base.metadata.factory.SerializerFactory;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.bsvw.BSVWCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.bsvw.BSVWColumnCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.fda.ASVRHeaderCbImpl;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDBRepositoryImplTest;

import java.io.StringReader;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * What the spec wrappers look up beyond their specs, for a user signed on through the security
 * server: an application's object librarian record and a column's data dictionary item.
 */
class DbAccessFactoryTest
{
	/**
	 * Namespace attribute added to the hand-made spec root element.
	 */
	private static final String NS = " xmlns=\"http://drarirex.com/e1/metadata/v1.0\"";

	private static EnterpriseServer sServer;

	@BeforeAll
	static void setUp() throws Exception
	{
		// The spec tables are filled first so that the rows inserted next join the same database.
		SpecDBRepositoryImplTest.fillTables();
		TestDatabase.execute("INSERT INTO F9860 (OBNM, MD, FUNU, SY, PFX) VALUES ('P01012', 'Address Book', 'APPL', '01', 'AB')",
			"INSERT INTO F9200 (DTAI, GG) VALUES ('AN8', 'D')");
		sServer = EnterpriseServer.start();
		// Maps the sign-on name and password to the database credentials the lookups use.
		sServer.addUser("JDE", "secret1", TestDatabase.user(), TestDatabase.password());
	}

	@AfterAll
	static void stop()
	{
		sServer.stop();
	}

	private static UserLoginInfo login()
	{
		return new UserLoginInfo("JDE", "secret1", SpecDBRepositoryImplTest.ENV, "*ALL");
	}

	private static ASVRHeaderCbImpl header(String application) throws Exception
	{
		// Builds a header from a one-attribute XML spec through the Java serializer; the cast
		// relies on SVRHDR producing an ASVRHeaderCbImpl.
		return (ASVRHeaderCbImpl) SerializerFactory.getJavaSerializer().getInstanceFromXML(
			new StringReader("<ASVRHeader" + NS + " ApplicationName=\"" + application + "\"/>"), JdeSpecType.SVRHDR);
	}

	@Test
	void anApplicationsRecordAndAColumnsItemAreLookedUpForTheSignedOnUser() throws Exception
	{
		IASVRHeaderOLInfo info = header("P01012").getOLInfo(login(), "en");
		assertEquals("Address Book", info.getApplicationDescription());
		assertEquals("01", info.getSystemCode());
		// An application the object librarian does not hold has no information.
		assertNull(header("P09999").getOLInfo(login(), "en"));
		// A wrong password signs on to nothing.
		assertNull(header("P01013").getOLInfo(new UserLoginInfo("JDE", "wrong", SpecDBRepositoryImplTest.ENV, "*ALL"), "en"));

		BSVWColumnCbImpl column = new BSVWColumnCbImpl();
		// AN8 has a row in F9200, so its item is found, while NOSUCH has none and yields null.
		column.setSzDict(new NID("AN8"));
		assertNotNull(column.getDDInfo(login()));
		column.setSzDict(new NID("NOSUCH"));
		assertNull(column.getDDInfo(login()));
	}

	@Test
	void aViewsRecordIsLookedUpAgainAfterAFailedSignOn() throws Exception
	{
		// Inserted here rather than in setUp, so only this test uses the view's row.
		TestDatabase.execute("INSERT INTO F9860 (OBNM, MD, FUNU, SY, PFX) VALUES ('V0101A', 'Names', 'BSVW', '01', 'AB')");
		BSVWCbImpl view = new BSVWCbImpl();
		view.setSzView(new NID("V0101A"));
		// The failed sign-on comes first, which shows that its null result is not kept when the
		// valid login asks again.
		assertNull(view.getOLInfo(new UserLoginInfo("JDE", "wrong", SpecDBRepositoryImplTest.ENV, "*ALL"), "E"));
		assertEquals("Names", view.getOLInfo(login(), "E").getSzDescription());
	}
}

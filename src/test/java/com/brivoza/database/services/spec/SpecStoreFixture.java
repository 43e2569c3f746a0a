package com.brivoza.database.services.spec;

import com.brivoza.base.install.JDEPackageInfo;
import com.brivoza.database.TestDatabase;
import com.brivoza.database.impl.signon.JDBSignonSession;
import com.brivoza.system.kernel.UserEnv;
import com.drarirex.pt.e1.base.metadata.dataAccess.SpecAccessWrite;
import com.drarirex.pt.e1.base.metadata.manifest.PackageObjectType;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.ManifestName;
import com.drarirex.pt.e1.metadata.castorAccess.manifest.ObjectRefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.manifest.PackageManifestCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.manifest.SpecManifestCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.manifest.UpdatePackageCbImpl;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDBRepositoryImpl;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDBRepositoryImplTest;

import java.util.Date;

/**
 * The test database as an enterprise server's specs need it: the object configuration and spec
 * tables of SpecDBRepositoryImplTest, environment JPD920 on path code PD920, the enterprise server
 * entsrv1:6017 in production with package PD920FA, whose spec data source holds the package
 * manifest.
 */
final class SpecStoreFixture
{
	static final String PACKAGE = "PD920FA";
	/**
	 * A fixed build instant keeps the manifest dates the same on every run. The package is
	 * deployed 500 s after build, and the update is built at +600 s and deployed at +700 s.
	 */
	static final Date BUILT = new Date(1_700_000_000_000L);

	private SpecStoreFixture()
	{
	}

	static void fillTables() throws Exception
	{
		SpecDBRepositoryImplTest.fillTables();
		// Server entsrv1:6017 holds data source ENTSRV1, mapped to JPD920 business functions. The
		// F96511 rows give that server the package name and the spec data source on path PD920.
		TestDatabase.execute(
			"INSERT INTO F98611 (DATP, DSTP, SRVR, PORTNUM) VALUES ('ENTSRV1', 'L', 'entsrv1', 6017)",
			"INSERT INTO F986101 (\"user\", ENHV, OBNM, FUNO, DATP) VALUES ('*PUBLIC', 'JPD920', 'DEFAULT', 'BSFN', 'ENTSRV1')",
			"INSERT INTO F00941 (ENHV, PATHCD) VALUES ('JPD920', 'PD920')",
			"INSERT INTO F9651 (MKEY, PORTNUM, MDTYPE, MRCDNM) VALUES ('entsrv1', 6017, '32', '30')",
			"INSERT INTO F96511 (MKEY, PORTNUM, PATHCD, MDTYPE, SRVPATH) VALUES ('entsrv1', 6017, 'PD920', '31', '"
				+ PACKAGE + "')",
			"INSERT INTO F96511 (MKEY, PORTNUM, PATHCD, MDTYPE, SRVPATH) VALUES ('entsrv1', 6017, 'PD920', '33', '"
				+ SpecDBRepositoryImplTest.SPEC_DS + "')");
		// The tables start with the package alone, without any update package.
		deploy(null);
	}

	/**
	 * A session of the user in environment JPD920, as a server signs one on.
	 */
	static JDBSignonSession session(String user) throws Exception
	{
		JDBSignonSession session = SpecDBRepositoryImplTest.session(user);
		// The environment comes from SpecDBRepositoryImplTest, given to the session as its user
		// environment.
		session.setUserEnv(new UserEnv(user, null, SpecDBRepositoryImplTest.ENV));
		return session;
	}

	/**
	 * Stores the package manifest of PD920FA, with an update package holding the application when
	 * one is named.
	 */
	static void deploy(String updatedApplication) throws Exception
	{
		PackageManifestCbImpl pkg = new PackageManifestCbImpl();
		pkg.setPackageName(PACKAGE);
		pkg.setBuildDate(BUILT);
		pkg.setDeployedDate(new Date(BUILT.getTime() + 500_000));
		if (updatedApplication != null)
		{
			UpdatePackageCbImpl update = new UpdatePackageCbImpl();
			update.setPackageName("PD920UP1");
			update.setBuildDate(new Date(BUILT.getTime() + 600_000));
			update.setDeployedDate(new Date(BUILT.getTime() + 700_000));
			ObjectRefCbImpl ref = new ObjectRefCbImpl();
			ref.setObjectName(updatedApplication);
			ref.setObjectType(PackageObjectType.APPL);
			update.addObjectRef(ref);
			pkg.addUpdatePackage(update);
		}
		SpecManifestCbImpl manifest = new SpecManifestCbImpl();
		manifest.setManifestName(new ManifestName("MANIFEST"));
		manifest.addPackageManifest(pkg);

		// The repository is opened on the package's spec data source, where the manifest is kept.
		SpecDBRepositoryImpl repository = new SpecDBRepositoryImpl(session("JDE"),
			new JDEPackageInfo(PACKAGE, SpecDBRepositoryImplTest.SPEC_DS));
		try
		{
			SpecAccessWrite access = (SpecAccessWrite) repository.getSpecAccess(JdeSpecType.MANIFEST);
			// Existing manifests are deleted first, so each deploy replaces the previous one
			// rather than adding another.
			access.deleteAll();
			access.insert(manifest);
		}
		finally
		{
			// The repository is closed even if storing the manifest fails.
			repository.close();
		}
	}
}

/*
 * Tests SOManifestFactory.synchSOManifest, which compares a stored serialized object manifest with
 * a newly built deployed manifest and fills a list with what must be rebuilt. The helpers build
 * one package manifest with fixed build and deployed dates and optional update packages, each
 * naming one APPL object. The tests cover an identical package, a new update package, a dropped
 * update and a full build with a later date.
 */
package com.brivoza.base.spec.manifest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarirex.pt.e1.base.metadata.manifest.PackageObjectType;
import com.drarirex.pt.e1.metadata.castorAccess.manifest.ObjectRefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.manifest.PackageManifestCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.manifest.SpecManifestCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.manifest.UpdatePackageCbImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Bringing a stored serialized object manifest in step with the deployed package's manifest.
 */
class SOManifestFactoryTest {

	/**
	 * Fixed dates let two manifests built separately compare equal. Update dates are offsets from
	 * these.
	 */
	private static final Date BUILT = new Date(1_700_000_000_000L);
	private static final Date DEPLOYED = new Date(1_700_000_500_000L);
	private static final SerializedAuditTrack TRACK = new SerializedAuditTrack(new Date(), "host", 6017, "JDE");

	private static SpecManifestCbImpl deployed(UpdatePackageCbImpl... updates) {
		PackageManifestCbImpl pkg = new PackageManifestCbImpl();
		pkg.setPackageName("PD920FA");
		pkg.setBuildDate(BUILT);
		pkg.setDeployedDate(DEPLOYED);
		for (UpdatePackageCbImpl update : updates) {
			pkg.addUpdatePackage(update);
		}
		SpecManifestCbImpl manifest = new SpecManifestCbImpl();
		manifest.addPackageManifest(pkg);
		return manifest;
	}

	/**
	 * Shifts both dates by the same offset, so different offsets give update packages with
	 * different dates.
	 */
	private static UpdatePackageCbImpl update(String name, long offset, String object) {
		UpdatePackageCbImpl update = new UpdatePackageCbImpl();
		update.setPackageName(name);
		update.setBuildDate(new Date(BUILT.getTime() + offset));
		update.setDeployedDate(new Date(DEPLOYED.getTime() + offset));
		ObjectRefCbImpl ref = new ObjectRefCbImpl();
		ref.setObjectName(object);
		ref.setObjectType(PackageObjectType.APPL);
		update.addObjectRef(ref);
		return update;
	}

	@Test
	void samePackageChangesNothing() {
		SOManifestFactory factory = SOManifestFactory.getInstance();
		SerializedObjectManifest stored = factory.createSOManifest("DV920", deployed(update("UPD1", 60_000, "P01012")),
				TRACK);
		// synchSOManifest appends the objects to rebuild to this list. An empty list means nothing
		// changed.
		List changes = new ArrayList();
		SerializedObjectManifest synched = factory.synchSOManifest(stored, deployed(update("UPD1", 60_000, "P01012")),
				TRACK, changes);
		assertTrue(changes.isEmpty());
		// With no change, the result equals the stored manifest.
		assertEquals(stored, synched);
	}

	@Test
	void newUpdatePackageQueuesItsObjectsOnACopy() {
		SOManifestFactory factory = SOManifestFactory.getInstance();
		SerializedObjectManifest stored = factory.createSOManifest("DV920", deployed(), TRACK);
		List changes = new ArrayList();
		// dates within a second count as the same package
		SpecManifestCbImpl now = deployed(update("UPD2", 120_000, "P4210"));
		((PackageManifestCbImpl) now.getPackageManifest()).setBuildDate(new Date(BUILT.getTime() + 1000));

		// The result is a new manifest that carries UPD2 and the audit track that was passed in.
		SerializedObjectManifest synched = factory.synchSOManifest(stored, now, TRACK, changes);

		assertEquals(1, changes.size());
		assertEquals("P4210", ((ObjectRefCbImpl) changes.get(0)).getObjectName());
		assertEquals(1, synched.getPackage().getUpdates().length);
		assertEquals("UPD2", synched.getPackage().getUpdates()[0].getName());
		// the stored manifest is left as it was
		assertEquals(0, stored.getPackage().getUpdates().length);
		assertNotEquals(stored, synched);
		assertSame(TRACK, synched.getUpdated());
	}

	@Test
	void updateNoLongerDeployedOrNewFullPackageRebuildsAll() {
		SOManifestFactory factory = SOManifestFactory.getInstance();
		SerializedObjectManifest stored = factory.createSOManifest("DV920", deployed(update("UPD1", 60_000, "P01012")),
				TRACK);
		List changes = new ArrayList();
		// An update that is in the stored manifest but missing from the deployed one yields the
		// single ALL_OBJECTS marker, not object names.
		SerializedObjectManifest synched = factory.synchSOManifest(stored, deployed(), TRACK, changes);
		assertEquals(1, changes.size());
		assertSame(SOManifestFactory.ALL_OBJECTS, changes.get(0));
		assertEquals(0, synched.getPackage().getUpdates().length);
		// The path code given at creation carries over to the synched manifest.
		assertEquals("DV920", synched.getPathCode());

		// The list is reused. The next call still compares against the original stored manifest,
		// which the first call left unchanged.
		changes.clear();
		SpecManifestCbImpl rebuilt = deployed();
		((PackageManifestCbImpl) rebuilt.getPackageManifest()).setBuildDate(new Date(BUILT.getTime() + 1001));
		// Here the build date is 1001 ms later, just past the one-second window, and the expected
		// change is again ALL_OBJECTS.
		factory.synchSOManifest(stored, rebuilt, TRACK, changes);
		assertSame(SOManifestFactory.ALL_OBJECTS, changes.get(0));
	}
}

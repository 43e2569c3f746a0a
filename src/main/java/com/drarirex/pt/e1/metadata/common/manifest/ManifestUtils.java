/*
 * Gives the manifest objects value based equality, hashing and text from what their interfaces
 * expose. kindOf picks which of four interfaces an object belongs to, testing IObjectRef,
 * IUpdatePackage, IPackageManifest and ISpecManifest in that order, and valuesOf turns the object
 * into an array of that kind's values; isEqual, getHashCode and toString then work on those arrays
 * through java.util.Arrays.
 */
package com.drarirex.pt.e1.metadata.common.manifest;

import com.drarirex.pt.e1.base.metadata.manifest.IObjectRef;
import com.drarirex.pt.e1.base.metadata.manifest.IPackageManifest;
import com.drarirex.pt.e1.base.metadata.manifest.ISpecManifest;
import com.drarirex.pt.e1.base.metadata.manifest.IUpdatePackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * equals, hashCode and toString of the manifest objects, by the values their interfaces show:
 * two manifest objects of the same kind are equal when those values are.
 */
public final class ManifestUtils {

	private ManifestUtils() {
	}

	/**
	 * Identical references, two nulls included, are equal before any kind check; otherwise a null
	 * or a different kind gives false, and a non-manifest argument throws IllegalArgumentException
	 * from kindOf.
	 */
	public static boolean isEqual(Object one, Object other) {
		if (one == other) {
			return true;
		}
		if (one == null || other == null || kindOf(one) != kindOf(other)) {
			return false;
		}
		// Arrays.equals compares element by element with equals, so the copied ArrayLists compare
		// by order and contents: the same refs in a different order make two update packages
		// unequal.
		return Arrays.equals(valuesOf(one), valuesOf(other));
	}

	public static int getHashCode(Object obj) {
		// This never calls kindOf, so a non-manifest object reaches the ISpecManifest cast in
		// valuesOf and throws ClassCastException, and a null obj throws NullPointerException
		// there.
		return Arrays.hashCode(valuesOf(obj));
	}

	public static String toString(Object obj) {
		return kindOf(obj).getSimpleName() + Arrays.toString(valuesOf(obj));
	}

	/**
	 * The first match wins when an object implements more than one interface; valuesOf tests in
	 * the same order, so the kind and the values always agree.
	 */
	private static Class kindOf(Object obj) {
		if (obj instanceof IObjectRef) {
			return IObjectRef.class;
		}
		if (obj instanceof IUpdatePackage) {
			return IUpdatePackage.class;
		}
		if (obj instanceof IPackageManifest) {
			return IPackageManifest.class;
		}
		if (obj instanceof ISpecManifest) {
			return ISpecManifest.class;
		}
		throw new IllegalArgumentException("Not a manifest object: " + obj.getClass().getName());
	}

	private static Object[] valuesOf(Object obj) {
		if (obj instanceof IObjectRef) {
			IObjectRef ref = (IObjectRef) obj;
			return new Object[] { ref.getObjectName(), ref.getObjectType() };
		}
		if (obj instanceof IUpdatePackage) {
			IUpdatePackage update = (IUpdatePackage) obj;
			// The refs are copied into an ArrayList so Arrays.equals and Arrays.hashCode compare
			// them by List equality, whatever collection getObjectRefs returns.
			return new Object[] { update.getPackageName(), update.getBuiltDate(), update.getDeployedDate(),
					new ArrayList(update.getObjectRefs()) };
		}
		if (obj instanceof IPackageManifest) {
			IPackageManifest manifest = (IPackageManifest) obj;
			List updates = new ArrayList(manifest.getUpdatePackages());
			return new Object[] { manifest.getPackageName(), manifest.getBuiltDate(), manifest.getDeployedDate(),
					updates };
		}
		// Reached for an ISpecManifest or any object that none of the tests above matched; the
		// package manifest is compared through its own equals.
		ISpecManifest spec = (ISpecManifest) obj;
		return new Object[] { spec.getManifestName(), spec.getManifestType(), spec.getPackageManifest() };
	}
}

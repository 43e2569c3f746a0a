package com.drarirex.pt.e1.metadata.castorAccess.manifest;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.manifest.IUpdatePackage;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ObjectRef;
import com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage;
import com.drarirex.pt.e1.metadata.common.manifest.ManifestUtils;

import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Castor wrapper for the castor generated UpdatePackage type.
 */
public class UpdatePackageCbImpl implements IUpdatePackage {
	// Logger
	private static final E1Logger sE1Logger = JdeLog.getE1Logger( UpdatePackageCbImpl.class
			.getName() );

	// Members
	private UpdatePackage mUpdatePackageImpl;

	/*
	 * Default Constructor
	 */
	public UpdatePackageCbImpl() {
		if( sE1Logger.isDebug() ) {
			sE1Logger.debug( 25, "new UpdatePackageCbImpl()", null, null, null );
		}

		// Start from an empty generated UpdatePackage so the accessors never act on a null
		// reference.
		mUpdatePackageImpl = new UpdatePackage();
	}

	/**
	 * Constructor that takes typed castor object
	 * @param pImpl
	 */
	public UpdatePackageCbImpl( final UpdatePackage pImpl ) {
		if( sE1Logger.isDebug() ) {
			sE1Logger.debug( 25, "new UpdatePackageCbImpl(impl)", null, null, null );
		}
		// The given object is kept, not copied, so it is shared with the caller and with any
		// PackageManifest list that holds it.
		mUpdatePackageImpl = pImpl;
	}

	///////////////////////////////////////////////////////////////////////////////////////
	// Methods
	///////////////////////////////////////////////////////////////////////////////////////

	/**
	 * gets the underlying typed castor object
	 * @return UpdatePackage
	 */
	public UpdatePackage getTypedCastorObject() {
		return mUpdatePackageImpl;
	}

	/**
	 * Add a ObjectRef to the update package
	 * @param pObjectRef
	 */
	public void addObjectRef( final ObjectRefCbImpl pObjectRef ) {
		// Only the generated object is stored; later getObjectRefs calls return new wrappers
		// around it.
		mUpdatePackageImpl.getObjectRef().add( pObjectRef.getTypedCastorObject() );
	}

	///////////////////////////////////////////////////////////////////////////////////////
	// com.drarirex.pt.e1.base.metadata.manifest.IUpdatePackage implementation.
	///////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Get the name of this package.
	 * @return The name of this package.
	 */
	public String getPackageName() {
		return mUpdatePackageImpl.getName();
	}

	/**
	 * Set the name of this package.
	 * @param pPackageName
	 */
	public void setPackageName( final String pPackageName ) {
		mUpdatePackageImpl.setName( pPackageName );
	}

	/**
	 * Get the date that this package was built.
	 * @return The date that this package was built.
	 */
	public Date getBuiltDate() {
		// XMLGregorianCalendar is put into gregorian format, and then into a Date
		// and returned.
		return mUpdatePackageImpl.getBuilt().toGregorianCalendar().getTime();
	}

	/**
	 * Set the build date for this package.
	 * @param pBuild
	 */
	public void setBuildDate( final Date pBuild ) {
		XMLGregorianCalendar dateToSet = null;
		// put the pBuild date into a GregorianCalendar object.
		final GregorianCalendar gregCal = new GregorianCalendar();
		// A null pBuild throws here, outside the try block, so it is not logged.
		gregCal.setTime( pBuild );
		try {
			// pass the GregorianCalendar to the DatatypeFactory
			// to do the conversion
			dateToSet = DatatypeFactory.newInstance().newXMLGregorianCalendar( gregCal );
		} catch( final Exception e ) {
			// The failure is only logged; dateToSet stays null and the built date is cleared
			// below.
			sE1Logger
					.severe( 25, "jaxb UpdatePackageCbImpl -  setBuildDate failed.", null, null, e );
		}

		mUpdatePackageImpl.setBuilt( dateToSet );
	}

	/**
	 * Get the date that this package was deployed.
	 * @return The date that this package was deployed, depending on implementation the
	 *         returned value may be null.
	 */
	public Date getDeployedDate() {
		// XMLGregorianCalendar is put into gregorian format, and then into a Date
		// and returned.
		final XMLGregorianCalendar deployed = mUpdatePackageImpl.getDeployed();
		return deployed == null ? null : deployed.toGregorianCalendar().getTime();
	}

	/**
	 * Set the deployed date for this package.
	 * @param pDeployed
	 */
	public void setDeployedDate( final Date pDeployed ) {
		XMLGregorianCalendar dateToSet = null;
		// put the pDeployed date into a GregorianCalendar object.
		final GregorianCalendar gregCal = new GregorianCalendar();
		// A null pDeployed throws here, outside the try block.
		gregCal.setTime( pDeployed );
		try {
			// pass the GregorianCalendar to the DatatypeFactory
			// to do the conversion
			dateToSet = DatatypeFactory.newInstance().newXMLGregorianCalendar( gregCal );
		} catch( final Exception e ) {
			// The failure is only logged; the deployed date is then cleared to null.
			sE1Logger.severe( 25, "jaxb PackageManifestCbImpl -  setDeployedDate failed.", null,
					null, e );
		}

		mUpdatePackageImpl.setDeployed( dateToSet );
	}

	/**
	 * Get the object refs contained within this update package.
	 * @return A collection of ObjectRefCbImpl objects contained within this update package.
	 */
	public Collection getObjectRefs() {
		// A new collection on every call; adding to or removing from it does not change this
		// update package.
		final Vector objectRefs = new Vector();

		// populate the return collection with IObjectRef objects
		for( final Iterator castorObjectRefs = mUpdatePackageImpl.getObjectRef().iterator(); castorObjectRefs
				.hasNext();) {
			// Each wrapper shares its generated ObjectRef, so changing a returned wrapper's name
			// or type does change this package.
			objectRefs.add( new ObjectRefCbImpl( (ObjectRef)castorObjectRefs.next() ) );
		}

		return objectRefs;
	}

	///////////////////////////////////////////////////////////////////////////////////////
	// Overriding java.lang.Object Methods
	///////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Override equals method
	 * @param pObj
	 * @return True if the two UpdatePackageCbImpl objects are equal, false otherwise.
	 */
	public boolean equals( final Object pObj ) {
		return ManifestUtils.isEqual( this, pObj );
	}

	/**
	 * Override hashCode method
	 * @return Hashcode for the UpdatePackageCbImpl instance.
	 */
	public int hashCode() {
		return ManifestUtils.getHashCode( this );
	}

	/**
	 * Override toString method
	 * @return String representation of the UpdatePackageCbImpl instance.
	 */
	public String toString() {
		return ManifestUtils.toString( this );
	}
}

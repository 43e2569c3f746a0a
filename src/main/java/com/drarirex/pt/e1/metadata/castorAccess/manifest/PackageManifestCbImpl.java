package com.drarirex.pt.e1.metadata.castorAccess.manifest;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.manifest.IPackageManifest;
import com.drarirex.pt.e1.metadata.castorAccess.generated.PackageManifest;
import com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage;
import com.drarirex.pt.e1.metadata.common.manifest.ManifestUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Castor wrapper for the generated castor PackageManifest type.
 */
public class PackageManifestCbImpl implements IPackageManifest {
	// Logger
	private static final E1Logger sE1Logger = JdeLog.getE1Logger( SpecManifestCbImpl.class.getName() );

	// Members
	private PackageManifest mPackageManifestImpl;

	/*
	 * Default Constructor
	 */
	public PackageManifestCbImpl() {
		if( sE1Logger.isDebug() ) {
			sE1Logger.debug( 25, "new PackageManifestCbImpl()", null, null, null );
		}

		// Start from an empty generated PackageManifest so the accessors below never act on a null
		// reference.
		mPackageManifestImpl = new PackageManifest();
	}

	/**
	 * Constructor that takes typed castor object
	 * @param pImpl
	 */
	public PackageManifestCbImpl( final PackageManifest pImpl ) {
		if( sE1Logger.isDebug() ) {
			sE1Logger.debug( 25, "new PackageManifestCbImpl(impl)", null, null, null );
		}
		// The given object is kept, not copied, so changes go straight into the wrapped
		// PackageManifest.
		mPackageManifestImpl = pImpl;
	}

	///////////////////////////////////////////////////////////////////////////////////////
	// Methods
	///////////////////////////////////////////////////////////////////////////////////////

	/**
	 * gets the underlying typed castor object
	 * @return PackageManifest
	 */
	public PackageManifest getTypedCastorObject() {
		return mPackageManifestImpl;
	}

	/**
	 * Add an update package to the package manifest
	 * @param pUpdatePackage
	 */
	public void addUpdatePackage( final UpdatePackageCbImpl pUpdatePackage ) {
		// Only the wrapped generated object is stored, so getUpdatePackages later returns new
		// wrappers, not this instance.
		mPackageManifestImpl.getUpdatePackage().add( pUpdatePackage.getTypedCastorObject() );
	}

	///////////////////////////////////////////////////////////////////////////////////////
	// com.drarirex.pt.e1.base.metadata.manifest.IPackageManifest implementation.
	///////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Get the name of this package.
	 * @return The name of this package.
	 */
	public String getPackageName() {
		return mPackageManifestImpl.getName();
	}

	/**
	 * Set the name of this package.
	 * @param pPackageName
	 */
	public void setPackageName( final String pPackageName ) {
		mPackageManifestImpl.setName( pPackageName );
	}

	/**
	 * Get the date that this package was built.
	 * @return The date that this package was built.
	 */
	public Date getBuiltDate() {
		// XMLGregorianCalendar is put into gregorian format, and then into a Date
		// and returned.
		return mPackageManifestImpl.getBuilt().toGregorianCalendar().getTime();
	}

	/**
	 * Set the build date for this package.
	 * @param pBuildDate
	 */
	public void setBuildDate( final Date pBuildDate ) {
		// Stays null if the conversion fails, so a failed conversion clears the built date instead
		// of keeping the old one.
		XMLGregorianCalendar dateToSet = null;
		// put the pBuildDate into a GregorianCalendar object.
		final GregorianCalendar gregCal = new GregorianCalendar();
		// A null pBuildDate throws here, before the try block, so it is not caught or logged.
		gregCal.setTime( pBuildDate );
		try {
			// pass the GregorianCalendar to the DatatypeFactory
			// to do the conversion
			dateToSet = DatatypeFactory.newInstance().newXMLGregorianCalendar( gregCal );
		} catch( final Exception e ) {
			// The failure is only logged, not rethrown; the caller cannot tell that the date was
			// cleared.
			sE1Logger.severe( 25, "jaxb PackageManifestCbImpl -  setBuildDate failed.", null, null, e );
		}

		mPackageManifestImpl.setBuilt( dateToSet );
	}

	/**
	 * Get the date that this package was deployed.
	 * @return The date that this package was deployed, depending on implementation
	 * the returned value may be null.
	 */
	public Date getDeployedDate() {
		// A deployed date that was never set, or was cleared by a failed conversion, returns null.
		final XMLGregorianCalendar deployed = mPackageManifestImpl.getDeployed();
		return deployed == null ? null : deployed.toGregorianCalendar().getTime();
	}

	/**
	 * Set the deployed date for this package.
	 * @param pDeployedDate
	 */
	public void setDeployedDate( final Date pDeployedDate ) {
		// Stays null if the conversion fails, so a failed conversion clears the deployed date.
		XMLGregorianCalendar dateToSet = null;
		// put the pDeployedDate into a GregorianCalendar object.
		final GregorianCalendar gregCal = new GregorianCalendar();
		// A null pDeployedDate throws here, outside the try block.
		gregCal.setTime( pDeployedDate );
		try {
			// pass the GregorianCalendar to the DatatypeFactory
			// to do the conversion
			dateToSet = DatatypeFactory.newInstance().newXMLGregorianCalendar( gregCal );
		} catch( final Exception e ) {
			sE1Logger.severe( 25, "jaxb PackageManifestCbImpl -  setDeployedDate failed.", null, null, e );
		}

		mPackageManifestImpl.setDeployed( dateToSet );
	}

	/**
	 * Get the update packages contained within this package manifest.
	 * @return A collection of UpdatePackageCbImpl objects contained within this package manifest.
	 */
	public Collection getUpdatePackages() {
		// The live list from the generated object; the loop below only reads it.
		final List castorUpdatePackages = mPackageManifestImpl.getUpdatePackage();
		// The list is sized up front to the number of entries, e.g. 3 update packages give
		// capacity 3 and no resizing.
		final ArrayList updatePackageCollection = new ArrayList( castorUpdatePackages.size() );
		for( Iterator i = castorUpdatePackages.iterator(); i.hasNext();) {
			// Each call makes new wrappers around the same generated objects, so changes made
			// through them reach this manifest, but adding to the returned list does not.
			updatePackageCollection.add( new UpdatePackageCbImpl( (UpdatePackage) i.next() ) );
		}

		return updatePackageCollection;
	}

	///////////////////////////////////////////////////////////////////////////////////////
	// Overriding java.lang.Object Methods
	///////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Override equals method
	 * @param pObj
	 * @return True if the two PackageManifestCbImpl objects are equal, false otherwise.
	 */
	public boolean equals( final Object pObj ) {
		return ManifestUtils.isEqual( this, pObj );
	}

	/**
	 * Override hashCode method
	 * @return Hashcode for the PackageManifestCbImpl instance.
	 */
	public int hashCode() {
		return ManifestUtils.getHashCode( this );
	}

	/**
	 * Override toString method
	 * @return String representation of the PackageManifestCbImpl instance.
	 */
	public String toString() {
		return ManifestUtils.toString( this );
	}
}

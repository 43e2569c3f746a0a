/*
 * Builds and refreshes a serialized object manifest that records, for one path code, a full
 * package and its update packages taken from a spec manifest, each stamped with the time it was
 * recorded. createSOManifest makes a fresh manifest. synchSOManifest compares a stored manifest
 * with the current spec manifest. When the full package still matches, it keeps a clone, appends
 * newly found update packages and puts their object references in the caller's build list. When
 * the full package differs, or a stored update package is gone, it falls back to a fresh manifest
 * and the ALL_OBJECTS marker. Dates are compared with a one-second tolerance.
 */
package com.brivoza.base.spec.manifest;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.manifest.IObjectRef;
import com.drarirex.pt.e1.base.metadata.manifest.IPackageManifest;
import com.drarirex.pt.e1.base.metadata.manifest.ISpecManifest;
import com.drarirex.pt.e1.base.metadata.manifest.IUpdatePackage;
import com.drarirex.pt.e1.base.metadata.manifest.PackageObjectType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class SOManifestFactory
{
    /**
     * Marker placed alone in the build list when everything must be rebuilt; its setters ignore
     * their input, so the shared instance keeps its name and type.
     */
    public static final IObjectRef ALL_OBJECTS = new IObjectRef() {
        public String getObjectName() { return "*ALL OBJECTS"; }
        public void setObjectName(String objectName) {}
        public PackageObjectType getObjectType() { return PackageObjectType.APPL; }
        public void setObjectType(PackageObjectType objectType) {}
    };

    private static E1Logger sE1Logger = JdeLog.getE1Logger(SOManifestFactory.class.getName());

    /**
     * The constructor is private and the class is final, so callers reach this one instance
     * through getInstance.
     */
    private static final SOManifestFactory SINGLETON = new SOManifestFactory();

    private SOManifestFactory()
    {
        super();
    }

    public static SOManifestFactory getInstance()
    {
        return SINGLETON;
    }

    /**
     * Validates the three arguments, then copies the full package name and built and deployed
     * dates, and adds one SerializedUpdatePackage for each update package in iteration order.
     */
    public SerializedObjectManifest createSOManifest(
        String pathCode,
        ISpecManifest specManifest,
        SerializedAuditTrack auditTrack)
    {
        if(sE1Logger.isDebug())
        {
            StringBuffer logMsg = new StringBuffer(286);
            logMsg.append("Entering createSOManifest.  Pathcode = ");
            logMsg.append(pathCode);
            logMsg.append("; specManifest = ");
            logMsg.append(specManifest);
            logMsg.append("; audit track = ");
            logMsg.append(auditTrack);
            sE1Logger.debug(38, logMsg.toString(), null, null, null);
        }

        // Trimming first means a value of only spaces is rejected the same as an empty one.
        if(pathCode == null || pathCode.trim().length() == 0)
        {
            throw new IllegalArgumentException("pathCode is null, blank, or empty.");
        }

        if(specManifest == null)
        {
            throw new IllegalArgumentException("specManifest is null.");
        }

        if(auditTrack == null)
        {
            throw new IllegalArgumentException("auditTrack is null.");
        }

        // Taken once, so the full package and every update package in this manifest share the same
        // recorded time.
        Date nowDate = Calendar.getInstance().getTime();

        IPackageManifest packageManifest = specManifest.getPackageManifest();
        SerializedPackageManifest fullPackage = new SerializedPackageManifest(
            packageManifest.getPackageName(),
            packageManifest.getBuiltDate(),
            packageManifest.getDeployedDate(),
            nowDate,
            null);

        for(Iterator iter = packageManifest.getUpdatePackages().iterator(); iter.hasNext();)
        {
            IUpdatePackage updatePackage = (IUpdatePackage)iter.next();
            SerializedUpdatePackage su = new SerializedUpdatePackage(
                updatePackage.getPackageName(),  updatePackage.getBuiltDate(),
                updatePackage.getDeployedDate(), nowDate);
            fullPackage.addUpdate(su);
        }

        SerializedObjectManifest soManifest = new SerializedObjectManifest(
            pathCode, fullPackage, auditTrack);

        if(sE1Logger.isDebug())
            sE1Logger.debug(38,
            "Exiting createSOManifest. Serialized Object Manifest = " + soManifest,
            null, null, null);

        return soManifest;
    }

    /**
     * Works on a clone of soManifest rather than on soManifest directly, and appends to
     * objectsToBuild the object references that need building; the caller reads both the returned
     * manifest and the list.
     */
    public SerializedObjectManifest synchSOManifest(
        SerializedObjectManifest soManifest,
        ISpecManifest specManifest,
        SerializedAuditTrack auditTrack,
        List objectsToBuild)
    {

        if(sE1Logger.isDebug())
        {
            StringBuffer logMsg = new StringBuffer(286);
            logMsg.append("Entering synchSOManifest.");
            logMsg.append("  specManifest = ");
            logMsg.append(specManifest);
            logMsg.append("; soManifest = ");
            logMsg.append(soManifest);
            logMsg.append("; audit track = ");
            logMsg.append(auditTrack);
            sE1Logger.debug(38, logMsg.toString(), null, null, null);
        }

        if(soManifest == null)
        {
            throw new IllegalArgumentException("specManifest is null.");
        }

        if(specManifest == null)
        {
            throw new IllegalArgumentException("specManifest is null.");
        }

        if(auditTrack == null)
        {
            throw new IllegalArgumentException("auditTrack is null.");
        }

        SerializedObjectManifest soRet = null;

        SerializedPackageManifest soFullPackage = soManifest.getPackage();
        IPackageManifest fullPackage = specManifest.getPackageManifest();

        // The full package counts as unchanged only if the name matches exactly and both dates lie
        // within a second of the stored ones.
        boolean packageNameEquivalent =
            soFullPackage.getName().equals(
                fullPackage.getPackageName());
        boolean builtDateAlmostEquivalent =
            almostEqualDates(
                soFullPackage.getBuilt(),
                fullPackage.getBuiltDate());
        boolean deployedDateAlmostEquivalent=
            almostEqualDates(
                soFullPackage.getDeployed(),
                fullPackage.getDeployedDate());

        if(packageNameEquivalent &&
            builtDateAlmostEquivalent &&
            deployedDateAlmostEquivalent)
        {
            soRet = (SerializedObjectManifest)soManifest.clone();
            SerializedPackageManifest soRetFullPackage = soRet.getPackage();
            Date nowDate = Calendar.getInstance().getTime();

            SerializedUpdatePackage[] soUpdPackages =
                soRetFullPackage.getUpdates();

            // Starts with every stored update; an entry is removed once any current update package
            // has the same name, so whatever remains afterwards has left the deployment.
            List soUpdPackagesNotFound = new ArrayList();
            for(int i = 0; i < soUpdPackages.length; i++)
            {
                soUpdPackagesNotFound.add(soUpdPackages[i]);
            }

            for(Iterator iter = fullPackage.getUpdatePackages().iterator(); iter.hasNext();)
            {
                IUpdatePackage updatePackage = (IUpdatePackage)iter.next();

                boolean soRetHasUpdatePackage = false;
                // Stops at the first stored update that matches on name and both dates.
                for(int j = 0; !soRetHasUpdatePackage && j < soUpdPackages.length; j++)
                {
                    boolean packageNamesMatch =
                        soUpdPackages[j].getName().equals(
                            updatePackage.getPackageName());
                    boolean builtDatesMatch =
                        almostEqualDates(
                            soUpdPackages[j].getBuilt(),
                            updatePackage.getBuiltDate());
                    boolean deployedDatesMatch =
                        almostEqualDates(
                            soUpdPackages[j].getDeployed(),
                            updatePackage.getDeployedDate());

                    if(packageNamesMatch && builtDatesMatch && deployedDatesMatch)
                    {
                        soRetHasUpdatePackage = true;
                        soUpdPackagesNotFound.remove(soUpdPackages[j]);
                    }
                    else if(packageNamesMatch &&
                            !(builtDatesMatch && deployedDatesMatch))
                    {
                        soRetHasUpdatePackage = false;
                        soUpdPackagesNotFound.remove(soUpdPackages[j]);
                    }
                }

                // For an update package with no full match, a new entry stamped now is appended,
                // the audit track is recorded on the clone, and each of its object references goes
                // into objectsToBuild.
                if(!soRetHasUpdatePackage)
                {
                    String sbUpdateMsg = "A new update package has been found: " + updatePackage.toString();
                    sE1Logger.warn(38, sbUpdateMsg, null, null, null);

                    SerializedUpdatePackage su = new SerializedUpdatePackage(
                        updatePackage.getPackageName(),  updatePackage.getBuiltDate(),
                        updatePackage.getDeployedDate(), nowDate);
                    soRetFullPackage.addUpdate(su);
                    soRet.setUpdated(auditTrack);

                    for(Iterator iterObjectRef = updatePackage.getObjectRefs().iterator(); iterObjectRef.hasNext();)
                    {
                        Object objectRef = iterObjectRef.next();
                        objectsToBuild.add(objectRef);
                    }
                }
            }

            // Any stored update absent from the deployment discards the incremental work: queued
            // objects are cleared, ALL_OBJECTS replaces them, and a fresh manifest replaces the
            // clone.
            if(soUpdPackagesNotFound.size() > 0)
            {
                for(Iterator iter = soUpdPackagesNotFound.iterator(); iter.hasNext();)
                {
                    StringBuffer logMsg = new StringBuffer(286);
                    logMsg.append("The update package ");
                    SerializedUpdatePackage updPackage = (SerializedUpdatePackage)iter.next();
                    logMsg.append(updPackage.toString());
                    logMsg.append(" is not part of the deployment anymore.");

                    sE1Logger.warn(38, logMsg.toString(), null, null, null);
                }

                if(sE1Logger.isDebug())
                    sE1Logger.debug(38, "Creating new SO Manifest.", null, null, null);

                objectsToBuild.clear();
                objectsToBuild.add(ALL_OBJECTS);
                soRet = createSOManifest(soManifest.getPathCode(), specManifest, auditTrack);
            }
        }
        else
        {
            // Name or date of the full package changed, so nothing stored is reused.
            if(sE1Logger.isDebug())
                sE1Logger.debug(38, "Full Package is detected as different. Creating new SO Manifest.", null, null, null);

            objectsToBuild.clear();
            objectsToBuild.add(ALL_OBJECTS);
            soRet = createSOManifest(soManifest.getPathCode(), specManifest, auditTrack);
        }

        if(sE1Logger.isDebug())
            sE1Logger.debug(38,
            "Exiting synchSOManifest. soRet = " + soRet, null, null, null);

        return soRet;
    }

    // dates up to one second apart count as equal
    private boolean almostEqualDates(Date date1, Date date2)
    {
        // The bound is inclusive: times 1000 ms apart match, 1001 ms apart do not.
        if(Math.abs(date1.getTime() - date2.getTime()) <= 1000)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}

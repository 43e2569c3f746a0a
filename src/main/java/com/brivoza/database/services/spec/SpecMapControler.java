/*
 * Holds one controller per process that decides whether spec access may go ahead, by running a
 * status machine whose status, timestamps and current serialized object manifest live in a shared
 * SpecMapControlerState. allowSpecAccess calls evaluateState, which loops over the status code and
 * hands each one to a handler. A handler either moves to another status and lets the loop run
 * again, or ends the evaluation. Discovery finds the enterprise server, its deployment status, the
 * deployed package and its spec manifest, and reads the stored serialized object manifest. It then
 * deletes outdated serialized specs, refreshes the bootstrap spec cache and writes the new
 * manifest. A synchronized result is reused for 60 s and a pre-deployment result for 5 s before
 * discovery runs again, and a deployment in progress makes the caller sleep until its 5 s window
 * ends.
 */
package com.brivoza.database.services.spec;

import com.brivoza.base.install.PackageInfo;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.spec.manifest.SOManifestFactory;
import com.brivoza.base.spec.manifest.SerializedAuditTrack;
import com.brivoza.base.spec.manifest.SerializedObjectManifest;
import com.brivoza.base.spec.manifest.SerializedUpdatePackage;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.packagelookup.EnterpriseServer;
import com.brivoza.database.services.packagelookup.PackageLookupMethod;
import com.brivoza.database.services.packagelookup.PackageLookupService;
import com.brivoza.database.services.packagelookup.PackageLookupServiceException;
import com.brivoza.database.services.packagelookup.ServerDeploymentStatus;
import com.brivoza.database.services.pathcode.PathcodeLookupService;
import com.brivoza.database.services.serviceobj.F989998;
import com.brivoza.database.services.serviceobj.F989999;
import com.brivoza.system.security.Session;
import com.drarirex.pt.e1.base.metadata.manifest.IObjectRef;
import com.drarirex.pt.e1.base.metadata.manifest.ISpecManifest;
import com.drarirex.pt.e1.base.metadata.manifest.PackageObjectType;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Contains the state machine for the spec access session. This class is a
 * singleton.
 */

public class SpecMapControler {

  /**
   * Name used for the serialized spec maps opened by the discovery process.
   */
  public static final String DISCOVERY = "DISCOVERY";

  private static E1Logger sE1Logger = JdeLog.getE1Logger(SpecMapControler.class
      .getName());

  /**
   * How long (ms) to wait until double checking the synch status.
   */
  private static final long SYNC_EXPIRATION_TIME = 60000; // 1 min

  /**
   * How long (ms) to wait until checking if the deployment is finished.
   */
  private static final long DEPLOY_EXPIRATION_TIME = 5000; // 5s

  /**
   * How often (ms) to log a warning when we are waiting for the end of a
   * deployment.
   */
  private static final long LOG_FREQUENCY = 20000; // 20s

  /**
   * Created eagerly when the class loads, so the constructor, including its bootstrap cache
   * lookup, runs once, before the first getSingleton call returns.
   */
  private static SpecMapControler sSingleton = new SpecMapControler();

  /**
   * Shared by every caller and read through getState; allowSpecAccess is synchronized on this
   * instance, so only one thread at a time runs the state machine.
   */
  private SpecMapControlerState mState;
  /**
   * Stays null if the bootstrap spec cache lookup fails in the constructor; clearAllMemory
   * refreshes it after serialized objects are deleted or replaced.
   */
  private JDBServiceCache mCache;

  /**
   * Get the singleton instance.
   */
  public static SpecMapControler getSingleton() {
    return sSingleton;
  }

  /**
   * Private constructor
   */
  private SpecMapControler() {
    // The state object is created before the cache lookup so that the catch block below has an
    // object on which to record the ERROR status.
    mState = new SpecMapControlerState();
    try {
      mCache = JDBBootstrapCaches.getBootstrapSpecCache();
    } catch (JDBException e) {
      sE1Logger
          .severe(
              23,
              "Failed to find the spec cache. This is a fatal error, this server is not functional.",
              null, null, e);
      mState.setStatus(SpecMapControlerStatus.ERROR);
    }
  }

  /**
   * Allow spec access if the system is in sync with the deployed package. The
   * state is evaluated first, so the decision is based on the most current
   * information available.
   * 
   * @param session -
   *          Session used to evaluate the state.
   * @exception SpecMapTransientException -
   *              Thrown when a transient error occurs or when the current
   *              state prevents accessing the spec.
   */
  public synchronized void allowSpecAccess(Session session)
      throws SpecMapTransientException {
    // The status is read before evaluation, and this earlier value is the one quoted in the
    // exception message below.
    SpecMapControlerStatus status = mState.getStatus();

    // UNSYNCHRONIZED is returned at once, without evaluation, so no discovery or pathcode check is
    // made while in this status.
    if (status == SpecMapControlerStatus.UNSYNCHRONIZED) {
      // Operating without pathcodes
      return;
    }

    // Evaluate current state first, so the spec acess decision is
    // based on the most current information we can get...
    evaluateState(session, null);
    // The status is read again after evaluateState, because the handlers usually move it to
    // another value.
    switch (mState.getStatus().toShort()) {

      // Codes 3, 5 and 6 allow access. Code 3 is the status that fromSynchronized handles and code
      // 6 the one that fromPreDeployment handles, and code 5 ends evaluation without a handler.
      case 3:
      case 5:
      case 6:
        // Enough info to continue.
        return;

      // Every other code blocks the request with a transient exception. Callers can retry, since
      // the next call evaluates the state again.
      default:
        // No info available for this request.
        String s = "SpecMapControler in state " + status
            + ", blocking spec acess.";
        throw new SpecMapTransientException(s);
    }
  }

  /**
   * Get the current state.
   */
  public SpecMapInfo getState() {
    return mState;
  }

  // --- State machine --------------------------------------------------------

  private void evaluateState(Session session, JDBDatabaseAccess dbAccess)
      throws SpecMapTransientException {

    SpecMapControlerStatus status;
    // The loop runs until a handler reports that it is finished. fromUndefined, fromDiscovering
    // and fromDeployment return nothing and leave finish false, so the next pass dispatches on
    // whatever status they set. Example: code 0 moves to DISCOVERING, and discovery sets
    // SYNCHRONIZED, whose handler checks the pathcode and ends the loop.
    boolean finish = false;

    // Internal evaluation loop
    do {
      // The status is re-read on every pass so that each transition made by the previous handler
      // is acted on within the same call.
      status = mState.getStatus();
      if (sE1Logger.isDebug())
        sE1Logger.debug(23, "SpecMapControlerStatus is " + status.toString(),
            null, null, null);

      switch (status.toShort()) {

        case 0:
          fromUndefined(session, dbAccess);
          break;

        case 2:
          fromDiscovering(session, dbAccess);
          break;

        case 6:
          finish = fromPreDeployment(session, dbAccess);
          break;

        case 4:
          fromDeployment();
          break;

        case 3:
          finish = fromSynchronized(session, dbAccess);
          break;

        // Codes 1 and 5 end the evaluation without doing anything else.
        case 1:
        case 5:
          finish = true;
          break;

        // An unrecognised code throws an unchecked exception rather than
        // SpecMapTransientException, so allowSpecAccess passes it straight to the caller.
        default:
          throw new UnsupportedOperationException(status.toString());
      }

    } while (!finish);
  }

  /**
   * Chooses the starting path. It goes to DISCOVERING when PackageLookupMethod says discovery is
   * used, otherwise to UNSYNCHRONIZED, which allowSpecAccess then lets through on every later
   * call.
   */
  private void fromUndefined(Session session, JDBDatabaseAccess dbAccess)
      throws SpecMapTransientException {

    boolean useDiscovery = false;

    try {
      useDiscovery = PackageLookupMethod.useDiscovery(session, dbAccess);
    } catch (JDBException e) {
      throw new SpecMapTransientException(
          "Failed to determine the discovery method", e);
    }

    if (useDiscovery) {
      mState.setStatus(SpecMapControlerStatus.DISCOVERING);
    } else {
      mState.setStatus(SpecMapControlerStatus.UNSYNCHRONIZED);
    }
  }

  /**
   * Opens a spec connection just for this discovery pass and always closes it in finally. A
   * failure while closing is logged and dropped, so it never hides the result or the exception of
   * the pass itself.
   */
  private void fromDiscovering(Session session, JDBDatabaseAccess dbAccess)
      throws SpecMapTransientException {

    JDBDatabaseAccess dbSpecAccess = null;
    try {
      dbSpecAccess = JDBSystem.getSpecConnection(session, null);
      fromDiscovering(session, dbAccess, dbSpecAccess);
    } catch (JDBException e) {
      throw new SpecMapTransientException("Failed to create internal services",
          e);
    } finally {
      if (dbSpecAccess != null) {
        try {
          dbSpecAccess.close();
        } catch (JDBException e) {
          sE1Logger.severe(23,
              "Failed to close the spec connection, ignoring.", null, null, e);
        }
      }
    }
  }

  /**
   * Runs one discovery pass. It builds the lookup services, fetches the pathcode, the enterprise
   * server and that server's deployment status, then the deployed package, its spec manifest and
   * the stored serialized object manifest. Each failure is logged and rethrown as
   * SpecMapTransientException, so the status stays DISCOVERING and the next call tries again.
   */
  private void fromDiscovering(Session session, JDBDatabaseAccess dbAccess,
      JDBDatabaseAccess dbSpecAccess) throws SpecMapTransientException {

    PackageLookupService lookupSvc = null;
    SerializedObjectManifestAccess soAccess = null;

    String message;

    try {
      // Two lookup connections are used: dbAccess, supplied by the caller, for the package lookup
      // and pathcode, and dbSpecAccess, the spec connection, for the serialized manifest and
      // package info.
      lookupSvc = new PackageLookupService(session, dbAccess);
      soAccess = new SerializedObjectManifestAccess(dbSpecAccess);
    } catch (JDBException e) {
      throw new SpecMapTransientException("Failed to create internal services",
          e);
    } catch (PackageLookupServiceException e) {
      throw new SpecMapTransientException("Failed to create internal services",
          e);
    }

    String pathcode = null;
    try {
      pathcode = PathcodeLookupService.getPathcode(session, dbAccess);
    } catch (JDBException e) {
      throw new SpecMapTransientException("Failed to get pathcode.", e);
    }
    
    // Find the Enterprise Server
    EnterpriseServer server = null;
    try {
      server = lookupSvc.getEnterPriseSvrHostPort();
    } catch (PackageLookupServiceException e) {
      message = "Failed to locate the enterprise server with OCM";
      sE1Logger.severe(23, message, null, null, e);
      throw new SpecMapTransientException(message, e);
    }

    if (sE1Logger.isApp()) {
      StringBuffer buffer = new StringBuffer(80);
      buffer.append("Discovered the enterprise server at host <");
      buffer.append(server.getHostname());
      buffer.append(">, port <");
      buffer.append(server.getPort());
      buffer.append(">.");

      sE1Logger.app(23, buffer.toString(), null, null, null);
    }

    // Get the package deployment status

    ServerDeploymentStatus serverStatus = null;
    try {
      serverStatus = lookupSvc.getServerDeploymentStatus(server);
    } catch (PackageLookupServiceException e) {
      StringBuffer buffer = new StringBuffer(120);
      buffer.append("For server <");
      buffer.append(server.getHostname());
      buffer.append(">, port <");
      buffer.append(server.getPort());
      buffer.append(", "
          + "failed to find the deployment status. "
          + "Aborting the discovery process.");

      message = buffer.toString();
      sE1Logger.severe(23, message, null, null, e);
      throw new SpecMapTransientException(message, e);
    }

    if (sE1Logger.isApp()) {
      StringBuffer buffer = new StringBuffer(
          "Deployment status on the enterprise server is <");
      buffer.append(serverStatus);
      buffer.append(">.");

      sE1Logger.app(23, buffer.toString(), null, null, null);
    }

    // The deployment status code decides whether discovery goes on. Code 0 logs a warning and
    // carries on, 1 waits for a deployment, 2 carries on, and 3 marks a deployment as about to
    // start.
    switch (serverStatus.toShort()) {

      case 0: {
        StringBuffer buffer = new StringBuffer(100);
        buffer.append("Deployment status on the enterprise server is <");
        buffer.append(serverStatus);
        buffer.append(">. Assuming the package is functional.");

        message = buffer.toString();
        sE1Logger.warn(23, message, null, null, null);
        // we keep going and try to find the deployment
        break;
      }

      // The status switches to DEPLOYMENT and the pass stops. The loop in evaluateState then runs
      // fromDeployment, which waits and comes back to DISCOVERING.
      case 1:
        // A deployment is in progress, wait for it to complete.
        mState.setStatus(SpecMapControlerStatus.DEPLOYMENT);
        return;

      case 2:
        break;

      // PRE_DEPLOYMENT is set before any reconciliation. The code-6 checks in the adjust methods
      // then keep this status instead of replacing it with SYNCHRONIZED.
      case 3:
        mState.setStatus(SpecMapControlerStatus.PRE_DEPLOYMENT);
        // With a manifest already in memory, the current serialized specs stay in use. Without
        // one, discovery goes on so that the node gets a manifest before the deployment starts.
        if (null != mState.getSOManifest()) {
          // Keep using the existing spec maps for now.
          return;
        }
        break;

      // Any other status code throws an unchecked exception, not a transient one.
      default:
        throw new IllegalArgumentException(serverStatus.toString());
    }

    // Find the current package

    PackageInfo packageInfo = null;
    try {
      // The broad catch turns any failure to find the deployed package into a transient error that
      // carries the server, port and pathcode for diagnosis.
      packageInfo = lookupSvc.setSpecPackageInfo(dbSpecAccess);
    } catch (Exception e) {
      StringBuffer buffer0 = new StringBuffer(150);
      buffer0.append("For server <");
      buffer0.append(server.getHostname());
      buffer0.append(">, port <");
      buffer0.append(server.getPort());
      buffer0.append(">, pathcode <");
      buffer0.append(pathcode);
      buffer0.append(">, failed to find the deployed package. "
          + "Aborting the discovery process.");

      message = buffer0.toString();
      sE1Logger.severe(23, message, null, null, e);
      throw new SpecMapTransientException(message, e);
    }

    if (sE1Logger.isApp()) {
      StringBuffer buffer0 = new StringBuffer(100);
      buffer0.append("The XML package to use is <");
      buffer0.append(packageInfo.getPackageName());
      buffer0.append("> in data source <");
      buffer0.append(packageInfo.getDataSourceName());
      buffer0.append(">.");

      sE1Logger.app(23, buffer0.toString(), null, null, null);
    }

    // Find the package manifest

    ISpecManifest newManifest = null;
    try {
      // Both an exception and a null result stop discovery. Without a spec manifest there is
      // nothing to compare the serialized objects against.
      newManifest = lookupSvc.getSpecManifest(packageInfo);
    } catch (PackageLookupServiceException e) {
      StringBuffer buffer0 = new StringBuffer(200);
      buffer0.append("For package <");
      if (packageInfo != null)
        buffer0.append(packageInfo.getPackageName());
      else
        buffer0.append("NULL");
      buffer0.append("> in data source <");
      if (packageInfo != null)
        buffer0.append(packageInfo.getDataSourceName());
      else
        buffer0.append("NULL");
      buffer0.append(">, failed to find the package manifest."
          + " Aborting the discovery process,"
          + " this package is not functional.");

      message = buffer0.toString();
      sE1Logger.severe(23, message, null, null, e);
      throw new SpecMapTransientException(message, e);
    }

    if (newManifest == null) {
      StringBuffer buffer0 = new StringBuffer(200);
      buffer0.append("The XML package <");
      if (packageInfo != null)
        buffer0.append(packageInfo.getPackageName());
      else
        buffer0.append("NULL");
      buffer0.append("> in data source <");
      if (packageInfo != null)
        buffer0.append(packageInfo.getDataSourceName());
      else
        buffer0.append("NULL");
      buffer0.append("> does not contain a package manifest. "
          + "Aborting the discovery process.");

      message = buffer0.toString();
      sE1Logger.severe(23, message, null, null, null);
      throw new SpecMapTransientException(message);
    }

    if (sE1Logger.isApp()) {
      StringBuffer buffer0 = new StringBuffer(
          "Found a manifest in package <");
      if (packageInfo != null)
        buffer0.append(packageInfo.getPackageName());
      else
        buffer0.append("NULL");
      buffer0.append(">.");

      sE1Logger.app(23, buffer0.toString(), null, null, null);
    }

    // Get the serialized object manifest

    SerializedObjectManifest oldManifest = null;
    try {
      lookupSvc.setSpecPackageInfo(dbSpecAccess);
      // A null result means no serialized object manifest has been stored yet, and
      // adjustSerializedObjects then rebuilds from empty.
      oldManifest = soAccess.read();

    } catch (JDBException e) {
      message = "Failed to read a manifest in F98999.".toString();

      throw new SpecMapTransientException(message, e);
    }

    if (sE1Logger.isApp()) {
      StringBuffer buffer0 = new StringBuffer(40);
      if (oldManifest != null)
        buffer0.append("Found a serialized object manifest.");
      else
        buffer0.append("No serialized object manifest found.");

      sE1Logger.app(23, buffer0.toString(), null, null, null);
    }

    // Combine those information in the state machine.

    adjustSerializedObjects(session, dbSpecAccess, soAccess, pathcode,
        server, packageInfo, newManifest, oldManifest);
  }

  private boolean fromSynchronized(Session session, JDBDatabaseAccess dbAccess)
      throws SpecMapTransientException {

    boolean finish = false;
    // The synchronized status expires 60000 ms after the state timestamp. Example: timestamp
    // 10:00:00.000 gives a timeout of 10:01:00.000. At 10:00:30 the pathcode is checked, and from
    // 10:01:00.001 on discovery runs again.
    long timeout = mState.getStateTimestamp().getTime() + SYNC_EXPIRATION_TIME;
    Date dTimeout = new Date(timeout);
    Date dNow = new Date(System.currentTimeMillis());

    // Date.before is strict, so at exactly the timeout the status still counts as valid.
    if (dTimeout.before(dNow)) {

      // Synchronization has expired, recheck.

      if (sE1Logger.isDebug()) {
        StringBuffer buffer = new StringBuffer(286);
        buffer.append("Sync status expired at ");
        buffer.append(dTimeout);
        buffer.append(", it's now ");
        buffer.append(dNow);
        buffer.append(", discovering.");

        sE1Logger.debug(23, buffer.toString(), null, null, null);
      }

      // finish stays false, so evaluateState goes straight on to fromDiscovering in the same call.
      mState.setStatus(SpecMapControlerStatus.DISCOVERING);

    } else {

      // Check the pathcode

      String pathcode = null;
      try {
        pathcode = PathcodeLookupService.getPathcode(session, dbAccess);
      } catch (JDBException e) {
        throw new SpecMapTransientException("Failed to get pathcode.", e);
      }
      // A request for a different pathcode than the one the in-memory manifest was built for
      // throws, and access is blocked even though the status is still valid.
      this.checkPathcode(pathcode, mState.getSOManifest());
      finish = true;
    }

    return finish;
  }

  /**
   * Uses the same pattern as fromSynchronized but with the 5000 ms window. Within 5 s of the state
   * timestamp it checks the pathcode and ends evaluation; after that it runs discovery again to
   * see whether the deployment has started.
   */
  private boolean fromPreDeployment(Session session, JDBDatabaseAccess dbAccess)
      throws SpecMapTransientException {

    boolean finish = false;
    long timeout = mState.getStateTimestamp().getTime()
        + DEPLOY_EXPIRATION_TIME;
    Date dTimeout = new Date(timeout);
    Date dNow = new Date(System.currentTimeMillis());

    if (dTimeout.before(dNow)) {
      long timeout1 = mState.getLastLogTimestamp().getTime() + LOG_FREQUENCY;
      Date dTimeout1 = new Date(timeout1);

      // The severe warning is throttled to at most one every 20000 ms using the last-log
      // timestamp. Example: last log at t, checks at t+5 s and t+15 s stay silent, and one at t+21
      // s logs and moves the last-log timestamp to now.
      if (dTimeout1.before(dNow)) {
        StringBuffer buffer = new StringBuffer(286);
        buffer
            .append("Discovery: A package deployment is about to start. It's now ");
        buffer.append(dNow);
        buffer.append(", will check again at ");
        buffer.append(dTimeout);
        buffer.append(".");

        sE1Logger.severe(23, buffer.toString(), null, null, null);

        mState.setLastLogTimestamp(dNow);
      }

      mState.setStatus(SpecMapControlerStatus.DISCOVERING);

    } else {

      // Check the pathcode

      String pathcode = null;

      try {
        pathcode = PathcodeLookupService.getPathcode(session, dbAccess);
      } catch (JDBException e) {
        throw new SpecMapTransientException("Failed to get pathcode.", e);
      }
      this.checkPathcode(pathcode, mState.getSOManifest());
      finish = true;
    }

    return finish;
  }

  private void fromDeployment() {
    long timeout = mState.getStateTimestamp().getTime() + DEPLOY_EXPIRATION_TIME;
    Date dTimeout = new Date(timeout);
    Date dNow = new Date(System.currentTimeMillis());

    // Sleeps only while still inside the 5 s window. Example: state timestamp t and now t+2000 ms
    // give a sleep of 3000 ms. Past the window it goes straight to DISCOVERING.
    if (dNow.before(dTimeout)) {
      long timeout1 = mState.getLastLogTimestamp().getTime() + LOG_FREQUENCY;
      Date dTimeout1 = new Date(timeout1);

      if (dTimeout1.before(dNow)) {
        StringBuffer buffer = new StringBuffer(286);
        buffer
            .append("Discovery: A package deployment is in progress. It's now ");
        buffer.append(dNow);
        buffer.append(", waiting until ");
        buffer.append(dTimeout);
        buffer.append(".");

        sE1Logger.severe(23, buffer.toString(), null, null, null);

        mState.setLastLogTimestamp(dNow);
      }

      // Block and re-evaluate

      try {
        // The sleep runs inside the synchronized allowSpecAccess, so other threads calling it wait
        // on the monitor for as long as the sleep lasts.
        Thread.sleep(timeout - dNow.getTime());
      } catch (InterruptedException e) {
        // Do nothing
      }

    }
    // Always set, whether or not the method slept, so the next loop pass asks the enterprise
    // server again whether the deployment has finished.
    mState.setStatus(SpecMapControlerStatus.DISCOVERING);
  }

  /**
   * Compares the pathcode of the manifest with the requested one, using the manifest's pathcode as
   * the receiver of equals. A mismatch is logged together with the manifest's update time and
   * thrown as a transient error.
   */
  private void checkPathcode(String pathcode, SerializedObjectManifest manifest)
      throws SpecMapTransientException {

    String pc1 = manifest.getPathCode();
    if (!pc1.equals(pathcode)) {

      StringBuffer buffer = new StringBuffer(300);
      buffer.append("Requesting a spec in pathcode <");
      buffer.append(pathcode);
      buffer.append("> and using serialized objects build for pathcode <");
      buffer.append(pc1);
      buffer.append(">, last updated <");
      buffer.append(manifest.getUpdated().toString());
      buffer.append(">.");

      String message = buffer.toString();
      sE1Logger.severe(23, message, null, null, null);
      throw new SpecMapTransientException(message);
    }
  }

  // ----------------- Cleanup the serialized objects -----------------------//

  private void adjustSerializedObjects(Session session,
      JDBDatabaseAccess specDBAccess, SerializedObjectManifestAccess soAccess,
      String pathcode, EnterpriseServer server, PackageInfo packageInfo,
      ISpecManifest spec, SerializedObjectManifest currentManifest)
      throws SpecMapTransientException {

    // Reconciles the deployed spec manifest with the stored serialized object manifest. With no
    // stored manifest, every serialized object is rebuilt. If the stored manifest differs from the
    // deployment, only the changed objects are deleted. If it matches, the stored manifest is only
    // adopted into memory. Each path ends in SYNCHRONIZED unless PRE_DEPLOYMENT (code 6) was set
    // earlier in this pass.
    SOManifestFactory soFac = SOManifestFactory.getInstance();
    SerializedAuditTrack sat = this.makeAuditTrack(session, server);

    // Set the package information on the spec connection; failures are only logged.
    try {
      // A failure here is only logged at mandatory level and does not stop the reconciliation.
      new PackageLookupService(session, null).setSpecPackageInfo(specDBAccess);
    } catch (Exception e) {
      sE1Logger.mandatory(23,
          "Failed to set package information to the serialize spec. Exception - ",
          null, null, e);
    }

    if (currentManifest == null) {
      this.adjustFromEmpty(session, specDBAccess, server, packageInfo, soAccess,
          pathcode, spec, sat);
      // After a rebuild from empty, auto spec generation, if enabled, is given ALL_OBJECTS as the
      // single entry of its change list.
      List list = new ArrayList();
      list.add(SOManifestFactory.ALL_OBJECTS);
      if (AutoSpecGenerator.isAutoSpecGenEnable)
        AutoSpecGenEngine.updateAutoSpecGen(list);
      return;
    }

    // The stored manifest must belong to the requested pathcode. A mismatch throws before anything
    // is deleted or written.
    this.checkPathcode(pathcode, currentManifest);

    List changeList = new ArrayList();
    // synchSOManifest fills changeList with the object references that differ between the stored
    // manifest and the deployed spec manifest, and returns the manifest to write.
    SerializedObjectManifest newManifest = soFac.synchSOManifest(
        currentManifest, spec, sat, changeList);

    // An empty change list means the stored serialized objects already match the deployment, so
    // the comparison goes on to the in-memory copy below.
    if (changeList.size() > 0) {
      this.adjustFromExisting(session, specDBAccess, server, packageInfo,
          soAccess, currentManifest, newManifest, changeList);
      if (AutoSpecGenerator.isAutoSpecGenEnable)
        AutoSpecGenEngine.updateAutoSpecGen(changeList);
      return;
    }

    SerializedObjectManifest oldManifest01 = mState.getSOManifest();
    // A different in-memory manifest means the stored manifest was changed since this node last
    // synchronized. The stored one is adopted and the memory cache is cleared so that no outdated
    // specs are served. If the two are equal, nothing is logged or changed.
    if (oldManifest01 != null) {
      // Compare in-memory and on-disk manifest
      if (!currentManifest.equals(oldManifest01)) {
        sE1Logger
            .warn(
                23,
                "Discovery: A change in the serialized objects has been detected, adjusting.",
                null, null, null);

        this.logEnterpriseServer(server);
        this.logPackage(packageInfo);
        this.logSerializedObjectManifest(oldManifest01,
            "---------- Previous serialized objects ----------");
        this.logSerializedObjectManifest(currentManifest,
            "---------- Current  serialized objects ----------");

        mState.setSOManifest(currentManifest);

        this.clearAllMemory();
        this.logSynchronized();
      }

    } else {
      // No in-memory manifest, for example on the first discovery after startup, means the
      // up-to-date stored manifest is adopted without clearing the memory cache.
      sE1Logger
          .mandatory(23,
              "Discovery: Serialized objects have been found up to date.",
              null, null, null);

      this.logEnterpriseServer(server);
      this.logPackage(packageInfo);
      this.logSerializedObjectManifest(currentManifest,
          "---------- Current  serialized objects ----------");

      mState.setSOManifest(currentManifest);
      this.logSynchronized();
    }

    // Stay in pre-deployment if a deployment is about to start.
    if (mState.getStatus().toShort() != 6) {
      mState.setStatus(SpecMapControlerStatus.SYNCHRONIZED);
    }
  }

  /**
   * Builds a fresh manifest for the pathcode and then deletes all serialized specs. The manifest
   * is written only after the deletes succeed, so a failed delete leaves no manifest stored and
   * the next discovery starts from empty again.
   */
  private void adjustFromEmpty(Session session,
      JDBDatabaseAccess specDBAccess, EnterpriseServer server,
      PackageInfo packageInfo, SerializedObjectManifestAccess soAccess,
      String pathcode, ISpecManifest spec, SerializedAuditTrack sat)
      throws SpecMapTransientException {

    try {
      SOManifestFactory soFac = SOManifestFactory.getInstance();
      SerializedObjectManifest newManifest = soFac.createSOManifest(pathcode,
          spec, sat);

      sE1Logger.warn(23,
          "Discovery: No previous state found, recovering.", null, null, null);
      sE1Logger.warn(23,
          "Clearing all the serialized objects.", null, null, null);

      // The spec map is opened under the DISCOVERY name and is used only to delete serialized
      // specs.
      SerializedSpecMap map = new SerializedSpecMap(session, specDBAccess,
          mCache, null, SpecMapControler.DISCOVERY, false); 
      clearAllSerializedObjects(map);

      this.clearAllMemory();

      this.logEnterpriseServer(server);
      this.logPackage(packageInfo);
      this.logSerializedObjectManifest(newManifest,
          "---------- Current  deployment ----------");

      // The manifest is persisted before it is stored in memory, so the in-memory copy never
      // describes objects that were not written.
      soAccess.write(newManifest);
      mState.setSOManifest(newManifest);

      // Stay in pre-deployment if a deployment is about to start.
      if (mState.getStatus().toShort() != 6) {
        mState.setStatus(SpecMapControlerStatus.SYNCHRONIZED);
      }
      this.logSynchronized();

    } catch (JDBException e) {
      throw new SpecMapTransientException(
          "Create new SerializedObjectManifest", e);
    }
  }

  /**
   * Deletes only the serialized specs named in changeList, clears the memory cache and then writes
   * the new manifest. As in adjustFromEmpty, the write comes last, so a failed delete leaves the
   * old manifest in place and the same changes are found again on the next pass.
   */
  private void adjustFromExisting(Session session,
      JDBDatabaseAccess specDBAccess, EnterpriseServer server,
      PackageInfo packageInfo, SerializedObjectManifestAccess soAccess,
      SerializedObjectManifest oldManifest, SerializedObjectManifest newManifest,
      List changeList) throws SpecMapTransientException {

    try {
      SerializedSpecMap map = new SerializedSpecMap(session, specDBAccess,
          mCache, null, SpecMapControler.DISCOVERY, false);

      sE1Logger
          .warn(
              23,
              "Discovery: A change of package deployment has been detected, adjusting.",
              null, null, null);

      this.logEnterpriseServer(server);
      this.logPackage(packageInfo);
      this.logSerializedObjectManifest(oldManifest,
          "---------- Previous deployment ----------");
      this.logSerializedObjectManifest(newManifest,
          "---------- Current  deployment ----------");

      Iterator iter = changeList.iterator();
      while (iter.hasNext()) {

        IObjectRef ref = (IObjectRef) iter.next();
        // The ALL_OBJECTS entry in the change list stands for every object, so it wipes every spec
        // type and does not name a single object.
        if (ref.equals(SOManifestFactory.ALL_OBJECTS)) {
          this.clearAllSerializedObjects(map);
        } else {
          this.clearOneSerializedObject(map, ref);
        }
      }

      // The memory cache is refreshed after the deletes, so specs still held in memory cannot
      // outlive their deleted serialized copies.
      this.clearAllMemory();

      soAccess.write(newManifest);
      mState.setSOManifest(newManifest);
      
      // Stay in pre-deployment if a deployment is about to start.
      if (mState.getStatus().toShort() != 6) {
        mState.setStatus(SpecMapControlerStatus.SYNCHRONIZED);
      }
      this.logSynchronized();

    } catch (JDBException e) {
      throw new SpecMapTransientException("Update a SerializedObjectManifest",
          e);
    }
  }

  /**
   * Records who and what triggered the change: the current time, the local host name, or UNKNOWN
   * if it cannot be resolved, the enterprise server port and the session user.
   */
  private SerializedAuditTrack makeAuditTrack(Session session,
      EnterpriseServer server) {
    Date dNow = new Date(System.currentTimeMillis());
    int port = server.getPort();
    String user = session.getUser();
    String kernel = "UNKNOWN";

    try {
      InetAddress address = InetAddress.getLocalHost();
      kernel = address.getHostName();
    } catch (UnknownHostException e) {
      sE1Logger.severe(23, "Could not determine local host name.", null, null,
          e);
    }

    return new SerializedAuditTrack(dNow, kernel, port, user);
  }

  /**
   * Deletes every serialized spec of the nine spec types in a fixed order. The first failing type
   * stops the rest and is rethrown as a transient error.
   */
  private void clearAllSerializedObjects(SerializedSpecMap map)
      throws SpecMapTransientException {
    try {
      map.deleteSpecAll(SpecType.APPLICATION);
      map.deleteSpecAll(SpecType.BSFN);
      map.deleteSpecAll(SpecType.VIEW);
      map.deleteSpecAll(SpecType.TABLE);
      map.deleteSpecAll(SpecType.BSFNUBE_DSTR);
      map.deleteSpecAll(SpecType.PO_DSTR);
      map.deleteSpecAll(SpecType.REPORT);
      map.deleteSpecAll(SpecType.NER);
      map.deleteSpecAll(SpecType.TER);
    } catch (JDBException e) {
      String message = "Failed to delete serialized objects with exception: ";
      throw new SpecMapTransientException(message, e);
    }
  }

  /**
   * Calls delete with a null condition on F989999 and then on F989998. A failure on the first
   * table skips the second.
   */
  private void clearAllSerializedObjects(JDBDatabaseAccess dbo)
      throws SpecMapTransientException {
    String message;

    try {
      sE1Logger.warn(23,
          "Clearing serialized objects in F989999.", null, null,
          null);
      dbo.delete(F989999.getInstance(), null);
    } catch (JDBException e) {
      message = "Failed to clear F989999";
      throw new SpecMapTransientException(message, e);
    }
    try {
      sE1Logger.warn(23,
          "Clearing serialized objects dependencies in F989998.", null,
          null, null);
      dbo.delete(F989998.getInstance(), null);
    } catch (JDBException e) {
      message = "Failed to clear F989998";
      throw new SpecMapTransientException(message, e);
    }
  }

  /**
   * Maps the object type code of the reference to spec types and deletes the serialized spec of
   * that name. Example: type code 4 with name X deletes the TABLE spec X.
   */
  private void clearOneSerializedObject(SerializedSpecMap map, IObjectRef ref)
      throws SpecMapTransientException {

    String name = ref.getObjectName();
    PackageObjectType type = ref.getObjectType();

    sE1Logger.warn(23,
        "Clearing serialized objects for " + ref.toString(), null, null, null);

    try {
      switch (type.toShort()) {

        case 1:
          map.deleteSpec(new SpecReference(name, SpecType.APPLICATION));
          break;

        case 2:
          map.deleteSpec(new SpecReference(name, SpecType.BSFN));
          break;

        case 3:
          map.deleteSpec(new SpecReference(name, SpecType.VIEW));
          break;

        case 4:
          map.deleteSpec(new SpecReference(name, SpecType.TABLE));
          break;

        // Type code 5 deletes two specs under the same name, the BSFNUBE_DSTR one and the PO_DSTR
        // one.
        case 5:
          map.deleteSpec(new SpecReference(name, SpecType.BSFNUBE_DSTR));
          map.deleteSpec(new SpecReference(name, SpecType.PO_DSTR));
          break;

        case 6:
          map.deleteSpec(new SpecReference(name, SpecType.REPORT));
          break;

        case 7:
          map.deleteSpec(new SpecReference(name, SpecType.NER));
          break;

        case 8:
          map.deleteSpec(new SpecReference(name, SpecType.TER));
          break;

        // An unknown type code throws an unchecked exception, and the JDBException catch below
        // does not wrap it.
        default:
          throw new IllegalArgumentException(type.toString());

      }

    } catch (JDBException e) {
      throw new SpecMapTransientException("Failed to delete serialized "
          + "objects for " + ref.toString(), e);
    }
  }

  /**
   * Refreshes the whole bootstrap spec cache, not single entries, so that every spec is read again
   * after serialized objects change.
   */
  private void clearAllMemory() {
    sE1Logger.warn(23,
        "Clearing all the internal memory cache for serialized objects.",
        null, null, null);
    mCache.refresh();
  }

  /**
   * Logs the title, the manifest, its package and then each package update, all at mandatory
   * level, so the reconciliation record appears whatever the log level.
   */
  private void logSerializedObjectManifest(SerializedObjectManifest manifest,
      String title) {
    sE1Logger.mandatory(23, title, null, null, null);
    sE1Logger.mandatory(23, "Manifest: " + manifest.toString(),
        null, null, null);
    sE1Logger.mandatory(23, "Package: "
        + manifest.getPackage().toString(), null, null, null);
    SerializedUpdatePackage[] updates = manifest.getPackage().getUpdates();
    for (int i = 0; i < updates.length; i++) {
      sE1Logger.mandatory(23, "Update: " + updates[i].toString(),
          null, null, null);
    }
  }

  private void logEnterpriseServer(EnterpriseServer server) {
    StringBuffer buffer = new StringBuffer(286);
    buffer.append("Discovered enterprise server on host ");
    buffer.append(server.getHostname());
    buffer.append(", port ");
    buffer.append(server.getPort());
    buffer.append(".");

    sE1Logger.mandatory(23, buffer.toString(), null, null, null);
  }

  private void logPackage(PackageInfo packageInfo) {
    StringBuffer buffer = new StringBuffer(286);
    buffer.append("Discovered package ");
    buffer.append(packageInfo.getPackageName());
    buffer.append(" in ");
    buffer.append(packageInfo.getDataSourceName());
    buffer.append(".");
    sE1Logger.mandatory(23, buffer.toString(), null, null, null);
  }

  private void logSynchronized() {
    sE1Logger.mandatory(23,
        "Discovery: The system is now in sync with the deployed package.", null,
        null, null);
  }
}

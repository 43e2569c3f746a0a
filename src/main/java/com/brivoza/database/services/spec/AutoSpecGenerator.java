/*
 * Runs a polling background task that signs on with the bootstrap session credentials, watches for
 * a new package, and then serializes the changed objects in parallel. The single instance from
 * getInstance is meant to run on its own thread: run first calls init to build the session,
 * connections, cache and engine settings held in static fields, and repeats that on each pass
 * until it succeeds. Each later pass asks AutoSpecGenEngine whether a package change exists; if
 * so, it loads the object lists and hands them to startGeneration, which splits them into
 * Generator tasks on a fixed thread pool and waits for all of them. The engine is cleared and
 * closed after every pass, and the loop sleeps one polling interval between passes.
 */
package com.brivoza.database.services.spec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.util.Statics;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.signon.JDBSignon;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.bootstrap.JDBBootstrapSessionInfo;
import com.brivoza.database.services.bootstrap.JDBBootstrapSpecMap;
import com.brivoza.database.services.packagelookup.EnterpriseServer;
import com.brivoza.database.services.packagelookup.PackageLookupService;
import com.brivoza.database.services.pathcode.PathcodeLookupService;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.security.Session;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * This class is responsible to execute AutospecGEneration process on its own.
 *
 */
public class AutoSpecGenerator implements Runnable {

	/**
	 * Shared state is static: init fills it, run reads it, and each Generator worker thread reads
	 * the session, spec access and cache from these fields. A failed init leaves the old handles
	 * here so that run can close them before retrying.
	 */
	private static String user = null;
	private static Session mSession = null;
	private static JDBDatabaseAccess specAccess = null;
	private static JDBDatabaseAccess mDbConnection = null;
	private static JDBServiceCache mCache = null;
	private static AutoSpecGenEngine mAutoSpecGenEngine = null;
	/**
	 * A new pool is created on every pass that finds a package change, and startGeneration shuts
	 * it down once all tasks are submitted.
	 */
	private static ThreadPoolExecutor executor = null;
	private static AutoSpecGenerator autoSpecGen = null;
	/**
	 * This is set only at the very end of init and cleared when init throws, so run rebuilds all
	 * state until one init completes.
	 */
	private static boolean isInitialized = false;

	// Max Objects assigned to a thread
	private static final int maxObjectSize = 100;

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(AutoSpecGenerator.class.getName());

	// Thread pool size for autospecgeneration process, default 10
	private static int threadPoolSize = Integer
			.parseInt(JdeProperty.getProperty("PACKAGE BUILD", "maxThreadPoolSize", "10"));

	// Polling for every 60000ms (60secs)
	private static final int pollingTime = 60000;

	// autoSpecGenerator flag
	public static boolean isAutoSpecGenEnable = false;

	private static final String DATE_FORMATTER = "yyyy-MM-dd";
	private static final DateTimeFormatter mDateFormatter = DateTimeFormatter.ofPattern(DATE_FORMATTER);

	/**
	 * The pool size from the property is clamped to the range 1 to 30: a configured 0 becomes 1
	 * and 50 becomes 30. The property is parsed when the class loads, so a non-numeric value fails
	 * there with a NumberFormatException before this constructor runs.
	 */
	private AutoSpecGenerator() {

		isAutoSpecGenEnable = Boolean
				.parseBoolean(JdeProperty.getProperty("PACKAGE BUILD", "autoSpecGenerator", "false"));

		if (threadPoolSize <= 1) {
			threadPoolSize = 1;
		} else if (threadPoolSize >= 30) {
			threadPoolSize = 30;
		}
		sE1Logger.mandatory(53,
				"AutoSpecGen: maxThreadPoolSize is setting it to: " + threadPoolSize, null, null, null);
	}

	/**
	 * The method is synchronized, so concurrent first calls still create only one instance, and
	 * the constructor's property read and clamping happen once.
	 */
	public static synchronized AutoSpecGenerator getInstance() {
		if (autoSpecGen == null) {
			autoSpecGen = new AutoSpecGenerator();
		}
		return autoSpecGen;
	}

	/**
	 * Every failure, including the missing-configuration check, is wrapped in a JDBException,
	 * which run catches to mark the generator uninitialized and retry on the next pass.
	 */
	private void init() throws JDBException {

		try {

			JDBBootstrapSessionInfo sessionInfo = JDBBootstrapSessionInfo.getInstance();

			user = sessionInfo.getUser();
			String password = sessionInfo.getPassword();
			String environment = sessionInfo.getEnvironment();
			String role = sessionInfo.getRole();

			// All four bootstrap values are required, and a blank one stops init before any
			// sign-on is attempted.
			if (Statics.isNullOrBlank(user) || Statics.isNullOrBlank(password) || Statics.isNullOrBlank(environment)
					|| Statics.isNullOrBlank(role)) {
				throw new Exception(
						"AutoSpecGen:JDBj BootStrap Session Info should be configured in jdbj.ini to retrieve ShortUser");
			}

			// If decoding yields an empty result, the configured password is used unchanged.
			String sTemp = E1AgentUtils.DecodeBufferV1(password);
			// Check the length - if zero use original value
			if (0 != sTemp.length()) {
				password = sTemp;
			}

			// The session must exist before the lookup service and both connections, because each
			// of them is built from it.
			mSession = JDBSignon.signon(user, password, environment, role);

			Properties props = new Properties();
			props.put("session", mSession);

			ObjectLookupService objectLookupService = ObjectLookupServiceLoader.findService(props);
			specAccess = JDBSystem.connect(mSession, objectLookupService);
			// Two connections are opened: one plain, and one that also takes the bootstrap spec
			// map; the second is the one used for the path code and package queries.
			mDbConnection = JDBSystem.connect(mSession, objectLookupService, JDBBootstrapSpecMap.getInstance());
			mCache = JDBBootstrapCaches.getBootstrapSpecCache();

			String sPathCode = PathcodeLookupService.getPathcode(mSession, mDbConnection);

			// Call Auto Specification generation engine to initialize parameters
			mAutoSpecGenEngine = new AutoSpecGenEngine(mSession, specAccess, mDbConnection);
			// The path code and enterprise server host and port are stored as static engine
			// settings that run reads back on every pass.
			AutoSpecGenEngine.setPathCode(sPathCode);

			PackageLookupService pkgLookupService = new PackageLookupService(mSession, null);
			EnterpriseServer entServer = pkgLookupService.getEnterPriseSvrHostPort();

			AutoSpecGenEngine.setEntServerHost(entServer.getHostname());
			AutoSpecGenEngine.setEntServerPort(String.valueOf(entServer.getPort()));

			if (sE1Logger.isDebug()) {
				sE1Logger.debug(53,
						"AutoSpecGenerator Initializing with User:" + user + " Role: " + role + " Env: " + environment
								+ " ES Host: " + AutoSpecGenEngine.getEntServerHost() + " ES Port: "
								+ AutoSpecGenEngine.getEntServerPort() + " PathCode: " + sPathCode,
						null, null, null);
			}

			// The change flag is reset before allowSpecAccess, and the flag is tested again after
			// that call, so whatever that call leaves decides whether a start date is set.
			AutoSpecGenEngine.setSOObjectChange(false);
			// We have to call allowSpecAccess method which in turns populates packageLookup info and caches throughout autospec process.
			SpecMapControler.getSingleton().allowSpecAccess(mSession);

			// The start date is the day before the current day, formatted as yyyy-MM-dd, and it is
			// passed to the package query in run.
			if (!AutoSpecGenEngine.isSOObjectChanged()) {
				AutoSpecGenEngine.setSqlDate(LocalDateTime.now().minusDays(1).format(mDateFormatter));
			}
			isInitialized = true;
		} catch (Exception e) {
			throw new JDBException(e);
		}
	}

	/**
	 * This method is automatically get executed when new thread is started. It polls for package changes and
	 * serializes the changed objects.
	 */
	@Override
	public void run() {

		sE1Logger.mandatory(53, "AutoSpecGenerator: Process started", null, null, null);

		// The loop never exits; each pass ends in one polling sleep, or in the shorter error
		// path's sleep, and then runs the finally block.
		while (true) {
			try {
				// The whole state is rebuilt only while isInitialized is false. Any handles left
				// from an earlier failed attempt are closed and signed off first, so each retry
				// starts from fresh connections instead of stacking them.
				if (!AutoSpecGenerator.isInitialized) {
					if (AutoSpecGenerator.specAccess != null) {
						AutoSpecGenerator.specAccess.close();
					}
					if (AutoSpecGenerator.mSession != null) {
						AutoSpecGenerator.mSession.signoff();
					}
					if (AutoSpecGenerator.mDbConnection != null) {
						mDbConnection.close();
					}
					// Once init succeeds, this block is skipped on every later pass, and the same
					// session and connections are reused.
					init();
					sE1Logger.mandatory(53, "AutoSpecGen: initialized successfully", null,
							null, null);
				}
			} catch (JDBException e) {
				// The flag is cleared again so the next pass closes the partial state and retries
				// init.
				isInitialized = false;
				sE1Logger.mandatory(53, "AutoSpecGen: initialization failed", null, null,
						e);
			}
			try {
				boolean changesAvailable = true;

				// When init has not succeeded, changesAvailable stays true, but the isInitialized
				// check on the next test still skips all work for this pass.
				if (isInitialized && !AutoSpecGenEngine.isSOObjectChanged()) {

					// The database is queried only when no change is already flagged; when the
					// flag is set, changesAvailable keeps its default of true.
					changesAvailable = AutoSpecGenEngine.isNewPackageAvailableAfter(mDbConnection,
							AutoSpecGenEngine.getEntServerHost(), AutoSpecGenEngine.getEntServerPort(),
							AutoSpecGenEngine.getPathCode(), AutoSpecGenEngine.getSqlDate());
				}

				if (isInitialized && changesAvailable) {

					// We have remove Package name from PkgNameTable for the user
					// if new changes are available
					if (!AutoSpecGenEngine.isSOObjectChanged()) {
						// Before looking again, the user's package name entry is removed, and spec
						// access is re-established below; the change flag is read again
						// afterwards, so a change seen there is handled in this same pass.
						PackageLookupService pkgLookupService = new PackageLookupService(mSession, null);
						pkgLookupService.removeUserPackageName(pkgLookupService.getEnterPriseSvrHostPort(),
								AutoSpecGenEngine.getPathCode(), mSession.getToken().toString());
						if (sE1Logger.isDebug()) {
							sE1Logger.debug(53,
									"Removed the Package Name from PkgTable cache for user: " + user, null, null, null);
						}

						SpecMapControler.getSingleton().allowSpecAccess(mSession);
					}

					if (AutoSpecGenEngine.isSOObjectChanged()) {

						sE1Logger.mandatory(53, "AutoSpecGen: Package change detected...", null,
								null, null);

						if (sE1Logger.isDebug()) {
							sE1Logger.debug(53,
									"AutoSpecGenerator Initializing with User:" + user + " ES Host: "
											+ AutoSpecGenEngine.getEntServerHost() + " ES Port: "
											+ AutoSpecGenEngine.getEntServerPort() + " PathCode: "
											+ AutoSpecGenEngine.getPathCode(),
									null, null, null);
						}

						// Order matters here: the engine is re-initialized, then a fresh pool is
						// created, and only then are the object lists read and handed to
						// startGeneration.
						mAutoSpecGenEngine.initializeAutoEGen();
						executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(threadPoolSize);

						sE1Logger.mandatory(53, "AutoSpecGen:Starting Generation....", null,
								null, null);

						// If reading the object lists fails, no tasks are submitted, but the flag
						// is still reset below and the pass finishes normally.
						if (mAutoSpecGenEngine.addPackageObjectList()) {
							sE1Logger.mandatory(53,
									"AutoSpecGen:Reading Objects is successful", null, null, null);
							startGeneration();
						} else {
							sE1Logger.mandatory(53, "AutoSpecGen:Reading objects is failed",
									null, null, null);
						}
						if (sE1Logger.isDebug()) {
							logFinalResults();
						}

						// The flag is reset even when generation failed, so the next pass goes
						// back to querying for a newer package.
						AutoSpecGenEngine.setSOObjectChange(false);
						sE1Logger.mandatory(53,
								"AutoSpecGen:Object serialization is completed successfully", null, null, null);
					}
				}

				// Polling is done for every 60000 ms which is 1 min
				Thread.sleep(pollingTime);

			} catch (Exception e) {
				sE1Logger.mandatory(53, "AutoSpecGen:Exception caught..", null, null, e);
				// Wait one polling interval before the next pass instead of retrying at once.
				try {
					Thread.sleep(pollingTime);
				} catch (InterruptedException ie) {
					// The polling loop keeps running, as it does for an interrupted main sleep.
				}
			} finally {
				// This runs after every pass, including passes with no change, so the object list
				// kept by SerializedSpecMap and the engine's state are emptied each time.
				SerializedSpecMap.clearSOList();
				if (mAutoSpecGenEngine != null) {
					mAutoSpecGenEngine.clear();
					mAutoSpecGenEngine.close();
				}
			}
		}
	}

	/**
	 * Each task serializes one batch of up to maxObjectSize references, with its own
	 * SerializedSpecMap built on the shared session, spec access and cache.
	 */
	private class Generator implements Runnable {

		// generator to generate serialized objects
		private SerializedSpecMap sOSpecMap = null;

		// source object list which need to get serialized
		private Vector<SpecReference> mObjects = null;

		public Generator(Object object) {

			// The cast is unchecked; startGeneration always passes a Vector of SpecReference.
			mObjects = (Vector<SpecReference>) object;

			try {
				// Marking the map as an auto-generator is undone at the end of run, after the
				// whole batch is processed.
				sOSpecMap = new SerializedSpecMap(mSession, specAccess, mCache);
				sOSpecMap.setAutoGenerator(true);
			} catch (Exception e) {
				sE1Logger.mandatory(53, "AutoSpecGen:Exception caught in Generator: ", null,
						null, e);
			}
		}

		@Override
		public void run() {
			// This method will perform actual serialization operation of selected object
			for (int i = 0; i < mObjects.size(); i++) {
				// A failure on one object is logged with its name, and the loop continues with the
				// rest of the batch.
				try {
					sOSpecMap.getSpec(mObjects.get(i), false);
				} catch (Exception t) {
					StringBuffer sb = new StringBuffer(
							"AutoSpecGen:Failed serialization for :" + mObjects.get(i).getName());
					sE1Logger.mandatory(53, sb.toString(), null, null, t);
				}
			}
			sOSpecMap.setAutoGenerator(false);
		}
	}

	/**
	 * Each object category is cut into its own batches, so a task never mixes categories; for
	 * example, 250 applications become tasks of 100, 100 and 50, and an empty list adds no task.
	 * The method returns only after the pool has terminated.
	 */
	private void startGeneration() {

		sE1Logger.mandatory(53, "AutoSpecGen: Serialization started...", null, null, null);

		Vector<SpecReference> obj = null;

		@SuppressWarnings("unchecked")
		Iterator<SpecReference> iter = mAutoSpecGenEngine.getApplications().iterator();
		while (iter.hasNext()) {

			obj = new Vector<>();
			// The inner loop stops at maxObjectSize or when the iterator runs out, whichever comes
			// first.
			for (int i = 0; i < maxObjectSize && iter.hasNext(); i++) {
				obj.add(iter.next());
			}

			executor.execute(new Generator(obj));
		}

		if (sE1Logger.isDebug()) {
			StringBuffer tmp = new StringBuffer();
			tmp.append("Total task created for APP...:");
			tmp.append(mAutoSpecGenEngine.getApplications().size());
			sE1Logger.debug(53, tmp.toString(), null, null, null);
		}

		@SuppressWarnings("unchecked")
		Iterator<SpecReference> iter1 = mAutoSpecGenEngine.getReports().iterator();
		while (iter1.hasNext()) {

			obj = new Vector<>();
			for (int i = 0; i < maxObjectSize && iter1.hasNext(); i++) {
				obj.add(iter1.next());
			}

			executor.execute(new Generator(obj));
		}

		if (sE1Logger.isDebug()) {
			StringBuffer tmp1 = new StringBuffer();
			tmp1.append("Total task created for Reports...:");
			tmp1.append(mAutoSpecGenEngine.getReports().size());
			sE1Logger.debug(53, tmp1.toString(), null, null, null);
		}

		@SuppressWarnings("unchecked")
		Iterator<SpecReference> iter6 = mAutoSpecGenEngine.getNers().iterator();
		while (iter6.hasNext()) {

			obj = new Vector<>();
			for (int i = 0; i < maxObjectSize && iter6.hasNext(); i++) {
				obj.add(iter6.next());
			}

			executor.execute(new Generator(obj));
		}

		if (sE1Logger.isDebug()) {
			StringBuffer tmp6 = new StringBuffer();
			tmp6.append("Total task created for NERs...:");
			tmp6.append(mAutoSpecGenEngine.getNers().size());
			sE1Logger.debug(53, tmp6.toString(), null, null, null);
		}

		@SuppressWarnings("unchecked")
		Iterator<SpecReference> iter2 = mAutoSpecGenEngine.getBVs().iterator();
		while (iter2.hasNext()) {

			obj = new Vector<>();
			for (int i = 0; i < maxObjectSize && iter2.hasNext(); i++) {
				obj.add(iter2.next());
			}

			executor.execute(new Generator(obj));
		}

		if (sE1Logger.isDebug()) {
			StringBuffer tmp2 = new StringBuffer();
			tmp2.append("Total task created for BVs...:");
			tmp2.append(mAutoSpecGenEngine.getBVs().size());
			sE1Logger.debug(53, tmp2.toString(), null, null, null);
		}

		@SuppressWarnings("unchecked")
		Iterator<SpecReference> iter3 = mAutoSpecGenEngine.getPODs().iterator();
		while (iter3.hasNext()) {

			obj = new Vector<>();
			for (int i = 0; i < maxObjectSize && iter3.hasNext(); i++) {
				obj.add(iter3.next());
			}

			executor.execute(new Generator(obj));
		}

		if (sE1Logger.isDebug()) {
			StringBuffer tmp3 = new StringBuffer();
			tmp3.append("Total task created for PODs...:");
			tmp3.append(mAutoSpecGenEngine.getPODs().size());
			sE1Logger.debug(53, tmp3.toString(), null, null, null);
		}

		@SuppressWarnings("unchecked")
		Iterator<SpecReference> iter4 = mAutoSpecGenEngine.getDDs().iterator();
		while (iter4.hasNext()) {

			obj = new Vector<>();
			for (int i = 0; i < maxObjectSize && iter4.hasNext(); i++) {
				obj.add(iter4.next());
			}

			executor.execute(new Generator(obj));
		}

		if (sE1Logger.isDebug()) {
			StringBuffer tmp4 = new StringBuffer();
			tmp4.append("Total task created for DataDictionary...:");
			tmp4.append(mAutoSpecGenEngine.getDDs().size());
			sE1Logger.debug(53, tmp4.toString(), null, null, null);
		}

		@SuppressWarnings("unchecked")
		Iterator<SpecReference> iter5 = mAutoSpecGenEngine.getTables().iterator();
		while (iter5.hasNext()) {

			obj = new Vector<>();
			for (int i = 0; i < maxObjectSize && iter5.hasNext(); i++) {
				obj.add(iter5.next());
			}

			executor.execute(new Generator(obj));
		}

		if (sE1Logger.isDebug()) {
			StringBuffer tmp5 = new StringBuffer();
			tmp5.append("Total task created for Tables...:");
			tmp5.append(mAutoSpecGenEngine.getTables().size());
			sE1Logger.debug(53, tmp5.toString(), null, null, null);
		}

		@SuppressWarnings("unchecked")
		Iterator<SpecReference> iter7 = mAutoSpecGenEngine.getBSFNs().iterator();
		while (iter7.hasNext()) {

			obj = new Vector<>();
			for (int i = 0; i < maxObjectSize && iter7.hasNext(); i++) {
				obj.add(iter7.next());
			}

			executor.execute(new Generator(obj));
		}

		if (sE1Logger.isDebug()) {
			StringBuffer tmp7 = new StringBuffer();
			tmp7.append("Total task created for BSFNs...:");
			tmp7.append(mAutoSpecGenEngine.getBSFNs().size());
			sE1Logger.debug(53, tmp7.toString(), null, null, null);
		}

		@SuppressWarnings("unchecked")
		Iterator<SpecReference> iter8 = mAutoSpecGenEngine.getDSs().iterator();
		while (iter8.hasNext()) {

			obj = new Vector<>();
			for (int i = 0; i < maxObjectSize && iter8.hasNext(); i++) {
				obj.add(iter8.next());
			}

			executor.execute(new Generator(obj));
		}

		if (sE1Logger.isDebug()) {
			StringBuffer tmp8 = new StringBuffer();
			tmp8.append("Total task created for Data Structures...:");
			tmp8.append(mAutoSpecGenEngine.getDSs().size());
			sE1Logger.debug(53, tmp8.toString(), null, null, null);
		}

		@SuppressWarnings("unchecked")
		Iterator<SpecReference> iter9 = mAutoSpecGenEngine.getTers().iterator();
		while (iter9.hasNext()) {

			obj = new Vector<>();
			for (int i = 0; i < maxObjectSize && iter9.hasNext(); i++) {
				obj.add(iter9.next());
			}

			executor.execute(new Generator(obj));
		}

		if (sE1Logger.isDebug()) {
			StringBuffer tmp9 = new StringBuffer();
			tmp9.append("Total task created for TERs...:");
			tmp9.append(mAutoSpecGenEngine.getTers().size());
			sE1Logger.debug(53, tmp9.toString(), null, null, null);
		}

		// Shutdown stops new submissions but lets queued tasks finish, which is what lets the
		// isTerminated loop below end.
		executor.shutdown();

		long completed = 0;
		int printTenPer = 1;
		// The loop checks the pool until it terminates; progress is logged only at debug level.
		while (!executor.isTerminated()) {
			if (sE1Logger.isDebug()) {
				if (completed != executor.getCompletedTaskCount()) {
					completed = executor.getCompletedTaskCount();
					String message = String.format(
							"[monitor] [%d/%d] Active: %d, Completed: %d, Total Tasks: %d, isTerminated: %s",
							executor.getPoolSize(), executor.getCorePoolSize(), executor.getActiveCount(),
							executor.getCompletedTaskCount(), executor.getTaskCount(), executor.isTerminated());
					sE1Logger.debug(53, message, null, null, null);
				}
				long tenpercent = executor.getCompletedTaskCount();
				long total = executor.getTaskCount();
				long ten = 10;
				// A step is logged once completed tasks exceed printTenPer tenths of the total.
				// With 20 tasks, the 10% line appears after 3 are done, and the next threshold is
				// 4. The counter stops at 10.
				if (tenpercent > ((total * printTenPer) / ten)) {
					StringBuffer sb = new StringBuffer();
					sb.append("AutoSpecGen: Processing :");
					sb.append((printTenPer * 10));
					sb.append("% completed");
					sE1Logger.debug(53, sb.toString(), null, null, null);
					if (printTenPer < 10) {
						printTenPer++;
					}
				}
			}
		}
		if (sE1Logger.isDebug()) {
			if (executor.getTaskCount() > 0) {
				// Steps not yet logged when the pool ended are printed afterwards, from the
				// current step up to 90%, followed by the 100% line.
				for (int i = printTenPer; i < 10; i++) {
					StringBuffer sb = new StringBuffer();
					sb.append("AutoSpecGen: Processing :");
					sb.append((i * 10));
					sb.append("% completed");
					sE1Logger.debug(53, sb.toString(), null, null, null);
				}
				sE1Logger.debug(53, "AutoSpecGen: Processing 100% completed", null, null,
						null);
			}
		}
		sE1Logger.mandatory(53, "AutoSpecGen: Serialization completed", null, null, null);
	}

	/**
	 * The counts are the sizes of the engine's object lists that were handed to the pool; run
	 * calls this only at debug level.
	 */
	private void logFinalResults() {

		StringBuffer appString = new StringBuffer("Serialized number of Applications:");
		appString.append(mAutoSpecGenEngine.getApplications().size());

		StringBuffer reportsString = new StringBuffer("Serialized number of Reports:");
		reportsString.append(mAutoSpecGenEngine.getReports().size());

		StringBuffer nerString = new StringBuffer("Serialized number of NERs:");
		nerString.append(mAutoSpecGenEngine.getNers().size());

		StringBuffer bvString = new StringBuffer("Serialized number of VIEWs:");
		bvString.append(mAutoSpecGenEngine.getBVs().size());

		StringBuffer tableString = new StringBuffer("Serialized number of TABLEs:");
		tableString.append(mAutoSpecGenEngine.getTables().size());

		StringBuffer ddString = new StringBuffer("Serialized number of DataDictionary:");
		ddString.append(mAutoSpecGenEngine.getDDs().size());

		StringBuffer terString = new StringBuffer("Serialized number of TERs:");
		terString.append(mAutoSpecGenEngine.getTers().size());

		StringBuffer dsString = new StringBuffer("Serialized number of Data Structures:");
		dsString.append(mAutoSpecGenEngine.getDSs().size());

		StringBuffer podString = new StringBuffer("Serialized number of PODs:");
		podString.append(mAutoSpecGenEngine.getPODs().size());

		StringBuffer bsfnString = new StringBuffer("Serialized number of BSFNs:");
		bsfnString.append(mAutoSpecGenEngine.getBSFNs().size());

		sE1Logger.debug(53, appString.toString(), null, null, null);
		sE1Logger.debug(53, reportsString.toString(), null, null, null);
		sE1Logger.debug(53, nerString.toString(), null, null, null);
		sE1Logger.debug(53, bvString.toString(), null, null, null);
		sE1Logger.debug(53, tableString.toString(), null, null, null);
		sE1Logger.debug(53, ddString.toString(), null, null, null);
		sE1Logger.debug(53, terString.toString(), null, null, null);
		sE1Logger.debug(53, dsString.toString(), null, null, null);
		sE1Logger.debug(53, podString.toString(), null, null, null);
		sE1Logger.debug(53, bsfnString.toString(), null, null, null);
	}
}

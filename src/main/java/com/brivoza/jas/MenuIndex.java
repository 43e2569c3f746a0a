/*
 * Builds and serves a per-role menu index. Task trees from F9000/F9001 are flattened into detail
 * rows in F90012, and F90013 holds one status row per role and folder (or ALL) that serves as both
 * progress marker and lock. buildMenuIndex and addRoles are the build entry points: each either
 * sends the work to a business function on the enterprise server, when bsfnAvailable finds one, or
 * walks the task views itself through verifyFilterAndAdd, which recurses into folders, applies
 * role filters from F9006 and inserts rows. insertLangRecordForRole copies base rows into a
 * language, using translations from F9006D and F9002, and updateIndexStatus guards status changes
 * with a compare-and-set on the current status. getTasks, getFavorites, getTaskItem and
 * getMenuTaskLongName read the finished index and the task tables for display.
 */
package com.brivoza.jas;

import com.brivoza.base.ErrorItem;
import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.DBRef;
import com.brivoza.base.spec.PObject;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.util.Statics;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeGroupBy;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBGroupByField;
import com.brivoza.database.base.JDBJoin;
import com.brivoza.database.base.JDBJoinSelection;
import com.brivoza.database.base.JDBJoinType;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTable;
import com.brivoza.jas.net.DBResponse;
import com.brivoza.jas.net.JASResponse;
import com.brivoza.jas.net.JASResultSet;
import com.brivoza.jas.net.JASServiceException;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.net.OWResponse;
import com.brivoza.jas.net.STemplate;
import com.brivoza.system.lib.JdeProperty;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ListIterator;

/**
 * Every field is static, so the cached availability checks, the stuck timeout and the
 * purged-language list are shared by all callers of this class. Builds running in different
 * sessions coordinate through F90013 status rows, and only mPurgedLangForFolder is also guarded by
 * a Java monitor.
 */
public class MenuIndex {
    /* constants for table and columns */
    /** The table spec F9000 */
    private static final String F9000 = "F9000"; // Master task list
    /** The table spec F9001 */
    private static final String F9001 = "F9001"; // Master task relationships
    /** The table spec F9002 */
    private static final String F9002 = "F9002"; // Task language translations
    /** The table spec F9006 */
    private static final String F9006 = "F9006"; // Menu filtering
    /** The table spec F9006D */
    private static final String F9006D = "F9006D"; // Menu filtering translations
    /** The table spec F90012 */
    private static final String F90012 = "F90012"; // Menu index detail
    /** The table spec F90013 */
    private static final String F90013 = "F90013"; // Menu indexing status

    /** The business view V9001F */
    private static final String BSVW_TASK = "V9001F"; // Task view assignments
    /** The business view V90012A */
    private static final String BSVW_LANG = "V90012A"; // Task language view

    // columns names
    /** The column TASKTYPE */
    private static final String COL_TASKTYPE = "TASKTYPE"; // Task/Object type
    /** The column TASKID */
    private static final String COL_TASKID = "TASKID"; // Task/Object ID
    /** The column CHILDTSK */
    private static final String COL_CHILDTASK = "CHILDTSK"; // Child task ID
    /** The column PARNTTSK */
    private static final String COL_PARENTTASK = "PARNTTSK"; // Parent task ID
    /** The column RLTYPE */
    private static final String COL_TASKVIEW = "RLTYPE"; // Task view ID
    /** The column VARNAME */
    private static final String COL_ROLENAME = "VARNAME"; // Role name
    /** The column VARACTIVE */
    private static final String COL_STATUS = "VARACTIVE"; // Active (Y,N)
    /** The column TASKNM */
    private static final String COL_TASKNAME = "TASKNM"; // Task/Object name
    /** The column LNGTASK */
    private static final String COL_TASKLONGNAME = "LNGTASK"; // Task long name
    /** The column OVNAME */
    private static final String COL_OVERRIDENAME = "OVNAME"; // Long name override
    /** The column OVVERSION */
    private static final String COL_OVERRIDEVER = "OVVERSION"; // Version override
    /** The column FUFTASK3 */
    private static final String COL_SECUREDTV = "FUFTASK3"; // Secured Task View (Y,N)
    /** The column OBNM */
    private static final String COL_OBNM = "OBNM"; // Object name
    /** The column VER */
    private static final String COL_VER = "VER"; // Version
    /** The column FMNM */
    private static final String COL_FMNM = "FMNM"; // Form name
    /** The column FUFTASK8 */
    private static final String COL_OVRNAME = "FUFTASK8"; // Override object name
    /** The column PRSSEQ */
    private static final String COL_SEQUENCE = "PRSSEQ"; // Position
    /** The column CMMDPATH */
    private static final String COL_URLPATH = "CMMDPATH"; // URL path
    /** The column EXEPARMS */
    private static final String COL_EXEPARAMS = "EXEPARMS"; // Executable parameters
    /** The column FUFREL8 */
    private static final String COL_FUCOL8 = "FUFREL8"; // User defined long name
    /** The column USER */
    private static final String COL_ROLE = "USER"; // Role ID
    /** The column PNTASKNM */
    private static final String COL_PARENTTASKNAME = "PNTASKNM"; // Parent task name
    /** The column TVS */
    private static final String COL_TVSECURED = "TVS"; // Secured task view indicator
    /** The column LNGP */
    private static final String COL_LANG = "LNGP"; // Language preference(s)
    /** The column TSKDSCR */
    private static final String COL_DESCRIPTION = "TSKDSCR"; // Task description
    /** The column TISTATUS */
    private static final String COL_INDEXSTATUS = "TISTATUS"; // Menu indexing status
    /** The column MUSE */
    private static final String COL_USER = "MUSE"; // Updating user
    /** The column JOBN */
    private static final String COL_JOBN = "JOBN"; // Job name
    /** The column PID */
    private static final String COL_PID = "PID"; // Process ID
    /** The column UPMJ */
    private static final String COL_UPMJ = "UPMJ"; // Last date updated
    /** The column UPMT */
    private static final String COL_UPMT = "UPMT"; // Time of last update
    /** The column URD */
    private static final String COL_DATE = "URD"; // Last date updated
    /** The column URAB */
    private static final String COL_TIME = "URAB"; // Time of last update

    //	Key fields
    /** The SpecReference DBRef_parentid_t is: PARNTTSK,F9001 */
    private static final DBRef DBREF_PARENTID_T = new DBRef(COL_PARENTTASK, F9001);
    /** The SpecReference DBRef_childid_t is: CHILDTSK,F9001 */
    private static final DBRef DBREF_CHILDID_T = new DBRef(COL_CHILDTASK, F9001);
    /** The SpecReference DBRef_taskview_t is: RLTYPE,F9001 */
    private static final DBRef DBREF_TASKVIEW_T = new DBRef(COL_TASKVIEW, F9001);
    /** The SpecReference DBRef_sequence_t is: PRSSEQ,F9001 */
    private static final DBRef DBREF_SEQUENCE_T = new DBRef(COL_SEQUENCE, F9001);
    /** The SpecReference DBRef_taskname_t is: TASKNM,F9000 */
    private static final DBRef DBREF_TASKNAME_T = new DBRef(COL_TASKNAME, F9000);
    /** The SpecReference DBRef_obnm_t is: OBNM,F9000 */
    private static final DBRef DBREF_OBNM_T = new DBRef(COL_OBNM, F9000);
    /** The SpecReference DBRef_fmnm_t is: FMNM,F9000 */
    private static final DBRef DBREF_FMNM_T = new DBRef(COL_FMNM, F9000);
    /** The SpecReference DBRef_ver_t is: VER,F9000 */
    private static final DBRef DBREF_VER_T = new DBRef(COL_VER, F9000);
    /** The SpecReference DBRef_ovrname_t is: FUFTASK8,F9000 */
    private static final DBRef DBREF_OVRNAME_T = new DBRef(COL_OVRNAME, F9000);
    /** The SpecReference DBRef_tasktype_t is: TASKTYPE,F9000 */
    private static final DBRef DBREF_TASKTYPE_T = new DBRef(COL_TASKTYPE, F9000);
    /** The SpecReference DBRef_urlpath_t is: CMMDPATH,F9000 */
    private static final DBRef DBREF_URLPATH_T = new DBRef(COL_URLPATH, F9000);
    /** The SpecReference DBRef_exeParams_t is: EXEPARMS,F9000 */
    private static final DBRef DBREF_EXEPARAMS_T = new DBRef(COL_EXEPARAMS, F9000);
    /** The SpecReference DBRef_tasklongname_t is: LNGTASK,F9000 */
    private static final DBRef DBREF_TASKLONGNAME_T = new DBRef(COL_TASKLONGNAME, F9000);
    /** The SpecReference DBRef_role is: USER,F90012 */
    private static final DBRef DBREF_ROLE = new DBRef(COL_ROLE, F90012);
    /** The SpecReference DBRef_lang12 is: LNGP,F90012 */
    private static final DBRef DBREF_LANG12 = new DBRef(COL_LANG, F90012);
    /** The SpecReference DBRef_lang02 is: LNGP,F9002 */
    private static final DBRef DBREF_LANG02 = new DBRef(COL_LANG, F9002);
    /** The SpecReference DBRef_parentTaskName is: PNTASKNM,F90012 */
    private static final DBRef DBREF_PARENTTASKNAME = new DBRef(COL_PARENTTASKNAME, F90012);

    // other fields
    /** The SpecReference DBRef taskView */
    private static final DBRef DBREF_TASKVIEW = new DBRef(COL_TASKVIEW, F90012);
    /** The SpecReference DBRef taskName */
    private static final DBRef DBREF_TASKNAME = new DBRef(COL_TASKNAME, F90012);
    /** The SpecReference DBRef tvSecured */
    private static final DBRef DBREF_TVSECURED = new DBRef(COL_TVSECURED, F90012);
    /** The SpecReference DBRef description */
    private static final DBRef DBREF_DESCRIPTION = new DBRef(COL_DESCRIPTION, F90012);
    /** The SpecReference DBRef obnm */
    private static final DBRef DBREF_OBNM = new DBRef(COL_OBNM, F90012);
    /** The SpecReference DBRef fmnm */
    private static final DBRef DBREF_FMNM = new DBRef(COL_FMNM, F90012);
    /** The SpecReference DBRef ver */
    private static final DBRef DBREF_VER = new DBRef(COL_VER, F90012);
    /** The SpecReference DBRef ovrname */
    private static final DBRef DBREF_OVRNAME = new DBRef(COL_OVRNAME, F90012);
    /** The SpecReference DBRef tasktype */
    private static final DBRef DBREF_TASKTYPE = new DBRef(COL_TASKTYPE, F90012);
    /** The SpecReference DBRef base */
    private static final DBRef DBREF_BASE = new DBRef(COL_TASKLONGNAME, F90012);
    /** The SpecReference DBRef pos */
    private static final DBRef DBREF_SEQUENCE = new DBRef(COL_SEQUENCE, F90012);
    /** The SpecReference DBRef translated */
    private static final DBRef DBREF_TRANSLATED = new DBRef(COL_TASKLONGNAME, F9002);
    /** The SpecReference DBRef taskid */
    private static final DBRef DBREF_TASKID = new DBRef(COL_TASKID, F9000);

    /**
     * Task type codes matched against TASKTYPE. Type 00 marks a task view: retrieveTaskViews
     * selects only these, buildIndexForRole passes a view ID as its own root parent, and
     * verifyFilterAndAdd re-reads the secured flag when a parent has this type.
     */
    private static final String TASKVIEW = "00";
    private static final String APP = "01";
    private static final String UBE = "02";
    private static final String ADF = "30";
    private static final String OVR = "23";
    /**
     * Folder rows (07) are the only children verifyFilterAndAdd recurses into, and the only
     * entries processFolder follows when it walks a role's index downward.
     */
    private static final String FOLDER = "07";
    private static final String URL = "08";
    private static final String USERFOLDER = "21";
    private static final String USER_DEFINED_FAV_APP = "22";
    /**
     * verifyFilterAndAdd and isTVSecured treat a view as secured when FUFTASK3 starts with N. The
     * index stores that as Y in TVS (GETSECUREDTV) and an unsecured view as N, so the two columns
     * use opposite letters for the same meaning.
     */
    private static final String SECUREDTV = "N"; // secured task view
    private static final String GETSECUREDTV = "Y";
    private static final String GETUNSECUREDTV = "N";
    /**
     * Task view used by getTaskItem when no view is given, and searched first by getTasks when
     * DCFmenu is set, before it falls back to all views.
     */
    private static final String TV91 = "91"; // menu task view
    /**
     * Task view IDs excluded by retrieveTaskViews through invalidTVs, so buildIndexForRole never
     * indexes them as roots.
     */
    private static final String INVALIDTV1 = "29";
    private static final String INVALIDTV2 = "98";
    private static final String INVALIDTV3 = "99";
    /**
     * TISTATUS values in F90013. This class only reads and replaces DIRTY and never writes it. It
     * writes UPDATE while a role or folder is being built, READY when the build is done and FAILED
     * (INCOMPLETE) after an error. Transitions that must not race pass an expected current status
     * to updateIndexStatus, which makes them a compare-and-set.
     */
    private static final String DIRTY = "DIRTY";
    private static final String UPDATE = "UPDATE";
    private static final String READY = "READY";
    private static final String INCOMPLETE = "FAILED";
    private static final String MOGT = "GT9000B";
    private static final String FAV = "98";

    private static final String AT = "@";
    /**
     * Business function and data structure names that bsfnAvailable probes and that callBSFN
     * invokes when the index is built on the enterprise server.
     */
    private static final String BSFN = "BuildMenuIndex";
    private static final String DSTR = "D98MENUIDX";
    private static final String H95 = "H95";
    private static final String UO = "UO";
    private static final String BAR = "|";
    private static final String EQUAL = "=";
    private static final String NOTEQUAL = "<>";
    /**
     * Used with SPACE as the condition column >= ' ' in the bulk deletes of purgeStatusTable,
     * purgeItemDetailTable, processFolder and addRoles, which gives each of those deletes a broad
     * where clause on a second column.
     */
    private static final String DELETEALL = ">=";
    private static final String ACTIVE = "Y";
    /**
     * Serves as both a role and a task name. A status row whose TASKNM is ALL holds a role's base
     * index state. The single row with both USER and TASKNM set to ALL is the purge-all request
     * that buildMenuIndex, purgeItemDetailTable and addRoles poll for.
     */
    private static final String ALL = "ALL";
    private static final String EMPTY = "";
    private static final String SPACE = " ";
    /**
     * Passed as the process ID on the administrative build path in buildMenuIndex. Also the call
     * path that callBSFN sends on its own, without role or language.
     */
    private static final String ADMIN = "P90013";
    private static final String UNKNOWN = "UNKNOWN";
    /**
     * Time pattern for UPMT and URAB values. isRoleStuck parses the formatted text as an int, so
     * 14:05:09 becomes 140509 and times within one day compare numerically.
     */
    private static final String SDF = "HHmmss"; // time format

    /**
     * Call path for per-role requests in callBSFN, which then adds the language, two flags and the
     * role. addRoles also passes it as the process ID to buildIndexForRole.
     */
    private final static String USER = "LOGIN";
    private static final String SLASH = "/";
    private static final String BACKSLASH = "\\";
    /**
     * Markers used by verifyFilterAndAdd to tell web URLs from executable or batch command lines
     * in URL tasks.
     */
    private static final String WWW = "WWW.";
    private static final String EXE = ".EXE";
    private static final String EXESPACE = ".EXE ";
    private static final String BAT = ".BAT";
    private static final String BATSPACE = ".BAT ";

    /**
     * Child types that verifyFilterAndAdd asks the task view for. Types outside this list never
     * reach F90012 through the build.
     */
    private static Object[] validTaskTypes = new String[] { APP, UBE, URL, ADF, OVR, FOLDER, TASKVIEW };
    /**
     * Types getFavorites accepts when it loads favorite definitions. This adds user folders (21)
     * and user-defined entries (22) to the types that can be indexed.
     */
    private static Object[] favTaskTypes = new String[] { APP, UBE, URL, ADF, OVR, FOLDER, USERFOLDER, USER_DEFINED_FAV_APP };
    /**
     * Types getTasks returns when allTypes is false. Folders, URLs and task views are left out, so
     * only tasks that launch something remain.
     */
    private static Object[] actionableTasks = new String[] { APP, UBE, ADF, OVR };
    private static Object[] invalidTVs = new String[] { INVALIDTV1, INVALIDTV2, INVALIDTV3 };

    /** The logging object sE1Logger. */
    private static E1Logger sE1Logger = JdeLog.getE1Logger(MenuIndex.class);
    /**
     * Monitor held by purgeItemDetailTable for its whole run and by buildMenuIndex only while it
     * copies mPurgedLangForFolder, so the copy never sees a half-built list.
     */
    private static Object mLangForRole = new Object();
    /**
     * Holds an entry role|folder|language for every non-base language whose rows
     * purgeItemDetailTable deleted along with a dirty folder. buildMenuIndex re-creates those
     * language rows after the folder's base rows are rebuilt. The list is cleared only at the
     * start of a folder purge pass.
     */
    private static ArrayList<String> mPurgedLangForFolder = new ArrayList<String>();

    /* cached results of the E1 object and BSFN availability checks */
    private static Boolean e1ObjCheck = null; // null -> check hasn't been performed
    /**
     * Cached the same way as e1ObjCheck: null until bsfnAvailable fills it, and not recomputed
     * once it is set.
     */
    private static Boolean bsfnCheck = null;
    /**
     * Age after which a status left in UPDATE counts as stuck in isRoleStuck. Math.min caps the
     * configured value at 20 minutes: a setting of 600000 gives 10 minutes, while a setting of
     * 3600000 still yields 1200000.
     */
    private static int mStuckTime = Math.min(20 * 60 * 1000, JdeProperty.getProperty("CACHE", "UserSession", 20 * 60 * 1000));// in milisec, default is 20 mins
    /**
     * When true, featureEnabled reports false, so no index work starts, and the static block below
     * skips its timeout message.
     */
    private static boolean isWebDev = JdeProperty.getProperty("WEB DEVELOPMENT", "WebDevelopment", false);

    static {
    	// Runs once when the class is loaded and logs the effective stuck timeout at warn level.
    	if (!isWebDev)
    	{
    		sE1Logger.warn(7, "MenuIndex, timeout for menu index build on JAS is defined by UserSession in jas.ini, the value is " + mStuckTime + "ms.", null, null, null);
    	}
    }

    /**
     * Builds the menu index for dirty roles and folders, or passes the request to the enterprise server
     * when the BSFN is available there.
     *
     * @param netManager the NetManager object to access the database.
     * @param userName the user.
     * @param machineKey the computer name.
     */
    public static void buildMenuIndex(NetManager netManager, String userName, String machineKey) {

        // A status row ALL|ALL means a purge all is pending. This block only logs which user
        // (MUSE) requested it, ignores any failure, and the build continues either way.
        // getIndexStatus returns a non-null empty string on lookup errors, so a failed lookup also
        // takes this path.
        if (getIndexStatus(netManager, ALL, ALL) != null) {
            STemplate staticTable = new STemplate(F90013, 2097152);
            staticTable.addWhereColumn(COL_ROLE, ALL, EQUAL);
            staticTable.addWhereColumn(COL_TASKNAME, ALL, EQUAL);
            staticTable.addSelectColumn(COL_USER);
            try {
                DBResponse dbResponse = (DBResponse) netManager.callTableIO(F90013, 8, -1, 1, staticTable, NetManager.SYNC, null);
                if (dbResponse != null && !dbResponse.hasError() && dbResponse.getJASResultSet() != null && dbResponse.getJASResultSet().getRows() == 1) {
                    sE1Logger.warn(7, "MenuIndex.buildMenuIndex(), user " + dbResponse.getJASResultSet().getValue(0, COL_USER).toString() +
                                                " purge all.", null, null, null);
                }
            }
            catch (Exception e) {
                // ignore
            }
        }
        // Stops here when the TASKSEARCH web object is unavailable or web development mode is set.
        // The purge-all logging above still runs before this check.
        if (!featureEnabled(netManager)) {
            return;
        }

        if (sE1Logger.isDebug()) {
            sE1Logger.debug(7, "MenuIndex.buildMenuIndex() starts.", null, null, null);
        }

        // When the enterprise-server function is available, only the ADMIN call path is sent,
        // asynchronously and without waiting for a result, and nothing is purged or rebuilt
        // locally.
        if (bsfnAvailable(netManager)) {
            // passing the request to the enterprise server
            callBSFN(netManager, ADMIN, null, null, false, false);
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(7, "MenuIndex.buildMenuIndex(), P90013 is passed to the entperprise server", null, null, null);
            }
            return;
        }
        // A missing machine key falls back to the local host name, or to UNKNOWN if that lookup
        // throws.
        if (Statics.isNullOrBlank(machineKey)) {
            try {
                String machineDetails = "";
                machineDetails = InetAddress.getLocalHost().getHostName();
                machineKey = machineDetails;
            }
            catch (Exception e) {
                machineKey = UNKNOWN;
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(7, "MenuIndex.buildMenuIndex(), can not retrieve machineKey", null, null, null);
                }
            }
        }
        // JOBN receives at most ten characters. A machine key such as APPSERVER-NODE-01 (17
        // characters) becomes APPSERVER-, while shorter keys pass unchanged.
        String jobName = machineKey.length() > 10? machineKey.substring(0, 10) : machineKey;
        // Task views are read once, before the purge that follows, and reused for every dirty
        // role. The purge result then decides whether any rebuild happens at all.
        ArrayList<String> taskViews = retrieveTaskViews(netManager);

        // submit the request to purge the item detail table
        if (purgeItemDetailTable(netManager, userName, jobName, ADMIN)) {
        	// get dirty roles
        	ArrayList<String> dirtyRoleFolders = getDirtyFoldersForRoles(netManager);
        	// for each dirty role, process task views
    		for (int d = 0; d < dirtyRoleFolders.size(); d++) {
                // getDirtyFoldersForRoles returns role|folder strings, which are split at the
                // first bar. MGR|ALL yields role MGR and folder ALL, meaning rebuild the whole
                // role; MGR|SALESMENU means a single folder. Before each entry is handled, the
                // purge-all row is checked again, so a purge requested during the loop, or a
                // failed lookup, stops further rebuilding.
                String roleFolder = dirtyRoleFolders.get(d);
    			int index = roleFolder.indexOf(BAR);
    			String role = roleFolder.substring(0, index);
    			String folder = roleFolder.substring(index + 1);
    			// stop when a purge all has been issued
                if (getIndexStatus(netManager, ALL, ALL) != null) {
                	if (sE1Logger.isDebug()) {
                		sE1Logger.debug(7, "MenuIndex.buildMenuIndex(), purge all is issued for " + role + BAR + folder, null, null, null);
                	}
                	break;
                }
                
    			// A whole-role entry is rebuilt only while the role row is still DIRTY. The
    			// DIRTY-to-UPDATE change below is the lock: a second session that reaches the same
    			// row finds UPDATE, gets false and skips the role. Whole-role entries never fall
    			// through to folder handling.
    			if (folder.equalsIgnoreCase(ALL)) {
    				// if the role is dirty for all, add task views
    				if (DIRTY.equals(getIndexStatus(netManager, role, folder))) {
    					if (sE1Logger.isDebug()) {
    						sE1Logger.debug(7, "MenuIndex.buildMenuIndex(), rebuild role " + role, null, null, null);
    					}
    					// mark the role as updating to avoid recursive sessions for the same role
    					netManager.setProcessingMenuIndexRole(role);
                		if (updateIndexStatus(netManager, role, folder, UPDATE, DIRTY, true, userName, jobName, ADMIN)) {
                            boolean errorOccurred = false;
                            try {
                                buildIndexForRole(netManager, role, taskViews, userName, jobName, ADMIN);
                    		}
                            catch (Exception e) {
                                // Written without an expected status, so it replaces whatever
                                // status is there. The stuck guard in updateIndexStatus applies
                                // only when the expected status is UPDATE.
                                updateIndexStatus(netManager, role, folder, INCOMPLETE, true, userName, jobName, ADMIN);
                                errorOccurred = true;
                                if (sE1Logger.isDebug()) {
                                    sE1Logger.debug(7, "Exception in MenuIndex.buildIndexForRole() for system admin app.", null, null, null);
                                }
                            }
                            if (!errorOccurred) {
            					// READY is written only if the row still holds UPDATE, so a row
            					// that changed meanwhile, for example through a purge, is left
            					// alone.
            					updateIndexStatus(netManager, role, folder, READY, UPDATE, true, userName, jobName, ADMIN);
                            }
            			}
                		netManager.setProcessingMenuIndexRole(null);
    				}
    				continue;
    			}
    			// for task folder, first check whether the role is done
    			if (!READY.equals(getIndexStatus(netManager, role, ALL))) {
    				// A folder is rebuilt only when its role's base index is READY. Roles and
    				// folders come back in one list, so a folder listed before its own role|ALL
    				// entry in the same run is skipped and stays DIRTY for a later run.
    				continue;
    			}
    			if (sE1Logger.isDebug()) {
                    sE1Logger.debug(7, "MenuIndex.buildMenuIndex(), role " + role + " is ready, rebuild folder " + folder, null, null, null);
                }

    			boolean errorOccurred = false;
    			// mark the role as updating to avoid recursive sessions for the same role
            	netManager.setProcessingMenuIndexRole(role);
            	// lock the record, waiting before each attempt
        		for (boolean locked = false; !locked; locked = updateIndexStatus(netManager, role, ALL, UPDATE, READY, true, null, null, null)) {
        			// The loop body runs before the first attempt, because the update clause runs
        			// after each pass. It logs, sleeps one second, then tries READY to UPDATE on
        			// the role's ALL row. With all audit arguments null, only TISTATUS, URD and
        			// URAB change, so the original builder's MUSE and JOBN are kept.
        			if (sE1Logger.isDebug()) {
        				sE1Logger.debug(7, "MenuIndex.buildMenuIndex(), can't lock " + role + ", wait for 3 seconds", null, null, null);
        			}
                    try {
                        Thread.currentThread().sleep(1000);
                    }
                    catch (Exception e) {
                        // do nothing
                    }
        		}
        		// Second lock, on the folder row, taken from DIRTY. If it fails, because another
        		// session holds the folder or the folder is no longer DIRTY, the else branch below
        		// puts the role row back to READY without an expected status.
        		if (updateIndexStatus(netManager, role, folder, UPDATE, DIRTY, true, userName, jobName, ADMIN)) {
                    try {
                        // Each returned row pairs a parent task ID whose TASKNM equals the folder
                        // name with a task view in which that task has children. A null result
                        // after an error skips indexing, but both rows still end up READY.
                        JDBFieldMap[] rows = selectTVAndParentTaskID(netManager, folder);
            			String oldParentTaskID = null;
            			if (rows != null) {
            				if (sE1Logger.isDebug()) {
            					sE1Logger.debug(7, "in buildMenuIndex, start processing rs, total number of records is " + rows.length, null, null);
            				}
            				for (int i = 0; i < rows.length; i++) {
            					// Column 0 is the parent task ID and column 1 the task view,
            					// matching the select order in selectTVAndParentTaskID.
            					String parentTaskID = rows[i].getString(0).trim();
            					String taskView = rows[i].getString(1).trim();
            					// The view's secured flag is read here and passed in.
            					// verifyFilterAndAdd replaces it only when the parent is itself a
            					// task view.
            					boolean secured = isTVSecured(netManager, taskView);
            					if (sE1Logger.isDebug()) {
            					    sE1Logger.debug(7, "Before calling MenuIndex.verifyFilterAndAdd for " + taskView + " and " + parentTaskID, null, null, null);
            					}
            					// Starts from the folder's own task ID. Rows already present are
            					// skipped, so only the rows that processFolder deleted during
            					// purgeItemDetailTable are inserted again.
            					verifyFilterAndAdd(netManager, role, taskView, parentTaskID, secured, userName, jobName, ADMIN);
                                if (sE1Logger.isDebug()) {
                                    sE1Logger.debug(7, "After calling MenuIndex.verifyFilterAndAdd() for " + taskView + " and "
                                            + parentTaskID, null, null, null);
                                }
            				}
            				if (sE1Logger.isDebug()) {
            					sE1Logger.debug(7, "in buildMenuIndex, done", null, null);
            				}
            				// re-insert the languages purged for this folder
            				ArrayList<String> purgedLangs;
            				// The list is copied under the lock, so the loop below works on a
            				// snapshot while another thread may clear and refill the shared list
            				// in purgeItemDetailTable.
            				synchronized (mLangForRole) {
            				    purgedLangs = new ArrayList<String>(mPurgedLangForFolder);
            				}
            				for (int m = 0; m < purgedLangs.size(); m++) {
            				    String roleFolderLang = purgedLangs.get(m);
                                // Each entry is split at the last bar: ROLE1|FOLDERX|F gives
                                // language F and key ROLE1|FOLDERX. Only entries whose key equals
                                // this role|folder are replayed, in insert mode.
                                int k = roleFolderLang.lastIndexOf(BAR);
                                String language = roleFolderLang.substring(k + 1);
            				    String oldRoleFolder = roleFolderLang.substring(0, k);
            				    if (oldRoleFolder.equals(role + BAR + folder)) {
            				        // Insert mode copies the newly built base rows under this
            				        // folder and its subfolders into the language, restoring the
            				        // translations that the purge removed.
            				        processFolder(netManager, role, folder, false, language, userName, jobName, ADMIN);
            				    }
            				}
            				rows = null;
            			}
                    }
                    catch (Exception e) {
                        // Both rows go to FAILED. Once the role row is no longer READY, later
                        // folder entries for this role are skipped, and addRoles treats FAILED as
                        // a reason to rebuild the role from scratch.
                        updateIndexStatus(netManager, role, folder, INCOMPLETE, true, userName, jobName, ADMIN);
                        updateIndexStatus(netManager, role, ALL, INCOMPLETE, true, null, null, null);
                        errorOccurred = true;
                        if (sE1Logger.isDebug()) {
                            sE1Logger.debug(7, "Exception processing individual folder in MenuIndex", null, null, null);
                        }
                    }
                    if (!errorOccurred) {
        			    // unlock the record
        			    updateIndexStatus(netManager, role, folder, READY, UPDATE, true, userName, jobName, ADMIN);
        			    updateIndexStatus(netManager, role, ALL, READY, UPDATE, true, null, null, null);
                    }
        		}
        		else {
        		    updateIndexStatus(netManager, role, ALL, READY, true, null, null, null);
        		}
            	netManager.setProcessingMenuIndexRole(null);
    		}
        	dirtyRoleFolders = null;
        }
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(7, "MenuIndex.buildMenuIndex() ends.", null, null, null);
        }
    }

    /**
     * This method fetches the menu index status for a specific role and task.
     *
     * @param netManager the NetManager object to access the database.
     * @param user the role, or ALL.
     * @param language the task name, or ALL.
     * @return the status (e.g. READY, UPDATE, DIRTY or FAILED), null if no record exists,
     * or an empty string on error.
     */
    private static String getIndexStatus(NetManager netManager, String user, String language) {
        // Result contract: the trimmed TISTATUS when exactly one row matches, null when no row
        // matches (or more than one does), and EMPTY for a null response, an error, an unexpected
        // response type or an exception. Callers that test != null for the purge-all row therefore
        // also react to a failed lookup.
        String status = null;
    	STemplate staticTable = new STemplate(F90013, 2097152);
        staticTable.addWhereColumn(COL_ROLE, user, EQUAL);
        staticTable.addWhereColumn(COL_TASKNAME, language, EQUAL);
        staticTable.addSelectColumn(COL_INDEXSTATUS);

        try {
            Object returnObject = netManager.callTableIO(F90013, 8, -1, 1, staticTable, NetManager.SYNC, null);
            if (returnObject == null) {
            	// return empty string
            	if (sE1Logger.isApp()) {
            		sE1Logger.app(7, "MenuIndex.getIndexStatus() DB fetch returns null object, abort menu indexing.", null, null, null);
            	}
            	return EMPTY;
            }
            if (returnObject instanceof DBResponse) {
                DBResponse dbResponse = (DBResponse) returnObject;
                if (dbResponse.hasError()) {
                	// return empty string
                	if (sE1Logger.isApp()) {
                		sE1Logger.app(7, "MenuIndex.getIndexStatus() DB fetch result has error, abort menu indexing.", null, null, null);
                	}
                	return EMPTY;
                }
                JASResultSet resultSet = dbResponse.getJASResultSet();
                if (resultSet != null && resultSet.getRows() == 1) {
                	// Trimmed so that comparisons with READY, UPDATE and the other status
                	// constants ignore surrounding blanks.
                	status = ((String) resultSet.getValue(0, COL_INDEXSTATUS)).trim();
                	resultSet = null;
                	returnObject = null;
                }
            }
            else if (returnObject instanceof JASResponse) {
            	Object resultSetOrData = ((JASResponse) returnObject).getData();
            	// A plain JASResponse is accepted only when its data is a JASResultSet and the
            	// role argument is ALL. Every other case returns EMPTY, the error value.
            	if (resultSetOrData == null || !JASResultSet.class.isInstance(resultSetOrData) || !user.equals(ALL)) {
            		// return empty string
                	if (sE1Logger.isApp()) {
                		sE1Logger.app(7, "MenuIndex.getIndexStatus() - FetchSingle Response is not returning a JASResultSet, abort menu indexing", null, null, null);
                	}
                	return EMPTY;
            	}
            	
            	JASResultSet jasResultSet = (JASResultSet)(resultSetOrData);
            	if (jasResultSet != null && jasResultSet.getRows() == 1) {
     	             // check the status
     	             status = ((String)jasResultSet.getValue(0, COL_INDEXSTATUS)).trim();
     	             jasResultSet = null;
     	             returnObject = null;
     	    	}
            }
            else {
                if (sE1Logger.isApp()) {
                	sE1Logger.app(7, "MenuIndex.getIndexStatus() unknown object returned by JAS, abort menu indexing.", null, null, null);
                }
                returnObject = null;
                return EMPTY;
            }
        }
        catch (Exception e) {
        	if (sE1Logger.isApp()) {
        		sE1Logger.app(7, "MenuIndex.getIndexStatus() exception " + e.getMessage(), null, null, null);
        	}
        	status = EMPTY;
        }
        finally {
        	try {
        		staticTable = null;
        	}
        	catch (Exception e) {
        		// do nothing
        	}
        }
        return status;
    }

    /**
     * This method updates the menu index status for a specific user and task folder.
     *
     * @param netManager the NetManager object to access the database.
     * @param user the role.
     * @param language the task or view.
     * @param status the new status.
     * @param updateExisting false if need to insert the record.
     * @param user0 the updating user.
     * @param job the job name.
     * @param pid the process ID.
     * @return true if the status was updated.
     */
    public static boolean updateIndexStatus(NetManager netManager, String user, String language, String status, boolean updateExisting, String user0, String job, String pid) {
    	// Passing null as the expected status means there is no current-status check. On the
    	// update path any existing row is overwritten, and the stuck guard is never applied.
    	return updateIndexStatus(netManager, user, language, status, null, updateExisting, user0, job, pid);
    }

    /**
     * This method updates the menu index status for a specific user and task folder.
     *
     * @param netManager the NetManager object to access the database.
     * @param user the user.
     * @param language the task or view.
     * @param status the new status.
     * @param currentStatus the old status to be replaced.
     * @param updateExisting false if need to insert the record.
     * @return true or false.
     */
    public static boolean updateIndexStatus(NetManager netManager, String user, String language, String status, String currentStatus, boolean updateExisting, String user0, String job, String pid) {
        // Replacing UPDATE with FAILED is allowed only when isRoleStuck finds that the role's ALL
        // row has been in UPDATE longer than mStuckTime; otherwise false is returned and nothing
        // is read. isRoleStuck always checks the ALL row, whatever task name is passed here.
        if (INCOMPLETE.equals(status) && UPDATE.equals(currentStatus)) {
            if (!isRoleStuck(netManager, user)) {
                return false;
            }
        }

        boolean update = false;
        if (sE1Logger.isApp()) {
            sE1Logger.app(7, "MenuIndex.updateIndexStatus() for " + user + BAR + language + ", the new status is " + status + ".", null, null, null);
        }

    	STemplate staticTable = null;
        try {
            String muse = user0;
            String jobn = job;

            // Audit values: today's date, and the current time as HHmmss text, for example 093015
            // at 9:30:15.
            SqlDate today = new SqlDate(new Date(System.currentTimeMillis()));
            SimpleDateFormat rightNOW = new SimpleDateFormat(SDF);
            String now = rightNOW.format(new java.util.Date());
        	
            if (updateExisting) {

            	staticTable = new STemplate(F90013, 268435456);
                staticTable.addWhereColumn(COL_ROLE, user, EQUAL);
                staticTable.addWhereColumn(COL_TASKNAME, language, EQUAL);
                // The audit arguments pick one of three column sets, and the same set is used
                // again when the update is built. With all three null, only TISTATUS, URD and URAB
                // are written; this is how a lock moves within a running build. With only pid
                // null, MUSE, JOBN, UPMJ and UPMT are added. Otherwise PID is written as well.
                if (muse == null && jobn == null && pid == null) {
                	staticTable.addSelectColumn(COL_INDEXSTATUS);
                    staticTable.addSelectColumn(COL_DATE);
                    staticTable.addSelectColumn(COL_TIME);
                }
                else if (pid == null) {
                	staticTable.addSelectColumn(COL_INDEXSTATUS);
                    staticTable.addSelectColumn(COL_USER);
                    staticTable.addSelectColumn(COL_JOBN);
                    staticTable.addSelectColumn(COL_UPMJ);
                    staticTable.addSelectColumn(COL_UPMT);
                    staticTable.addSelectColumn(COL_DATE);
                    staticTable.addSelectColumn(COL_TIME);
                }
                else {
                	staticTable.addSelectColumn(COL_INDEXSTATUS);
                    staticTable.addSelectColumn(COL_USER);
                    staticTable.addSelectColumn(COL_JOBN);
                    staticTable.addSelectColumn(COL_PID);
                    staticTable.addSelectColumn(COL_UPMJ);
                    staticTable.addSelectColumn(COL_UPMT);
                    staticTable.addSelectColumn(COL_DATE);
                    staticTable.addSelectColumn(COL_TIME);
                }

                // Reads the row under this template. The same template then carries the update and
                // is closed in the finally block.
                Object returnObject = netManager.callTableIO(F90013, 3, -1, 1, staticTable, NetManager.SYNC, null);

                if (returnObject != null && (returnObject instanceof DBResponse)) {
                    DBResponse dbResponse = (DBResponse) returnObject;
                    // The compare-and-set. The update happens only when the read has no error,
                    // returns at least one row, and either no status is expected or the first
                    // row's trimmed status equals the expected one. Example: expecting READY while
                    // the row holds UPDATE leaves everything untouched and returns false.
                    if (!dbResponse.hasError() && dbResponse.getJASResultSet() != null &&
                            dbResponse.getJASResultSet().getRows() > 0 && (currentStatus == null || currentStatus.equals
                                    (((String)dbResponse.getJASResultSet().getValue(0, COL_INDEXSTATUS)).trim()))) {
                    	if (muse == null && jobn == null && pid == null) {
                    		staticTable.addUpdateColumn(COL_INDEXSTATUS, status);
                    		staticTable.addUpdateColumn(COL_DATE, today);
                            staticTable.addUpdateColumn(COL_TIME, now);
                    	}
                    	else if (pid == null) {
                    		staticTable.addUpdateColumn(COL_INDEXSTATUS, status);
                            staticTable.addUpdateColumn(COL_USER, muse);
                            staticTable.addUpdateColumn(COL_JOBN, jobn);
                            staticTable.addUpdateColumn(COL_UPMJ, today);
                            staticTable.addUpdateColumn(COL_UPMT, now);
                            staticTable.addUpdateColumn(COL_DATE, today);
                            staticTable.addUpdateColumn(COL_TIME, now);
                    	}
                    	else {
                        	staticTable.addUpdateColumn(COL_INDEXSTATUS, status);
                            staticTable.addUpdateColumn(COL_USER, muse);
                            staticTable.addUpdateColumn(COL_JOBN, jobn);
                            staticTable.addUpdateColumn(COL_PID, pid);
                            staticTable.addUpdateColumn(COL_UPMJ, today);
                            staticTable.addUpdateColumn(COL_UPMT, now);
                            staticTable.addUpdateColumn(COL_DATE, today);
                            staticTable.addUpdateColumn(COL_TIME, now);
                    	}

                        // Issues the update and sets commit-at-close. update becomes true here,
                        // before the close in finally, which can still turn it false.
                        netManager.callTableIO(F90013, 6, -1, 1, staticTable, NetManager.SYNC, null);
                        staticTable.setCommitAtClosing(true);
                        update = true;
                    }
                }
                else if (returnObject != null && returnObject instanceof JASResponse) {
                    // Applies the same check and update as above to a response that arrives as a
                    // plain JASResponse. Errors in that response are only logged and leave update
                    // false.
                    if (sE1Logger.isApp()) {
                        sE1Logger.app(7, "MenuIndex.updateIndexStatus(), table select returns an object of " + returnObject.getClass().getCanonicalName() + ".",
                                null, null, null);
                    }
                    JASResponse jasResponse = (JASResponse) returnObject;
                    if (jasResponse.hasError()) {
                        ErrorItem[] errItems = ((JASResponse) returnObject).getErrors();
                        if (sE1Logger.isApp()) {
                            for (int i = 0; i < errItems.length; i++) {
                                sE1Logger.app(7, "MenuIndex.updateIndexStatus(), error item " + i + " is " + errItems[i].getSZError() + ".",
                                        null, null, null);
                                sE1Logger.app(7, "MenuIndex.updateIndexStatus(), error " + i + " is " + errItems[i].getAlphaDescription() + ".",
                                        null, null, null);
                            }
                        }
                    }
                    else {
                        if (jasResponse.getData() != null && JASResultSet.class.isInstance(jasResponse.getData())) {
                            if (((JASResultSet) jasResponse.getData()).getRows() > 0) {
                                if (sE1Logger.isApp()) {
                                    sE1Logger.app(7, "MenuIndex.updateIndexStatus(), JASResultSet is in the return object, "
                                            + "try update the record.", null, null, null);
                                }
                                if (currentStatus == null || currentStatus.equals(((String)(((JASResultSet) jasResponse.getData()).getValue(0, COL_INDEXSTATUS))).trim())) {
                                	if (muse == null && jobn == null && pid == null) {
                                		staticTable.addUpdateColumn(COL_INDEXSTATUS, status);
                                		staticTable.addUpdateColumn(COL_DATE, today);
                                        staticTable.addUpdateColumn(COL_TIME, now);
                                	}
                                	else if (pid == null) {
                                		staticTable.addUpdateColumn(COL_INDEXSTATUS, status);
                                        staticTable.addUpdateColumn(COL_USER, muse);
                                        staticTable.addUpdateColumn(COL_JOBN, jobn);
                                        staticTable.addUpdateColumn(COL_UPMJ, today);
                                        staticTable.addUpdateColumn(COL_UPMT, now);
                                        staticTable.addUpdateColumn(COL_DATE, today);
                                        staticTable.addUpdateColumn(COL_TIME, now);
                                	}
                                	else {
                                		staticTable.addUpdateColumn(COL_INDEXSTATUS, status);
                                        staticTable.addUpdateColumn(COL_USER, muse);
                                        staticTable.addUpdateColumn(COL_JOBN, jobn);
                                        staticTable.addUpdateColumn(COL_PID, pid);
                                        staticTable.addUpdateColumn(COL_UPMJ, today);
                                        staticTable.addUpdateColumn(COL_UPMT, now);
                                        staticTable.addUpdateColumn(COL_DATE, today);
                                        staticTable.addUpdateColumn(COL_TIME, now);
                                	}

                                    netManager.callTableIO(F90013, 6, -1, 1, staticTable, NetManager.SYNC, null);
                                    staticTable.setCommitAtClosing(true);
                                    update = true;
                                }
                            }
                        }
                    }
                }
                else {
                	if (sE1Logger.isApp()) {
                            sE1Logger.app(7, "MenuIndex.updateIndexStatus() unknown object returned by JAS for table select.", null, null, null);
                        }
                }
            }
            else {
            	// Insert path: a row is created only when a lookup shows that none exists. If a
            	// row is already there the method returns false, which addRoles reads as another
            	// session owning the role.
            	boolean toBeInserted = false;
            	staticTable = new STemplate(F90013, 2097152);
                staticTable.addWhereColumn(COL_ROLE, user, EQUAL);
                staticTable.addWhereColumn(COL_TASKNAME, language, EQUAL);
                Object returnObject = netManager.callTableIO(F90013, 8, -1, 1, staticTable, NetManager.SYNC, null);

                if (sE1Logger.isApp()) {
            		sE1Logger.app(7, "MenuIndex.updateIndexStatus(), check for the record before inserting into DB.", null, null, null);
                }
            	if (returnObject != null) {
            		if (returnObject instanceof JASResponse) {
            			if (sE1Logger.isApp()) {
      	    				sE1Logger.app(7, "MenuIndex.updateIndexStatus(), a JASResponse object is returned.", null, null, null);
      	    			}
            			if (returnObject instanceof DBResponse) {
  	    				    DBResponse dbResponse = (DBResponse)returnObject;
              	    		if (!dbResponse.hasError()) {
              	    			if (dbResponse.getJASResultSet().getRows() == 0) {
                                    toBeInserted = true;
                                    if (sE1Logger.isApp()) {
                                        sE1Logger.app(7, "MenuIndex.updateIndexStatus(), a DBResonse object is returned, no error, and the record doesn't exist.", null, null, null);
                                    }
              	    			}
              	    		}
            			}
            			else {
            				JASResponse jasResponse = (JASResponse)returnObject;
            				if (!jasResponse.hasError()) {
            					if (jasResponse.getData() != null && JASResultSet.class.isInstance(jasResponse.getData())) {
            						if (((JASResultSet) jasResponse.getData()).getRows() == 0) {
            							toBeInserted = true;
            							if (sE1Logger.isApp()) {
            								sE1Logger.app(7, "MenuIndex.updateIndexStatus(), a DBResonse object is returned, no error, and the record doesn't exist.", null, null, null);
            							}
            						}
            					}
            				}
            			}
            		}
            	}
            	
                if (toBeInserted) {
                	if (sE1Logger.isApp()) {
                		sE1Logger.app(7, "MenuIndex.updateIndexStatus(), the record doesn't exist, try inserting.", null, null, null);
                	}
                	// The insert writes every audit column, with null values passed as given, but
                	// never PID, even when pid is supplied.
                	staticTable = new STemplate(F90013, 16777216);

                	staticTable.addUpdateColumn(COL_ROLE, user);
                	staticTable.addUpdateColumn(COL_TASKNAME, language);
                	staticTable.addUpdateColumn(COL_INDEXSTATUS, status);
                	staticTable.addUpdateColumn(COL_USER, muse);
                	staticTable.addUpdateColumn(COL_JOBN, jobn);
                	staticTable.addUpdateColumn(COL_UPMJ, today);
                	staticTable.addUpdateColumn(COL_UPMT, now);
                	staticTable.addUpdateColumn(COL_DATE, today);
                	staticTable.addUpdateColumn(COL_TIME, now);

                	returnObject = netManager.callTableIO(F90013, 5, -1, 1, staticTable, NetManager.SYNC, null);
                	if (returnObject != null) {
                		// Success means a JASResponse without errors. A null or failed response
                		// leaves update false.
                		if (returnObject instanceof JASResponse && !((JASResponse) returnObject).hasError()) {
                			update = true;
                		}
                		else if (sE1Logger.isApp()) {
                			sE1Logger.app(7, "MenuIndex.updateIndexStatus(), insertion failed.", null, null, null);
                		}
                    }
                }
            }
        }
        catch (Exception e) {
        	if (sE1Logger.isApp()) {
                sE1Logger.app(7, "MenuIndex.updateIndexStatus() exception " + e.getMessage(), null, null, null);
            }
        	// Any exception, including one from a missing result set, yields false.
        	update = false;
        }
        finally {
            // On the update path, closing the template commits the update; the result stays true
            // only when the status check above matched and the update was issued.
            if (updateExisting && staticTable != null) {
                // Runs on the update path even when the status check failed and nothing was
                // updated; the insert path never closes here. A failure while closing forces the
                // result to false.
                try {
                    netManager.callTableIO(F90013, 2, -1, 1, staticTable, NetManager.SYNC, null);
                }
                catch (Exception e) {
                    update = false;
                    if (sE1Logger.isApp()) {
                        sE1Logger.app(7, "MenuIndex.updateIndexStatus() exception occured when closing table.", null, null, null);
                    }
                }
            }
            staticTable = null;
            if (sE1Logger.isApp()) {
                sE1Logger.app(7, "MenuIndex.updateIndexStatus(), status updated is " + update, null, null, null);
            }
        }

        return update;
    }

    /**
     * This method purges F90013 completely.
     *
     * @param netManager the NetManager object to access the database.
     */
    private static void purgeStatusTable(NetManager netManager) {
        // Deletes every F90013 row whose USER is >= one space, including the ALL|ALL purge-all row
        // and every DIRTY marker. Afterwards no role has a status row, so later addRoles calls
        // treat every role as never built.
        if (sE1Logger.isApp()) {
            sE1Logger.app(7, "MenuIndex.purgeStatusTable(), purge F90013.", null, null, null);
        }
        JDBDatabaseAccess jaccess = netManager.getUserSession().getDatabaseAccess();

        // table
        STemplate staticTable = new STemplate(F90013, 67108864);
        // where columns
        staticTable.addWhereColumn(COL_ROLE, SPACE, DELETEALL);
        try {
            // The updatable-result-set property is switched on only for this delete, and finally
            // sets it to false whatever its value was before.
            jaccess.setProperty(JDBPropertyName.RESULT_SET_UPDATABLE, true);
            netManager.callTableIO(F90013, 7, -1, 1, staticTable, NetManager.SYNC, null);
        }
        catch (Exception e) {
            if (sE1Logger.isApp()) {
                sE1Logger.app(7, "MenuIndex.purgeStatusTable() exception occurred.", null, e);
            }
        }
        finally {
            try {
                jaccess.setProperty(JDBPropertyName.RESULT_SET_UPDATABLE, false);
            }
            catch (Exception ne) {
            }
            staticTable = null;
            if (sE1Logger.isApp()) {
                sE1Logger.app(7, "MenuIndex.purgeStatusTable(), finish purging F90013.", null, null, null);
            }
        }
    }

    /**
     * This method checks whether a role has been processed for a specific language preference.
     *
     * @param netManager the NetManager object to access the database.
     * @param role the user.
     * @param language the language preference.
     * @return the returned boolean value represents the status. true if processed.
     */
    private static boolean langProcessedForRole(NetManager netManager, String role, String language) {
        // Counts the role's rows for the language and returns false only when the count comes back
        // as a zero BigDecimal or Integer. An error, a missing row or any other result type leaves
        // true, so callers treat the language as present and go on to langMatchesBase.
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(7, "MenuIndex.langProcessedForRole(), " + role + " for language " + language, null, null, null);
        }
        boolean processed = true;
        try {
            STemplate staticTable = new STemplate(F90012, 536870912);
            staticTable.addWhereColumn(COL_ROLE, role, EQUAL);
            staticTable.addWhereColumn(COL_LANG, language, EQUAL);
            staticTable.addAggregateColumn(JDBField.COUNT_ALL_FIELD);

            DBResponse dbResponse = (DBResponse) netManager.callTableIO(F90012, 8, -1, 1, staticTable, NetManager.SYNC, null);
            if (dbResponse != null) {
                JASResultSet rs = dbResponse.getJASResultSet();
                if (rs != null && rs.getRows() == 1) {
                    Object result = rs.getValue(0, 0);
                    if (result instanceof BigDecimal && result.equals(BigDecimal.ZERO)
                        || result instanceof Integer && ((Integer)result).intValue() == 0) {
                    	processed = false;
                    }
                    dbResponse = null;
                    rs = null;
                }
            }
            staticTable = null;
        }
        catch (Exception e) {
            if (sE1Logger.isApp()) {
                sE1Logger.app(7, "MenuIndex.langProcessedForRole() exception occurred.", null, e);
            }
        }
        finally {
        	if (sE1Logger.isDebug()) {
                sE1Logger.debug(7, "MenuIndex.langProcessedForRole(), " + role + " for language " + language + " is " + processed, null, null, null);
            }
        }

        return processed;
    }

    /**
     * This method checks whether the index of a role for a specific language preference has as many records as the base index.
     *
     * @param netManager the NetManager object to access the database.
     * @param role the user.
     * @param language the language preference.
     * @return the returned boolean value represents the status. true if matched.
     */
    private static boolean langMatchesBase(NetManager netManager, String role, String language) {
        // Counts the role's rows for the language and its base rows (empty LNGP), and reports a
        // match only when the two count objects are equal. 352 language rows against 352 base rows
        // match; 340 against 352 do not. Any failure returns false, which makes addRoles request a
        // rebuild and isIndexAvailable report not ready.
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(7, "MenuIndex.langMatchesBase(), " + role + " for language " + language, null, null, null);
        }
        boolean match = false;
        try {
            STemplate staticTable = new STemplate(F90012, 536870912);
            staticTable.addWhereColumn(COL_ROLE, role, EQUAL);
            staticTable.addWhereColumn(COL_LANG, language, EQUAL);
            staticTable.addAggregateColumn(JDBField.COUNT_ALL_FIELD);
            DBResponse dbResponse = (DBResponse) netManager.callTableIO(F90012, 8, -1, 1, staticTable, NetManager.SYNC, null);
            if (dbResponse != null) {
                JASResultSet rs = dbResponse.getJASResultSet();
                if (rs != null && rs.getRows() == 1) {
                    Object result = rs.getValue(0, 0);
                    
                    staticTable = new STemplate(F90012, 536870912);
                    staticTable.addWhereColumn(COL_ROLE, role, EQUAL);
                    staticTable.addWhereColumn(COL_LANG, EMPTY, EQUAL);
                    staticTable.addAggregateColumn(JDBField.COUNT_ALL_FIELD);
                    dbResponse = (DBResponse) netManager.callTableIO(F90012, 8, -1, 1, staticTable, NetManager.SYNC, null);
                    if (dbResponse != null) {
                    	rs = dbResponse.getJASResultSet();
                    	if (rs != null && rs.getRows() == 1) {
                    		if (result.equals(rs.getValue(0, 0))) {
                    			match = true;
                    		}
                    	}
                    }
                    rs = null;
                }
                dbResponse = null;
            }
            staticTable = null;
        }
        catch (Exception e) {
            if (sE1Logger.isApp()) {
                sE1Logger.app(7, "MenuIndex.langMatchesBase() exception occurred.", null, e);
            }
        }
        finally {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(7, "MenuIndex.langMatchesBase(), " + role + " for language " + language + " is " + match, null, null, null);
            }
        }

        return match;
    }

    /**
     * This method returns a list of dirty roles. For each role, the "All TaskViews"(base) needs to be added.
     *
     * @param netManager the NetManager object to access the database.
     * @return the array list of dirty roles.
     */
    private static ArrayList<String> getDirtyRoles(NetManager netManager) {
        // Collects the USER of every DIRTY row whose TASKNM is ALL. The purge-all row has USER
        // ALL, so a dirty purge-all request appears in this list as the role name ALL, which
        // purgeItemDetailTable checks for.
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(7, "MenuIndex.getDirtyRoles().", null, null, null);
        }
        // return
        ArrayList<String> dirtyRoles = new ArrayList<String>();
        // next page id
        long fetchID = 0;
        JASResultSet rs = null;
        boolean morePages = false;
        int rowCount = 0;
        
    	STemplate staticTable = new STemplate(F90013, 8388608);
        staticTable.addWhereColumn(COL_INDEXSTATUS, DIRTY, EQUAL);
        staticTable.addWhereColumn(COL_TASKNAME, ALL, EQUAL);
        staticTable.addSelectColumn(COL_ROLE);

        try {
        	DBResponse dbResponse = (DBResponse)netManager.callTableIO(F90013, 3, -1, 200, staticTable, NetManager.SYNC, null);
        	if (dbResponse != null && !dbResponse.hasError()) {
        		rs = dbResponse.getJASResultSet();
        		if (rs != null) {
        			rowCount = rs.getRows();
        			// Paging pattern shared by the list readers in this class. Rows come 200 at a
        			// time, the next page ID decides whether the loop goes on, and a page with no
        			// rows ends it. With 450 matches, pages of 200, 200 and 50 are read; if the
        			// last page reports a next page ID of 0, the loop stops after adding its rows.
        			fetchID = rs.getNextPageID();
        			morePages = rowCount > 0 ? true : false;
        		}
        	}
        	dbResponse = null;
            while (morePages) {
            	// morePages is reset from the page ID before the current rows are added, so the
            	// rows of the final page are still collected.
            	morePages = fetchID > 0 ? true : false;
            	if (rowCount > 0) {
            		for (int i = 0; i < rowCount; i++) {
            		    dirtyRoles.add(((String)rs.getValue(i, COL_ROLE)).trim());
            		}
            	}
            	if (morePages) {
            		// The continuation call passes fetchID instead of -1 and reuses the same
            		// template.
            		dbResponse = (DBResponse)netManager.callTableIO(F90013, 4, fetchID, 200, staticTable, NetManager.SYNC, null);
            		if (dbResponse != null) {
            			rs = dbResponse.getJASResultSet();
            			rowCount = rs.getRows();
            			morePages = rowCount > 0 ? true : false;
            			fetchID = rs.getNextPageID();
            		}
            	}
            }
            // release object
            dbResponse = null;
            rs = null;
        }
        catch (Exception e) {
            if (sE1Logger.isApp()) {
                sE1Logger.app(7, "MenuIndex.getDirtyRoles() exception occurred.", null, e);
            }
        }
        finally {
        	staticTable = null;
        	if (sE1Logger.isDebug()) {
        		sE1Logger.debug(7, "MenuIndex.getDirtyRoles(), the list is : " + dirtyRoles.toString(), null, null, null);
            }
        }
        return dirtyRoles;
    }

    /**
     * This method returns a list of dirty roles that require the folder files to be regenerated.
     *
     * @param netManager the NetManager object to access the database.
     * @return the array list of dirty folders and roles.
     */
    private static ArrayList<String> getDirtyFoldersForDelete(NetManager netManager) {
        // Returns role|folder for DIRTY rows in which neither USER nor TASKNM is ALL, so neither
        // whole-role rows nor the purge-all row appear. purgeItemDetailTable splits these entries
        // at the first bar.
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(7, "MenuIndex.getDirtyFoldersForDelete().", null, null, null);
        }
        // return
        ArrayList<String> dirtyRoleFolders = new ArrayList<String>();
        // next page id
        long fetchID = 0;
        JASResultSet rs = null;
        boolean morePages = false;
        int rowCount = 0;
        
    	STemplate staticTable = new STemplate(F90013, 8388608);
        staticTable.addWhereColumn(COL_INDEXSTATUS, DIRTY, EQUAL);
        staticTable.addWhereColumn(COL_ROLE, ALL, NOTEQUAL); // Get all the folders other than ALL
        staticTable.addWhereColumn(COL_TASKNAME, ALL, NOTEQUAL); // Get all the folders other than ALL
        staticTable.addSelectColumn(COL_ROLE);
        staticTable.addSelectColumn(COL_TASKNAME);
        
        try {
        	DBResponse dbResponse = (DBResponse)netManager.callTableIO(F90013, 3, -1, 200, staticTable, NetManager.SYNC, null);
        	if (dbResponse != null && !dbResponse.hasError()) {
        		rs = dbResponse.getJASResultSet();
        		if (rs != null) {
        			rowCount = rs.getRows();
        			fetchID = rs.getNextPageID();
        			morePages = rowCount > 0 ? true : false;
        		}
        	}
        	dbResponse = null;
            while (morePages) {
            	morePages = fetchID > 0 ? true : false;
            	if (rowCount > 0) {
            		for (int i = 0; i < rowCount; i++) {
            			dirtyRoleFolders.add(((String)rs.getValue(i, COL_ROLE)).trim() + BAR + ((String)rs.getValue(i, COL_TASKNAME)).trim());
            		}
            	}
            	if (morePages) {
            		dbResponse = (DBResponse)netManager.callTableIO(F90013, 4, fetchID, 200, staticTable, NetManager.SYNC, null);
            		if (dbResponse != null) {
            			rs = dbResponse.getJASResultSet();
            			rowCount = rs.getRows();
            			morePages = rowCount > 0 ? true : false;
            			fetchID = rs.getNextPageID();
            		}
            	}
            }
            // release object
            dbResponse = null;
            rs = null;
        }
        catch (Exception e) {
            if (sE1Logger.isApp()) {
                sE1Logger.app(7, "MenuIndex.getDirtyFoldersForDelete() exception occurred.", null, e);
            }
        }
        finally {
        	staticTable = null;
        	if (sE1Logger.isDebug()) {
        		sE1Logger.debug(7, "MenuIndex.getDirtyFoldersForDelete(), the list is : " + dirtyRoleFolders.toString(), null, null, null);
            }
        }
        return dirtyRoleFolders;
    }

    /**
     * This method returns a list of dirty roles that require the role files to be regenerated.
     *
     * @param netManager the NetManager object to access the database.
     * @return the array list of dirty folders and roles.
     */
    private static ArrayList<String> getDirtyFoldersForRoles(NetManager netManager) {
        // Unlike getDirtyFoldersForDelete, TASKNM may be ALL here. The list therefore mixes
        // role|ALL entries for whole roles with role|folder entries, in database order; only rows
        // whose USER is ALL, such as the purge-all row, are excluded.
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(7, "MenuIndex.getDirtyFoldersForRoles().", null, null, null);
        }
        // return
        ArrayList<String> dirtyFolderRoles = new ArrayList<String>();
        // next page id
        long fetchID = 0;
        JASResultSet rs = null;
        boolean morePages = false;
        int rowCount = 0;
        
    	STemplate staticTable = new STemplate(F90013, 8388608);
        staticTable.addWhereColumn(COL_INDEXSTATUS, DIRTY, EQUAL);
        staticTable.addWhereColumn(COL_ROLE, ALL, NOTEQUAL); // any role other than ALL
        staticTable.addSelectColumn(COL_ROLE);
        staticTable.addSelectColumn(COL_TASKNAME);
        
        try {
        	DBResponse dbResponse = (DBResponse)netManager.callTableIO(F90013, 3, -1, 200, staticTable, NetManager.SYNC, null);
        	if (dbResponse != null && !dbResponse.hasError()) {
        		rs = dbResponse.getJASResultSet();
        		if (rs != null) {
        			rowCount = rs.getRows();
        			fetchID = rs.getNextPageID();
        			morePages = rowCount > 0 ? true : false;
        		}
        	}
        	dbResponse = null;
            while (morePages) {
            	morePages = fetchID > 0 ? true : false;
            	if (rowCount > 0) {
            		for (int i = 0; i < rowCount; i++) {
            			dirtyFolderRoles.add(((String)rs.getValue(i, COL_ROLE)).trim() + BAR + ((String)rs.getValue(i, COL_TASKNAME)).trim());
            		}
            	}
            	if (morePages) {
            		dbResponse = (DBResponse)netManager.callTableIO(F90013, 4, fetchID, 200, staticTable, NetManager.SYNC, null);
            		if (dbResponse != null) {
            			rs = dbResponse.getJASResultSet();
            			rowCount = rs.getRows();
            			morePages = rowCount > 0 ? true : false;
            			fetchID = rs.getNextPageID();
            		}
            	}
            }
            // release object
            dbResponse = null;
            rs = null;
        }
        catch (Exception e) {
            if (sE1Logger.isApp()) {
                sE1Logger.app(7, "MenuIndex.getDirtyFoldersForDelete() exception occurred.", null, e);
            }
        }
        finally {
        	staticTable = null;
        	if (sE1Logger.isDebug()) {
        		sE1Logger.debug(7, "MenuIndex.getDirtyFoldersForRoles(), the list is : " + dirtyFolderRoles.toString(), null, null, null);
            }
        }
        return dirtyFolderRoles;
    }

    /**
     * This method purges the F90012 records of dirty roles or dirty folders, or all records when a purge all is pending.
     *
     * @param netManager the NetManager object to access the database.
     * @param user the user name.
     * @param job the job name.
     * @param pid the process ID.
     * @return true if the index needs to be rebuilt.
     */
    private static boolean purgeItemDetailTable(NetManager netManager, String user, String job, String pid) {
    	// The whole method runs under mLangForRole, so only one thread at a time purges and
    	// rewrites mPurgedLangForFolder. The returned flag tells buildMenuIndex whether to
    	// rebuild. It is true after purging dirty roles, or dirty folders of READY roles. It is
    	// false when nothing qualified, after any failure, and after a purge all.
    	synchronized (mLangForRole) {
    		if (sE1Logger.isApp()) {
    			sE1Logger.app(7, "MenuIndex.purgeItemDetailTable().", null, null, null);
    		}
            // return
            boolean rebuildNeeded = false;
            // get dirty roles
    		ArrayList<String> dirtyRoles = getDirtyRoles(netManager);

    		// Folders are purged only in a run where no role is dirty; when roles are dirty they
    		// take priority and their folders wait for a later run.
    		if (dirtyRoles == null || dirtyRoles.size() <= 0) {
    			// nothing is dirty, check dirty folders
    			ArrayList<String> dirtyFolders = getDirtyFoldersForDelete(netManager);
                mPurgedLangForFolder.clear();
    			if (dirtyFolders != null && dirtyFolders.size() > 0) {
    			    for (int i = 0; i < dirtyFolders.size(); i++) {
    			        String roleFolder = dirtyFolders.get(i);
    			        int j = roleFolder.indexOf(BAR);
    			        String role = roleFolder.substring(0, j);
    			        // A folder is purged only when its role's base index is READY. Folders of
    			        // roles in any other state stay DIRTY and untouched.
    			        if (READY.equals(getIndexStatus(netManager, role, ALL))) {
    			            if (sE1Logger.isApp()) {
    			                sE1Logger.app(7, "MenuIndex.purgeItemDetailTable(), role " + role + " is ready.", null, null, null);
    			            }
    			            rebuildNeeded = true;
    			            String folder = roleFolder.substring(j + 1);
    			            try {
        	                    // Lists the distinct non-base languages the role has in F90012,
        	                    // grouped so each language appears once.
        	                    STemplate query = new STemplate(F90012, 8388608);
        	                    query.addWhereColumn(COL_ROLE, role, EQUAL);
        	                    query.addWhereColumn(COL_LANG, EMPTY, NOTEQUAL);
        	                    query.addSelectColumn(COL_LANG);
        	                    query.setGroupBy(new JDBGroupByField(COL_LANG));
        	                    DBResponse dbResponse = (DBResponse) netManager.callTableIO(F90012, 3,
        	                            -1, 200, query, NetManager.SYNC, null);
        	                    if (dbResponse != null) {
        	                        JASResultSet rs = dbResponse.getJASResultSet();
        	                        if (rs != null) {
        	                        	for (int k = 0; k < rs.getRows(); k++) {
        	                        		// Recorded before the delete, because processFolder in
        	                        		// delete mode removes rows in every language, and
        	                        		// buildMenuIndex needs these names to rebuild them.
        	                        		mPurgedLangForFolder.add(roleFolder + BAR + ((String) rs.getValue(k, COL_LANG)).trim());
        	                        	}
        	                        }
        	                    }
        	                    query = null;
        	                    
    			                // Delete mode removes this folder's rows and, recursively, those
    			                // of its subfolders, in all languages.
    			                processFolder(netManager, role, folder, true, null, user, job, pid);
    			            }
                            catch (Exception e) {
                                if (sE1Logger.isApp()) {
                                    sE1Logger.app(7, "MenuIndex.purgeItemDetailTable() for task folder exception occurred.", null, e);
                                }
                                // On failure the remaining folders are left as they are, and
                                // returning false stops buildMenuIndex from rebuilding anything in
                                // this run. The monitor is released on return.
                                rebuildNeeded = false;
                                return rebuildNeeded;
                            }
    			        }
    			    }
    			}
    			dirtyFolders = null;
    		}
    		else {
    			// Dirty roles without a purge all: every F90012 row of each role is removed, base
    			// and language rows alike. An error returns false at once, and roles earlier in
    			// the list stay purged but are not rebuilt in this run.
    			if(!dirtyRoles.contains(ALL)) {
    				// for dirty roles, delete the corresponding records from the detail table F90012
    				for (int i = 0; i < dirtyRoles.size(); i++) {
                        STemplate staticTable = new STemplate(F90012, 67108864);
    	                rebuildNeeded = true;
    	                // where columns
    	                staticTable.addWhereColumn(COL_ROLE, dirtyRoles.get(i), EQUAL);
    	                staticTable.addWhereColumn(COL_TASKVIEW, SPACE, DELETEALL);
    	                try {
    	                	netManager.callTableIO(F90012, 7, -1, 1, staticTable, NetManager.SYNC, null);
    	                    staticTable = null;
    	                }
                        catch (Exception e) {
                            if (sE1Logger.isApp()) {
                                sE1Logger.app(7, "MenuIndex.purgeItemDetailTable() for specified roles exception occurred.", null, e);
                            }
                            staticTable = null;
                            rebuildNeeded = false;
                            return rebuildNeeded;
                        }
    				}
    			}
    			else {
                    // wait for roles that are still in UPDATE
                    try {
                        // Purge all: first waits, polling every five seconds, while any role row
                        // is in UPDATE and not yet stuck, so no running build is cut short. An
                        // exception during the sleep ends the method with false.
                        boolean roleStuck = hasUpdatingRecords(netManager);
                        while (roleStuck) {
                            Thread.currentThread().sleep(5000);
                            roleStuck = hasUpdatingRecords(netManager);
                        }
                    }
                    catch (Exception e) {
                        if (sE1Logger.isDebug()) {
                            sE1Logger.debug(7, "MenuIndex.purgeItemDetailTable(), failed to sleep for 5 seconds.", null, null);
                        }
                        rebuildNeeded = false;
                        return rebuildNeeded;
                    }
                    // refetch to see if it is ready for a purge all
                    if (getIndexStatus(netManager, ALL, ALL) != null) {
                    	// The purge-all row is checked again after the wait. If it is gone,
                    	// nothing is deleted and false is returned further below. Otherwise all
                    	// F90012 rows are removed and purgeStatusTable clears F90013, including
                    	// that row. False is returned, so no rebuild runs now; roles get rebuilt
                    	// later when they show no status.
                    	if (sE1Logger.isDebug()) {
                    		sE1Logger.debug(7, "MenuIndex.purgeItemDetailTable(), purge all is still in the system", null, null, null);
                    	}
                        STemplate staticTable = new STemplate(F90012, 67108864);
                        // where columns
                        staticTable.addWhereColumn(COL_TASKVIEW, SPACE, DELETEALL);
                        try {
                        	netManager.callTableIO(F90012, 7, -1, 1, staticTable, NetManager.SYNC, null);
                            staticTable = null;
                        }
                        catch (Exception e) {
                            if (sE1Logger.isApp()) {
                                sE1Logger.app(7, "MenuIndex.purgeItemDetailTable() for ALL roles exception occurred.", null, e);
                            }
                            rebuildNeeded = false;
                            return rebuildNeeded;
                        }
                    	// purge status table completely
                        purgeStatusTable(netManager);
                        return rebuildNeeded;
                    }
    			}
    		}

            if (sE1Logger.isApp()) {
                sE1Logger.app(7, "MenuIndex.purgeItemDetailTable(), finished, needRebuild is " + rebuildNeeded, null, null, null);
            }
            return rebuildNeeded;
        }
    }

    /**
     * This method checks whether any role status is UPDATE in F90013.
     *
     * @param netManager the NetManager object to access the database.
     * @return flag indicating whether the purge should wait.
     * @exception Exception.
     */
    private static boolean hasUpdatingRecords(NetManager netManager) throws Exception {
        // Returns true as soon as one role's ALL row is in UPDATE and isRoleStuck says it is not
        // stuck. Rows past the stuck timeout are ignored, so they no longer hold up the purge-all
        // wait. Errors are swallowed and give false, which ends that wait.
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(7, "MenuIndex.hasUpdatingRecords().", null, null, null);
        }
        // return
        boolean updatingRecord = false;
        // next page id
        long fetchID = 0;
        JASResultSet rs = null;
        boolean morePages = false;
        int rowCount = 0;
        
    	STemplate staticTable = new STemplate(F90013, 8388608);
        staticTable.addWhereColumn(COL_INDEXSTATUS, UPDATE, EQUAL);
        staticTable.addWhereColumn(COL_TASKNAME, ALL, EQUAL);
        staticTable.addSelectColumn(COL_ROLE);

        try {
        	DBResponse dbResponse = (DBResponse)netManager.callTableIO(F90013, 3, -1, 200, staticTable, NetManager.SYNC, null);
        	if (dbResponse != null && !dbResponse.hasError()) {
        		rs = dbResponse.getJASResultSet();
        		if (rs != null) {
        			rowCount = rs.getRows();
        			fetchID = rs.getNextPageID();
        			morePages = rowCount > 0 ? true : false;
        		}
        	}
            while (morePages) {
            	if (rowCount > 0) {
            	    morePages = fetchID > 0 ? true : false;
            		for (int i = 0; i < rowCount; i++) {
            		    String role = ((String) rs.getValue(i, COL_ROLE)).trim();
            		    if (!isRoleStuck(netManager, role)) {
            		        updatingRecord = true;
            		        break;
            		    }
                    }
            	}
            	if (morePages) {
            		dbResponse = (DBResponse)netManager.callTableIO(F9000, 4, fetchID, 200, staticTable, NetManager.SYNC, null);
            		if (dbResponse != null) {
            			rs = dbResponse.getJASResultSet();
            			rowCount = rs.getRows();
            			morePages = rowCount > 0 ? true : false;
            			fetchID = rs.getNextPageID();
            		}
            	}
            }
            // release object
            rs = null;
            dbResponse = null;
        }
        catch (Exception e) {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(7, "exception occured in MenuIndex.hasUpdatingRecords().", null, null, null);
            }
        }
        finally {
        	staticTable = null;
        	if (sE1Logger.isDebug()) {
                sE1Logger.debug(7, "MenuIndex.hasUpdatingRecords(), finished, updatingRecord is " + updatingRecord, null, null, null);
            }
        }

        return updatingRecord;
    }

    /**
     * Retrieves the IDs of all task views except the invalid ones.
     *
     * @param netManager the NetManager object to access the database.
     *
     * @return array list of task views.
     */
    private static ArrayList<String> retrieveTaskViews(NetManager netManager) {
    	// Returns the IDs of task view tasks, leaving out those in invalidTVs, in database order.
    	// On error the list is empty or partial; buildIndexForRole then indexes fewer views, and
    	// the role can still reach READY.
    	if (sE1Logger.isDebug()) {
    		sE1Logger.debug(7, "MenuIndex.retrieveTaskViews()", null, null, null);
    	}
    	ArrayList<String> taskViews = new ArrayList<String>();
    	
    	STemplate staticTable = new STemplate(F9000, 8388608);
        staticTable.addWhereColumn(COL_TASKTYPE, TASKVIEW, EQUAL);
        staticTable.addWhereColumn(STemplate.createWhereIn(COL_TASKID, invalidTVs, true));
        staticTable.addSelectColumn(COL_TASKID);
        
        try {
        	DBResponse dbResponse = (DBResponse)netManager.callTableIO(F9000, 3, -1, 200, staticTable, NetManager.SYNC, null);
        	JASResultSet rs = null;
        	int rowCount = 0;
        	long fetchID = 0;
        	boolean morePages = false;
        	if (dbResponse != null && !dbResponse.hasError()) {
        		rs = dbResponse.getJASResultSet();
        		if (rs != null) {
        			rowCount = rs.getRows();
        			fetchID = rs.getNextPageID();
        			morePages = rowCount > 0 ? true : false;
        		}
        	}
            while (morePages) {
            	if (rowCount > 0) {
            		morePages = fetchID > 0 ? true : false;
            		for (int j = 0; j < rowCount; j++) {
            			taskViews.add(((String) rs.getValue(j, COL_TASKID)).trim());
            		}
            	}
            	if (morePages) {
            		dbResponse = (DBResponse)netManager.callTableIO(F9000, 4, fetchID, 200, staticTable, NetManager.SYNC, null);
            		if (dbResponse != null) {
            			rs = dbResponse.getJASResultSet();
            			fetchID = rs.getNextPageID();
            			rowCount = rs.getRows();
            			morePages = rowCount > 0 ? true : false;
            		}
            	}
            }
            rs = null;
            dbResponse = null;
        }
        catch (Exception e) {
            if (sE1Logger.isApp()) {
                sE1Logger.app(7, "MenuIndex.retrieveTaskViews() exception occurred.", null, e);
            }
        }
        finally {
        	staticTable = null;
        	if (sE1Logger.isDebug()) {
        		sE1Logger.debug(7, "MenuIndex.retrieveTaskViews(), the taskViews : " + taskViews.toString(), null, null, null);
            }
        }
        return taskViews;
    }

    /**
     * This method builds the base index of a role for each of the provided task views.
     *
     * @param netManager the NetManager object to access the database.
     * @param role the role.
     * @param taskViews task views.
     */
    private static void buildIndexForRole(NetManager netManager, String role, ArrayList<String> taskViews, String user, String job, String pid) throws Exception {
        // Each task view serves as both the view and the root parent, so its top-level children
        // are indexed first and the folders below them recursively. The secured flag starts false
        // and is replaced in verifyFilterAndAdd from the view's own row. An exception from any
        // view ends the loop and propagates, so callers mark the role FAILED.
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(7, "MenuIndex.buildIndexForRole() starts.", null, null, null);
        }
        for (int i = 0; i < taskViews.size(); i++) {
        	String taskView = taskViews.get(i);
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(7, "Before calling MenuIndex.verifyFilterAndAdd() for " + taskView, null, null, null);
            }
        	verifyFilterAndAdd(netManager, role, taskView, taskView, false, user, job, pid);
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(7, "After calling MenuIndex.verifyFilterAndAdd() for " + taskView, null, null, null);
            }
        }
        
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(7, "MenuIndex.buildIndexForRole() ends.", null, null, null);
        }
    }

    /**
     * This method checks the existence of each task against the filter and adds it to the detail menu index table.
     *
     *
     * @param netManager the NetManager object to access the database.
     * @param role the user.
     * @param taskView the task view.
     * @param parentTaskID the parent task under the view.
     * @exception Exception, error occurs.
     */
    private static void verifyFilterAndAdd(NetManager netManager, String role, String taskView, String parentTaskID, boolean secured,
                                           String user, String job, String pid) throws Exception {

        // Holds the sequence of the child row being processed. It is overwritten for each child
        // and written to PRSSEQ.
        int mPRSSeq = -1;
        // Collects the folders inserted at this level while the child list is paged; they are
        // walked only after the child list has been read to the end.
        ArrayList<HashMap<String, Object>> deferFolding = new ArrayList<HashMap<String, Object>>();
        STemplate staticTable = null;
        STemplate queryTable = null;
        try {
        	// based on parent task id, get name, secured flag

            // table
            queryTable = new STemplate(F9000, 2097152);
            // where columns
            queryTable.addWhereColumn(COL_TASKID, parentTaskID, EQUAL);
            queryTable.addSelectColumn(COL_TASKNAME);
            queryTable.addSelectColumn(COL_TASKTYPE);
            queryTable.addSelectColumn(COL_SECUREDTV);
            String mParentTask = null;
            // Looks up the parent by ID. When the parent is missing or has no name, no child is
            // read and the method ends without inserting anything.
            DBResponse dbResponse = (DBResponse) netManager.callTableIO(F9000, 8, -1, 1, queryTable, NetManager.SYNC, null);
            if (dbResponse != null && !dbResponse.hasError() && dbResponse.getJASResultSet().getRows() > 0
                    && dbResponse.getJASResultSet().getValue(0, COL_TASKNAME) != null) {
                // Filters for this view and parent are loaded once and then consulted for every
                // child.
                HashMap<String, MenuFilterObject> rs2HT = getMenuFilterObjects(netManager, taskView, parentTaskID);

                JASResultSet rs = dbResponse.getJASResultSet();
                // Each child row stores the parent's name, not its ID, in PNTASKNM, so readers and
                // processFolder find a folder's contents by name.
                mParentTask = ((String) rs.getValue(0, COL_TASKNAME)).trim();
                if (((String) rs.getValue(0, COL_TASKTYPE)).trim().equals(TASKVIEW)) {
                	// Only a task-view parent sets the secured flag. A folder parent keeps the
                	// value passed in by its caller, so every level below a view inherits that
                	// view's flag.
                	secured = ((String) rs.getValue(0, COL_SECUREDTV)).startsWith(SECUREDTV);
                }
                // get all child task IDs
                staticTable = new STemplate(BSVW_TASK, 8388608);
                // where columns
                staticTable.addWhereColumn(DBREF_PARENTID_T, parentTaskID, EQUAL);
                // filter by task view
                staticTable.addWhereColumn(DBREF_TASKVIEW_T, taskView, EQUAL);
                // filter by valid task types
                staticTable.addWhereColumn(STemplate.createWhereIn(DBREF_TASKTYPE_T, validTaskTypes, false));
                // select columns
                staticTable.addSelectColumn(DBREF_CHILDID_T);
                // The child query built here returns the children of parentTaskID in this task
                // view whose type is in validTaskTypes. It selects the task columns needed for the
                // index row and the sequence from the relationship row.
                staticTable.addSelectColumn(DBREF_TASKNAME_T);
                staticTable.addSelectColumn(DBREF_OBNM_T);
                staticTable.addSelectColumn(DBREF_FMNM_T);
                staticTable.addSelectColumn(DBREF_VER_T);
                staticTable.addSelectColumn(DBREF_OVRNAME_T);
                staticTable.addSelectColumn(DBREF_TASKTYPE_T);
                staticTable.addSelectColumn(DBREF_TASKLONGNAME_T);
                staticTable.addSelectColumn(DBREF_URLPATH_T);
                staticTable.addSelectColumn(DBREF_EXEPARAMS_T);
                staticTable.addSelectColumn(DBREF_SEQUENCE_T);
                // return by increments of 200 records
                dbResponse = (DBResponse) netManager.fetch(staticTable, 200, NetManager.SYNC, null);
                // determine how to iterate
                rs = dbResponse.getJASResultSet();
                // Paging here goes through netManager.fetch for the first 200 rows and
                // netManager.nextpage with fetchID for the rest, unlike the template calls used
                // elsewhere in this class.
                int rowCount = rs.getRows();
                long fetchID = rs.getNextPageID();
                boolean morePages = rowCount > 0 ? true : false;

                while (morePages) {
                	// determine if there are any aditional pages
                    morePages = fetchID > 0 ? true : false;
                    // for row values
                    String mChildTask = null;
                    String mTaskName = null;
                    String mLongName = null;
                    String mOBNM = null;
                    String mVER = null;
                    String mFMNM = null;
                    String mOVRName = null;
                    String mTaskType = null;
                    if (rowCount > 0) {
                    	for (int i = 0; i < rowCount; i++) {
                            mChildTask = (String) rs.getValue(i, DBREF_CHILDID_T);
                            mChildTask = mChildTask.trim();
                            mTaskName = (String) rs.getValue(i, DBREF_TASKNAME_T);
                            mTaskName = mTaskName.trim();
                            mLongName = (String) rs.getValue(i, DBREF_TASKLONGNAME_T);
                            mLongName = mLongName.trim();
                            mOBNM = (String) rs.getValue(i, DBREF_OBNM_T);
                            mOBNM = mOBNM.trim();
                            mVER = (String) rs.getValue(i, DBREF_VER_T);
                            mVER = mVER.trim();
                            mFMNM = (String) rs.getValue(i, DBREF_FMNM_T);
                            mFMNM = mFMNM.trim();
                            mTaskType = (String) rs.getValue(i, DBREF_TASKTYPE_T);
                            mTaskType = mTaskType.trim();
                            mOVRName = (String) rs.getValue(i, DBREF_OVRNAME_T);
                            mOVRName = mOVRName.trim();
                            mPRSSeq = ((tagMathNumeric) rs.getValue(i, DBREF_SEQUENCE_T)).getIntValue();

                            // for URL task types, only add web URLs
                            if (URL.equals(mTaskType)) {
                                // URL tasks without a path are skipped, and the rule below keeps
                                // only paths that look like web addresses.
                                if (Statics.isNullOrBlank(rs.getValue(i, DBREF_URLPATH_T))) {
                                    continue;
                                }
                                String urlPath = (String) rs.getValue(i, DBREF_URLPATH_T);
                                urlPath = urlPath.trim().toUpperCase();
                                if (urlPath.endsWith(EXE) || urlPath.endsWith(BAT) || urlPath.lastIndexOf(EXESPACE) > 0 || urlPath.lastIndexOf(BATSPACE) > 0
                                    || urlPath.indexOf(SLASH) <= 0 && urlPath.indexOf(BACKSLASH) <= 0 && !urlPath.startsWith(WWW)) {
                                    continue;
                                }

                            }
                            // The filter key is the role followed by the child task ID, with no
                            // separator, matching the keys built in getMenuFilterObjects. Role AP
                            // and child 123 give the key AP123.
                            StringBuffer toFilterBy = new StringBuffer(286);
                            toFilterBy.append(role).append(mChildTask);
                            boolean filterFound = false;
                            boolean filterActive = false;
                            // check the filter to see which records to drop
                            if (rs2HT.get(toFilterBy.toString()) != null) {
                                filterFound = true;

                                MenuFilterObject mfo = rs2HT.get(toFilterBy.toString());
                                // A filter row that exists but is inactive leaves filterActive
                                // false. That excludes the child and, for a folder, everything
                                // beneath it. An active filter keeps the child and may replace its
                                // long name and version.
                                if (mfo.isActive()) {
                                	filterActive = true;
                                    if (!Statics.isNullOrBlank(mfo.getOverrideName())) {
                                        mLongName = mfo.getOverrideName();
                                    }
                                    if (!Statics.isNullOrBlank(mfo.getOverrideVersion())) {
                                        mVER = mfo.getOverrideVersion();
                                    }
                                }
                            }
                            boolean isFolder = false;
                            // A child is indexed when no filter names it or when its filter is
                            // active.
                            if (!filterFound || filterActive) {
                                if (mTaskType.equals(FOLDER)) {
                                    isFolder = true;
                                }
                                // Inserts only when no base row already has the same role, view,
                                // parent name, secured flag and task name. A failed lookup reports
                                // true, so an error leads to no insert.
                                if (!recordExistsInDetailTable(netManager, role, taskView, mParentTask, secured, mTaskName)) {
                                	// Written as a base row (empty language), with the child task
                                	// ID passed on for the description lookup.
                                	insertIntoDetailTable(netManager, role, taskView, mParentTask, secured, mTaskName, EMPTY, mLongName,
                                                      mOBNM, mFMNM, mVER, mOVRName, mTaskType, mPRSSeq, user, job, pid, mChildTask);
                                	// defer folding
                                	if (isFolder) {
                                	    // Only a newly inserted folder is queued, so a folder
                                	    // already in the index is not walked again from here.
                                	    deferFolding.add(getFoldTask(taskView, mChildTask, secured));
                                	}
                                }
                            }
                            mLongName = null;
                            mChildTask = null;
                            mTaskName = null;
                            mOBNM = null;
                            mVER = null;
                            mFMNM = null;
                            mOVRName = null;
                            mTaskType = null;
                        }
                    }
                    if (morePages) {
                        // retrieve additional rows
                        dbResponse = (DBResponse) netManager.nextpage(fetchID, 200, NetManager.SYNC, null, false);
                        rs = dbResponse.getJASResultSet();
                        rowCount = rs.getRows();
                        fetchID = rs.getNextPageID();
                        morePages = rowCount > 0 ? true : false;
                        dbResponse = null;
                    }
                }
            }
            // Deferred folders are processed after paging ends. Each one is removed as it is taken
            // and handed to a recursive call that uses its own task ID as parent, the same view
            // and this level's secured flag.
            if (!deferFolding.isEmpty()) {
            	ListIterator<HashMap<String, Object>> iter = deferFolding.listIterator();
            	while (iter.hasNext()) {
            		HashMap<String, Object> fold = iter.next();
            		String cRLTYPE = (String) fold.get(COL_TASKVIEW);
            		String cChildTask = (String) fold.get(COL_CHILDTASK);
            		Boolean cTVSecured = (Boolean) fold.get(COL_TVSECURED);
            		iter.remove();
                    verifyFilterAndAdd(netManager, role, cRLTYPE, cChildTask, cTVSecured, user, job, pid);
            	}
            }
            deferFolding = null;
        }
        catch (Exception e) {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(7, "Exception in MenuIndex.verifyFilterAndAdd() " + e.getMessage(), null, null, null);
            }
            // Rethrown so that buildIndexForRole and buildMenuIndex can mark the role or folder
            // FAILED.
            throw e;
        }
        finally {
        	staticTable = null;
        	queryTable = null;
            deferFolding = null;
        }
    }

    /**
     * retrieve the MenuFilterObjects into a hash table
     *
     * @param netManager the NetManager object to access the database.
     * @param taskView the task view.
     * @param parentTask the parent task ID.
     * @return the filter objects keyed by role name and child task ID.
     */
    private static HashMap<String, MenuFilterObject> getMenuFilterObjects(NetManager netManager, String taskView, String parentTask) {
        // Builds a map, keyed by role name plus child task ID, of the filter rows for one view and
        // parent. Inactive rows are stored too, as exclusion markers without overrides, and a
        // later row with the same key replaces an earlier one. On any exception the rows collected
        // so far are returned; an empty map means no child is filtered.
        StringBuffer key = new StringBuffer(286);
        HashMap<String, MenuFilterObject> rs2HT = new HashMap<String, MenuFilterObject>();
        long fetchID = 0;
        boolean morePages = false;
        int rowCount = 0;
        STemplate staticTable = null;
        JASResultSet rs = null;
        String mChildTask = null;
        String mROLENAME = null;
        MenuFilterObject mfo = null;
        try {
        	staticTable = new STemplate(F9006, 8388608);
            // where columns
            staticTable.addWhereColumn(COL_TASKVIEW, taskView, EQUAL);
            // and where
            staticTable.addWhereColumn(COL_PARENTTASK, parentTask, EQUAL);
            // select columns
            staticTable.addSelectColumn(COL_CHILDTASK);
            staticTable.addSelectColumn(COL_ROLENAME);
            staticTable.addSelectColumn(COL_STATUS);
            staticTable.addSelectColumn(COL_OVERRIDENAME);
            staticTable.addSelectColumn(COL_OVERRIDEVER);
            DBResponse dbResponse = (DBResponse) netManager.callTableIO(F9006, 3, -1, 200, staticTable, NetManager.SYNC, null);
            rs = dbResponse.getJASResultSet();
            rowCount = rs.getRows();
            fetchID = rs.getNextPageID();
            morePages = rowCount > 0 ? true : false;
            while (morePages) {
            	morePages = fetchID > 0 ? true : false;
            	if (rowCount > 0) {
            		for (int i = 0; i < rowCount; i++) {
            			mfo = new MenuFilterObject();
            			mROLENAME = (String) rs.getValue(i, COL_ROLENAME);
            			mROLENAME = mROLENAME.trim();
            			mChildTask = (String) rs.getValue(i, COL_CHILDTASK);
            			mChildTask = mChildTask.trim();

            			key.append(mROLENAME).append(mChildTask);

            			if (ACTIVE.equals(((String) rs.getValue(i, COL_STATUS)).trim())) {
            				// filter is active - trap and replace attributes
            				mfo.setIsActive(true);
            				if (!Statics.isNullOrBlank(rs.getValue(i, COL_OVERRIDENAME))) {
            					mfo.setOverrideName(((String) rs.getValue(i, COL_OVERRIDENAME)).trim());
            				}
            				if (!Statics.isNullOrBlank(rs.getValue(i, COL_OVERRIDEVER))) {
            					mfo.setOverrideVersion(((String) rs.getValue(i, COL_OVERRIDEVER)).trim());
            				}
            			}
            			// add to hash table
            			rs2HT.put(key.toString(), mfo);
            			// The key buffer is reset after each put, so the next row's key starts
            			// empty.
            			key.setLength(0);
            			mfo = null;
            		}
            		if (morePages) {
            			// retrieve additional rows
            			dbResponse = (DBResponse) netManager.callTableIO(F9006, 4, fetchID, 200, staticTable, NetManager.SYNC, null);
            			rs = dbResponse.getJASResultSet();
            			rowCount = rs.getRows();
            			fetchID = rs.getNextPageID();
            			morePages = rowCount > 0 ? true : false;
            			dbResponse = null;
            		}
            	}
            }
        }
        catch (Exception e) {
        	// there is no filtered cases
        }
        finally {
        	key.setLength(0);
        	key = null;
        	if (sE1Logger.isDebug() && !rs2HT.isEmpty()) {
        		sE1Logger.debug(7, "MenuIndex.getMenuFilterObjects(), " + rs2HT.size() + " records retrieved for " + taskView + BAR + parentTask, null, null, null);
        	}
        	staticTable = null;
            rs = null;
            mChildTask = null;
            mROLENAME = null;
        }
        return rs2HT;
    }

    /**
     * wrap the fold task, for delayed evaluation
     *
     * @param rLType the task view.
     * @param childTask the task.
     * @param secured the secured task view flag.
     *
     * @return map that contains the above fields.
     */
    private static HashMap getFoldTask(String rLType, String childTask, boolean secured) {
        // The keys are the same column constants that verifyFilterAndAdd reads back. The secured
        // flag is boxed because the map holds objects.
        HashMap theTask = new HashMap();
        theTask.put(COL_TASKVIEW, rLType);
        theTask.put(COL_CHILDTASK, childTask);
        theTask.put(COL_TVSECURED, new Boolean(secured));
        return theTask;
    }

    /**
     * The method selects the task views and parent task IDs for a given task name.
     *
     * @param netManager the NetManager object to access the database.
     * @param taskName the task name.
     * @return the array of parent task id and task view pairs, null on error.
     */
    private static JDBFieldMap[] selectTVAndParentTaskID(NetManager netManager, String taskName) {
        // Joins task rows to relationship rows on TASKID = PARNTTSK for tasks named taskName,
        // grouped by view and task ID. Each distinct (task ID, view) pair in which such a task is
        // a parent therefore appears once. Columns come in the order task ID, then view, as
        // buildMenuIndex reads them. Returns null after an error.
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(7, "MenuIndex.selectTVAndParentTaskID() starts.", null, null, null);
        }
        JDBFieldMap[] fmap = null;
        JDBDatabaseAccess jdbAccess = netManager.getUserSession().getDatabaseAccess();
        // select statement
        JDBField[] selectedFields = new JDBField[2];
        selectedFields[0] = new JDBField(new JDBTable(F9000), COL_TASKID);
        selectedFields[1] = new JDBField(new JDBTable(F9001), COL_TASKVIEW);
        // join on condition
        JDBJoinSelection joinSelect = new JDBJoinSelection(new JDBField(new JDBTable(F9000), COL_TASKID), JDBComparisonOp.EQ,
                                                           new JDBField(new JDBTable(F9001), COL_PARENTTASK));
        JDBJoin joinSpec = new JDBJoin(new JDBTable(F9000), new JDBTable(F9001), JDBJoinType.SIMPLE_JOIN, joinSelect);
        // where condition
        JDBFieldComparison selectCondition = new JDBFieldComparison(new JDBField(new JDBTable(F9000), COL_TASKNAME), JDBComparisonOp.EQ, taskName);
        // group by
        JDBGroupByField groupByTaskView = new JDBGroupByField(new JDBField(new JDBTable(F9001), COL_TASKVIEW));
        JDBGroupByField groupByTaskID = new JDBGroupByField(new JDBField(new JDBTable(F9000), COL_TASKID));
        JDBCompositeGroupBy groupBy = new JDBCompositeGroupBy(groupByTaskView);
        groupBy.addGroupBy(groupByTaskID);
        // get result set
        JDBResultSet rset = null;
        try {
            rset = jdbAccess.selectJoin(joinSpec, selectedFields, selectCondition, null, groupBy);
            // All rows are taken in one call, and the result set is closed in finally.
            fmap = rset.fetchNext(-1);
        }
        catch (Exception e) {
            if (sE1Logger.isApp()) {
                sE1Logger.app(7, "MenuIndex.selectTVAndParentTaskID() exception occurred.", null, e);
            }
        }
        finally {
            try {
                if (rset != null) {
                    rset.close();
                }
            }
            catch (JDBException je) {
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(7, "Error occured when closing result set in MenuIndex.selectTVAndParentTaskID().", null, je);
                }
            }
            rset = null;
            joinSpec = null;
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(7, "MenuIndex.selectTVAndParentTaskID() finishes.", null, null, null);
            }
        }
        return fmap;
    }

    /**
     * Looks up the view's task row and returns true when FUFTASK3 starts with N, the same rule
     * verifyFilterAndAdd applies. A missing row, several rows or any error gives false.
     */
    private static boolean isTVSecured(NetManager netManager, String taskView) {
    	boolean isSecuredTV = false;
    	STemplate staticTable = new STemplate(F9000, 2097152);
        staticTable.addWhereColumn(COL_TASKID, taskView, EQUAL);
        staticTable.addSelectColumn(COL_SECUREDTV);

        try {
        	DBResponse dbResponse = (DBResponse)netManager.callTableIO(F9000, 8, -1, 1, staticTable, NetManager.SYNC, null);
        	if (dbResponse != null && !dbResponse.hasError()) {
        		JASResultSet rs = dbResponse.getJASResultSet();
        		if (rs != null && rs.getRows() == 1) {
        			isSecuredTV = ((String)rs.getValue(0, COL_SECUREDTV)).startsWith("N");
        		}
        	}
        	dbResponse = null;
        }
        catch (Exception e) {
        	// treat as not secured
        }

        return isSecuredTV;
    }

    /**
     * This method verifies whether a record has existed in detail table already.
     *
     *
     * @param netManager the NetManager object to access the database.
     * @param role the user.
     * @param primaryGroup the task view.
     * @param folder the parent task name.
     * @param secured flag indicating secured task view.
     * @param itemName the task name.
     * @return false only if the lookup succeeded and found no record.
     */
    private static boolean recordExistsInDetailTable(NetManager netManager, String role, String primaryGroup, String folder, boolean secured, String itemName) {
        // Starts as true, so a record is reported whenever the lookup errors or gives no result
        // set. Only a clean lookup that returns zero rows gives false.
        boolean ok = true;
        try {
        	STemplate staticTable = new STemplate(F90012, 2097152);
            // where columns
            staticTable.addWhereColumn(COL_ROLE, role, EQUAL);
            staticTable.addWhereColumn(COL_TASKVIEW, primaryGroup, EQUAL);
            staticTable.addWhereColumn(COL_LANG, EMPTY, EQUAL);
            staticTable.addWhereColumn(COL_PARENTTASKNAME, folder, EQUAL);
            staticTable.addWhereColumn(COL_TVSECURED, ((secured) ? GETSECUREDTV : GETUNSECUREDTV), EQUAL);
            staticTable.addWhereColumn(COL_TASKNAME, itemName, EQUAL);
            
            DBResponse dbResponse = (DBResponse) netManager.callTableIO(F90012, 8, -1, 1, staticTable, NetManager.SYNC, null);
        	if (dbResponse != null && !dbResponse.hasError()) {
        		JASResultSet rs = dbResponse.getJASResultSet();
        		if (rs != null) {
        			if (rs.getRows() == 0) {
        				ok = false;
        			}
        		}
        	}
        	staticTable = null;
        }
        catch (Exception e) {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(7, "Exception in MenuIndex.recordExistsInDetailTable().", null, null, e);
            }
        }
        return ok;
    }

    /**
     * This method inserts a task into the folder-level detail table.
     *
     *
     * @param netManager the NetManager object to access the database.
     * @param role the user.
     * @param taskView the task view.
     * @param parentTaskName the parent task name.
     * @param secured flag indicating secured task view.
     * @param taskName the task name.
     * @param language the language preference.
     * @param longName the task long name.
     * @param objName the object name.
     * @param formName the form name.
     * @param version the version.
     * @param ovrName the override object name.
     * @param taskType the task type.
     * @param mPRSSeq the sequence number.
     * @param user the user name.
     * @param job the job name.
     * @param pid the process ID.
     * @param taskId the task ID for glossary.
     * @exception Exception, indicating an error has occurred.
     */
    private static void insertIntoDetailTable(NetManager netManager, String role, String taskView, String parentTaskName, boolean secured,
                                             String taskName, String language, String longName, String objName, String formName,
                                             String version, String ovrName, String taskType, int mPRSSeq,
                                             String user, String job, String pid, String taskId) throws Exception {
        // get the long description
    	String fullGlossary = fetchTaskGlossary(netManager, taskId);
    	// Descriptions longer than 200 characters are cut to the first 200: a 250-character text
    	// keeps characters 0 through 199.
    	if (!Statics.isNullOrBlank(fullGlossary) && fullGlossary.length() > 200) {
    	    fullGlossary = fullGlossary.substring(0, 200);
    	}

        STemplate staticTable = new STemplate(F90012, 16777216);
        staticTable.addUpdateColumn(COL_ROLE, role);
        staticTable.addUpdateColumn(COL_TASKVIEW, taskView);
        staticTable.addUpdateColumn(COL_PARENTTASKNAME, parentTaskName);
        staticTable.addUpdateColumn(COL_TVSECURED, secured ? GETSECUREDTV : GETUNSECUREDTV);
        staticTable.addUpdateColumn(COL_TASKNAME, taskName);
        staticTable.addUpdateColumn(COL_LANG, language);
        staticTable.addUpdateColumn(COL_TASKLONGNAME, longName);
        staticTable.addUpdateColumn(COL_DESCRIPTION, fullGlossary);
        // Blank or null object, form, version and override names are stored as empty strings.
        staticTable.addUpdateColumn(COL_OBNM, (Statics.isNullOrBlank(objName)) ? EMPTY : objName);
        staticTable.addUpdateColumn(COL_FMNM, (Statics.isNullOrBlank(formName)) ? EMPTY : formName);
        staticTable.addUpdateColumn(COL_VER, (Statics.isNullOrBlank(version)) ? EMPTY : version);
        staticTable.addUpdateColumn(COL_OVRNAME, (Statics.isNullOrBlank(ovrName)) ? EMPTY : ovrName);
        staticTable.addUpdateColumn(COL_TASKTYPE, taskType);
        staticTable.addUpdateColumn(COL_SEQUENCE, mPRSSeq);
        
        SqlDate today = new SqlDate(new Date(System.currentTimeMillis()));
        SimpleDateFormat rightNOW = new SimpleDateFormat(SDF);
        String now = rightNOW.format(new java.util.Date());
        // audit fields
        staticTable.addUpdateColumn(COL_USER, user);
        staticTable.addUpdateColumn(COL_JOBN, job);
        // PID is written only when given: buildMenuIndex passes P90013 and addRoles passes LOGIN.
        if (pid != null) {
        	staticTable.addUpdateColumn(COL_PID, pid);
        }
        staticTable.addUpdateColumn(COL_UPMJ, today);
        staticTable.addUpdateColumn(COL_UPMT, now);
        // do the actual insert
        try {
        	// Insert errors are logged and rethrown, so the build that called this is marked
        	// FAILED.
        	netManager.callTableIO(F90012, 5, -1, 1, staticTable, NetManager.SYNC, null);
        }
        catch (Exception e) {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(7, "Exception in MenuIndex.insertIntoDetailTable() " + e.getMessage(), null, null, e);
            }
            throw e;
        }
        finally {
        	staticTable = null;
        }
    }

    // task glossary lookup is not supported; always returns null
    private static String fetchTaskGlossary(NetManager netManager, String taskID) {
		// As a result, insertIntoDetailTable stores a null description, and
		// insertLangRecordForRole always keeps the base row's description.
		return null;
	}

    /**
     * insert into the table the language entries of a role
     *
     * @param netManager the NetManager object to access the database.
     * @param role the user.
     * @param parentTask the parent task name, or null for all.
     * @param language the language preference.
     * @param user the user name.
     * @param job the job name.
     * @param pid the pid.
     * @param delete true to remove the existing records for the language first.
     * @throws Exception.
     */
    private static void insertLangRecordForRole(NetManager netManager, String role, String parentTask, String language, String user, String job, String pid, boolean delete) throws Exception {
    	// Copies the role's base rows (empty LNGP), optionally only those under one parent name,
    	// into rows for the given language. Each long name is replaced by a filter translation
    	// from F9006D, or else a task translation from F9002, when one exists. Failures propagate
    	// to the caller.
    	if (sE1Logger.isDebug()) {
    		sE1Logger.debug(7, "MenuIndex.insertLangRecordForRole() for " + role + BAR + parentTask + BAR + language + ".", null, null, null);
    	}

        STemplate staticTable = null;
        STemplate queryTable = null;
        
        // Filter translations are loaded once per call, before any base row is read.
        HashMap<String, String> rs2HT = getMenuFilterTranslations(netManager, role, language);
        StringBuffer toFilerBy = new StringBuffer(286);
        
        // With delete set, all of the role's rows in this language are removed before the base
        // rows are read. addRoles sets delete when the language and base counts no longer match.
        if (delete) {
            // remove all records before rebuild
            staticTable = new STemplate(F90012, 67108864);
            // where columns
            staticTable.addWhereColumn(COL_ROLE, role, EQUAL);
            staticTable.addWhereColumn(COL_LANG, language, EQUAL);
            // do the actual delete
            netManager.callTableIO(F90012, 7, -1, 1, staticTable, NetManager.SYNC, null);
            staticTable = null;
        }
        try {
        	queryTable = new STemplate(F90012, 8388608);
        	queryTable.addWhereColumn(COL_ROLE, role, EQUAL);
        	queryTable.addWhereColumn(COL_LANG, EMPTY, EQUAL);
        	// processFolder passes a folder name to limit the copy to that folder's rows; addRoles
        	// passes null to copy every base row.
        	if (parentTask != null) {
        		queryTable.addWhereColumn(COL_PARENTTASKNAME, parentTask, EQUAL);
        	}
        	queryTable.addSelectColumn(COL_TASKVIEW);
        	queryTable.addSelectColumn(COL_PARENTTASKNAME);
        	queryTable.addSelectColumn(COL_TASKNAME);
        	queryTable.addSelectColumn(COL_TVSECURED);
        	queryTable.addSelectColumn(COL_TASKLONGNAME);
        	queryTable.addSelectColumn(COL_DESCRIPTION);
        	queryTable.addSelectColumn(COL_OBNM);
        	queryTable.addSelectColumn(COL_FMNM);
        	queryTable.addSelectColumn(COL_VER);
        	queryTable.addSelectColumn(COL_OVRNAME);
        	queryTable.addSelectColumn(COL_TASKTYPE);
        	queryTable.addSelectColumn(COL_SEQUENCE);
        	// Pages through the base rows 200 at a time; the continuation call reuses queryTable
        	// with fetchID.
        	DBResponse dbResponse = (DBResponse) netManager.callTableIO(F90012, 3, -1, 200, queryTable, NetManager.SYNC, null);
            if (dbResponse != null && !dbResponse.hasError()) {
                // determine how to iterate
                JASResultSet rs = dbResponse.getJASResultSet();
                if (rs != null) {
                    long fetchID = rs.getNextPageID();
                    int rowCount = rs.getRows();
                    boolean morePages = rowCount > 0 ? true : false;

                    // init for working results
                    String mTaskView = null;
                    String mParentTask = null;
                    String mChildTask = null;
                    String mLongName = null;
                    String mDesc = null;
                    String mObject = null;
                    String mForm = null;
                    String mVersion = null;
                    String mOverride = null;
                    String mTaskType = null;
                    String mSecured = null;
                    int mPRSSeq = -1;
                    // for each record returned
                    while (morePages) {
                    	// determine if there are any more pages
                    	morePages = fetchID > 0 ? true : false;
                    	// iterate
                    	if (rowCount > 0) {
                    		// for date updates
                    		SqlDate today = new SqlDate(new Date(System.currentTimeMillis()));
                    		SimpleDateFormat rightNOW = new SimpleDateFormat(SDF);
                    		for (int i = 0; i < rowCount; i++) {
                    			mChildTask = (String) rs.getValue(i, COL_TASKNAME);
                    			mChildTask = mChildTask.trim();
                    			mTaskView = (String) rs.getValue(i, COL_TASKVIEW);
                    			mTaskView = mTaskView.trim();
                    			mParentTask = (String) rs.getValue(i, COL_PARENTTASKNAME);
                    			mParentTask = mParentTask.trim();
                    			mSecured = ((String) rs.getValue(i, COL_TVSECURED)).trim();
                    			mLongName = (String) rs.getValue(i, COL_TASKLONGNAME);
                    		    mLongName = mLongName.trim();
                                mDesc = (String) rs.getValue(i, COL_DESCRIPTION);
                                mDesc = mDesc.trim();
                                mForm = (String) rs.getValue(i, COL_FMNM);
                                mForm = mForm.trim();
                                mObject = (String) rs.getValue(i, COL_OBNM);
                                mObject = mObject.trim();
                                mVersion = (String) rs.getValue(i, COL_VER);
                                mVersion = mVersion.trim();
                                mOverride = (String) rs.getValue(i, COL_OVRNAME);
                                mOverride = mOverride.trim();
                                mTaskType = (String) rs.getValue(i, COL_TASKTYPE);
                                mTaskType = mTaskType.trim();
                                mPRSSeq = ((tagMathNumeric) rs.getValue(i, COL_SEQUENCE)).getIntValue();
                    			// translated long name and description of the task
                    			String translatedName = EMPTY;
                    			String taskLangForRole = EMPTY;

                    			// get the corresponding task id
                    			STemplate query = new STemplate(F9000, 8388608);
                                // One query fetches the task IDs of both the child and the parent
                                // by name. Translation is tried only when exactly two rows return.
                                // If the two names are equal, or one name matches several tasks,
                                // the row keeps its base long name.
                                query.addWhereOr(COL_TASKNAME, mChildTask, EQUAL, mParentTask, EQUAL);
                				query.addSelectColumn(COL_TASKNAME);
                				query.addSelectColumn(COL_TASKID);
                                DBResponse dbResponseQuery = (DBResponse) netManager.callTableIO(F9000, 3, -1, 2, query, NetManager.SYNC, null);
                				if (dbResponseQuery != null && !dbResponseQuery.hasError()) {
                					JASResultSet rs2 = dbResponseQuery.getJASResultSet();
                					if (rs2 != null && rs2.getRows() == 2) {
                						String taskID = null;
                						String parentTaskID = null;
                						// The order of the two rows is not assumed: the row whose
                						// name equals the child's is taken as the child.
                						if (((String)rs2.getValue(0, COL_TASKNAME)).trim().equals(mChildTask)) {
                							taskID = ((String)rs2.getValue(0, COL_TASKID)).trim();
                							parentTaskID = ((String)rs2.getValue(1, COL_TASKID)).trim();
                						}
                						else {
                							parentTaskID = ((String)rs2.getValue(0, COL_TASKID)).trim();
                							taskID = ((String)rs2.getValue(1, COL_TASKID)).trim();
                						}
                						
                						// retrieve long description
                						taskLangForRole = fetchTaskGlossary(netManager, taskID);

                						// check filter translation
                						toFilerBy.setLength(0);
                						// The key is view plus parent ID plus child ID, as built
                						// in getMenuFilterTranslations. A filter translation wins
                						// over the F9002 lookup.
                						toFilerBy.append(mTaskView).append(parentTaskID).append(taskID);
                						if (rs2HT.get(toFilerBy.toString()) != null) {
                							translatedName = rs2HT.get(toFilerBy.toString());
                						}
                						else {
                							// check translated text
                							query = new STemplate(F9002, 2097152);
                							query.addWhereColumn(COL_TASKID, taskID, EQUAL);
                							query.addWhereColumn(COL_LANG, language, EQUAL);
                							query.addSelectColumn(COL_TASKLONGNAME);

                							dbResponseQuery = (DBResponse) netManager.callTableIO(F9002, 8, -1, 1, query, NetManager.SYNC, null);
                							if (dbResponseQuery != null && !dbResponseQuery.hasError()) {
                								rs2 = dbResponseQuery.getJASResultSet();
                								if (rs2 != null && rs2.getRows() == 1) {
                									translatedName = ((String)rs2.getValue(0, COL_TASKLONGNAME)).trim();
                								}
                							}
                						}
                					}
                					rs2 = null;
                					query = null;
                				}

                        		// insert into F90012
                				query = new STemplate(F90012, 16777216);
                				query.addUpdateColumn(COL_ROLE, role);
                				query.addUpdateColumn(COL_LANG, language);
                				query.addUpdateColumn(COL_TASKVIEW, mTaskView);
                				query.addUpdateColumn(COL_PARENTTASKNAME, mParentTask);
                				query.addUpdateColumn(COL_TASKNAME, mChildTask);
                				query.addUpdateColumn(COL_TVSECURED, mSecured);
                				// A blank translation falls back to the base long name, and a
                				// blank glossary text to the base description.
                				query.addUpdateColumn(COL_TASKLONGNAME, Statics.isNullOrBlank(translatedName) ? mLongName : translatedName);
                				query.addUpdateColumn(COL_DESCRIPTION, Statics.isNullOrBlank(taskLangForRole) ? mDesc : taskLangForRole);
                				query.addUpdateColumn(COL_FMNM, mForm);
                				query.addUpdateColumn(COL_OBNM, mObject);
                				query.addUpdateColumn(COL_VER, mVersion);
                				query.addUpdateColumn(COL_OVRNAME, mOverride);
                				query.addUpdateColumn(COL_TASKTYPE, mTaskType);
                				query.addUpdateColumn(COL_SEQUENCE, mPRSSeq);
                				query.addUpdateColumn(COL_USER, user);
                				query.addUpdateColumn(COL_JOBN, job);
                				if (pid != null) {
                					query.addUpdateColumn(COL_PID, pid);
                				}
                				query.addUpdateColumn(COL_UPMJ, today);
                				query.addUpdateColumn(COL_UPMT, rightNOW.format(new java.util.Date()));
                				
                				// Each language row is inserted right away. An exception here ends
                				// the copy with the earlier rows already written.
                				netManager.callTableIO(F90012, 5, -1, 1, query, NetManager.SYNC, null);

                				taskLangForRole = null;
                				translatedName = null;
                				mLongName = null;
                				query = null;
                        	}
                    	}

                		if (morePages) {
                			// retrieve additional rows
                			dbResponse = (DBResponse) netManager.callTableIO(F90012, 4, fetchID, 200, queryTable, NetManager.SYNC, null);
                			rs = dbResponse.getJASResultSet();
                			rowCount = rs.getRows();
                			fetchID = rs.getNextPageID();
                			morePages = rowCount > 0 ? true : false;
                			dbResponse = null;
                		}
                    }
                }
            }
        }
        catch (Exception e) {
            throw e;
        }
        finally {
        	staticTable = null;
            queryTable = null;
            toFilerBy = null;
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(7, "MenuIndex.insertLangRecordForRole(), finish " + role + BAR + parentTask + BAR + language + ".", null, null, null);
            }
        }
    }

    /**
     * retrieve the MenuFilterTranslations into a hash table
     *
     * @param netManager the NetManager object to access the database.
     * @param roleName the role name.
     * @param lang the language preference.
     * @return the translated names keyed by task view, parent task ID and child task ID.
     */
    private static HashMap<String, String> getMenuFilterTranslations(NetManager netManager, String roleName, String lang) {
        // init
    	StringBuffer key = new StringBuffer(286);
    	// Maps view plus parent ID plus child ID to the translated override name, for one role and
    	// language, from F9006D. Rows without an override are skipped. On any exception the
    	// entries collected so far are returned.
    	HashMap<String, String> rs2HT = new HashMap<String, String>();
    	
        long fetchID = 0;
        JASResultSet rs = null;
        boolean morePages = false;
        int rowCount = 0;
        String mTaskView = null;
        String mParent = null;
        String mChild = null;
        String mLang = null;
        STemplate staticTable = null;
        try {
        	staticTable = new STemplate(F9006D, 8388608);
            // where columns
            staticTable.addWhereColumn(COL_LANG, lang, EQUAL);
            staticTable.addWhereColumn(COL_ROLENAME, roleName, EQUAL);
            // select columns
            staticTable.addSelectColumn(COL_TASKVIEW);
            staticTable.addSelectColumn(COL_PARENTTASK);
            staticTable.addSelectColumn(COL_CHILDTASK);
            staticTable.addSelectColumn(COL_OVERRIDENAME);

            DBResponse dbResponse = (DBResponse) netManager.callTableIO(F9006D, 3, -1, 200, staticTable, NetManager.SYNC, null);
            rs = dbResponse.getJASResultSet();
            rowCount = rs.getRows();
            fetchID = rs.getNextPageID();
            morePages = rowCount > 0 ? true : false;
            while (morePages) {
            	morePages = fetchID > 0 ? true : false;
            	if (rowCount > 0) {
            		for (int i = 0; i < rowCount; i++) {
            			// only rows with a translated name are used
            			if (Statics.isNullOrBlank(rs.getValue(i, COL_OVERRIDENAME))) {
            				continue;
            			}
            			mTaskView = (String) rs.getValue(i, COL_TASKVIEW);
            			mTaskView = mTaskView.trim();
            			mParent = (String) rs.getValue(i, COL_PARENTTASK);
            			mParent = mParent.trim();
            			mChild = (String) rs.getValue(i, COL_CHILDTASK);
            			mChild = mChild.trim();
            			mLang = (String) rs.getValue(i, COL_OVERRIDENAME);
            			mLang = mLang.trim();

            			// With view 01, parent 100 and child 250 the key is 01100250; nothing
            			// separates the three parts.
            			key.append(mTaskView).append(mParent).append(mChild);
            			rs2HT.put(key.toString(), mLang);
            			key.setLength(0);

            			mTaskView = null;
            			mParent = null;
            			mChild = null;
            			mLang = null;
            		}
            		if (morePages) {
            			// retrieve additional rows
            			dbResponse = (DBResponse) netManager.callTableIO(F9006, 4, fetchID, 200, staticTable, NetManager.SYNC, null);
            			rs = dbResponse.getJASResultSet();
            			rowCount = rs.getRows();
            			fetchID = rs.getNextPageID();
            			morePages = rowCount > 0 ? true : false;
            			dbResponse = null;
            		}
            	}
            }
        }
        catch (Exception ne) {
            // no translations available
        }
        finally {
            key.setLength(0);
            staticTable = null;
            rs = null;
            key = null;
            if (sE1Logger.isDebug() && !rs2HT.isEmpty()) {
                sE1Logger.debug(7, "MenuIndex.getMenuFilterObjects(), " + rs2HT.size() + " translation records retrieved for " + roleName + BAR + lang,
                                null, null, null);
            }
        }
        return rs2HT;
    }

    /**
     * Recursively processes a folder (task view or task folder) of a role: its sub folders are processed first,
     * then the folder's records are either deleted or inserted for the given language.
     */
    private static void processFolder(NetManager netManager, String role, String folder, boolean delete,
                                      String language, String user, String job, String pid) throws Exception {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(7, "MenuIndex.processFolder(), " + (delete? "delete " : "insert ") + role + BAR + folder + BAR + language + BAR + ". ",
                            null, null, null);
        }
        // init
        boolean isTaskView = false;
        STemplate queryTable = null;
        DBResponse dbResponse = null;
        // The folder counts as a task view only when exactly one task of type 00 has this name.
        // That decides which column identifies its rows below.
        queryTable = new STemplate(F9000, 2097152);
        queryTable.addWhereColumn(COL_TASKNAME, folder, EQUAL);
        queryTable.addWhereColumn(COL_TASKTYPE, TASKVIEW, EQUAL);
        queryTable.addSelectColumn(COL_SECUREDTV);
        try {
            dbResponse = (DBResponse) netManager.callTableIO(F9000, 8, -1, 1, queryTable, NetManager.SYNC, null);
        	if (dbResponse != null && !dbResponse.hasError()) {
            	JASResultSet rs = dbResponse.getJASResultSet();
        		if (rs != null) {
        			if (rs.getRows() == 1) {
        				isTaskView = true;
        			}
        		}
        		rs = null;
        	}
        }
        catch (Exception e) {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(7, "Exception in MenuIndex.processFolder(), retrieving taskView " + e.getMessage(), null, null, e);
            }
        	throw e;
        }
        queryTable = null;
        // get records for the folder in detail table
        queryTable = new STemplate(F90012, 8388608);
        queryTable.addWhereColumn(COL_ROLE, role, EQUAL);
        // Rows of a task view are found by RLTYPE and rows of a folder by parent name. In both
        // cases only base rows (empty language) are read.
        if (isTaskView) {
            queryTable.addWhereColumn(COL_TASKVIEW, folder, EQUAL);
        }
        else {
            queryTable.addWhereColumn(COL_PARENTTASKNAME, folder, EQUAL);
        }
        queryTable.addWhereColumn(COL_LANG, EMPTY, EQUAL);
        queryTable.addSelectColumn(COL_TASKTYPE);
        queryTable.addSelectColumn(COL_TASKNAME);
        try {
        	JASResultSet rs2 = null;
        	long fetchID2 = 0;
        	boolean morePages2 = false;
        	int rowCount2 = 0;
            dbResponse = (DBResponse) netManager.callTableIO(F90012, 3, -1, 200, queryTable, NetManager.SYNC, null);
        	if (dbResponse != null) {
        		if (dbResponse.hasError()) {
        			// A lookup error returns silently, before any delete or insert, and leaves the
        			// folder untouched.
        			return;
                }
            	rs2 = dbResponse.getJASResultSet();
        		if (rs2 != null) {
                    rowCount2 = rs2.getRows();
                    fetchID2 = rs2.getNextPageID();
                    morePages2 = rowCount2 > 0 ? true : false;
        			ArrayList<String> subFolders = new ArrayList<String>();
                    while (morePages2) {
                    	morePages2 = fetchID2 > 0 ? true : false;
                    	if (rowCount2 > 0) {
                    		for (int i = 0; i < rowCount2; i++) {
                            	// Subfolder names are gathered from these rows and processed
                            	// before this folder's own delete or insert.
                            	if (((String)rs2.getValue(i, COL_TASKTYPE)).trim().equals(FOLDER)) {
                            	    subFolders.add(((String) rs2.getValue(i, COL_TASKNAME)).trim());
                            	}
                        	}
                    	}
                    
                    	if (morePages2) {
                    		// retrieve additional rows
                    		dbResponse = (DBResponse) netManager.callTableIO(F90012, 4, fetchID2, 200, queryTable, NetManager.SYNC, null);
                            if (dbResponse != null) {
                                rs2 = dbResponse.getJASResultSet();
                                rowCount2 = rs2.getRows();
                                morePages2 = rowCount2 > 0 ? true : false;
                                fetchID2 = rs2.getNextPageID();
                            }
           		    	}

                    }
                    for (int m = 0; m < subFolders.size(); m++) {
                        // Recursion descends one level per nested folder, keeping the same mode
                        // and language.
                        processFolder(netManager, role, subFolders.get(m), delete, language, user, job, pid);
                    }
                    subFolders = null;
        		}
        		rs2 = null;
        	}
        	dbResponse = null;
        	// Delete mode removes the rows whose parent name is this folder, in all languages.
        	// Insert mode copies this folder's base rows into the language through
        	// insertLangRecordForRole, without deleting first.
        	if (delete) {
            	queryTable = new STemplate(F90012, 67108864);
                // where columns
                queryTable.addWhereColumn(COL_ROLE, role, EQUAL);
                queryTable.addWhereColumn(COL_PARENTTASKNAME, folder, EQUAL);
                queryTable.addWhereColumn(COL_TASKVIEW, SPACE, DELETEALL);
                // do the actual delete
                netManager.callTableIO(F90012, 7, -1, 1, queryTable, NetManager.SYNC, null);
                queryTable = null;
        	}
        	else {
                // insert the language records for the folder
            	insertLangRecordForRole(netManager, role, folder, language, user, job, pid, false);
            }
        }
        catch (Exception e) {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(7, "Exception in MenuIndex.processFolder() " + e.getMessage(), null, null, e);
            }
        	throw e;
        }
        finally {
            queryTable = null;
            dbResponse = null;
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(7, "MenuIndex.processFolder() finishes.", null, null, null);
            }
        }
    }

    /**
     * This method builds the menu index in the F90012 and F90013 tables for the given roles and language,
     * or passes the request to the enterprise server when the BSFN is available there.
     *
     * @param netManager the NetManager object to access the database.
     * @param roles the list of selected roles.
     * @param language the language preference.
     * @param user the user name.
     * @param machineKey the computer name.
     */
    public static void addRoles(NetManager netManager, ArrayList<String> roles, String language, String user, String machineKey) {
        
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(7, "MenuIndex.addRoles() starts.", null, null, null);
        }
        
    	// Does nothing unless the administration application spec exists and the feature is
    	// enabled; unlike buildMenuIndex, addRoles also checks e1ObjectExists.
    	if (!e1ObjectExists(netManager) || !featureEnabled(netManager)) {
    		if (sE1Logger.isDebug()) {
    			sE1Logger.debug(7, "MenuIndex.addRoles() finishes.", null, null, null);
    		}
    		return;
    	}
    	
    	// Enterprise-server path: for each role a request with the LOGIN call path is sent,
    	// describing what to rebuild. Nothing is built here, and the method returns after the
    	// loop.
    	if (bsfnAvailable(netManager)) {
    	    // passing the request to the enterprise server
    	    for (int i = 0; i < roles.size(); i++) {
    	        String role = roles.get(i);
    	        // there are three cases that we need to take care of
                // case 1: role has no indexing
                // case 2: language is needed but role has no indexing for the language
                // case 3: the language index doesn't match the base index
                if (isRoleStuck(netManager, role) || INCOMPLETE.equals(getIndexStatus(netManager, role, ALL))) {
                    // A stuck or FAILED role first loses its folder status rows (TASKNM other than
                    // ALL). If that delete throws, the role is skipped.
                    STemplate staticTable = new STemplate(F90013, 67108864);
                    // where columns
                    staticTable.addWhereColumn(COL_ROLE, role, EQUAL);
                    staticTable.addWhereColumn(COL_TASKNAME, ALL, NOTEQUAL);
                    try {
                    	netManager.callTableIO(F90013, 7, -1, 1, staticTable, NetManager.SYNC, null);
                    }
                    catch (Exception e) {
                        if (sE1Logger.isDebug()) {
                            sE1Logger.debug(7, "MenuIndex.addRoles(), previous index build failed for " + role + ", purging task records failed, abort.", null, null, null);
                        }
                        continue;
                    }
                    // A stuck role is moved from UPDATE to FAILED before the request is sent. If
                    // that move fails, no request is sent this time.
                    if (isRoleStuck(netManager, role)) {
                        sE1Logger.warn(7, "MenuIndex.addRoles(), role " + role + " is stuck, change the status to error.", null, null, null);
                        if (updateIndexStatus(netManager, role, ALL, INCOMPLETE, UPDATE, true, user, machineKey, null)) {
                        	// The flags true, true ask for a full rebuild in all languages;
                        	// callBSFN puts them in argument slots 3 and 4.
                        	callBSFN(netManager, USER, role, language, true, true);
                        	if (sE1Logger.isDebug()) {
                            	sE1Logger.debug(7, "MenuIndex.addRoles(), the role is stuck, LOGIN, " + role + ", " + language + ", true, true is passed to the entperprise server", null, null, null);
                    		}
                        }
                    }
                    else {
                    	callBSFN(netManager, USER, role, language, true, true);
                    	if (sE1Logger.isDebug()) {
                        	sE1Logger.debug(7, "MenuIndex.addRoles(), the previous build failed, LOGIN, " + role + ", " + language + ", true, true is passed to the entperprise server", null, null, null);
                		}
                    }
                	continue;
                }

                // if index doesn't even exist, then don't need to check language index
                if (getIndexStatus(netManager, role, ALL) == null) {
                	// No status row at all: a full rebuild (true) for the given language only
                	// (false).
                	callBSFN(netManager, USER, role, language, true, false);
                    if (sE1Logger.isDebug()) {
                        sE1Logger.debug(7, "MenuIndex.addRoles(), the base index is not available for the role, LOGIN, " + role + ", " + language + ", true, false is passed to the entperprise server", null, null, null);
                    }
                    continue;
        		}
                
                // With no language preference, the base index is enough.
                if (Statics.isNullOrBlank(language)) {
                    // no language preference, we are done
                    continue;
                }
                // Language never built: the request false, false asks for the language rows only.
                if (!langProcessedForRole(netManager, role, language)) {
                    // this language is not processed, build language index
                	callBSFN(netManager, USER, role, language, false, false);
                	if (sE1Logger.isDebug()) {
                    	sE1Logger.debug(7, "MenuIndex.addRoles(), the language index is not available, LOGIN, " + role + ", " + language + ", false, false is passed to the entperprise server", null, null, null);
            		}
                    continue;
                }
                // Base index READY but the language count differs from the base count: the request
                // false, true. If the base index is in any other state, nothing is sent.
                if (READY.equals(getIndexStatus(netManager, role, ALL))) {
                	if (!langMatchesBase(netManager, role, language)) {
                		// ready, but incomplete language index, rebuild it
                		callBSFN(netManager, USER, role, language, false, true);
                		if (sE1Logger.isDebug()) {
                        	sE1Logger.debug(7, "MenuIndex.addRoles(), the language index doesn't match base, LOGIN, " + role + ", " + language + ", false, true is passed to the entperprise server", null, null, null);
                		}
                	}
        		}
    	    }
        	return;
        }
        
        // the below code will be executed only if no enterprise object is available
    	// retrieve machine name
    	if (Statics.isNullOrBlank(machineKey)) {
    		try {
    			String machineDetails = "";
    			machineDetails = InetAddress.getLocalHost().getHostName();
                machineKey = machineDetails;
    		}
    		catch (Exception e) {
    			machineKey = UNKNOWN;
    			if (sE1Logger.isDebug()) {
    				sE1Logger.debug(7, "MenuIndex.buildMenuIndex(), can not retrieve machineKey", null, null, e);
    			}
    		}
    	}
    	// Truncated to ten characters for JOBN, as in buildMenuIndex.
    	String job = machineKey.length() > 10 ? machineKey.substring(0, 10) : machineKey;
    	
    	// if purge all is in progress, wait for the purge to be finished
    	if (getIndexStatus(netManager, ALL, ALL) != null) {
    	    if (sE1Logger.isDebug()) {
    	        sE1Logger.debug(7, "MenuIndex.addRoles(), purge all is issued, wait for 10 seconds.", null, null, null);
    	    }
        	try {
        	    // A pending purge all gets ten seconds to finish. If its row is still there
        	    // afterwards, this session runs purgeItemDetailTable itself with no audit values.
        	    Thread.currentThread().sleep(10 * 1000);
        	}
        	catch (Exception e) {
        	    // do nothing
        	}
        	if (getIndexStatus(netManager, ALL, ALL) != null) {
        	    if (sE1Logger.isDebug()) {
        	        sE1Logger.debug(7, "MenuIndex.addRoles(), finish previous failed purge all.", null, null, null);
        	    }
                purgeItemDetailTable(netManager, null, null, null);
        	}
        }
    	
    	// Task views are read once, after any purge, and reused for every role.
    	ArrayList<String> taskViews = retrieveTaskViews(netManager);
    	for (int i = 0; i < roles.size(); i++) {
    	    String role = roles.get(i);
    	    // A purge all requested during the loop stops processing of the remaining roles.
    	    if (getIndexStatus(netManager, ALL, ALL) != null) {
    	        if (sE1Logger.isDebug()) {
    	            sE1Logger.debug(7, "MenuIndex.addRoles(), purge all is issued, break.", null, null, null);
    	        }
    	        break;
    	    }
    	    if (isRoleStuck(netManager, role)) {
                sE1Logger.warn(7, "MenuIndex.addRoles(), role " + role + " is stuck, change the status to error.", null, null, null);
                // A stuck role is set from UPDATE to FAILED so that the test below rebuilds it.
                // The stuck guard in updateIndexStatus lets this change through because
                // isRoleStuck has just returned true.
                updateIndexStatus(netManager, role, ALL, INCOMPLETE, UPDATE, true, user, job, null);
            }
            // build the base index if it doesn't exist or the previous build failed
            if (getIndexStatus(netManager, role, ALL) == null || INCOMPLETE.equals(getIndexStatus(netManager, role, ALL))) {
                // The base index is built when the role has no status row or its last build
                // FAILED.
                netManager.setProcessingMenuIndexRole(role);
                // mark the status as UPDATE so that only one process builds the role
                boolean soleProcess = false;
                if (INCOMPLETE.equals(getIndexStatus(netManager, role, ALL))) {
                    // FAILED to UPDATE is the lock for a retry. The session that wins deletes the
                    // role's base rows and its rows in the given language, then the role's folder
                    // status rows. If either delete fails, it returns from the whole method.
                    soleProcess = updateIndexStatus(netManager, role, ALL, UPDATE, INCOMPLETE, true, user, job, null);
                    if (soleProcess) {
                        if (sE1Logger.isDebug()) {
                            sE1Logger.debug(7, "MenuIndex.addRoles(), previous index build failed for " + role, null, null, null);
                        }
                        STemplate staticTable = new STemplate(F90012, 67108864);
                        // remove the base and language records
                        staticTable.addWhereColumn(COL_ROLE, role, EQUAL);
                        staticTable.addWhereColumn(COL_TASKVIEW, SPACE, DELETEALL);
                        staticTable.addWhereOr(COL_LANG, language, EQUAL, EMPTY, EQUAL);
                        try {
                        	netManager.callTableIO(F90012, 7, -1, 1, staticTable, NetManager.SYNC, null);
                        }
                        catch (Exception e) {
                            if (sE1Logger.isDebug()) {
                                sE1Logger.debug(7, "MenuIndex.addRoles(), previous index build failed for " + role + ", purging detailed records failed, abort.", null, null, null);
                            }
                            return;
                        }
                        staticTable = new STemplate(F90013, 67108864);
                        // where columns
                        staticTable.addWhereColumn(COL_ROLE, role, EQUAL);
                        staticTable.addWhereColumn(COL_TASKNAME, ALL, NOTEQUAL);
                        try {
                        	netManager.callTableIO(F90013, 7, -1, 1, staticTable, NetManager.SYNC, null);
                            staticTable = null;
                        }
                        catch (Exception e) {
                            if (sE1Logger.isDebug()) {
                                sE1Logger.debug(7, "MenuIndex.addRoles(), previous index build failed for " + role + ", purging task records failed, abort.", null, null, null);
                            }
                            return;
                        }
                    }
                }
                else {
                    if (sE1Logger.isDebug()) {
                        sE1Logger.debug(7, "MenuIndex.addRoles(), index doens't exist for " + role, null, null, null);
                    }
                    // No status row yet: the insert path creates one with UPDATE, and returns
                    // false if the lookup finds that a row already exists. The build therefore
                    // runs only in the session whose insert succeeded.
                    soleProcess = updateIndexStatus(netManager, role, ALL, UPDATE, false, user, job, null);
                }

                if (soleProcess) {
                    boolean errorOccurred = false;
                    try {
                        // The PID slot receives LOGIN here. Success moves UPDATE to READY; failure
                        // writes FAILED without an expected status.
                        buildIndexForRole(netManager, role, taskViews, user, job, USER);
                    }
                    catch (Exception e) {
                        errorOccurred = true;
                        updateIndexStatus(netManager, role, ALL, INCOMPLETE, true, user, job, null);
                        sE1Logger.severe(7, "Exception in MenuIndex.buildIndexForRole() for logged in user, index build for " + role + " failed.",
                                              null, null, e);
                    }
                    if (!errorOccurred) {
                    	updateIndexStatus(netManager, role, ALL, READY, UPDATE, true, user, job, null);
                    }
        		}
                netManager.setProcessingMenuIndexRole(null);
            }

            // A purge all requested during the base build stops the loop before the language step.
            if (getIndexStatus(netManager, ALL, ALL) != null) {
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(7, "MenuIndex.addRoles(), a purge is issued, break.", null, null, null);
                }
            	break;
            }
            
            boolean langProcessed = true;
            boolean langMatched = true;
            // if language index for this role doesn't exist, then create one for it
            if (!Statics.isNullOrBlank(language)) {
            	// langMatchesBase is consulted only when some language rows exist. With none,
            	// langMatched stays true, and the copy below runs without a delete.
            	langProcessed = langProcessedForRole(netManager, role, language);
            	if (langProcessed) {
            		langMatched = langMatchesBase(netManager, role, language);
            	}
                if (!langProcessed || !langMatched) {
                	try {
                        // check if the index is ready
            	        boolean isReady = READY.equals(getIndexStatus(netManager, role, ALL));
            	        // Waits in five-second steps for the base index to become READY. If the
            	        // role is found stuck, or the sleep fails, the whole method returns and
            	        // later roles are not processed.
            	        while (!isReady) {
            	        	if (isRoleStuck(netManager, role)){
            	        	    if (sE1Logger.isDebug()) {
            	        	        sE1Logger.debug(7, "MenuIndex.addRoles(), role " + role + "|" + language + " is stuck, abort.", null, null, null);
            	        	    }
            	        		isReady = false;
            	        		// we can not lock resource, return
            	        		return;
            	        	}
            	        	else{
            	        		if (sE1Logger.isDebug()) {
            	                    sE1Logger.debug(7, "MenuIndex.addRoles(), index is not ready for " + role + "|" + language + ", wait for 5 seconds.", null, null, null);
            	                }
            	            	Thread.currentThread().sleep(5 * 1000);// wait for 5 seconds and try again
            	            	isReady = READY.equals(getIndexStatus(netManager, role, ALL));
            	        	}
            	        }
                	}
                	catch(Exception e) {
                        // we can not lock resource, return
                        return;
                	}

                    netManager.setProcessingMenuIndexRole(role);
                    // lock the record
            		for (boolean langStatusUpdated = false; !langStatusUpdated; langStatusUpdated = updateIndexStatus(netManager, role, ALL, UPDATE, READY, true, null, null, null)) {
                        // Logs each failed attempt to move the role row from READY to UPDATE; the
                        // loop repeats the attempt until it succeeds. Only TISTATUS, URD and URAB
                        // change.
                        if (sE1Logger.isDebug()) {
                            sE1Logger.debug(7, "MenuIndex.addRoles(), can't lock " + role + "|" + language, null, null, null);
                        }
            		}
            		
            		boolean errorOccurred = false;
                    
                    // insert into F90012 for the user the selected language immediately
                    try {
                        // Checked again after locking, because another session may have built the
                        // language while this one waited.
                        langProcessed = langProcessedForRole(netManager, role, language);
                        if (langProcessed) {
                        	langMatched = langMatchesBase(netManager, role, language);
                        }
                        
                        if (!langProcessed || !langMatched) {
                            // delete is !langMatched. With no language rows the copy only inserts;
                            // with a count mismatch the language rows are deleted and rebuilt.
                            insertLangRecordForRole(netManager, role, null, language, user, job, null, !langMatched);
                        }
                        
                    }
                    catch (Exception e) {
                        // Failure marks the role FAILED without an expected status, so the next
                        // addRoles call rebuilds the whole role.
                        updateIndexStatus(netManager, role, ALL, INCOMPLETE, true, null, null, null);
                        errorOccurred = true;
                        if (sE1Logger.isDebug()) {
                            sE1Logger.debug(7, "Exception in MenuIndex.insertLangRecordForRole() for logged in user.", null, null, e);
                        }
                    }
                    if (!errorOccurred) {
                        updateIndexStatus(netManager, role, ALL, READY, UPDATE, true, null, null, null);
                    }
                    netManager.setProcessingMenuIndexRole(null);
            	}
            }
    	}

        if (sE1Logger.isDebug()) {
            sE1Logger.debug(7, "MenuIndex.addRoles() finishes.", null, null, null);
        }
    }

    /**
     * Reports true only when the role's ALL row is in UPDATE and its last update lies before now
     * minus mStuckTime. Any error or a missing row gives false.
     */
    private static boolean isRoleStuck(NetManager netManager, String role) {
    	boolean stuck = false;
    	STemplate staticTable = null;
    	SqlDate lastUpdateDate = null;
    	int lastUpdateTime = 0;
        // The threshold date and time are both taken from now minus mStuckTime. With 20 minutes
        // and a current time of 10:30:00, the threshold is 10:10:00, so now holds 101000.
        SqlDate today = new SqlDate(new Date(System.currentTimeMillis() - mStuckTime));
        SimpleDateFormat rightNOW = new SimpleDateFormat(SDF);
        int now = Integer.parseInt(rightNOW.format(new java.util.Date(System.currentTimeMillis() - mStuckTime)));
        
        staticTable = new STemplate(F90013, 2097152);
        staticTable.addWhereColumn(COL_ROLE, role, EQUAL);
        staticTable.addWhereColumn(COL_TASKNAME, ALL, EQUAL);
        staticTable.addSelectColumn(COL_INDEXSTATUS);
        staticTable.addSelectColumn(COL_UPMJ);
        staticTable.addSelectColumn(COL_UPMT);
        staticTable.addSelectColumn(COL_DATE);
        staticTable.addSelectColumn(COL_TIME);
        
    	try {
    		Object returnObject = netManager.callTableIO(F90013, 8, -1, 1, staticTable, NetManager.SYNC, null);
    		if (returnObject == null) {
    			if (sE1Logger.isApp()) {
    				sE1Logger.app(7, "MenuIndex.isRoleStuck() for role " + role, null, null, null);
    			}
    		}
    		else if (returnObject instanceof DBResponse) {
    			DBResponse dbResponse = (DBResponse) returnObject;
    			if (dbResponse.hasError()) {
    				if (sE1Logger.isApp()) {
    					sE1Logger.app(7, "MenuIndex.isRoleStuck() for role " + role, null, null, null);
    				}
    			}
    			JASResultSet resultSet = dbResponse.getJASResultSet();
    			if (resultSet != null && resultSet.getRows() == 1) {
    				String updatingStatus = ((String) resultSet.getValue(0, COL_INDEXSTATUS)).trim();
	    			// URD and URAB are used when URD is set, otherwise UPMJ and UPMT. Both time
	    			// columns are read through their default text form and parsed as an int.
	    			if (resultSet.getValue(0, COL_DATE) != null) {
	    				lastUpdateDate = (SqlDate) resultSet.getValue(0, COL_DATE);
	    				lastUpdateTime = Integer.parseInt(((tagMathNumeric) resultSet.getValue(0, COL_TIME)).toDefaultFormatString());
	    			}
	    			else {
	    				lastUpdateDate = (SqlDate) resultSet.getValue(0, COL_UPMJ);
	    				lastUpdateTime = Integer.parseInt(((tagMathNumeric) resultSet.getValue(0, COL_UPMT)).toDefaultFormatString());
	    			}
    				if (UPDATE.equals(updatingStatus)) {
    					// The role is stuck when the date is before the threshold date, or on the
    					// same date with an earlier time. Against 101000, a row at 10:05:00
    					// (100500) on the same day is stuck; one at 10:15:00 is not.
    					if (lastUpdateDate.before(today)) {
    						stuck = true;
    					}
    					else if (lastUpdateDate.equals(today) && lastUpdateTime < now) {
    						stuck = true;
    					}
    	    		}
	    			resultSet = null;
	    		}
    		}
    		else {
    			if (sE1Logger.isApp()) {
    				sE1Logger.app(7, "MenuIndex.isRoleStuck() unknown object returned by JAS, abort menu indexing.", null, null, null);
    			}
    		}
    	}
    	catch (Exception e) {
    		if (sE1Logger.isApp()) {
    			sE1Logger.app(7, "MenuIndex.isRoleStuck() exception " + e.getMessage(), null, null, null);
    		}
    		stuck = false;
    	}
    	finally {
    		staticTable = null;
    		lastUpdateDate = null;
    	}
    	return stuck;
    }
    
    /**
     * This method checks for all roles whether the index of the selected task is READY and, if the user has a
     * language preference, whether the language index matches the base index.
     *
     * @param netManager the NetManager object to access the database.
     * @param roles the lost of selected user roles.
     * @param taskName the selected task, or null for ALL.
     * @return the ready status.
     */
    public static boolean isIndexAvailable(NetManager netManager, ArrayList<String> roles, String taskName) {
    	if (sE1Logger.isDebug()) {
            sE1Logger.debug(7, "MenuIndex.isIndexAvailable()", null, null, null);
        }
    	
        // Stays true for an empty role list. Each role must be READY for taskName (ALL when null).
        // With a language preference, its language row count must also equal its base count. The
        // first failure ends the loop with false.
        boolean ready = true;
        // init
        boolean langMatched = true;
        String language = null;
        language = netManager.getUserPreference().getLanguagePreference();
        if (taskName == null) {
            taskName = ALL;
        }
        // loop through the list of roles
        for (int i = 0; i < roles.size(); i++) {
        	if (!(READY.equals(getIndexStatus(netManager, roles.get(i), taskName)))) {
        		ready = false;
        		break;
        	}
        	if (!Statics.isNullOrBlank(language)) {
            	langMatched = langMatchesBase(netManager, roles.get(i), language);
                if (!langMatched) {
                	ready = false;
            		break;
                }
        	}
        }
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(7, "MenuIndex.isIndexAvailable() is " + ready, null, null, null);
        }
        return ready;
    }

    /**
     * This method retrieves the actionable task items (applications, UBEs, ADF and override tasks) of a folder.
     *
     * @param netManager the NetManager object to access the database.
     * @param roles the lost of selected user roles.
     * @param rltype the task view.
     * @param pnTask the folder.
     * @param lang the selected language.
     * @param nonSecuredOnly true to return only tasks of non-secured task views.
     * @param DCFmenu true to look in the menu task view (91) first, then in all task views.
     * @return the list of actionable task items. The order of the returned list is based on the POSITION column of the database.
     */
    public static ArrayList<TaskItem> getActionableTasks(NetManager netManager, ArrayList<String> roles, String rltype, String pnTask, String lang, boolean nonSecuredOnly, boolean DCFmenu) {

        // Same as getTasks with allTypes false, so only types in actionableTasks are returned.
        return getTasks(netManager, roles, rltype, pnTask, lang, nonSecuredOnly, DCFmenu, false);

    }

    /**
     * This method retrieves the tasks that a folder contains.
     *
     * @param netManager the NetManager object to access the database.
     * @param roles the lost of selected user roles.
     * @param rltype the task view.
     * @param pnTask the folder.
     * @param lang the selected language.
     * @param nonSecuredOnly true to return only tasks of non-secured task views.
     * @param DCFmenu true to look in the menu task view (91) first, then in all task views.
     * @param allTypes true to return all task types, not only actionable ones.
     * @return the list of task items. The order of the returned list is based on the POSITION column of the database.
     */
    public static ArrayList<TaskItem> getTasks(NetManager netManager, ArrayList<String> roles, String rltype, String pnTask, String lang, boolean nonSecuredOnly, boolean DCFmenu, boolean allTypes) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(7, "MenuIndex.getActionableTasks() starts.", null, null, null);
        }

        ArrayList<TaskItem> availableAction = new ArrayList<TaskItem>();
        // Menu view 91 is tried first, and only an empty result leads to a second search across
        // all views (rltype null). Both nested calls pass DCFmenu false, so this recursion is one
        // level deep.
        if (DCFmenu) {
            availableAction = getTasks(netManager, roles, TV91, pnTask, lang, nonSecuredOnly, false, allTypes); // menu task view
            if (availableAction != null && availableAction.size() > 0) {
            	return availableAction;
            }
            return getTasks(netManager, roles, null, pnTask, lang, nonSecuredOnly, false, allTypes);
        }
    	STemplate staticTable = new STemplate(F90012, 8388608);
    	try {
    		// Rows of any of the given roles match; duplicates across roles are dropped below.
    		staticTable.addWhereColumn(STemplate.createWhereIn(COL_ROLE, roles.toArray(new String[roles.size()]), false));
        	if (rltype != null) {
        		staticTable.addWhereColumn(COL_TASKVIEW, rltype, EQUAL);
        	}
        	staticTable.addWhereColumn(COL_PARENTTASKNAME, pnTask, EQUAL);
        	// A blank language reads the base rows (empty LNGP).
        	staticTable.addWhereColumn(COL_LANG, (Statics.isNullOrBlank(lang)) ? EMPTY : lang, EQUAL);
        	if (nonSecuredOnly) {
        		// Non-secured means TVS N, the value the build writes for views whose FUFTASK3
        		// does not start with N.
        		staticTable.addWhereColumn(COL_TVSECURED, GETUNSECUREDTV, EQUAL);
        	}
        	
        	if (!allTypes) {
            	staticTable.addWhereColumn(STemplate.createWhereIn(COL_TASKTYPE, actionableTasks, false));
        	}
        	staticTable.addSelectColumn(COL_TASKNAME);
        	staticTable.addSelectColumn(COL_TASKLONGNAME);
        	staticTable.addSelectColumn(COL_DESCRIPTION);
        	staticTable.addSelectColumn(COL_OBNM);
        	staticTable.addSelectColumn(COL_FMNM);
        	staticTable.addSelectColumn(COL_VER);
        	staticTable.addSelectColumn(COL_OVRNAME);
        	staticTable.addSelectColumn(COL_TASKTYPE);
        	// Rows come ordered by PRSSEQ, and the list keeps that order across pages.
        	staticTable.addOrderbyColumn(COL_SEQUENCE, 128);
        	DBResponse dbResponse = (DBResponse) netManager.callTableIO(F90012, 3, -1, 200, staticTable, NetManager.SYNC, null);
        	if (dbResponse != null && !dbResponse.hasError()) {
        		JASResultSet rs = dbResponse.getJASResultSet();
        		if (rs != null) {
        			int rows = rs.getRows();
        			boolean morePages = rows > 0 ? true : false;
        			long fetchID = rs.getNextPageID();
        			while (morePages) {
						morePages = fetchID > 0 ? true : false;
        				if (rows > 0) {
        					for (int i = 0; i < rows; i++) {
        						String longName;
        						String description;
        						// get the value of column TASKNAME
        						String taskItem = ((String) rs.getValue(i, COL_TASKNAME)).trim();
        						// get the value of column TASKLONGNAME
        						longName = ((String) rs.getValue(i, COL_TASKLONGNAME)).trim();
        						// get the value of column DESCRIPTION
        						description = ((String) rs.getValue(i, COL_DESCRIPTION)).trim();
        						// get the value of column OBNM
        						String obInfo = ((String) rs.getValue(i, COL_OBNM)).trim();
        						// get the value of column FMNM
        						String fmInfo = ((String) rs.getValue(i, COL_FMNM)).trim();
        						// get the value of column VER
        						String verInfo = ((String) rs.getValue(i, COL_VER)).trim();
        						// get the value of column FUFTASK8
        						String ovrInfo = ((String) rs.getValue(i, COL_OVRNAME)).trim();
        						// get the value of column TASKTYPE
        						String typeInfo = ((String) rs.getValue(i, COL_TASKTYPE)).trim();
        						// add task to list
        						TaskItem item = new TaskItem(taskItem, longName, description, obInfo, fmInfo, verInfo, ovrInfo, typeInfo);
                				// contains relies on TaskItem.equals. When an equal item was
                				// already added, the later one, which has a higher or equal
                				// sequence, is dropped.
                				if (!availableAction.contains(item))
                				{
                					availableAction.add(item);
                				}
                                taskItem = null;
                                longName = null;
                                description = null;
                                obInfo = null;
                                fmInfo = null;
                                verInfo = null;
                                ovrInfo = null;
                                typeInfo = null;
                                item = null;
            				}
        				}
            			// is it necessary to obtain additional rows?
            			if (morePages) {
            				// retrieve additional rows
            				dbResponse = (DBResponse) netManager.callTableIO(F90012, 4, fetchID, 200, staticTable, NetManager.SYNC, null);
            				if (dbResponse != null) {
            					rs = dbResponse.getJASResultSet();
            					fetchID = rs.getNextPageID();
            					rows = rs.getRows();
            					morePages = rows > 0;
            				}
            			}
        			}
        			rs = null;
        		}
        		dbResponse = null;
        	}
    	}
    	catch (Exception e) {
    		// Errors are logged, and the items gathered so far are returned.
    		if (sE1Logger.isApp()) {
                sE1Logger.app(7, "MenuIndex.getActionableTasks() exception occurred.", null, e);
            }
    	}
    	finally {
    		staticTable = null;
    		if (sE1Logger.isDebug()) {
                sE1Logger.debug(7, "MenuIndex.getActionableTasks() finishes, availableTasks are " + availableAction.toString(), null, null, null);
            }
    	}
        return availableAction;
    }

    /**
     * This method retrieves the favorites of the given user, or the contents of the given favorites folder.
     *
     * @param netManager the NetManager object to access the database.
     * @param taskName the name of the favorites owner.
     * @param taskID the task name or ID of a favorites folder, or blank for the top level.
     * @param roles the list of selected user roles.
     * @param language the selected language.
     * @param skipProtected true to return only tasks of non-secured task views.
     * @return the list of favorite task items, in the order of their sequence. Partial results are returned on error.
     */
    public static ArrayList<TaskItem> getFavorites(NetManager netManager, String taskName, String taskID, ArrayList<String> roles, String language, boolean skipProtected) {
        // return
    	if (sE1Logger.isDebug()) {
            sE1Logger.debug(7, "MenuIndex.getFavorites() starts.", null, null, null);
        }
        ArrayList<TaskItem> availableFavs = new ArrayList<TaskItem>();
        STemplate query = new STemplate(F9000, 2097152);
        // Without a taskID, the owner's top-level favorites task is found by the name @owner. With
        // a taskID, the task whose name or ID equals taskID is looked up.
        if (Statics.isNullOrBlank(taskID)) {
        	query.addWhereColumn(COL_TASKNAME, AT + taskName, EQUAL);
        }
        else {
        	query.addWhereOr(COL_TASKNAME, taskID, EQUAL, COL_TASKID, taskID, EQUAL);
        }
        query.addSelectColumn(COL_TASKID);
        query.addSelectColumn(COL_TASKTYPE);
        try {
        	DBResponse dbResponse = (DBResponse) netManager.callTableIO(F9000, 8, -1, 1, query, NetManager.SYNC, null);
            if (dbResponse != null && !dbResponse.hasError() && dbResponse.getJASResultSet().getRows() > 0
                    && dbResponse.getJASResultSet().getValue(0, COL_TASKID) != null) {
            	JASResultSet resultSet = dbResponse.getJASResultSet();
            	String id = ((String) resultSet.getValue(0, COL_TASKID)).trim();
            	// A folder reached through taskID is served from the index via getTasks, with the
            	// menu view searched first, every task type allowed, and the folder name
            	// upper-cased.
            	if (FOLDER.equals(((String) resultSet.getValue(0, COL_TASKTYPE)).trim()) && !Statics.isNullOrBlank(taskID)) {
            		// task folder
            		availableFavs = getTasks(netManager, roles, null, taskID.toUpperCase(), language, skipProtected, true, true);
                    resultSet = null;
                    id = null;
            	}
            	else {
            		// Otherwise the children of that task are read from F9001 in sequence order.
            		// Their IDs keep that order in favTasks, and any user-defined long name from
            		// FUFREL8 is kept in tv.
            		query = new STemplate(F9001, 8388608);
                    query.addWhereColumn(COL_PARENTTASK, id, EQUAL);
                    query.addSelectColumn(COL_CHILDTASK);
                    query.addSelectColumn(COL_FUCOL8);
                    query.addOrderbyColumn(COL_SEQUENCE, 128);
            		dbResponse = (DBResponse) netManager.callTableIO(F9001, 3, -1, 200, query, NetManager.SYNC, null);
            		resultSet = dbResponse.getJASResultSet();
            		int rows = resultSet.getRows();
            		long fetchID = resultSet.getNextPageID();
            		boolean morePages = rows > 0 ? true : false;
            		ArrayList<String> favTasks = new ArrayList<String>();
            		HashMap<String, String> tv = new HashMap<String, String>();
            		while (morePages) {
    					morePages = fetchID > 0 ? true : false;
    					if (rows > 0) {
    						for (int i = 0; i < rows; i++) {
                    			favTasks.add(((String)resultSet.getValue(i, COL_CHILDTASK)).trim());
                    			if (resultSet.getValue(i, COL_FUCOL8) != null) {
                                    tv.put((String) resultSet.getValue(i, COL_CHILDTASK), ((String)resultSet.getValue(i, COL_FUCOL8)).trim());
                    			}
                    		}
    					}
                		// is it necessary to obtain additional rows?
            			if (morePages) {
            				// retrieve additional rows
            				dbResponse = (DBResponse) netManager.nextpage(fetchID, 200, NetManager.SYNC, null, false);
            				resultSet = dbResponse.getJASResultSet();
            				rows = resultSet.getRows();
            				morePages = rows > 0;
            				fetchID = resultSet.getNextPageID();
            			}
        			}
            		// get the translated long names
            		query = new STemplate(F9002, 8388608);
            		// Translated long names of all children in the given language, keyed by task
            		// ID, go into tv9002.
            		query.addWhereColumn(STemplate.createWhereIn(COL_TASKID, favTasks.toArray(), false));
            		query.addWhereColumn(COL_LANG, language, EQUAL);
            		query.addSelectColumn(COL_TASKID);
            		query.addSelectColumn(COL_TASKLONGNAME);
            		HashMap<String, String> tv9002 = new HashMap<String, String>();
            		dbResponse = (DBResponse) netManager.callTableIO(F9002, 3, -1, 200, query, NetManager.SYNC, null);
            		resultSet = dbResponse.getJASResultSet();
            		rows = resultSet.getRows();
            		fetchID = resultSet.getNextPageID();
            		morePages = rows > 0 ? true : false;
            		while (morePages) {
    					morePages = fetchID > 0 ? true : false;
    					if (rows > 0) {
    						for (int i = 0; i < rows; i++) {
                    			if (resultSet.getValue(i, COL_TASKLONGNAME) != null) {
                    				tv9002.put((String) resultSet.getValue(i, COL_TASKID), (String)resultSet.getValue(i, COL_TASKLONGNAME));
                    			}
                    		}
    					}
                		// is it necessary to obtain additional rows?
            			if (morePages) {
            				// retrieve additional rows
            				dbResponse = (DBResponse) netManager.nextpage(fetchID, 200, NetManager.SYNC, null, false);
            				resultSet = dbResponse.getJASResultSet();
            				rows = resultSet.getRows();
            				morePages = rows > 0;
            				fetchID = resultSet.getNextPageID();
            			}
        			}
            		// get favorite definitions
            		query = new STemplate(F9000, 8388608);
                    // Definitions are loaded only for types in favTaskTypes. Children of other
                    // types get no TaskItem and are left out of the result.
                    query.addWhereColumn(STemplate.createWhereIn(COL_TASKID, favTasks.toArray(), false));
                    query.addWhereColumn(STemplate.createWhereIn(COL_TASKTYPE, favTaskTypes, false));
                    query.addSelectColumn(COL_TASKID);
                    query.addSelectColumn(COL_TASKNAME);
                    query.addSelectColumn(COL_OBNM);
                    query.addSelectColumn(COL_FMNM);
                    query.addSelectColumn(COL_VER);
                    query.addSelectColumn(COL_OVRNAME);
                    query.addSelectColumn(COL_TASKTYPE);
                    query.addSelectColumn(COL_TASKLONGNAME);
            		dbResponse = (DBResponse) netManager.callTableIO(F9000, 3, -1, 200, query, NetManager.SYNC, null);
            		resultSet = dbResponse.getJASResultSet();
            		rows = resultSet.getRows();
            		fetchID = resultSet.getNextPageID();
            		morePages = rows > 0 ? true : false;
            		HashMap<String, TaskItem> taskItems = new HashMap<String, TaskItem>();
            		while (morePages) {
    					morePages = fetchID > 0 ? true : false;
    					if (rows > 0) {
    						for (int i = 0; i < rows; i++) {
    							id = (String)resultSet.getValue(i, COL_TASKID);
                    			TaskItem taskItem = new TaskItem();
                    			if (resultSet.getValue(i, COL_TASKTYPE) != null) {
                        			taskItem.setType(((String) resultSet.getValue(i, COL_TASKTYPE)).trim());
                        		}
                    			// user folder: the task ID is used as its name
                    			if (USERFOLDER.equals(taskItem.getType())) {
                    				// A user folder takes its task ID as its task name, and gets a
                    				// long name only from FUFREL8.
                    				if (id != null) {
                    					 if (tv.get(id) != null) {
                    	                     taskItem.setLongTaskName(tv.get(id));
                    	                 }
                    					 taskItem.setTaskName(id.trim());
                    				}
                    			}
                    			else {
                        			// Other types use their task name. The long name is chosen in
                        			// this order: the user-defined FUFREL8, then the F9002
                        			// translation, then the base LNGTASK.
                        			if (resultSet.getValue(i, COL_TASKNAME) != null) {
                            			taskItem.setTaskName(((String) resultSet.getValue(i, COL_TASKNAME)).trim());
                            		}
                        			// get user defined long name
                        			if (tv.get(id) != null) {
                                        taskItem.setLongTaskName(tv.get(id));
                        			}
                        			else if (tv9002.get(id) != null) {
                                        taskItem.setLongTaskName(tv9002.get(id).trim());
                        			}
                        			else if (resultSet.getValue(i, COL_TASKLONGNAME) != null) {
                        				taskItem.setLongTaskName(((String) resultSet.getValue(i, COL_TASKLONGNAME)).trim());
                                    }
                    			}
                    			if (resultSet.getValue(i, COL_OBNM) != null) {
                        			taskItem.setObjectName(((String) resultSet.getValue(i, COL_OBNM)).trim());
                        		}
                        		if (resultSet.getValue(i, COL_VER) != null) {
                        			taskItem.setVersion(((String) resultSet.getValue(i, COL_VER)).trim());
                        		}
                        		if (resultSet.getValue(i, COL_FMNM) != null) {
                        			taskItem.setFormName(((String) resultSet.getValue(i, COL_FMNM)).trim());
                        		}
                        		if (resultSet.getValue(i, COL_OVRNAME) != null) {
                        			taskItem.setOVRName(((String) resultSet.getValue(i, COL_OVRNAME)).trim());
                        		}
                        		taskItems.put(((String) resultSet.getValue(i, COL_TASKID)).trim(), taskItem);
                                taskItem = null;
                    		}
    					}
                		// is it necessary to obtain additional rows?
            			if (morePages) {
            				// retrieve additional rows
            				dbResponse = (DBResponse) netManager.nextpage(fetchID, 200, NetManager.SYNC, null, false);
            				resultSet = dbResponse.getJASResultSet();
            				rows = resultSet.getRows();
            				morePages = rows > 0;
            				fetchID = resultSet.getNextPageID();
            			}
        			}
            		// The result follows favTasks, so the F9001 sequence order is kept whatever
            		// order the definitions arrived in.
            		for (int k = 0; k < favTasks.size(); k++) {
            			if (taskItems.get(favTasks.get(k)) != null) {
            				availableFavs.add(taskItems.get(favTasks.get(k)));
            			}
            		}
            		tv = null;
            		tv9002 = null;
            		taskItems = null;
            		favTasks = null;
            	}
            }
        }
        catch (Exception e) {
        	// return the results collected so far
        }
        finally {
        	query = null;
        	if (sE1Logger.isDebug()) {
                sE1Logger.debug(7, "MenuIndex.getFavorites() finishes, there are " + availableFavs.toString(), null, null, null);
            }
        }
        return availableFavs;
    }

    /**
     * This method retrieves the task item for the given taskname.
     * When no task view is given, the menu task view (91) is used.
     *
     * @param netManager the NetManager object to access the database.
     * @param roles the lost of selected user roles.
     * @param rltype the task view.
     * @param pnTask the folder.
     * @param taskName the task name.
     * @param secured true to look in secured task views.
     * @return the task item that is found for the given taskName, can be null.
     */
    public static TaskItem getTaskItem(NetManager netManager, ArrayList<String> roles, String rltype, String pnTask, String taskName, boolean secured) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(7, "MenuIndex.getTaskItem() starts.", null, null, null);
        }

    	// return
        TaskItem item = null;
    	STemplate staticTable = new STemplate(F90012, 2097152);
    	try {
        	// When no view is given, the menu view 91 is searched.
        	if (rltype == null) {
        		rltype = TV91;
            }
        	for (int i = 0; i < roles.size(); i++) {
        		// Each pass searches one role with a template of its own. The loop stops at the
        		// first single-row match.
        		staticTable = new STemplate(F90012, 2097152);
        		staticTable.addWhereColumn(COL_ROLE, roles.get(i), EQUAL);
                // filter by task view
        		staticTable.addWhereColumn(COL_TASKVIEW, rltype, EQUAL);
                // filter by task
        		staticTable.addWhereColumn(COL_TASKNAME, taskName, EQUAL);
                // filter by secured indicator
        		staticTable.addWhereColumn(COL_TVSECURED, secured ? GETSECUREDTV : GETUNSECUREDTV, EQUAL);
                // select columns
        		staticTable.addSelectColumn(COL_TASKLONGNAME);
        		staticTable.addSelectColumn(COL_DESCRIPTION);
        		staticTable.addSelectColumn(COL_OBNM);
        		staticTable.addSelectColumn(COL_FMNM);
        		staticTable.addSelectColumn(COL_VER);
        		staticTable.addSelectColumn(COL_OVRNAME);
        		staticTable.addSelectColumn(COL_TASKTYPE);

                // get the result set to iterate through
        		DBResponse dbResponse = (DBResponse) netManager.callTableIO(F90012, 8, -1, 1, staticTable, NetManager.SYNC, null);
        		if (dbResponse != null && !dbResponse.hasError()) {
        			JASResultSet rs = dbResponse.getJASResultSet();
        			// Only an exactly-one-row result counts. The returned item uses the requested
        			// taskName, not a value from the row, and the remaining roles are not
        			// searched.
        			if (rs != null && rs.getRows() == 1) {
        				String longName;
        				String description;
                        // get the value of column TASKLONGNAME
        				longName = ((String) rs.getValue(0, COL_TASKLONGNAME)).trim();
                        // get the value of column DESCRIPTION
        				description = ((String) rs.getValue(0, COL_DESCRIPTION)).trim();
                        String obInfo = ((String) rs.getValue(0, COL_OBNM)).trim();
                        String fmInfo = ((String) rs.getValue(0, COL_FMNM)).trim();
                        String verInfo = ((String) rs.getValue(0, COL_VER)).trim();
                        String ovrInfo = ((String) rs.getValue(0, COL_OVRNAME)).trim();
                        String typeInfo = ((String) rs.getValue(0, COL_TASKTYPE)).trim();
                        item = new TaskItem(taskName, longName, description, obInfo, fmInfo, verInfo, ovrInfo, typeInfo);
                        longName = null;
                        description = null;
                        obInfo = null;
                        fmInfo = null;
                        verInfo = null;
                        ovrInfo = null;
                        typeInfo = null;
                        rs = null;
                        break;
        			}
        		}
        	}
    	}
    	catch (Exception e) {
    		// Errors end the search and return whatever was found so far, normally null.
    		if (sE1Logger.isApp()) {
                sE1Logger.app(7, "MenuIndex.getTaskItem() exception occurred.", null, e);
            }
    	}
    	finally {
    		staticTable = null;
    		if (sE1Logger.isDebug()) {
                sE1Logger.debug(7, "MenuIndex.getTaskItem().", null, null, null);
            }
    	}
        return item;
    }

    /**
     * This method retrieves the long name for the given task.
     *
     * @param netManager the NetManager object to access the database.
     * @param lang the current language.
     * @param taskName the given task name.
     * @return the translated long name if available, otherwise the base long name, or null.
     */
    public static String getMenuTaskLongName(NetManager netManager, String lang, String taskName) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(7, "MenuIndex.getMenuTaskLongName() starts.", null, null, null);
        }
        // return
        String taskLongName = null;
    	STemplate staticTable = new STemplate(F9000, 2097152);
        staticTable.addWhereColumn(COL_TASKNAME, taskName, EQUAL);
        staticTable.addSelectColumn(COL_TASKID);
        staticTable.addSelectColumn(COL_TASKLONGNAME);
        
    	try {
    		DBResponse dbResponse = (DBResponse)netManager.callTableIO(F9000, 8, -1, 1, staticTable, NetManager.SYNC, null);
    		if (dbResponse != null && !dbResponse.hasError()) {
    			JASResultSet rs = dbResponse.getJASResultSet();
    			// The base long name is returned unless a language is given and F9002 has exactly
    			// one translation row for the task. Null is returned when the task is missing,
    			// ambiguous or has no long name.
    			if (rs != null && rs.getRows() == 1) {
    				if (rs.getValue(0, COL_TASKLONGNAME) != null) {
    					taskLongName = ((String)rs.getValue(0, COL_TASKLONGNAME)).trim();
    			    	if (!Statics.isNullOrBlank(lang)) {
    			    		String task = ((String)rs.getValue(0, COL_TASKID)).trim();
        		        	STemplate query = new STemplate(F9002, 2097152);
        		        	query.addWhereColumn(COL_TASKID, task, EQUAL);
                        	query.addWhereColumn(COL_LANG, lang, EQUAL);
                        	query.addSelectColumn(COL_TASKLONGNAME);
                        	DBResponse dbResponse2 = (DBResponse)netManager.callTableIO(F9002, 8, -1, 1, query, NetManager.SYNC, null);
                        	if (dbResponse2 != null && !dbResponse2.hasError()) {
                        		JASResultSet rs2 = dbResponse2.getJASResultSet();
                        		if (rs2 != null && rs2.getRows() == 1) {
                        			taskLongName = ((String)rs2.getValue(0, COL_TASKLONGNAME)).trim();
                        		}
                        	}
                        	rs = null;
                        	dbResponse2 = null;
                        	query = null;
                        }
                    }
    			}
    			rs = null;
    		}
    		dbResponse = null;
        }
        catch (Exception e) {
        	// do nothing
        }
        finally {
        	staticTable = null;
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(7, "MenuIndex.getMenuTaskLongName() ends.", null, null, null);
            }
        }
        return taskLongName;
    }

    /**
     * Checks once whether the application spec P90013_W90013A can be loaded and yields an object,
     * then caches the answer in e1ObjCheck for every later call. A service exception counts as not
     * found.
     */
    public static boolean e1ObjectExists(NetManager netManager) {
    	if (e1ObjCheck == null) {
    		boolean e1ObjExists = false;
    		PObject bspec = null;
    		Object bobject = null;
			String objName = "P90013_W90013A";
			try {
                if (netManager.doesSpecExist(new SpecReference(objName, SpecType.APPLICATION),
                                             netManager.getUserSession().getUserName(), "")) {
                    bspec = netManager.getSpec(new SpecReference(objName, SpecType.APPLICATION), netManager.getUserSession().getUserName(), "");
                }
			}
			catch (JASServiceException e) {
                // nothing to do
			}
			if (bspec != null) {
				bobject = bspec.getObject();
			}
			if (bobject != null) {
                e1ObjExists = true;
            }
			e1ObjCheck = e1ObjExists;
    	}
    	
    	return e1ObjCheck;
    }

    /**
     * Evaluated on every call, not cached. It needs the TASKSEARCH web object under H95/UO and web
     * development mode switched off.
     */
    public static boolean featureEnabled(NetManager netManager) {
     	return netManager.getUserSession().isWebObjectAvailable(H95, UO, "TASKSEARCH") && !isWebDev;
    }
    
	/**
	 * Decides once whether index builds go to the enterprise server, and caches the answer in
	 * bsfnCheck. The BuildMenuIndex spec must exist, and a synchronous call with the ESCHECK
	 * argument must return an OWResponse without errors. Any failure selects the web-server path,
	 * and the choice is logged once at warn level.
	 */
	private static boolean bsfnAvailable(NetManager netManager) {
		if (bsfnCheck == null) {
			boolean runOnEE = false;
			PObject bspec = null;
			try {
                if (netManager.doesSpecExist(new SpecReference(BSFN, SpecType.BLC),
                                             netManager.getUserSession().getUserName(), "")) {
                    bspec = netManager.getSpec(new SpecReference(BSFN, SpecType.BLC), netManager.getUserSession().getUserName(), "");
                }
			}
			catch (JASServiceException e) {
                // nothing to do
			}
			if (bspec != null) {
				// parameters for the BSFN, to check the enterprise server
				Hashtable<Long, Object> args = new Hashtable<Long, Object>();
				Object val = "ESCHECK";
	        	args.put(new Long(1), val);
	        	
	        	try {
	        		Object response = netManager.callBusinessFunction(BSFN, DSTR, args, 6, NetManager.SYNC, null, false);
	        		if (response != null && response instanceof OWResponse && ((OWResponse) response).getErrors() == null) {
	                    runOnEE = true;
	                }
	        	}
	        	catch (Exception e) {
	        		// assume it runs on the web server if exception occurs
	        	}
			}
			bsfnCheck = runOnEE;
			if (bsfnCheck) {
				sE1Logger.warn(7, "MenuIndex, menu index build runs on the Enterprise Server.", null, null, null);
			}
			else {
				sE1Logger.warn(7, "MenuIndex, menu index build runs on the Web Server.", null, null, null);
			}
		}
		return bsfnCheck;
	}

	/**
	 * Sends the request asynchronously and ignores exceptions, so callers get no result. Argument
	 * slot 1 holds the call path. For LOGIN, slot 2 carries the language, slots 3 and 4 the
	 * regenerate-all and all-languages flags as 1 or 0, and slot 6 the role name; slot 5 stays
	 * empty. Any other call path sends slot 1 alone.
	 */
	private static void callBSFN(NetManager netManager, String callPath, String roleName, String lang, boolean regenerateAll, boolean allLang) {
		// parameters for the BSFN
		Hashtable<Long, Object> args = new Hashtable<Long, Object>();
		Object val = callPath;
    	args.put(new Long(1), val);
    	if (callPath.equals(USER)) {
    		// language
    		val = lang;
    		args.put(new Long(2), val);
    		if (regenerateAll) {
    			val = new Integer(1);
    		}
    		else {
    			val = new Integer(0);
    		}
    		args.put(new Long(3), val);

    		if (allLang) {
    			val = new Integer(1);
    		}
    		else {
    			val = new Integer(0);
    		}
    		args.put(new Long(4), val);
    		
    		// role name
    		args.put(new Long(6), roleName);
    	}
    	
    	try {
    		netManager.callBusinessFunction(BSFN, DSTR, args, 6, NetManager.ASYNC, null, false);
    	}
    	catch (Exception e) {
    		// ignore
    	}
	}
    
    /**
     * Holds one filter row for verifyFilterAndAdd. A new instance is inactive and has no
     * overrides; getMenuFilterObjects sets override values only on active rows.
     */
    static class MenuFilterObject {
       private boolean isActive;
       private String overrideName;
       private String overrideVersion;
       
       private void setIsActive(boolean isActive) {
       	this.isActive = isActive;
       }
       
       private boolean isActive() {
       	return isActive;
       }
       
       private void setOverrideName(String override) {
       	overrideName = override;
       }
       
       private String getOverrideName() {
       	return overrideName;
       }
       
       private void setOverrideVersion(String overrideVer) {
       	overrideVersion = overrideVer;
       }
       
       private String getOverrideVersion() {
       	return overrideVersion;
       }
    }
}

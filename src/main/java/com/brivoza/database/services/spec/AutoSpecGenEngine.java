package com.brivoza.database.services.spec;

import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.spec.manifest.SOManifestFactory;
import com.brivoza.base.util.IniFileLoader;
import com.brivoza.base.util.Statics;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBCompositeSort;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBJoin;
import com.brivoza.database.base.JDBJoinSelection;
import com.brivoza.database.base.JDBJoinType;
import com.brivoza.database.base.JDBKeySelection;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.packagelookup.PackageLookupServiceException;
import com.brivoza.database.services.serviceobj.F9200;
import com.brivoza.database.services.serviceobj.F983051;
import com.brivoza.database.services.serviceobj.F9860;
import com.brivoza.database.services.serviceobj.F9862;
import com.brivoza.database.services.serviceobj.F98826;
import com.brivoza.system.security.Session;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVW;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKeyFactory;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecManager;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecRepository;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecResultSet;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.FDASPECPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.FDASpecKey2;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.SVRHDRPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.report.RDASPECPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.report.RDASpecKey2;
import com.drarirex.pt.e1.base.metadata.fda.IASVRHeader;
import com.drarirex.pt.e1.base.metadata.fda.IFDA;
import com.drarirex.pt.e1.base.metadata.fda.IFDAForm;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.manifest.IObjectRef;
import com.drarirex.pt.e1.base.metadata.manifest.PackageObjectType;
import com.drarirex.pt.e1.base.metadata.rda.IRDA;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDAReport;
import com.drarirex.pt.e1.base.metadata.tble.IDDTABL;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * Lists the specs/objects to be packed for generating the service object.
 */
public class AutoSpecGenEngine {
	
	/**
	 * Spec access object for FDASPEC
	 */
	private JDESpecAccess mFdaSpecAccess = null; 
	
	/**
	 * Conditional composite selection for JDB select statements.
	 */
	private JDBCompositeSelection COMP_F9860_NE_88_NE_C;	
	/**
	 * Both comparisons are created in initializeAutoEGen and joined with AND into
	 * COMP_F9860_NE_88_NE_C, so a row matches only when SY is not "88" and ANSIF is not "C";
	 * isValidApp ANDs this pair with an object-name match.
	 */
	private JDBFieldComparison COMP_F9860_SY_NE_88; 
	private JDBFieldComparison COMP_F9860_ANDSIF_NE_C; 
		
	/**
	 * Spec Repository 
	 */		
    private JDESpecRepository mMySpecRepository = null; 
    
    /**
     * Spec access object for RDASPEC
     */
    private JDESpecAccess mRdaSpecAccess = null; 
    
    /**
     * Primary key object.
     */
    private RDASPECPrimarySpecKey mKeyRDASPEC1 = null;
    
    /**
     * Primary key object for ASVRHDR
     */
    private SVRHDRPrimarySpecKey mKeySvrHdr = null;
    
    /**
     * Spec access objects for ASVRHDR, DDTABL and BUSVIEW
     */
    private JDESpecAccess mSvrHdrAccess = null;
    private JDESpecAccess mTableAccess = null;
    private JDESpecAccess mBsvwSpecAccess = null;
    
    /**
     * Primary Key for FDASPEC record.
     */
    private FDASPECPrimarySpecKey mKeyFdaSpec = null; 	

     /**
     * Application list.
     */
	private HashSet<SpecReference> mAppList = null;

     /**
     *  PO list.
     */
    private HashSet<SpecReference> mPOList = null;

     /**
     *  Data dictionary list.
     */
    private HashSet<SpecReference> mDDList = null;

     /**
     *  Table list.
     */
    private HashSet<SpecReference> mTableList = null;

     /**
     *  Business view list.
     */   
    private HashSet<SpecReference> mBVList = null;

     /**
     *  NER spec list.
     */   
    private HashSet<SpecReference> mNerList = null;
    
    /**
     * Report list
     */
    private HashSet<SpecReference> mReportList = null;
    
    /**
     * BSFNs List.
     */
    private HashSet<SpecReference> mBSFNList = null;
    
    /**
     * DataStructures List
     */
    private HashSet<SpecReference> mDSList = null;
    
    /**
     * TER List.
     */
    private HashSet<SpecReference> mTerList = null;   
    
    /**
     * List of NER items 
     */
    private Set<String> mNerData = null;
   
    /**
     * Table F9862 
     */
    private final static JDBTable TABLE_F9862 = new JDBTable("F9862");
    
    /**
     * Table F9860
     */
    private final static JDBTable TABLE_F9860 = new JDBTable("F9860");
    
    /*
	 * Fields used for selecting from F9860 and F9862. 
	 */
    private final static JDBField FIELD_F9860_OBNM = new JDBField(TABLE_F9860, "OBNM", 0);
    
    /**
     * F9862 columns read by both buildNerList variants; a row yields a NER only when FCTNM and
     * EVSK are both non-blank, and FCTNM is the name that is kept.
     */
    private final static JDBField FIELD_F9862_EVSK = new JDBField(TABLE_F9862, "EVSK", 0);
	private final static JDBField FIELD_F9862_FCTNM = new JDBField(TABLE_F9862, "FCTNM", 0);
	private final static JDBField FIELD_F9862_OBNM = new JDBField(TABLE_F9862, "OBNM", 0);
	/**
	 * Array of fields for an NER select statement.
	 */
	private final static JDBField[] FIELDS_NER = {
		FIELD_F9862_FCTNM,
		FIELD_F9862_EVSK
	};
	
	/**
	 * fetchVrsnList selects these three columns from F983051 by report name; doF983051Record then
	 * reads VCC1 to skip rows and takes the version name from each remaining row.
	 */
	private final static JDBTable TABLEF983051 = new JDBTable("F983051"); 
	private final static JDBField[] FIELDSF983051 = {F983051.REPORT_NAME_FIELD,
												 	 F983051.VERSION_NAME_FIELD,
												 	 F983051.VCC1_FIELD };
	
	/**
	 * E1 logger for this component
	 */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(AutoSpecGenEngine.class.getName());
	
	/* Constants */
	private static final String APP = "APP";
	/**
	 * processLine compares these prefixes with startsWith against the whole bulkgen line, splits
	 * the line at the first DELIM, and sends a name that begins with ALL to the matching
	 * fetch-everything method.
	 */
	private static final String REP = "REPORT";
	private static final String NER = "NER";
	private static final String VIEW = "VIEW";	
	private static final String TABLE = "TABLE";
	private static final String DD = "DD";
	private static final String DELIM = ":";
	private static final String ALL = "ALL";
	
	/**
	 * Property returns the number of application forms in this list of objects.
	 * @return Number of Applications and forms included in this object set. 
	 */
	public int getNumberOfApps() {
		// Each addAllAppForms call adds one to the count, including repeat calls for an
		// application already in the set, and clear resets it to zero.
		return mNumberOfApps;
	}
	
	/**
	 * Number of applications added to the lists.
	 */
	private int mNumberOfApps = 0;
	
	/**
	 * Property returns the number of reports included in this list of objects.
	 * @return Number of reports included in this object set.
	 */
	public int getNumberOfReports() {
		// Each addAllReportVersion call adds one to the count, even when reading the versions
		// fails afterwards, and clear resets it to zero.
		return mNumberOfRep;
	}
	
	/**
	 * Number of reports added to the lists.
	 */
	private int mNumberOfRep = 0;
	
	/* Unusable Object changes list of the package */
	private static List mInvObjList = null;
	
	/**
	 * F98826 record's timestamp
	 */
	private static tagMathNumeric mDepTime = null;
	
	/**
	 * F98826 record's datestamp
	 */
	private static SqlDate mSqlDate = null;
	
	/**
	 * Have Spec objects Changed.
	 */
	private static boolean mIsSOObjectChange = false; 
	
	/**
	 * Static, so the most recent constructor call sets the session that initializeAutoEGen uses to
	 * connect to the local spec repository.
	 */
	private static Session mSession = null;
	
	private static JDBDatabaseAccess mConnection = null;
	
	/**
	 * Every JDB select and count in this class runs on this connection, including the F98826
	 * lookup that updateAutoSpecGen starts.
	 */
	private static JDBDatabaseAccess mDbConnection = null;
	
	/**
	 * Set through the static setters, and read only by updateAutoSpecGen, which passes host, port
	 * and path code as filters on the F98826 select.
	 */
	private static String mHost = null;
	private static String mPort = null;
	private static String mPackageName = null;
	private static String mPathCode = null;
	/**
	 * True only after addFullPackageObjects has processed at least one bulkgen.txt line;
	 * addPackageObjectList sets it back to false before it starts.
	 */
	private static boolean isReadBulkGenPass = false;
	
	/**
	 * Stores the session and the database connections used by all instances.
	 */
	public AutoSpecGenEngine(Session mSession, 
									JDBDatabaseAccess mConnection, 
									JDBDatabaseAccess mDbConnection){
		// The fields being assigned are static, so building a second engine replaces the session
		// and connections seen by every existing instance.
		AutoSpecGenEngine.mSession = mSession;
		AutoSpecGenEngine.mConnection = mConnection;
		AutoSpecGenEngine.mDbConnection = mDbConnection;
	}
	
	/**
	 * Initializes the spec access objects and keys.
	 * @exception JDBException Thrown when the initialization process has errors.
	 */
	public void initializeAutoEGen() throws JDBException {
		// The F9860 filter is built here rather than in the field declarations, so isValidApp and
		// the DR_APPLICATION walk cannot be used before this method has run.
		this.COMP_F9860_SY_NE_88 = new JDBFieldComparison(F9860.SY_FIELD,JDBComparisonOp.NE, "88");
		this.COMP_F9860_ANDSIF_NE_C = new JDBFieldComparison(F9860.ANSIF_FIELD,JDBComparisonOp.NE, "C");
		this.COMP_F9860_NE_88_NE_C = new JDBCompositeSelection(COMP_F9860_SY_NE_88, JDBConjunctionOp.AND, COMP_F9860_ANDSIF_NE_C);
		
		try{
			// All five spec access objects come from this one repository connection, and close()
			// releases it; any failure, including a bad cast, is wrapped into a JDBException at
			// the catch below.
			mMySpecRepository = JDESpecManager.getSingleton().connectToLocal(mSession);
			mFdaSpecAccess = (JDESpecAccess) mMySpecRepository.getSpecAccess(JdeSpecType.FDASPEC);	
			mSvrHdrAccess = (JDESpecAccess) mMySpecRepository.getSpecAccess(JdeSpecType.SVRHDR);
			mTableAccess = (JDESpecAccess) mMySpecRepository.getSpecAccess(JdeSpecType.DDTABL);
			mBsvwSpecAccess = (JDESpecAccess) mMySpecRepository.getSpecAccess(JdeSpecType.BUSVIEW);
			mRdaSpecAccess = (JDESpecAccess) mMySpecRepository.getSpecAccess(JdeSpecType.RDASPEC);
	        // The three primary keys are created once here and then changed in place by the lookup
	        // methods, which set every key field they rely on before each select, so the key
	        // objects hold no state between calls.
	        mKeyRDASPEC1 = (RDASPECPrimarySpecKey) 
	                        JDESpecKeyFactory.create(JdeSpecType.RDASPEC,
	                                                       1);
	        mKeySvrHdr = (SVRHDRPrimarySpecKey) 
	                        JDESpecKeyFactory.create(JdeSpecType.SVRHDR,
	                                                       1);
	        mKeyFdaSpec =(FDASPECPrimarySpecKey) JDESpecKeyFactory.create(JdeSpecType.FDASPEC, 1);

		}catch(Exception e){
			throw new JDBException(e);
		}
	}
	/**
	 * Fetches all the forms within the repository for this application ID.
	 * @param mAppName
	 * @param formList
	 */

	private boolean fetchFormIDs(NID mAppName, Vector formList) {
		/* Default return value.*/
		boolean success = true;
		
		IFDA irda = null;
		IFDAForm myform = null;
		JDESpecResultSet specResult = null;
		
		// Sets the shared FDASPEC key to this application's DR_FORM records, adds each form name
		// to formList, and returns false after logging a spec error; forms already added stay in
		// the list, and the result set is closed in finally on every path.
		mKeyFdaSpec.setApplicationName(mAppName);
		mKeyFdaSpec.setRecordType(IFDARecord.FDARecordTypes.DR_FORM);
		
		try{
			specResult = mFdaSpecAccess.select(mKeyFdaSpec, 2);
			while(specResult.hasNext()){
				irda = (IFDA) specResult.fetchNext().getMetaDataObject();
				myform = (IFDAForm) irda.getFDARecord();
				formList.addElement(myform.getFormName().toString());
			} // end of while
		}catch(JDESpecException e){
			StringBuffer builder = new StringBuffer();
			builder.append("AutoSpecGen:Spec failure while accessing DR_FORM record for ");
			builder.append(mAppName);
			builder.append("!");
			sE1Logger.warn(53, builder.toString(), null, null, e);
			success = false;
		}finally{
			if(null != specResult){
				specResult.close();
				specResult = null;
			}
		}
		
		return success;
	}
	
    private boolean isValidVersion(String mRptName, String mVersion) throws JDBException {
		/* Default return value.*/
		boolean success = false;
		
		IRDA irda = null;
		JDESpecData sd = null;
		
        // Returns true when RDASPEC holds an RDAREPORT record for this report and version; a
        // SPEC_DATA_CREATE_FAILURE is only logged and gives false, while any other spec error is
        // rethrown as a JDBException.
        mKeyRDASPEC1.setReportName(new NID(mRptName));
        mKeyRDASPEC1.setVersionName(new NID(mVersion));
        mKeyRDASPEC1.setRecordType(IRDARecord.RDARecordType.RDAREPORT);
        sd = null;
        try{
        	sd = mRdaSpecAccess.selectSingle(mKeyRDASPEC1, 3);
        	if(null != sd){
        		irda = (IRDA) sd.getMetaDataObject();
        		NID vers = irda.getVersionName();
        		String mTestVersion = vers.toString();
				success = true;
        	}
        }catch(JDESpecException e){
        	/* Ignore invalid RDAREPORT records. */
            if (JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE == e.getErrorCode()) {
                StringBuffer builder = new StringBuffer();
				builder.append("AutoSpecGen:Ignoring invalid RDAREPORT record in RDASPEC for ");
				builder.append(mRptName);
				builder.append("-");
				builder.append(mVersion);
				sE1Logger.warn(53, builder.toString(), null, null, null);
            }else{
				/* Normal spec error*/
				throw new JDBException(e);
            } 
		} // end of try
		return success;
	}
    
	/**
	 * Shared warning for F983051 rows skipped by doF983051Record because their version name is
	 * blank after trimming.
	 */
	private void logBadF983051Record(String mReportName, String vName) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Ignoring invalid F983051 record. report|version = ");
		buffer.append(mReportName);
		buffer.append("|");
		buffer.append(vName);
		sE1Logger.warn(53, buffer.toString(), null, null, null);
	}

	private String doF983051Record(JDBFieldMap jfm, String  mReportName) throws JDBException{
		// Returns the trimmed version name only when VCC1 is not "C", the name is not blank and
		// isValidVersion finds the RDASPEC record; for example VCC1 " " with version "V1  " checks
		// and returns "V1", while VCC1 "C" returns null without any spec lookup.
		String srcFound = null;
		try {
			String indicator = jfm.getString(F983051.VCC1_FIELD);
			if (!indicator.trim().equals("C")) {
				String vName = jfm.getString(F983051.VERSION_NAME_FIELD);
				vName = vName.trim();
				if( vName.length() < 1 ) { 
					logBadF983051Record(mReportName, vName);
				}else{
					if (isValidVersion(mReportName, vName)) {
		            	srcFound = vName;
		            }
				}
			}
		} catch (JDBException e) {
			throw new JDBException(e);
		} // end of try
		return srcFound;	
	}

	/**
	 * Process the F983051 records for the report in report name.
	 * @param recordSet
	 * @param mReportName
	 * @param mVersionList receives the valid version names
	 * @throws JDBException If operation failed.
	 */
	private void processF983051Records(JDBFieldMap[] recordSet,
	                                               String       mReportName, Vector mVersionList)
	            throws JDBException {
	       // Keeps the version names in row order and drops rows that gave null; a JDBException
	       // from any row ends the loop and goes to the caller.
	       String mTestVersion = null;
	       for (int i=0; i < recordSet.length; ++i) {
	           mTestVersion = doF983051Record(recordSet[i], mReportName);
	           if (null != mTestVersion) {
	        	   mVersionList.add(mTestVersion);
	           }
	       }
	   }

	/**
	 * Get all the versions of the report in the database.
	 * @param mReport
	 * @throws JDBException If operation failed.
	 */
	private Vector fetchVrsnList(String mReport) throws JDBException{

		/* Default return value */	       
		Vector fetchResult = new Vector();
		
        // Selects every F983051 row for the report through key index 1 and filters the rows
        // through processF983051Records; on an error the partial list is cleared, logged and
        // rethrown, and a failure to close the result set is only logged.
        JDBFieldAssignment assign = null;
		JDBKeySelection jks = null;
		JDBResultSet js = null;
		JDBFieldMap[] recordSet = null;
		
		try {
			assign = new JDBFieldAssignment(F983051.REPORT_NAME_FIELD, mReport);
	       	jks = new JDBKeySelection(1, assign);
	       	js = mDbConnection.select(TABLEF983051, FIELDSF983051, jks, null);
	       	recordSet = js.fetchNext(-1);
	       	
	       	/* process recordset */
	       	processF983051Records(recordSet, mReport, fetchResult);
	       	
		} catch(JDBException e) {
			fetchResult.clear();
			assign = null;
			StringBuffer builder = new StringBuffer();
			builder.append("AutoSpecGen:F983051 error for ");
			builder.append(mReport);
			sE1Logger.warn(53, builder.toString(), null, null, null);
			throw new JDBException(e);
		}finally{
			if (null != js) {
				try {
			        js.close();
			        js = null;
			    } catch (JDBException e) {
					StringBuffer buffer = new StringBuffer();
					buffer.append("AutoSpecGen:");
					buffer.append("ReportGenEngineMD.fetchVersionList() - ");
					buffer.append("Error closing JDBj result set.  Error : ");
			        sE1Logger.warn(53, buffer.toString(), null, null, e);
			    }
			}
		}
		/* return the vector list */
		return fetchResult;				
	}

	/**
	 * Fetch all the versions of a single report object and 
	 * add them to the reference list.
	 * @param mRpt
	 */
	private void addAllReportVersion(String mRpt){

		// Adds REPORT_INFO under the bare report name, then five references per valid version
		// named report-version, so a report with versions V1 and V2 gives 1 + 2 * 5 = 11 entries;
		// mReportList must already exist.
		String mVersion = null;		/* Default Value */

		int k = 0;	/* Index variable */

		Vector versionList = null;	/* local */

		try{
			// The count goes up before the version fetch, and a failed fetch skips the REPORT_INFO
			// entry, because the exception is thrown before that add runs and is then only logged.
			mNumberOfRep++;			
			versionList = fetchVrsnList(mRpt);
			/* Report info */
			mReportList.add(new SpecReference(mRpt,SpecType.REPORT_INFO));
			// Each version gets PRINT_INFO, REPORT_LICENSING, REPORT_JOBQUEUE, REPORT_SEQUENCE and
			// REPORT_SELECTION references that share the same name and differ only in SpecType.
			for(k=0;k<versionList.size();k++){
				 mVersion = (String)versionList.elementAt(k);
				 /* Capture print info*/
				 StringBuffer builder = new StringBuffer();
				 builder.append(mRpt);
				 builder.append("-");
				 builder.append(mVersion);
				 SpecReference objRef = new SpecReference(builder.toString(),SpecType.PRINT_INFO);
				 mReportList.add(objRef);					

				/* Report Licensing. */
				builder = new StringBuffer();
				builder.append(mRpt);
				builder.append("-");
				builder.append(mVersion);
				objRef = new SpecReference(builder.toString(),SpecType.REPORT_LICENSING);
			    mReportList.add(objRef);					
				
			   	/* Report JobQ version found and ref stored.*/ 
				builder = new StringBuffer();
				builder.append(mRpt);
				builder.append("-");
				builder.append(mVersion);
				objRef = new SpecReference(builder.toString(),SpecType.REPORT_JOBQUEUE);
			    mReportList.add(objRef);					

			   	/* Report Sequence version found and ref stored.*/ 
				builder = new StringBuffer();
				builder.append(mRpt);
				builder.append("-");
				builder.append(mVersion);
				objRef = new SpecReference(builder.toString(),SpecType.REPORT_SEQUENCE);
			    mReportList.add(objRef);
				
				/* Selection object*/
			   	/* Version found and ref stored.*/ 
				builder = new StringBuffer();
				builder.append(mRpt);
				builder.append("-");
				builder.append(mVersion);
				objRef = new SpecReference(builder.toString(),SpecType.REPORT_SELECTION);
			    mReportList.add(objRef);					
				
			}
			
		}catch (JDBException e) {
			sE1Logger.warn(53, "AutoSpecGen:", null, null, e);
		}finally{
			/* No action required. */
		}				/* End of try block */
	}					/* End of Method */


	/**
	 * Fetch all the forms of a single application object and 
	 * add them to the reference list.
	 * @param mName
	 */
	private void addAllAppForms(String mName){

		/* Capture the form names in to vector*/
		int i = 0;							/* Index variable */
		
		Vector formIDList = null;
		SpecReference objRef = null;			/* Metadata ref object. */

		// Adds APP_INFO under the application name, then one APPLICATION reference per form named
		// application_form, so application A1 with forms F1 and F2 gives A1, A1_F1 and A1_F2. The
		// result of fetchFormIDs is not checked, so a spec failure still leaves APP_INFO and any
		// forms read before it in the set.
		mNumberOfApps++;
		objRef = new SpecReference(mName,SpecType.APP_INFO);
		mAppList.add(objRef);
		
		formIDList = new Vector();
		fetchFormIDs(new NID(mName), formIDList);

		for(i=0;i<formIDList.size();i++){
			StringBuffer builder = new StringBuffer();
			builder.append(mName);
			builder.append("_");
			builder.append((String)formIDList.elementAt(i));
			objRef = new SpecReference(builder.toString(),SpecType.APPLICATION);
			mAppList.add(objRef);
		}
		
		objRef = null;
		formIDList = null;
	}					

	/**
	 * Add the list of Core objects to the current package list.
	 * @return false if adding the objects failed
	 */
	private boolean getCoreObjects(){
		
		// Copies the fixed core arrays at the end of the class into the sets; repeated names such
		// as the second F95921 collapse because the targets are HashSets, and each core data
		// structure goes into both the data structure set and the PO set.
		String[] tableS = CORETABLES;
		String[] coreV = COREVIEWS;
		String[] dstrS = COREDSTRS;
		String[] coreD = COREDDS;
		String[] bsfnS = COREBSFNS;
		
		boolean flag = true;
		
		try{
		
			for(int i=0; i<tableS.length; i++){
				mTableList.add(new SpecReference(tableS[i],SpecType.TABLE));
			}
			
			for(int i=0; i<coreV.length; i++){
				mBVList.add(new SpecReference(coreV[i],SpecType.VIEW));
			}
			
			for(int i=0; i<dstrS.length; i++){
				mDSList.add(new SpecReference(dstrS[i],SpecType.BSFNUBE_DSTR));
				mPOList.add(new SpecReference(dstrS[i],SpecType.PO_DSTR));
			}
		
			for(int i=0; i<coreD.length; i++){
				mDDList.add(new SpecReference(coreD[i],SpecType.DICT));
			}
		
			for(int i=0; i<bsfnS.length; i++){
				mBSFNList.add(new SpecReference(bsfnS[i],SpecType.BSFN));
			}
		
		}catch (Exception e){
			sE1Logger.warn(53, "AutoSpecGen:Following error was recorded while converting grid tabs :", null, null, e);
			flag = false;
		}
		return flag;
	}
	

	/**
	 * Reports whether the last full build came from bulkgen.txt rather than from the spec tables.
	 */
	public static boolean isAutoSpecIsBulkGen(){
		return isReadBulkGenPass;
	}
	
	/**
	 * Add all the Spec objects for package collection, read from bulkgen.txt
	 * or, if that fails, from the spec tables.
	 * @return false if reading the objects failed
	 */
	public boolean addFullPackageObjects(){
	
		boolean flag = true;
		
		 // Calls readBulkGenFile first. When it returns false, either because the file is missing,
		 // a read fails or no line was recognised, the sets are rebuilt from scratch using the
		 // core objects and then every report, NER, view, table, data dictionary item and
		 // application.
		 try{
			 sE1Logger.mandatory(53, "AutoSpecGen: Reading the Objects...", null, null, null);
			 
			 isReadBulkGenPass = readBulkGenFile();
			 
			 if(!isReadBulkGenPass)
				 sE1Logger.warn(53, "AutoSpecGen: Reading the Objects from Spec tables", null, null, null);	
			 
			 if(!isReadBulkGenPass){										
		
			 	clear();
            	mAppList = new HashSet<SpecReference>();
                mPOList = new HashSet<SpecReference>();
                mDDList = new HashSet<SpecReference>();
                mTableList = new HashSet<SpecReference>();
                mBVList = new HashSet<SpecReference>();
                mNerList = new HashSet<SpecReference>();
                mReportList = new HashSet<SpecReference>();
                mBSFNList = new HashSet<SpecReference>();
                mDSList = new HashSet<SpecReference>();
                mTerList = new HashSet<SpecReference>();
               
				// Add the core objects first
                flag = getCoreObjects();     
                
                // The returned flag is the value from getReportList. Exceptions thrown by the
                // later get methods reach the outer catch, which returns false and keeps whatever
                // the sets already hold.
                flag = getReportList();
                getListOfNERs();
                getListOfBSVWs();
				getListOfTABLEs();
				getListOfDDs();
				getListOfAPPs();
                
			 }
					 
		}catch (Exception f){
			sE1Logger.warn(53, "AutoSpecGen:Error while reading objects for fullPackage", null, null, f);
			flag = false;
		}
		return flag;
	}					
	
	/**
	 * Processes all the packageobject types and Call the sponding fetch
	 * all methods for population of these types. 
	 * @return false for an unknown object type or when no object was added
	 */
	public boolean addPackageObjectList(){

		/*Default return value.*/				
		boolean flag = false;
		
		SpecReference objRef = null;		/* Object ref type.*/
		
		isReadBulkGenPass = false;
		
		// Walks the static object list stored by updateAutoSpecGen, so that method must have run
		// first. The result is true once an object of a known type is handled, false for an empty
		// list, and false at once on an unknown type, with the later entries left unread.
		Iterator <IObjectRef> tempPackObjs = getInvalidObjectList().iterator();
		IObjectRef tempPackObj = null;
		String objContent = null;			/* Contains the Object name*/
		PackageObjectType objType = null;	/* Object type*/
			        	
		clear();
		mAppList = new HashSet<SpecReference>();
        mPOList = new HashSet<SpecReference>();
        mDDList = new HashSet<SpecReference>();
        mTableList = new HashSet<SpecReference>();
        mBVList = new HashSet<SpecReference>();
        mNerList = new HashSet<SpecReference>();
        mReportList = new HashSet<SpecReference>();
        mBSFNList = new HashSet<SpecReference>();
        mDSList = new HashSet<SpecReference>();
        mTerList = new HashSet<SpecReference>();
		    
			/* Process All the objects on include list first.*/
			while(tempPackObjs.hasNext()){
				tempPackObj = tempPackObjs.next();
				
				/* Check for ALL in include list.*/
				if (tempPackObj.equals(SOManifestFactory.ALL_OBJECTS)){
					// The full read rebuilds every list, so the objects listed before this entry
					// are carried over into the rebuilt lists.
					HashSet<SpecReference> keptApps = mergeRefs(null, mAppList);
					// The kept copies are new sets because addFullPackageObjects calls clear,
					// which empties and drops the current sets; without the copies, objects listed
					// before the ALL entry would be lost. For example, list [table T1, ALL] ends
					// with T1 plus the full build.
					HashSet<SpecReference> keptPOs = mergeRefs(null, mPOList);
					HashSet<SpecReference> keptDDs = mergeRefs(null, mDDList);
					HashSet<SpecReference> keptTables = mergeRefs(null, mTableList);
					HashSet<SpecReference> keptBVs = mergeRefs(null, mBVList);
					HashSet<SpecReference> keptNers = mergeRefs(null, mNerList);
					HashSet<SpecReference> keptReports = mergeRefs(null, mReportList);
					HashSet<SpecReference> keptBSFNs = mergeRefs(null, mBSFNList);
					HashSet<SpecReference> keptDSs = mergeRefs(null, mDSList);
					HashSet<SpecReference> keptTers = mergeRefs(null, mTerList);
					// clear also resets both counters to zero, so the counts from before the ALL
					// entry are saved here and added back after the full build.
					int keptNumberOfApps = mNumberOfApps;
					int keptNumberOfRep = mNumberOfRep;
					flag = addFullPackageObjects();
					mAppList = mergeRefs(mAppList, keptApps);
					mPOList = mergeRefs(mPOList, keptPOs);
					mDDList = mergeRefs(mDDList, keptDDs);
					mTableList = mergeRefs(mTableList, keptTables);
					mBVList = mergeRefs(mBVList, keptBVs);
					mNerList = mergeRefs(mNerList, keptNers);
					mReportList = mergeRefs(mReportList, keptReports);
					mBSFNList = mergeRefs(mBSFNList, keptBSFNs);
					mDSList = mergeRefs(mDSList, keptDSs);
					mTerList = mergeRefs(mTerList, keptTers);
					mNumberOfApps += keptNumberOfApps;
					mNumberOfRep += keptNumberOfRep;
				}else{
					/* Process this type of object */
					/* Capture the object name.*/
					objContent = tempPackObj.getObjectName();
					/* Capture the object type.*/
					objType = tempPackObj.getObjectType();
					
					// The numeric codes are mapped to object kinds by the case labels below;
					// reports and applications are expanded through spec lookups, while the other
					// kinds are added under the given name.
					switch(objType.toShort()){
					
						case 4 :	/* Table */
							mTableList.add(new SpecReference(objContent,SpecType.TABLE));
							break;
			
						case 6 :	/* Report */
							addAllReportVersion(objContent);
							break;					
			
						case 3 :	/* Business view */
							mBVList.add(new SpecReference(objContent,SpecType.VIEW));
							break;					
						
						case 7 :	/* NER */
							mNerList.add(new SpecReference(objContent,SpecType.NER));
							break;					
							
						case 1 :	/* Application */
							addAllAppForms(objContent);
							break;					
							
						case 2 :	/* BSFN */
							objRef = new SpecReference(objContent,SpecType.BSFN);
							mBSFNList.add(objRef);
							break;		
							
						// A data structure is registered twice, as BSFNUBE_DSTR and as PO_DSTR,
						// which matches what getCoreObjects does for the core data structures.
						case 5 :	/* Data structure */
							mDSList.add(new SpecReference(objContent,SpecType.BSFNUBE_DSTR));
							mPOList.add(new SpecReference(objContent,SpecType.PO_DSTR));
							break;
							
						case 8 :	/* ER template */
							objRef = new SpecReference(objContent,SpecType.TER);
							mTerList.add(objRef);
							break;							
							
						default:
							// Returning here skips the remaining entries and the final return, and
							// the sets keep what was added before the unknown type was reached.
							StringBuffer builder = new StringBuffer();
							builder.append("AutoSpecGen: Invalid Object type found!");
							builder.append(objType.toString());
					        sE1Logger.warn(53, builder.toString(), null, null, null);
							return false;							
					} 
	
		        	flag = true;
			    }		/*Else of check for ALL*/
				    
    		 }			/* End of while loop.*/ 
						
		return flag;
				
	}			/* End of method.*/
	
	/**
	 * Adds the references in kept to list, creating list when it is null.
	 */
	private static HashSet<SpecReference> mergeRefs(HashSet<SpecReference> list, HashSet<SpecReference> kept) {
		// A non-null list is changed in place and returned; a null list is replaced by a new set,
		// which is how the ALL branch makes its copies.
		HashSet<SpecReference> merged = (list == null) ? new HashSet<SpecReference>() : list;
		if (kept != null) {
			merged.addAll(kept);
		}
		return merged;
	}
	
	private boolean readBulkGenFile (){
		
		// Returns true when at least one line was recognised. Any exception, including one raised
		// while a line is processed, makes the result false, and the reader is closed in finally
		// with close errors ignored.
		FileReader fr;
		boolean flag = false;
		BufferedReader br = null;
		
		try {
	
			// The first line of the file is always skipped, even when it holds an object entry;
			// later lines that start with "#" are skipped as comments.
			String fileName = IniFileLoader.getAbsoluteFileName("bulkgen.txt");
			fr = new FileReader(fileName);
		    br = new BufferedReader(fr);

		    
		    //Skip the first line
		    br.readLine();
		    
		    //Read the First object line
		    String str = br.readLine();
		    
		    // The sets are cleared only after the file has been opened and its first two lines
		    // read, so a missing file leaves the previous build untouched.
		    clear();
        	mAppList = new HashSet<SpecReference>();
            mPOList = new HashSet<SpecReference>();
            mDDList = new HashSet<SpecReference>();
            mTableList = new HashSet<SpecReference>();
            mBVList = new HashSet<SpecReference>();
            mNerList = new HashSet<SpecReference>();
            mReportList = new HashSet<SpecReference>();
            mBSFNList = new HashSet<SpecReference>();
            mDSList = new HashSet<SpecReference>();
            mTerList = new HashSet<SpecReference>();
            
            // Read the line and process util the last line
		    while(str!=null){
		    	if(str.startsWith("#")){
		    		str = br.readLine();
		    		continue;	
		    	}
		    	
		    	boolean results = false;
		    	results = processLine(str);
		    	if(results)
		    	   flag = true;
	    		
		        str = br.readLine();
		    }
		}catch(Exception e){
			flag = false;
		}finally{
			if(br != null){
				try {
					br.close();
				} catch (Exception e) {
					/* Nothing more to do on a close failure. */
				}
			}
		}
		return flag;
	}

	private boolean processLine(String str){
		boolean res = false;
		// Splits at the first ":" and trims the part after it, so "TABLE: T1 " adds table T1. A
		// line without ":" or with an unknown prefix returns false, and the ALL branches log fetch
		// errors but still return true.
		int i = str.indexOf(DELIM);
		if(i == -1)	
			return res;
		
		String objname = str.substring(i+1);
		objname = objname.trim();
		
		// The order of these prefix checks decides which kind wins when a line could match more
		// than one prefix; the NER branch has no catch because getListOfNERs logs its own errors.
		if (str.startsWith(APP)){ 
			if( objname.startsWith(ALL)){
				try {
					getListOfAPPs();
				} catch (JDBException e) {
					sE1Logger.warn(53, "AutoSpecGen: APP-", null, null, e);
				}
			}
			else
				addAllAppForms(objname);
			
			res = true;
		}else if(str.startsWith(REP)){
			if( objname.startsWith(ALL)){
				try {
					getReportList();
				} catch (JDBException e) {
					sE1Logger.warn(53, "AutoSpecGen: REPORT-", null, null, e);
				}
			}
			else
				addAllReportVersion(objname);
			
			res = true;
		}
		else if(str.startsWith(NER)){
			if( objname.startsWith(ALL)){
				getListOfNERs();
			}
			else
				mNerList.add(new SpecReference(objname,SpecType.NER));
			
			res = true;
		}
		
		else if(str.startsWith(VIEW)){
			if( objname.startsWith(ALL)){
				try{
					getListOfBSVWs();
				} catch (JDBException e) {
					sE1Logger.warn(53, "AutoSpecGen:VIEW-", null, null, e);
				}		}
			
			else
				mBVList.add(new SpecReference(objname,SpecType.VIEW));
			
			res = true;
		}
		else if(str.startsWith(TABLE)){
			
			if( objname.startsWith(ALL)){
				try {
					getListOfTABLEs();
				} catch (JDBException e) {
					sE1Logger.warn(53, "AutoSpecGen: TABLE-", null, null, e);
				}
			}
			else
				mTableList.add(new SpecReference(objname,SpecType.TABLE));
			
			res = true;
		}
		else if(str.startsWith(DD)){
			if( objname.startsWith(ALL)){
				try {
					getListOfDDs();
				} catch (JDBException e) {
					sE1Logger.warn(53, "AutoSpecGen: DataDictionary-", null, null, e);
				}
			}
			else
				mDDList.add(new SpecReference(objname,SpecType.DICT));
			
			res = true;
		}
		
		return res;
	}
	
	/**
	 * Fetch the report records from the RDASPEC and add all their versions
	 * and processing option templates.
	 * @return false if a record could not be read
	 * @throws JDBException
	 */
	private boolean getReportList()throws JDBException{

		// Walks RDAREPORT records through secondary key 2 and keeps only those whose version is
		// "+". For each one it adds the report's processing option template and expands every
		// version of that report. A bad record is logged, sets the result to false and the loop
		// continues.
		boolean flag = true;				/* Default Return value.*/
		
		JDESpecResultSet resultset = null;		/* Local */

		IRDA irda = null;					/* Local */
		String mVersion = null;				/* Local */
		RDASpecKey2 pkey = null;				/* Local */
		String mRptName = null;				/* Local */
		
		try{
			pkey = (RDASpecKey2) JDESpecKeyFactory.create(JdeSpecType.RDASPEC,
	                                                          2);
	        pkey.setRecordType(IRDARecord.RDARecordType.RDAREPORT);
			resultset = mRdaSpecAccess.select(pkey, 1);
			
			while(resultset.hasNext()){
				try{
					JDESpecData jsd = resultset.fetchNext();
					irda = (IRDA) jsd.getMetaDataObject();
					
					mRptName = irda.getReportName().toString();
					
					// Check for the Version name
					mVersion = irda.getVersionName().toString();
					
					if("+".equals(mVersion)){
					
						// The record just read is passed on, so getRptSpecRecord reuses it instead
						// of selecting the "+" record from RDASPEC again.
						String poName = fetchPODs(mRptName, irda);
					
		                // Add the PO name to the spec map
		                if (!Statics.isNullOrBlank(poName)) {
		                	mPOList.add(new SpecReference(poName, SpecType.PO_DSTR));
		                }
			    		
			    		addAllReportVersion(mRptName);
						
				    } // end of if !!
					
				}catch(JDESpecException mse){		/*Catch for metadata sever exception.*/
					sE1Logger.warn(53, "AutoSpecGen:ERROR reading RDASPEC ", null, null, mse);
                	flag = false;
				}		/* End of try.*/
			}
			
		}catch(JDESpecException mse){		/*Catch for metadata sever exception.*/
			// A failure of the select or iteration itself drops the report set to null before
			// rethrowing, so callers see getReports return null after this path.
			mReportList.clear();
			mReportList = null;
			throw new JDBException(mse);
		}finally{
			if(null != resultset){
				resultset.close();
				resultset = null;
			}
		}				/* End of try.*/
		
		return flag;
		
	}			/* End of the Method*/

	/**
	 * Adds all the NERs found in F9860/F9862 to the NER list.
	 */
	private void getListOfNERs() {
		// mNerData exists only while this method runs, because buildNerList adds to it directly;
		// buildNerList logs its errors instead of throwing, so a failed query simply gives fewer
		// NERs.
		mNerData = new HashSet<String>(); 
		buildNerList(mDbConnection);
		
		for(String nerName : mNerData){
			mNerList.add(new SpecReference(nerName,SpecType.NER));
		}
		mNerData.clear();
		mNerData = null;
	}

	/**
	 * Adds all the business views in the spec repository to the view list.
	 * @throws JDBException
	 */
	private void getListOfBSVWs() throws JDBException {
		// Adds the view name of every BUSVIEW spec record; a spec error is logged and rethrown as
		// a JDBException, and the result set is closed in finally.
		JDESpecResultSet resultset = null;
		IBSVW ibsvw = null;
		JDESpecData jsd = null;
		
		try {			
			long viewCount = mBsvwSpecAccess.count();
			resultset = mBsvwSpecAccess.select();
			
			while (resultset.hasNext()) {
					jsd = resultset.fetchNext();
					ibsvw = (IBSVW)jsd.getMetaDataObject();
					String sView = ibsvw.getSzView().toString();
					mBVList.add(new SpecReference(sView,SpecType.VIEW));
			}
		} catch (JDESpecException e) {
			sE1Logger.warn(53, "AutoSpecGen:Failed to fetch metadata for tables!", null, null, null);
			throw new JDBException(e);
		}finally{
			if(null != resultset){
				resultset.close();
				resultset = null;
			}
		}
	}

	/**
	 * Adds all the tables in the spec repository to the table list.
	 * @throws JDBException
	 */
	private void getListOfTABLEs() throws JDBException {
		
	    /* Spec result set*/
	    JDESpecResultSet resultset = null;
	    
	    /* Table metadata object */
		IDDTABL jsd_ddTable = null;
		String tablename = null;
		JDESpecData jsd = null;
		
		// Adds the table name of every DDTABL spec record; on a spec error the tables added so far
		// remain in the set and the error goes to the caller.
		try {
			jsd = null;
			long nCount = mTableAccess.count();
			resultset = mTableAccess.select();
			int i=0;
			
			while (resultset.hasNext()) {
					jsd = resultset.fetchNext();
					jsd_ddTable = (IDDTABL)jsd.getMetaDataObject();
					tablename = jsd_ddTable.getTableName();
					mTableList.add(new SpecReference(tablename,SpecType.TABLE));
			}
		} catch (JDESpecException e) {
			sE1Logger.warn(53, "AutoSpecGen:Failed to fetch metadata for tables!", null, null, null);
			throw new JDBException(e);
		}finally{
			if(null != resultset){
				resultset.close();
				resultset = null;
			}
		}
	}

	/**
	 * Adds the F9200 data dictionary items of glossary groups C, D, E, H, K, S
	 * and Y to the data dictionary list.
	 * @throws JDBException
	 */
	private void getListOfDDs() throws JDBException {
		JDBTable f9200 = new JDBTable("F9200");
    	JDBField[] f9200fa = {F9200.DATA_ITEM_FIELD};
    	
    	JDBSortField sorts = new JDBSortField(F9200.DATA_ITEM_FIELD,JDBSortDirection.ASCENDING);

		// The seven equality tests are chained with OR into ((((((C or D) or E) or H) or K) or S)
		// or Y), so a row matches when its glossary group is any one of these letters.
		JDBFieldComparison comp1 = new JDBFieldComparison(F9200.GLOSSARY_FIELD,JDBComparisonOp.EQ,"C");
		JDBFieldComparison comp2 = new JDBFieldComparison(F9200.GLOSSARY_FIELD,JDBComparisonOp.EQ,"D");
		JDBFieldComparison comp3 = new JDBFieldComparison(F9200.GLOSSARY_FIELD,JDBComparisonOp.EQ,"E");
		JDBFieldComparison comp4 = new JDBFieldComparison(F9200.GLOSSARY_FIELD,JDBComparisonOp.EQ,"H");
		JDBFieldComparison comp5 = new JDBFieldComparison(F9200.GLOSSARY_FIELD,JDBComparisonOp.EQ,"K");
		JDBFieldComparison comp6 = new JDBFieldComparison(F9200.GLOSSARY_FIELD,JDBComparisonOp.EQ,"S");
		JDBFieldComparison comp7 = new JDBFieldComparison(F9200.GLOSSARY_FIELD,JDBComparisonOp.EQ,"Y");
		
		JDBCompositeSelection comp8 =new JDBCompositeSelection(comp1,JDBConjunctionOp.OR,comp2);
		JDBCompositeSelection comp9 =new JDBCompositeSelection(comp8,JDBConjunctionOp.OR,comp3);
		JDBCompositeSelection compa =new JDBCompositeSelection(comp9,JDBConjunctionOp.OR,comp4);
		JDBCompositeSelection compb =new JDBCompositeSelection(compa,JDBConjunctionOp.OR,comp5);
		JDBCompositeSelection compc =new JDBCompositeSelection(compb,JDBConjunctionOp.OR,comp6);
		JDBCompositeSelection jdbCompositeSelection =new JDBCompositeSelection(compc,JDBConjunctionOp.OR,comp7);

		JDBResultSet jdbCompositeResultset = null;
    	String mRes = null;
    	JDBFieldMap[] jdbs = null;
    	JDBDatabaseAccess dbConn = AutoSpecGenEngine.mDbConnection;
		try {
			int i = 0;
			jdbCompositeResultset = dbConn.select(f9200, f9200fa, jdbCompositeSelection, sorts);
			
			// Data item names are read in ascending order and trimmed before they are added, so
			// "ABC  " is stored as "ABC".
			jdbs = jdbCompositeResultset.fetchNext(-1);
			for(int j=0; j<jdbs.length; j++){
				mRes = jdbs[j].getString(F9200.DATA_ITEM_FIELD);
				mRes = mRes.trim();
				
				mDDList.add(new SpecReference(mRes,SpecType.DICT));
			}
			
		} catch (JDBException e) {
			sE1Logger.warn(53, "AutoSpecGen:Retrieving all data dictionary item names failed", null, null, null);		
			throw new JDBException(e);
		} finally {
			if (null != jdbCompositeResultset) {
			    try {
			        jdbCompositeResultset.close();
			        jdbCompositeResultset = null;
			    } catch (JDBException f) {
					StringBuffer builder = new StringBuffer();
					builder.append("AutoSpecGen:");
					builder.append("getListOfDDs() - ");
					builder.append("Error closing JDBj result set.  Error : ");
			        sE1Logger.warn(53, builder.toString(), null, null, f);
			    }
			}
	    }
	}

	/**
	 * Adds all the valid applications with their forms and processing option
	 * templates to the lists.
	 * @throws JDBException
	 */
	private void getListOfAPPs()throws JDBException{
		
		/* Loop conditional and data variables.*/
		JDESpecData jsd = null;
		// Walks DR_APPLICATION records through secondary key 2. Each application must pass
		// isValidApp against F9860 before its forms and its ASVRHDR processing option template are
		// added. Any exception ends the walk and names the last application read, which is null if
		// none was read.
		JDESpecResultSet resultset = null;
		FDASpecKey2 pkey = null;
		IFDA irda = null;
		NID nid = null;
		
		try{
			pkey = (FDASpecKey2) JDESpecKeyFactory.create(JdeSpecType.FDASPEC,
	                                                          2);
			pkey.setRecordType(IFDARecord.FDARecordTypes.DR_APPLICATION);
			resultset = mFdaSpecAccess.select(pkey, 1);
			
			while(resultset.hasNext()){
				jsd = resultset.fetchNext();
				irda = (IFDA) jsd.getMetaDataObject();
				nid = irda.getApplicationName();
				
				if(isValidApp(nid.toString())){
					addAllAppForms(nid.toString());
					
	                String poName = getPOName(nid.toString());
					/* Add the processing option template.*/
					if(poName != null)
						mPOList.add(new SpecReference(poName, SpecType.PO_DSTR));
		    	} // end of if
			}		/*end of while.*/
		}catch(Exception f){		/*catch for metadata sever exception.*/
			StringBuffer builder = new StringBuffer();
			builder.append("AutoSpecGen:List building terminated at ");
			builder.append(nid);
			builder.append(".");
			sE1Logger.warn(53, builder.toString(), null, null, f);
			throw new JDBException(f);
		}finally{
			if(null != resultset){
				resultset.close();
				resultset = null;
			}
		}				/* End of try.*/
		
	}			/* End of the Method*/
	
	/**
	 * These getters return the engine's own sets, so changes a caller makes go straight into them;
	 * each set is null before the first build and after clear.
	 */
	public HashSet<SpecReference> getReports(){
		return mReportList;
	}
	
	public HashSet<SpecReference> getNers(){
		return mNerList;
	}

	public HashSet<SpecReference> getApplications(){
		return mAppList;
	}

	public HashSet<SpecReference> getBVs(){
		return mBVList;
	}
	
	public HashSet<SpecReference> getPODs(){
		return mPOList;
	}				/* End of Method.*/

	public HashSet<SpecReference> getDDs(){
		return mDDList;
	}				/* End of Method.				*/

	public HashSet<SpecReference> getTables(){
		return mTableList;
	}				/* End of Method.*/

	public HashSet<SpecReference> getBSFNs(){
		return mBSFNList;
	}				/* End of Method.*/
	
	public HashSet<SpecReference> getDSs(){
		return mDSList;
	}				/* End of Method.*/
	
	public HashSet<SpecReference> getTers(){
		return mTerList;
	}				/* End of Method.*/

	private boolean isValidApp( String appName)
	{
        // Counts F9860 rows whose object name equals the application and that also pass the SY and
        // ANSIF filter from initializeAutoEGen; a database error is logged and counted as zero, so
        // the application is skipped.
        long distinctCount = 0;
        JDBFieldComparison compF9860_OBNM = new JDBFieldComparison(F9860.OBNM_FIELD,JDBComparisonOp.EQ,appName);
        JDBCompositeSelection jdbCompositeSelection =new JDBCompositeSelection(compF9860_OBNM,JDBConjunctionOp.AND,COMP_F9860_NE_88_NE_C);
        try
        {
            distinctCount = mDbConnection.count(TABLE_F9860, jdbCompositeSelection);
        }
        catch (JDBException f)
        {
			StringBuffer builder = new StringBuffer();
			builder.append("AutoSpecGen:DB failure while fetching app ");
			builder.append(appName);
			builder.append(" from F9860!");
			sE1Logger.warn(53, builder.toString(), null, null, f);		
            distinctCount = 0;
        }
        return ((distinctCount > 0) ? true : false);
	}

	private String getPOName(String appName){
		
		// Looks up the application's ASVRHDR record with the shared primary key and returns its
		// trimmed processing option template name. A missing record or a spec error is logged and
		// gives null, which getListOfAPPs skips.
		String poName = null;
		
		JDESpecData jsd = null;
		IASVRHeader irda = null;
		
		try{
			mKeySvrHdr.setApplicationName(new NID(appName));
			jsd = mSvrHdrAccess.selectSingle(mKeySvrHdr);
			
			if(null != jsd){
				irda = (IASVRHeader) jsd.getMetaDataObject();
				if(null != irda.getProcessingOptionTemplateName()){
					poName = irda.getProcessingOptionTemplateName().toString().trim();
				}
			}		/* End of if.*/
			else {
				StringBuffer builder = new StringBuffer();
				builder.append("AutoSpecGen:The application, ");
				builder.append(appName);
				builder.append(", does not have an ASVRHDR spec.");
				sE1Logger.warn(53, builder.toString(), null, null, null);
			}
		}catch(JDESpecException f){		/*catch for metadata sever exception.*/
			StringBuffer builder = new StringBuffer();
			builder.append("AutoSpecGen:Spec failure while accessing ASVRHDR record for ");
			builder.append(appName);
			builder.append("!");
			sE1Logger.warn(53, builder.toString(), null, null, f);
 		}			/* End of try.*/
		
		return poName;
	}		/* End of the Method*/
	
					
	private IRDA getRptSpecRecord(String mRptName,String mVers,IRDA knownRecord) throws JDBException{
		
		// Returns knownRecord unchanged when the caller supplies one; otherwise it selects the
		// RDAREPORT record for the report and version and returns null when none exists, while
		// spec errors are logged and rethrown.
		IRDA irda = knownRecord;
		JDESpecData sd = null;
		
		if (null == irda) {
			mKeyRDASPEC1.setReportName(new NID(mRptName));
			mKeyRDASPEC1.setVersionName(new NID(mVers));
			mKeyRDASPEC1.setRecordType(IRDARecord.RDARecordType.RDAREPORT);
			try{
			sd = mRdaSpecAccess.selectSingle(mKeyRDASPEC1, 3);
			if(null != sd){
				irda = (IRDA) sd.getMetaDataObject();				
			} // end of if
			}catch(JDESpecException e){		/* catch for metadata sever exception*/
				StringBuffer builder = new StringBuffer();
				builder.append("AutoSpecGen:RDASPEC error for ");
				builder.append(mRptName);
				builder.append("_");
				builder.append(mVers);
				sE1Logger.warn(53, builder.toString(), null, null, null);
				throw new JDBException(e);
			}

		} // end of if
		
		return irda;
	} 
	
	private String fetchPODs(String mName, IRDA irda) throws JDBException{
		
		// Looks up the "+" version record, reusing irda when it is given, and returns its PO
		// template name as a string. A missing record is logged and gives null, and so does a
		// record with no template name.
		IRDA mirda = null;	
		IRDARecord mRecord = null;
		String rptName = null;
		
		try {
		
			mirda = getRptSpecRecord(mName, "+", irda);
			
			
		    if (null == mirda) {
		        // Output message
		    	StringBuffer builder = new StringBuffer();
				builder.append("AutoSpecGen:Retrieving DR_REPORT record for report ");
				builder.append(mName);
				builder.append(" failed");
				sE1Logger.warn(53, builder.toString(), null, null, null);
		    }else{
				mRecord = mirda.getRDARecord();
				IRDAReport mReport = (IRDAReport)mRecord;
				NID nid = mReport.getPOTemplateName();
				
				if (null !=nid) {
					rptName = nid.toString();
				}
			}			
		}catch (JDBException d) {
			/* Direct the exception to the caller.*/
			throw new JDBException(d);
		}
		
		return rptName;
		
	} // end of function
	
	
	/**
	 * Releases the spec repository opened by initializeAutoEGen and nulls the field, so a second
	 * call does nothing.
	 */
	public void close(){
		if(mMySpecRepository!=null){
			mMySpecRepository.close();
			mMySpecRepository = null;
		}
	}
	
	public void clear(){
		// Resets both counters and empties and drops every set; any add after this needs the sets
		// recreated, which each of the three build entry points does right after calling clear.
		mNumberOfApps = 0;
		mNumberOfRep = 0;
		
		if(mAppList != null){
			mAppList.clear();
			mAppList = null;
		}
		
	    if(mPOList != null){
			mPOList.clear();
			mPOList = null;
		}
		
		if(mDDList != null){
			mDDList.clear();
			mDDList = null;
		}
		
		if(mTableList != null){
			mTableList.clear();	
			mTableList = null;
		}
		
		if(mBVList != null){
			mBVList.clear();
			mBVList = null;
		}
		
		if(mNerList != null){
			mNerList.clear();
			mNerList = null;
		}
		
		if(mReportList != null){
			mReportList.clear();
			mReportList = null;
		}
		
		if(mBSFNList != null){
			mBSFNList.clear();
			mBSFNList = null;
		}
		
    	if(mDSList != null){
    		mDSList.clear();
			mDSList = null;
		}
		
		if(mTerList != null){
			mTerList.clear();
			mTerList = null;
		}		
	}

	public static boolean isNewPackageAvailableAfter(JDBDatabaseAccess mDbAccess, String mHost, String mPort, String mPathCode, SqlDate mSqlDate2) throws PackageLookupServiceException {
		
		// Selects F98826 rows for this host, port and path code with status "30", FUTURE_NUMERIC1
		// "0" and a deploy date on or after mSqlDate2. Rows are sorted by date and then time, both
		// descending, so the first row is the latest deployment.
		final String PKG_TABLE_NAME = "F98826";
	     
	     JDBTable deployTable = new JDBTable(PKG_TABLE_NAME);
	     JDBField[] deployFieldList = null;
	     JDBCompositeSelection jdbCompositeSelection = null; 
	     JDBCompositeSort jdbs = null;
	     JDBResultSet jdbrs = null;
	     
	     boolean res = false;
	     
	     try {
	     
	         jdbCompositeSelection = new JDBCompositeSelection();
	         JDBFieldComparison selectionHost = new JDBFieldComparison(F98826.MACHINE_KEY_FIELD,JDBComparisonOp.EQ,mHost);
	         JDBFieldComparison selectionPort = new JDBFieldComparison(F98826.PORT_NUMBER_FIELD,JDBComparisonOp.EQ,mPort);
	         JDBFieldComparison selectionPath = new JDBFieldComparison(F98826.PATHCODE_FIELD,JDBComparisonOp.EQ,mPathCode);
	         JDBFieldComparison selectionPkgStatus = new JDBFieldComparison(F98826.PACKAGE_STATUS_FIELD,JDBComparisonOp.EQ,"30");
	         JDBFieldComparison selectionF98826_FutureNumeric1 = new JDBFieldComparison(F98826.FUTURE_NUMERIC1_FIELD,JDBComparisonOp.EQ,"0");
	         JDBFieldComparison selectionDate = new JDBFieldComparison(F98826.DEPLOY_DATE_FIELD,JDBComparisonOp.GE,mSqlDate2);
	         
	         jdbCompositeSelection.addSelection(selectionHost);
	         jdbCompositeSelection.addSelection(selectionPort);
	         jdbCompositeSelection.addSelection(selectionPath);
	         jdbCompositeSelection.addSelection(selectionPkgStatus);
	         jdbCompositeSelection.addSelection(selectionF98826_FutureNumeric1);
	         jdbCompositeSelection.addSelection(selectionDate);
	         
	         deployFieldList = new JDBField[]{
	                                          F98826.PACKAGE_NAME_FIELD,
	                                          F98826.DEPLOY_DATE_FIELD,
	                                          F98826.DEPLOY_TIME_FIELD
	         };
	         
	         //Arrange the result                    
	         jdbs = new JDBCompositeSort(new JDBSortField(F98826.DEPLOY_DATE_FIELD,JDBSortDirection.DESCENDING));
	         jdbs.addSort(new JDBSortField(F98826.DEPLOY_TIME_FIELD,JDBSortDirection.DESCENDING));
	         
	         jdbrs = mDbAccess.select(deployTable, deployFieldList ,jdbCompositeSelection, jdbs);
	         
	         if(jdbrs!=null && jdbrs.hasMoreRows()) {
	             
	             JDBFieldMap[] deployFieldMapList = jdbrs.fetchNext(-1);
	             
	             if(deployFieldMapList.length>0) {

	            	 // Only the date of the newest row is stored into the static mSqlDate, so the
	            	 // next check starts from that deployment date; the method returns true only
	            	 // when at least one row matched.
	            	 String temp_dt = deployFieldMapList[0].getString(F98826.DEPLOY_DATE_FIELD);
	            	 temp_dt = temp_dt.trim();
	            	 setSqlDate(temp_dt);
	         		 res = true;
	            	 
	             }
	         }
	     }catch(JDBException e) {
	         throw new PackageLookupServiceException(e);
	     }finally {
	     	if (jdbrs != null){
	     		// Closing happens in finally, and a close failure is turned into a
	     		// PackageLookupServiceException like the select errors above.
	     		try{jdbrs.close();jdbrs=null;}catch(Exception fe){throw new PackageLookupServiceException(fe);}
	     	}
	     }
	 
	     return res;
	}
	
	/**
	 * Builds the list of NERs for the current package.  This list contains
	 * the F9862 function names with a non-blank EVSK whose F9860 object is a
	 * BSFN with SRCLNG of NER and BFLOCN of 1.
	 */
	private void buildNerList(JDBDatabaseAccess conn) {
		// Reads FCTNM and EVSK through a join of F9860 and F9862 on OBNM, keeping BSFN objects
		// with SRCLNG "NER" and BFLOCN "1", and adds each trimmed function name whose FCTNM and
		// EVSK are both non-blank to mNerData, which must already exist.
		JDBField NERfield_F9860_BFLOCN = new JDBField(TABLE_F9860, "BFLOCN",0);
		JDBField NERfield_F9860_FUNO = new JDBField(TABLE_F9860, "FUNO",0);
		JDBField NERfield_F9860_SRCLNG = new JDBField(TABLE_F9860, "SRCLNG",0);
		
		/*
		 * Statement Executed:
		 * SELECT
		 *   A.FCTNM,
		 *   A.EVSK
		 * FROM
		 *   F9860 B, F9862 A
		 * WHERE
		 *   A.OBNM = B.OBNM
		 *   AND B.FUNO = 'BSFN'
		 *   AND B.SRCLNG = 'NER'
		 *   AND B.BFLOCN = '1'
		 */
		JDBFieldComparison compNER_F9860_FUNO_EQ_BSFN = new JDBFieldComparison(NERfield_F9860_FUNO,JDBComparisonOp.EQ,"BSFN");
		JDBFieldComparison compNER_F9860_SRCLNG_EQ_NER = new JDBFieldComparison(NERfield_F9860_SRCLNG,JDBComparisonOp.EQ,"NER");
		JDBFieldComparison compNER_F9860_BFLOCN_EQ_1 = new JDBFieldComparison(NERfield_F9860_BFLOCN,JDBComparisonOp.EQ,"1");
		JDBCompositeSelection NER_COMP_SELECTION_0 = new JDBCompositeSelection(compNER_F9860_FUNO_EQ_BSFN,JDBConjunctionOp.AND,compNER_F9860_SRCLNG_EQ_NER);
		JDBCompositeSelection NER_COMP_SELECTION_1 = new JDBCompositeSelection(NER_COMP_SELECTION_0,JDBConjunctionOp.AND,compNER_F9860_BFLOCN_EQ_1);

		JDBJoinSelection[] SELECTION_JN_SPEC_F9860_F9862 = {
			new JDBJoinSelection(FIELD_F9860_OBNM, JDBComparisonOp.EQ, FIELD_F9862_OBNM)
		};
		JDBJoin JOIN_NER_SPEC = new JDBJoin(TABLE_F9860, TABLE_F9862, JDBJoinType.SIMPLE_JOIN, SELECTION_JN_SPEC_F9860_F9862);
		
	    JDBResultSet jdbrs = null;
	    /*Local*/
		JDBFieldMap[] recordSet = null;					/* Record set	*/
		String mReportName = null;  
		int i = 0;
				
		try {
			jdbrs = conn.selectJoin(JOIN_NER_SPEC,FIELDS_NER,NER_COMP_SELECTION_1,null);
			
			recordSet = jdbrs.fetchNext(-1);
			
			for (i=0;i < recordSet.length;++i){
 		          	mReportName = recordSet[i].getString(FIELD_F9862_FCTNM);
 		          	
 		          	if (!Statics.isNullOrBlank(mReportName) && !Statics.isNullOrBlank(recordSet[i].getString(FIELD_F9862_EVSK))) {
            			mNerData.add(mReportName.trim());
					}
			}
			
		} catch (JDBException e) {
			// Only CROSS_DATA_SOURCE_OPERATION_NOT_SUPPORTED switches to the two-step variant with
			// the same F9860 filter; any other error is logged and leaves mNerData with what was
			// added before it.
			JDBErrorCode errCode = (JDBErrorCode)e.getErrorCode();
			if (JDBErrorCode.CROSS_DATA_SOURCE_OPERATION_NOT_SUPPORTED == errCode) {
				/* The join is not supported across these data sources,
				 * so select from the two tables separately. */
				buildNerList(conn,NER_COMP_SELECTION_1);
			} else {
				StringBuffer mybuilder = new StringBuffer();
				mybuilder.append("JDBException in GenEngineUtil::buildNerList!");
				sE1Logger.warn(53, mybuilder.toString(), null, null, e);
			}
		} finally {
			if (null != jdbrs) {
				try {
				    jdbrs.close();
				    jdbrs = null;
				} catch (JDBException e) {
					sE1Logger.warn(53, "AutoSpecGen:", null, null, e);
				}
			}
		}
	}
	
	private void buildNerList(JDBDatabaseAccess conn, JDBCompositeSelection NER_COMP_SELECTION_1) {
		// Two-step form of the NER lookup: it selects the matching F9860 object names, then reads
		// the F9862 rows for each name by key and keeps the same non-blank FCTNM and EVSK rule. A
		// failure for one object is logged and the loop moves on to the next.
		JDBResultSet jdbrs = null;
		JDBResultSet mjdbrs = null;
	    /*Local*/
		
		JDBFieldMap[] recordSet = null;					/* Record set	*/
		String mReportName = null;  
		
				
		int i = 0, j = 0;

		JDBKeySelection jks = null;
		final JDBField[] NERMApSJdbField = {FIELD_F9860_OBNM};
		
		try {
			jdbrs = conn.select(TABLE_F9860,NERMApSJdbField,NER_COMP_SELECTION_1,null);
			
			JDBFieldAssignment assign = null;
			recordSet = jdbrs.fetchNext(-1);
			for(i =0; i<recordSet.length; ++i){
				mReportName = recordSet[i].getString(FIELD_F9860_OBNM);
				mReportName = mReportName.trim();
				// mReportName holds the trimmed F9860 object name here, which becomes the F9862
				// key value, and it is then reused for each function name read from F9862.
				assign =  new JDBFieldAssignment(F9862.OBJECT_NAME_FIELD, mReportName);
				jks = new JDBKeySelection(1, assign);
				
				try{
					mjdbrs = conn.select(TABLE_F9862, FIELDS_NER, jks, null);
					JDBFieldMap[] mrecordSet = mjdbrs.fetchNext(-1);
					for (j=0;j < mrecordSet.length;++j){
		 		          mReportName = mrecordSet[j].getString(FIELD_F9862_FCTNM);
		 		          if (!Statics.isNullOrBlank(mReportName) && !Statics.isNullOrBlank(mrecordSet[j].getString(FIELD_F9862_EVSK))) {
 		          			mNerData.add(mReportName.trim());
		 		          }
					}  
				} catch (JDBException e) {
					StringBuffer mybuilder = new StringBuffer();
					mybuilder.append("JDBException in GenEngineUtil::buildNerList!");
					sE1Logger.warn(53, mybuilder.toString(), null, null, e);
				} finally {
					if (null != mjdbrs) {
						try {
					    	mjdbrs.close();
					        mjdbrs = null;
						} catch (JDBException f) {
							sE1Logger.warn(53, "AutoSpecGen:", null, null, f);
						}
					}
					mjdbrs = null;
				}	
			} 
		} catch (JDBException e) {
			StringBuffer mybuilder = new StringBuffer();
			mybuilder.append("JDBException in GenEngineUtil::buildNerList!");
			sE1Logger.warn(53, mybuilder.toString(), null, null, e);
		} finally {
			if (null != jdbrs) {
				try {
				    jdbrs.close();
				    jdbrs = null;
				} catch (JDBException e) {
					sE1Logger.warn(53, "AutoSpecGen:", null, null, e);
				}
			}
			jdbrs = null;
		}
	}
	
	public static void updateAutoSpecGen (final List snapShot){
			
		// Moves the stored deploy date to the newest matching F98826 deployment, ignoring the
		// boolean result, then replaces the object list and sets the change flag. If the lookup
		// throws, the exception is logged and the old list and flag stay as they were.
		try{
			AutoSpecGenEngine.isNewPackageAvailableAfter(AutoSpecGenEngine.mDbConnection,AutoSpecGenEngine.getEntServerHost(),AutoSpecGenEngine.getEntServerPort(),AutoSpecGenEngine.getPathCode(),(AutoSpecGenEngine.getSqlDate()));
			sE1Logger.mandatory(53, "Date is synced!", null, null, null);
			// The old list object is emptied in place before the new one is stored, so a caller
			// that passes the list already stored here would find its snapshot emptied too.
			clearInvalidObjectList();
			setInvalidObjectList(snapShot);
			setSOObjectChange(true);
			
		}catch(Exception ex){
			sE1Logger.warn(53, "Exception caught, Failed to update AutoSpecGen! ", null, null, ex);
		}		 
	 }

	public static SqlDate getSqlDate() {
		return mSqlDate;
	}

	/**
	 * @param sqlDate date in year-month-day format
	 */
	public static void setSqlDate(String sqlDate) {

		// Needs at least three dash-separated parts, read as year, month and day, and ignores any
		// extra parts. A value with fewer parts is only logged and keeps the previous date, while
		// a part that is not a number throws NumberFormatException.
		String[] temp = sqlDate.split("-");
		if(temp.length > 2)
			mSqlDate = new SqlDate(Integer.parseInt(temp[0]),Integer.parseInt(
					temp[1]),Integer.parseInt(temp[2]));
		else{
			StringBuffer buffer = new StringBuffer();
			buffer.append("Invalid date found in F98826 table! ");
			buffer.append(sqlDate);
			sE1Logger.mandatory(53, buffer.toString(), null, null, null);
		}
	}

	private static void setInvalidObjectList(List mInvObjList) {
		AutoSpecGenEngine.mInvObjList = mInvObjList;
	}

	/**
	 * Returns null until updateAutoSpecGen has stored a snapshot, and this is the list that
	 * addPackageObjectList walks.
	 */
	private static List getInvalidObjectList() {
		return mInvObjList;
	}

	/**
	 * updateAutoSpecGen sets the flag to true, and nothing in this class sets it back to false;
	 * only a caller using this setter can.
	 */
	public static void setSOObjectChange(boolean mSOCDRC){
		AutoSpecGenEngine.mIsSOObjectChange = mSOCDRC;
	}
	
	public static boolean isSOObjectChanged() {
		return mIsSOObjectChange;
	}	
	
	private static void clearInvalidObjectList() {
		if( mInvObjList != null) {
			mInvObjList.clear();
			mInvObjList = null;
		}
	}
	
	/**
	 * @param mHost
	 */
	public static void setEntServerHost(String mHost) {
		// Host, port and path code must be set before updateAutoSpecGen runs, since they become
		// the F98826 filter values.
		AutoSpecGenEngine.mHost = mHost;
	}

	/**
	 * @param mPort
	 */
	public static void setEntServerPort(String mPort) {
		AutoSpecGenEngine.mPort = mPort;
	}

	/**
	 * @param mPathCode
	 */
	public static void setPathCode(String mPathCode) {
		AutoSpecGenEngine.mPathCode = mPathCode;
	}

	/**
	 * @return the mHost
	 */
	public static String getEntServerHost() {
		return mHost;
	}

	/**
	 * @return the mPort
	 */
	public static String getEntServerPort() {
		return mPort;
	}

	/**
	 * @return the mPathCode
	 */
	public static String getPathCode() {
		return mPathCode;
	}
	
	/* Constants */
	public static final String[] CORETABLES = {"F9860","F9865","F0005","F983051","F9210","F98980","F98950","F98950D","F0092","F0101","F00950","F95921","F9060","F9060D","F9061","F9062","F9064","F0010","F0093","F986101","F00921","F00922","F0004","F00941","F0094","F95921","F9065","F0082","F00821","F0083","F0084","F9000","F9001","F9002","F9006","F986167","F986168","F98305V","F00165","F00166","F98MOQUE","F98MODAT","F0009","F9500001","F9500003","F9500004","F9500006","F98OWSEC","F0111","F0005D","F9861","F9202","F9203","F00085","F95300","F95311","F90701","F907011","F98611"};
	/**
	 * The core arrays are read only by getCoreObjects, which runs only on the spec-table path of
	 * addFullPackageObjects, so a build from bulkgen.txt or from the object list leaves them out
	 * unless the file or list names them.
	 */
	public static final String[] COREVIEWS = {"V9001B"};
	public static final String[] COREDSTRS = {"D98220Y","D0200098","D4202310A","D4202310B","D4205010A","D4205010B","DXAPIROUTE","D4205030A","D4205030B","D9070001","D907001A"};
	public static final String[] COREDDS = {"CFRGUID","CFRMKEY","CFRPID","CFRUSER","CFRSEQN","ISDELETE","TXTSR"};
	public static final String[] COREBSFNS = {"GetAlphaNameFromAB","PpatGetUserIdAddressNumber","LeftJustifyUDCValue"};
	
}			/* End of the Class*/

package com.brivoza.database.services.spec;

import com.brivoza.base.install.PackageInfo;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.BusViewInfo;
import com.brivoza.base.spec.CrossReference;
import com.brivoza.base.spec.DBRef;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.GeneratedSpecCollection;
import com.brivoza.base.spec.ISerializedSpecReader;
import com.brivoza.base.spec.PObject;
import com.brivoza.base.spec.SpecDependency;
import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecGenerator;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.base.util.ObjectDispenser;
import com.brivoza.base.util.Statics;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBLookupSequence;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.packagelookup.PackageLookupService;
import com.brivoza.database.services.serviceobj.F989998;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.security.Session;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.WeakHashMap;

public class SerializedSpecMap implements SpecMap, ISerializedSpecReader
{
	/* user name field definition */
    private String user;
    private static E1Logger sE1Logger = JdeLog.getE1Logger(SerializedSpecMap.class);
	
    private static final String FACTORY_CLASS_NAME = "com.brivoza.runtime.generator.webjiti.WebJITIFactoryImpl";
    private static final String FACTORY_METHOD_NAME = "getWebJITIFactoryImpl";

    // for spec package
    private String mPkgName;

    private String language;
    private JDBDatabaseAccess databaseAccess;
    private Session session;
    private JDBServiceCache serviceCache;
    private SerializedSpecTable serializedSpecTable;
    private SerializedSpecView serializedSpecView;
    private SpecUserAndLanguageTable specUserAndLanguageTable;
    private CrossRefTable crossRefTable;
    private boolean specGenerateOnDemand;
	
    private boolean mAutoGen = false;
    
	/**
	 * Pool of reusable spec search keys.
	 */
	static ObjectDispenser specKeyDispenser = new ObjectDispenser(new SerializedSpecKey(), 5);
	
	/**
	 * Pool of reusable lookup sequences.
	 */
	private static ObjectDispenser lookupSequenceDispenser = new ObjectDispenser(new JDBLookupSequence(), 5);
	
	/**
	 * Flag to indicate whether this map will read
	 * personal specs.
	 * 
	 * @see JdeUtil for details.
	 */
	private boolean mPersonalSpecs = JdeUtil.usePersonalSpecs();

	private static Set<SpecReference> specSet = new HashSet<SpecReference>(); 
	
	private static Set<SpecReference> mSOList = Collections.synchronizedSet(specSet);
	
	public static Set<SpecReference> getSOList() {
		return mSOList;
	}
	public static void clearSOList() {
		mSOList.clear();
	}
    /**
     * Gets the WebJitiFactory object using reflection to call the getWebJitiFactoryImpl
     * method to get the singleton WebJitiFactory
     */
    private static IWebJITIFactory sWebJitiFactory;
    
    /**
     * The factory is loaded by reflection and cached; on failure null is returned and logged, and
     * a later call retries the load.
     */
    private static synchronized IWebJITIFactory getWebJitiFactory() {
        if (sWebJitiFactory != null)
            return sWebJitiFactory;
        try{
            Method webJitiFactoryMethod = Class.forName(FACTORY_CLASS_NAME)
                                               .getMethod(FACTORY_METHOD_NAME, (Class[]) null);
            sWebJitiFactory = (IWebJITIFactory)webJitiFactoryMethod.invoke(null, (Object[]) null);
        } catch (ClassNotFoundException e) {
                sE1Logger.severe(23, "Could not load " + FACTORY_CLASS_NAME, "Please ensure that Generator Jar is available in the class path.", null, e);
        } catch (Exception e) {
                sE1Logger.severe(23, "Could not invoke " + FACTORY_CLASS_NAME + "." + FACTORY_METHOD_NAME + "()", null, null, e);
        }
        return sWebJitiFactory;
    }
    
    
	/**
	 * Private method to get the hooks to the WebJITI Compiler method
	 * 
	 * @return SpecGenerator
	 */
	private SpecGenerator mWebJiti; 
	private synchronized SpecGenerator getWebJiti() throws JDBException {
        if(mWebJiti != null)
			return mWebJiti;
		try{
			// Any failure, including a null factory, is wrapped as an initialization error; the
			// instance is cached per map once created.
			mWebJiti = getWebJitiFactory().getWebJITIInstance(session);
		}catch(Throwable t){
			throw new JDBException(JDBErrorCode.WEBJITI_INITIALIZATION_ERROR, t, t.getMessage());
		}
		return mWebJiti;
	}
	
	/**
	 * Returns the value of the personal specs flag for this map.
	 * 
	 * @see JdeUtil for details.
	 */
	boolean doReadPersonalSpecs()
	{
		return mPersonalSpecs;
	}
	
    private boolean isAutoGenerator() {

    	return mAutoGen;
    }

    public void setAutoGenerator(boolean autoGen) {
        mAutoGen = autoGen;
    }

	private void checkSpecAccess() throws JDBException
	{
		// Spec access is not restricted while automatic spec generation is enabled.
		if(!AutoSpecGenerator.isAutoSpecGenEnable)
		{
			SpecMapControler viewer = SpecMapControler.getSingleton();
            setPackageInfo(session,databaseAccess);
            try {
                viewer.allowSpecAccess(session);
            } catch (SpecMapTransientException e){
                Throwable t = e.getCause();
                // look for a JDBException in the cause chain

                while (t != null) {
                	if(t instanceof JDBException){
                		throw (JDBException)t;
                	}
                	else
                		t = t.getCause();
                }
                //otherwise throw spec not found exception.
                throw new JDBException(JDBErrorCode.SPEC_NOT_FOUND, e);
            }
		}
	}
	
	
	/**
	 * Constructor that uses no explicit user and language.
	 * 
	 * @param session  A non-null session (server or thick) with the user information set.
	 * @param databaseAccess the connection information to the database.
	 * @param serviceCache The tree which caches pulls from the database.
	 * @throws JDBException If either the session or database access fails the logic check.
	 */
	public SerializedSpecMap(Session session, JDBDatabaseAccess databaseAccess, JDBServiceCache serviceCache)
											throws JDBException
	{
		this(session, databaseAccess, serviceCache, null, null, JdeUtil.usePersonalSpecs());
	}
	
	/**
	 * Constructor that allows instantiation of a map that explicitly sets
	 * user and language for serialized specs to be retrieved.
	 * 
	 * @param session  A non-null session (server or thick) with the user information set.
	 * @param databaseAccess the connection information to the database.
	 * @param serviceCache The tree which caches pulls from the database.
	 * @param user used for looking up user specific specs.
	 * @param language used for looking up language specific specs.
	 * @throws JDBException If either the session or database access fails the logic check.
	 */
	public SerializedSpecMap(Session session, JDBDatabaseAccess databaseAccess, JDBServiceCache serviceCache,
							 String user, String language) throws JDBException
	{
		this(session, databaseAccess, serviceCache, user, language, JdeUtil.usePersonalSpecs());
	}
	
	/**
	 * Constructor that allows instantiation of a map that explicitly sets
	 * user, language and a flag indicating whether personal specs
	 * will be retrieved.
	 * 
	 * @param session  A non-null session (server or thick) with the user information set.
	 * @param databaseAccess the connection information to the database.
	 * @param serviceCache The tree which caches pulls from the database.
	 * @param user used for looking up user specific specs.
	 * @param language used for looking up language specific specs.
	 * @param usePersonalSpecs flag indicating whether personal specs will be fetched;
	 *                         forced on in personal spec mode or for users in development.
	 * @throws JDBException If either the session or database access fails the logic check.
	 */
	public SerializedSpecMap(Session session, JDBDatabaseAccess databaseAccess, JDBServiceCache serviceCache,
			   				 String user, String language, boolean usePersonalSpecs) throws JDBException
	{
		super();
		if(session==null)
			throw new NullPointerException("session");
		if(databaseAccess==null)
			throw new NullPointerException("databaseAccess");

		String userLoggedIn = session.getUser();

		// Personal spec mode or a development user forces personal specs on and uses the logged-in
		// user, ignoring the user argument when the session user is present.
		if(JdeUtil.usePersonalSpecs() || JdeUtil.isUserInDevelopment(userLoggedIn))
		{
			usePersonalSpecs = true;
			
			userLoggedIn = session.getUser();
			if(! Statics.isNullOrBlank(userLoggedIn))
			{
				user = userLoggedIn;
			}
		}
		else
		{
			// In normal mode a blank user means the shared DEFAULT specs.
			if(Statics.isNullOrBlank(user))
			{
				user = "DEFAULT";
			}
		}
		
		this.databaseAccess = databaseAccess;
		this.session = session;
		this.serviceCache = serviceCache;
		this.user = user;
		this.language = language;
		this.mPersonalSpecs = usePersonalSpecs;
		
		setPackageInfo(session, this.databaseAccess);
        this.specGenerateOnDemand = SpecGenOnDemandFlag.getFlag(session);
	}
/**
 * Get the package information from the database
 * @param session the session information
 * @param databaseAccess the database access used for the package lookup
 */
	private void setPackageInfo(Session session, JDBDatabaseAccess databaseAccess)
	{

    /***********************
     * Initialize external service
    */

    PackageLookupService packageLookupService = null;
    PackageInfo pkgInfo = null;
    Session sessionTemp = null;
			

	try
	{
		//fall back to this map's session
		if( session == null)
			sessionTemp = this.session;
		else
			sessionTemp = session;
				
		// obtain the spec table package information
		packageLookupService = new PackageLookupService(sessionTemp,null);
		pkgInfo = packageLookupService.setSpecPackageInfo(databaseAccess);
		// With no package info the package name becomes empty; if the lookup throws, the previous
		// name is kept and the failure is only logged.
		if(pkgInfo != null)
	        mPkgName = pkgInfo.getPackageName();
		else
			mPkgName = "";

	}
	catch(Exception e)
	{
        sE1Logger.app(23, "Failed to set package information, exception - ", null,null,e);
	}
		
	}
	/**
	 * This method is the interface between the SerializedSpecMap & WebJiti API.
	 * The output is a spec (as a generated Java object).
	 * 
	 * All specs generated by WebJiti are stored via putSpec, and their
	 * cross references are written to the cross reference table.
	 * 
	 * @param specReferenceIn the specificaton input that webjiti needs to process
	 * @param language the language to generate for
	 * @param throwIfMissing whether to throw if the requested spec was not generated
	 * @return generated object of the preceding specification input
	 * @throws JDBException thrown when webjiti generates an exception
	 */
	private PObject callWebJiti(SpecReference specReferenceIn, String language, boolean throwIfMissing) throws JDBException 
	{
        /***********************
         * Generate on demand using webjiti
        */
		setPackageInfo(session, null);
		specReferenceIn.setPackageName(mPkgName);
		//Generate on demand is not supported for manifests
		if(specReferenceIn.getType() == SpecType.MANIFEST)
		{
			sE1Logger.debug(23, "Generate on demand not supported for " + specReferenceIn, null,null,null);
			return null;
		}
		
		// Resets the personal spec flag to the global setting, discarding the value set by the
		// constructor, including the development-user override.
		mPersonalSpecs = JdeUtil.usePersonalSpecs();
		List<SpecReference> specList = new LinkedList<SpecReference>();
		specList.add(specReferenceIn);
		
		if(sE1Logger.isDebug())
		{
			sE1Logger.debug(23, "Starting spec generate on demand: " + specReferenceIn, null,null,null);
		}
		// WebJiti may return more specs than requested, for example dependents; all of them are
		// stored below, not just the requested one.
		GeneratedSpecCollection generatedSpecMap = getWebJiti().generate(specList, language, false, this);
		HashMap specMap = generatedSpecMap.getGeneratedSpecObjMap(); 

		Iterator i = specMap.entrySet().iterator();
		PObject objectGenerated = null;
		Object obj = null;
		SpecReference generatedSpecReference = null;
		while(i.hasNext())
		{
			Map.Entry entry = (Map.Entry) i.next();
			generatedSpecReference = (SpecReference) entry.getKey();
			if(sE1Logger.isDebug())
			{
				StringBuffer text = new StringBuffer(
										"Generated spec on demand: " + generatedSpecReference + ", " + "Package = " + mPkgName
										);

					sE1Logger.debug(23, text.toString(), null,null, null);
			}
			obj = entry.getValue();
			
			if(obj instanceof PObject)
			{
				objectGenerated = (PObject) obj;
				try
				{
					generatedSpecReference.setPackageName(mPkgName);
					// Each generated spec replaces any stored copy but is only written if absent;
					// for personal or development users putSpec turns the absent-only rule off.
					putSpec(generatedSpecReference, objectGenerated, true, true);
				}
				catch(JDBException jdbe)
				{
					StringBuffer sb = new StringBuffer("JDBException in SerializedSpecMap:callWebJiti for ");
					sb.append(generatedSpecReference);
					sb.append(" under main object ");
					sb.append(specReferenceIn);
					sE1Logger.severe(23, sb.toString(), null,null, null);
					// The first storage failure aborts the whole generation result, and later
					// specs and cross references are left unwritten.
					throw new JDBException(jdbe); 
				}
			}
			else
			{
				StringBuffer text = new StringBuffer(
						"SerializedSpecMap.callWebJiti(): WebJiti passed a bad Object- " + (null == obj ? null : obj.getClass()) + 
						" associated with SpecReference " + generatedSpecReference
						);

				// A non-PObject value is logged and skipped, so the requested spec may still be
				// missing below.
				sE1Logger.severe(23, text.toString(), null,null, null);				
			}
		}		
		//Now call function to commit vector of CrossReferences
		Vector vecCrossRef = generatedSpecMap.getCrossReferences();
		if(vecCrossRef != null && vecCrossRef.size() > 0)
		{
			if(crossRefTable == null)
				crossRefTable = new CrossRefTable(databaseAccess, null);
			CrossReference crossRef = null;
			SpecReference mainSpecRef = null;
			Vector vecSpecReference = null;
			SpecReference dependentSpecRef = null;
			for(int x = 0; x < vecCrossRef.size(); x++)
			{
				crossRef = (CrossReference) vecCrossRef.get(x);
				if(crossRef != null)
				{
					mainSpecRef = crossRef.getSpec();
					// For each main spec the old cross references are deleted before the new ones
					// are written, so stale dependencies do not survive regeneration.
					mainSpecRef.setPackageName(mPkgName);
					//Delete references associated with the main spec
					crossRefTable.deleteSpec(mainSpecRef);
					//Put references associated with the main spec
					vecSpecReference = crossRef.getReferencedSpecs(); 
					for(int y = 0; y < vecSpecReference.size(); y++)
					{
						dependentSpecRef = (SpecReference) vecSpecReference.get(y);
						crossRefTable.putSpec(mainSpecRef, dependentSpecRef, true);
					}
				}
			}
		}
		
        /***********************
         * Finalize the result
        */
		
		objectGenerated = null;
		// The result is looked up by the requested reference, so the returned value depends on the
		// generated map's key matching it.
		obj = specMap.get(specReferenceIn);
		
		// In auto-generation mode every requested reference is recorded in the shared static set,
		// whether or not generation produced it.
		if(isAutoGenerator())
			mSOList.add(specReferenceIn);
		
		// With throwIfMissing false, a missing result returns null rather than failing.
		if(obj instanceof PObject)
			objectGenerated = (PObject) obj;
		else if (throwIfMissing)
		{
			throw new JDBException(JDBErrorCode.WEBJITI_ERROR, specReferenceIn, obj);
		}
		if(sE1Logger.isDebug())
		{
			sE1Logger.debug(23, "Ending spec generation on demand: " + objectGenerated, null,null,null);
		}
		
		return objectGenerated;
	}
	
	/**
	 * This function will allow for deletion of a spec and all of
	 * it's dependent specs.  This will drive the system 
	 * to regenerate the specs again the next time that they are called.
	 * 
	 * @param specReferenceIn the reference which will be deleted 
	 * 						from the map.
	 * @throws JDBException
	 * if the spec should not be allowed to be deleted
	 * for any reason.
	 */
	public void deleteSpec(SpecReference specReferenceIn) throws JDBException 
	{
		setPackageInfo(session, null);
		specReferenceIn.setPackageName(mPkgName);

		/***********************
		 * Check Dependencies of first level spec
		 */
		
		if(sE1Logger.isDebug())
		{
			StringBuffer text = new StringBuffer(
									"Getting delete dependecies for: " + specReferenceIn + ", " + "Package = " + mPkgName
									);
				sE1Logger.debug(23, text.toString(), null,null, null);
		}
		SpecDependency specDependency = new SpecDependency(); 
		List<SpecReference> parentSpecList = new ArrayList<SpecReference>(1); 
		parentSpecList.add(specReferenceIn);
		// Dependents come from the delete dependency lookup; applications also pull in reusable
		// subform dependents.
		@SuppressWarnings("unchecked")
		List<SpecReference> dependentSpecList = (List<SpecReference>) specDependency.getDeleteDependency(parentSpecList);
		
		/*
		 * Get possible additional reusable subform dependency
		 */
		if(specReferenceIn.getType() == SpecType.APPLICATION)
			dependentSpecList.addAll(getReusableSubformDependency(specReferenceIn));
		
		/*
		 * Add specReferenceIn to the list.
		 */
		if(! dependentSpecList.contains(specReferenceIn))
			dependentSpecList.add(0, specReferenceIn);
		
		SpecReference specRef = null;
		Iterator iter = dependentSpecList.iterator();
		while(iter.hasNext())
		{
			specRef =  (SpecReference) iter.next();
			specRef.setPackageName(mPkgName);
			if(sE1Logger.isDebug())
			{
				StringBuffer text = new StringBuffer(
										"Found delete dependency " + specReferenceIn + " on " + specRef + ", " + "Package = " + mPkgName +"."
										);
					sE1Logger.debug(23, text.toString(), null,null, null);
			}
			deleteSpecInternal(specRef);
		}
		
	}
	public void deleteSpecAll(SpecType specTypeIn)
													throws JDBException 
	{
		if(specTypeIn == null)
			throw new NullPointerException("specType");
		
		/***********************
		 * Delete internal Cross Reference
		 */
		SpecReference specReference = new SpecReference("%", specTypeIn);

		if(specTypeIn.isCrossReferenceNeeded())
		{
			if(crossRefTable == null)
				crossRefTable = new CrossRefTable(databaseAccess,null);
			setPackageInfo(session, null);
			specReference.setPackageName(mPkgName);
			crossRefTable.deleteSpec(specReference);
		}
		else
		{
			// Types without cross references must explicitly allow wildcard deletion.
			if(!specTypeIn.isWildCardDeleteSupported())
			{
				throw new JDBException(JDBErrorCode.WILDCARD_DELETE_NOT_VALID_FOR_SPECTYPE,specTypeIn.toString());
			}
			
		}
		
		/***********************
		 * Delete Serialized Specs
		 */
		
		if(serializedSpecTable == null)
			serializedSpecTable = new SerializedSpecTable(databaseAccess, serviceCache);
		setPackageInfo(session, null);
		specReference.setPackageName(mPkgName);
		serializedSpecTable.deleteSpec(specReference, user, language);
		if(sE1Logger.isDebug())
		{
			StringBuffer text = new StringBuffer(
									"Deleting All serialized spec table for: " + specReference + ", " + "Package = " + mPkgName
									);
				sE1Logger.debug(23, text.toString(), null,null, null);
		}
		// Deleting all tables also removes all composite table specs built from them.
		if(specTypeIn == SpecType.TABLE)
		{			
			specReference = new SpecReference("%", SpecType.COMPOSITE_TABLE);
			serializedSpecTable.deleteSpec(specReference, user, language, true);
		}
		
	}
	/**
	 * Deletes a spec without checking its dependencies!
	 * This is a very dangerous deletion method as spec's are being deleted which might
	 * be still in use.
	 */
	public void deleteSpecInternal(SpecReference specReference) throws JDBException 
	{
		if(serializedSpecTable == null)
			serializedSpecTable = new SerializedSpecTable(databaseAccess, serviceCache);

		/***********************
		 * Delete internal Cross Reference
		 */
		SpecType specType = specReference.getType();

		if(crossRefTable == null)
			crossRefTable = new CrossRefTable(databaseAccess,null);
		setPackageInfo(session, databaseAccess);
		specReference.setPackageName(mPkgName);
		
		// A wildcard name first deletes each matching stored spec one by one, so their cross
		// references and composites go too, then deletes by the wildcard pattern itself.
		if(specReference.getName().indexOf("%") >= 0)
		{
			SpecReference specReferenceArray[] = serializedSpecTable.getSpecReferences(specReference);
			for (int i = 0; i < specReferenceArray.length; i++) 
			{
				if(sE1Logger.isDebug())
				{
					StringBuffer text = new StringBuffer(
											"Wildcard recursive delete:  " + specReferenceArray[i] + ", " + "Package = " + mPkgName
											);
						sE1Logger.debug(23, text.toString(), null,null, null);
				}
				specReferenceArray[i].setPackageName(mPkgName);
				deleteSpecInternal(specReferenceArray[i]);
			}
		}
		
		/***********************
		 * Delete Serialized Specs
		 */
		serializedSpecTable.deleteSpec(specReference, user, language, false, mPersonalSpecs);
		
		if(specType.isCrossReferenceNeeded())
			crossRefTable.deleteSpec(specReference);
		// A composite table built from this table is removed with it, so it is rebuilt from the
		// new table spec.
		if(specType == SpecType.TABLE)
		{			
			SpecReference compositeSpecReference = new SpecReference(specReference.getName(), SpecType.COMPOSITE_TABLE);
			compositeSpecReference.setPackageName(mPkgName);
			serializedSpecTable.deleteSpec(compositeSpecReference, user, language, true);
		}
		
	}
	/**
	 * Boolean wether spec exists; this function will
	 * never transmit a java object to the 
	 * requesting method.
	 * 
	 * @param specReferenceIn the reference to check 
	 *        for existance of a spec.
	 */
	@Override
	public boolean doesSpecExist(SpecReference specReferenceIn) 
				throws SpecException
	{
		PObject pObj = null;
		
		try
		{
			checkSpecAccess();
			pObj = getSpecInternal(specReferenceIn, true);
		}
		catch(JDBException jdbe)
		{
			throw new SpecException(jdbe);
		}
		if(pObj == null)
			return false;
		else
			return true;
	}
	
	public boolean doesSpecExistByUserAndLanguage(SpecReference specReferenceIn,
												String user, String language) 
				throws JDBException
	{
		PObject pObj = null;
		checkSpecAccess();
		// Looks up with the given user.
		pObj = getSpecByUserAndLanguageInternal(specReferenceIn, user, language, true);
		if(pObj == null)
			return false;
		else
			return true;
	}
	
	/**
	 * Gets a java object associated with the specReferenceIn which is
	 * passed.
	 * 
	 * If the spec was not found, then a SpecException will be 
	 * raised.
	 */
	@Override
	public Object getSpec(SpecReference specReferenceIn) 
			throws SpecException 
	{
		PObject pObj = null;
		try
		{
			checkSpecAccess();
			pObj = getSpecAsPObject(specReferenceIn);
		}
		catch(JDBException jdbe)
		{
			throw new SpecException(jdbe.getErrorCode(),jdbe,specReferenceIn);
		}
		// Never null here: getSpecAsPObject throws instead of returning null.
		Object object = pObj.getRecycledObject();
		
		return object;
	}
	
	
	public PObject getSpecAsPObject(SpecReference specReference)
	 					throws JDBException 
	{
		PObject pObj = null;
			checkSpecAccess();
			pObj = getSpecInternal(specReference, true);
		if(pObj == null)
			throw new JDBException(JDBErrorCode.SPEC_NOT_FOUND, specReference);
		
		return pObj;
	}
		
	/**
	 * Gets the PObject associated with the specReference which is
	 * passed.  If the spec is not already stored and generate on demand
	 * is enabled, this method will generate the spec, serialize it
	 * and return it to the calling method.
	 * 
	 * @see JDBDatabaseAccess
	 */
	public PObject getSpec(SpecReference specReference, boolean throwIfMissing) 
			throws JDBException 
	{
		checkSpecAccess();
		return getSpecInternal(specReference, throwIfMissing);
	}

	private PObject getSpecInternal(SpecReference specReferenceParm, boolean throwIfMissing)
	 					throws JDBException
	{
	
		setPackageInfo(session, databaseAccess);
		specReferenceParm.setPackageName(mPkgName);
		if(serializedSpecTable == null)
			serializedSpecTable = new SerializedSpecTable(databaseAccess, serviceCache);
		/***********************
		 * Fetch User & language specific spec.
		 */
		String language = this.language;
		SpecReference specReference = specReferenceParm;
		// The session's user is used only for users in development; for everyone else, and when
		// the session user is blank, the map's configured user is used.
		String tempUser = session.getUserEnv().getUserName();
		if(Statics.isNullOrBlank(tempUser))
			tempUser = user;
		else
		{
			if(! JdeUtil.isUserInDevelopment(tempUser))
			{
				tempUser = user;
			}
		}
		
		
		if(sE1Logger.isDebug())
		{
			StringBuffer text = new StringBuffer(
									"Get spec from serialized spec table for: " + specReferenceParm + ", " + "Package = " + mPkgName + ", " + "User = " + tempUser
									);
				sE1Logger.debug(23, text.toString(), null,null, null);
		}
		// A null or blank language is looked up as the empty string.
		if(Statics.isNullOrBlank(this.language))
			language = "";
		Object recycledObject = null;
		PObject pObject = null;
		SpecType specType = specReferenceParm.getType();
		
		if(specType.isCrossReferenceNeeded())
		{
			if(serializedSpecView == null)
				serializedSpecView = new SerializedSpecView(databaseAccess, serviceCache);
			// Composite table specs are keyed under the plain TABLE reference for priming and for
			// the underlying lookup; the composite result is stored under the original reference.
			if(specType == SpecType.COMPOSITE_TABLE)
				specReference =  new SpecReference(specReferenceParm.getName(), SpecType.TABLE);
			SerializedSpecKey searchKey = null;
			specReference.setPackageName(mPkgName);
			try
			{
				setPackageInfo(session, null);
				searchKey = (SerializedSpecKey) specKeyDispenser.getObject();
				searchKey.setSpecReference(specReference);
				searchKey.setPersonalSpecs(mPersonalSpecs);
				searchKey.setUser(tempUser);
				searchKey.setLanguage(language);
 	            // Priming is skipped while auto-generating, so batch generation does not load the
 	            // view cache for each spec.
 	            if (!isAutoGenerator()){
 	                serializedSpecView.prime(searchKey);
 	            }
			}
			finally
			{
				// The key is returned to the shared pool even if priming throws; a key that is not
				// released would be lost to the pool.
				specKeyDispenser.releaseObject(searchKey);
			}
		}

		
		// Per-name lock shared by every fetch of the same lock name, so concurrent callers do not
		// each regenerate the same spec; the table lookup, regeneration and composite build all
		// happen inside it.
		synchronized(SpecMapLock.getNotificationLockForSpecRef(specReferenceParm))
		{
			PObject pObjectForUserAndLanguageFromFirstPass = null;
			
			if(specType == SpecType.COMPOSITE_TABLE) 
			{
				pObjectForUserAndLanguageFromFirstPass = (PObject) serializedSpecTable.getSpec(specReferenceParm,tempUser, language, true, mPersonalSpecs);
			}
			else
			{
				pObjectForUserAndLanguageFromFirstPass = (PObject) serializedSpecTable.getSpec(specReferenceParm,tempUser, language, false, mPersonalSpecs);
			}

			//A stored spec that cannot be deserialized is regenerated when generate on demand is enabled.
			if(pObjectForUserAndLanguageFromFirstPass != null && specGenerateOnDemand)
			{
				if(pObjectForUserAndLanguageFromFirstPass.getRecycledObject() == null)
				{
					if(sE1Logger.isDebug())
					{
						StringBuffer text = new StringBuffer(
												"Unable to deserialize spec for "+ specReferenceParm +", will regenerate it.");
						sE1Logger.debug(23, text.toString(), null,null, null);
					}
					pObjectForUserAndLanguageFromFirstPass = null;
				}
			}
			
			/***********************
			 * Spec provided via serialized spec lookup 
			 */			
			if(pObjectForUserAndLanguageFromFirstPass != null)
			{
				return pObjectForUserAndLanguageFromFirstPass;
			}
			
			/***********************
			 * Fetch the underlying table spec for a composite table.
			 */
			if(specType == SpecType.COMPOSITE_TABLE) 
			{
				pObject = ((PObject) serializedSpecTable.getSpec(specReference, tempUser, language, false, mPersonalSpecs));
			}
			
			/***********************
			 * Serialized spec does not exist
			 */
			if(pObject == null && specGenerateOnDemand)
			{
				pObject = callWebJiti(specReference, language, throwIfMissing);
			}
			
			// A composite table is built from the table spec by resolving each column to its data
			// dictionary spec; columns already held as DDInfo are used directly, others are looked
			// up by their string form.
			if(pObject != null && specType == SpecType.COMPOSITE_TABLE)
			{
				
				TableInfo tableInfo = (TableInfo)pObject.getRecycledObject();
				Vector vecCols = tableInfo.getColumns();
				int intNumberOfColumns = vecCols.size();
				DDInfo ddInfo[] = new DDInfo[intNumberOfColumns];
				SpecReference columnSpecReference = null; 
				String strColumn = null;
				Object objColumn = null;
				for (int c = 0; c < intNumberOfColumns; c++)
				{
					objColumn = vecCols.elementAt(c);
					if (objColumn instanceof DDInfo)
					{
						ddInfo[c] = (DDInfo) objColumn;
					}
					else
					{
						strColumn = objColumn.toString();
						try
						{
							columnSpecReference = new SpecReference(strColumn,SpecType.DICT);
							// This nested getSpec re-enters checkSpecAccess and throws if a
							// column's dictionary spec is missing, so a single missing column
							// fails the whole composite build.
							ddInfo[c] = (DDInfo) getSpec(columnSpecReference);
						}
						catch(SpecException se)
						{
							throw new JDBException(se);
						}
					}
				}

				recycledObject = new JDBCompositeTableDDInfo(tableInfo, ddInfo);
				pObject = new PObject(specReferenceParm.getName(), recycledObject);
				// The composite is stored only-if-absent under the map's user, not tempUser, so a
				// developer's composite lands under the configured user.
				serializedSpecTable.putSpec(specReferenceParm,user,language,pObject,true,true, mPersonalSpecs);
			}
			return pObject;
		}

	}
	
	/**
	 * Method which will get a spec based explicitly
	 * on the user and language set passed by the parameters.
	 * 
	 * @param specReferenceParm
	 * @param user
	 * @param language
	 * @return the spec
	 * @throws JDBException if the spec was not found
	 */
	public PObject getSpecByUserAndLanguage(SpecReference specReferenceParm, String user, String language) 
			throws JDBException 
	{
			checkSpecAccess();
			PObject pObj = null;
			pObj = getSpecByUserAndLanguageInternal(specReferenceParm,user,language, true);
			if(pObj == null)
				throw new JDBException(JDBErrorCode.SPEC_NOT_FOUND, specReferenceParm);

						
			return pObj;
	}

	
	private PObject getSpecByUserAndLanguageInternal(SpecReference specReferenceParm, String user, String language, boolean throwIfMissing)
	 					throws JDBException
	{
		if(specUserAndLanguageTable == null)
			specUserAndLanguageTable = new SpecUserAndLanguageTable(databaseAccess, serviceCache);
		
		final String DEFAULT = "DEFAULT"; 
		/***********************
		 * Fetch User & language specific spec.
		 */
		String sessionUser = session.getUser();
		boolean isUserInDev = JdeUtil.isUserInDevelopment(sessionUser);
		
		// In personal spec mode or for a development user, a blank or DEFAULT user is replaced by
		// the session user, so lookups resolve personal specs.
		if((mPersonalSpecs || isUserInDev) && (Statics.isNullOrBlank(user) || user.equals(DEFAULT)))
		{
			user = sessionUser;
		}
		
		JDBLookupSequence sequence = null;
		Object lookupResultObj = null;
		SerializedSpecKey searchKey = null;
		try
		{
			setPackageInfo(session, databaseAccess);
			specReferenceParm.setPackageName(mPkgName);
			if(sE1Logger.isDebug())
			{
				StringBuffer text = new StringBuffer(
										"Get user and language spec from serialized spec table for: " + specReferenceParm + ", " + "Package = " + mPkgName + ", " + "User = " + user + ", " + "language = " + language
										);
					sE1Logger.debug(23, text.toString(), null,null, null);
			}
			
		synchronized(SpecMapLock.getNotificationLockForSpecRef(specReferenceParm))
		{
			//No language nor user provided as search specs
			if(user == null && language == null)
			{
				setPackageInfo(session, null);
				searchKey = (SerializedSpecKey) specKeyDispenser.getObject();
				searchKey.setSpecReference(specReferenceParm);
				searchKey.setPersonalSpecs(mPersonalSpecs);
				searchKey.setUser(user);
				/*--------*
			     *	 	No Lang   
			     *--------*/
				searchKey.setLanguage(null);
				lookupResultObj = specUserAndLanguageTable.getSingle(searchKey);
			} 
			//User but no language provided as search spec.
			else if(language == null)
			{
				sequence = (JDBLookupSequence) lookupSequenceDispenser.getObject();
				// Not-found results are not cached, so a spec generated later is found on the next
				// lookup.
				sequence.setCacheNotFoundIndicators(false);
				sequence.setJDBBaseLookupServiceParams(specUserAndLanguageTable);
				sequence.setJDBServiceCache(serviceCache);
				searchKey = (SerializedSpecKey) specKeyDispenser.getObject();
				searchKey.setSpecReference(specReferenceParm);
				searchKey.setPersonalSpecs(mPersonalSpecs);
				searchKey.setLanguage(null);

				/*--------*
			     *	 	No Lang   
			     *	 	User   
			     *--------*/
				if(mPersonalSpecs || isUserInDev)
				{
					searchKey.setUser(user);
					lookupResultObj = sequence.getSingle(searchKey);
				}
				/*--------*
			     *	 	No Lang   
			     *		Default user  
			     *--------*/
				if(lookupResultObj == null && !mPersonalSpecs && !isUserInDev)
				{
					searchKey.setUser(DEFAULT);
					lookupResultObj = sequence.getSingle(searchKey);
				}
			}
			//Language provided as search spec
			else
			{
				sequence = (JDBLookupSequence) lookupSequenceDispenser.getObject();
				sequence.setCacheNotFoundIndicators(false);
				sequence.setJDBBaseLookupServiceParams(specUserAndLanguageTable);
				sequence.setJDBServiceCache(serviceCache);
				searchKey = (SerializedSpecKey) specKeyDispenser.getObject();
				searchKey.setSpecReference(specReferenceParm);
				searchKey.setPersonalSpecs(mPersonalSpecs || isUserInDev);
				searchKey.setLanguage(language);

				/*--------*
			     *	 	Lang   
			     *	 		 User   
			     *--------*/
				if(mPersonalSpecs || isUserInDev)
				{
					searchKey.setUser(user);
					lookupResultObj = sequence.getSingle(searchKey);
				}

				/*--------*
			     *	 	Lang   
			     *	 	Default user	   
			     *--------*/
				if(lookupResultObj == null && !mPersonalSpecs)
				{
					searchKey.setUser(DEFAULT);
					lookupResultObj = sequence.getSingle(searchKey);
				}

				/*--------*
			     *	 Blank lang    
			     *	 Default user    
			     *--------*/
				if(lookupResultObj == null && !specGenerateOnDemand && !mPersonalSpecs)
				{
					searchKey.setUser(DEFAULT);
					// A single space is the stored value for the language-neutral row, not the
					// empty string.
					searchKey.setLanguage(" ");
					lookupResultObj = sequence.getSingle(searchKey);
				}
			
			}

			if(lookupResultObj != null && specGenerateOnDemand)
			{
				if(((PObject) lookupResultObj).getRecycledObject() == null)
				{
					if(sE1Logger.isDebug())
					{
						StringBuffer text = new StringBuffer(
												"Unable to deserialize spec for "+ specReferenceParm 
												+", will regenerate it with package = " + mPkgName
												);
						sE1Logger.debug(23, text.toString(), null,null, null);
					}
					lookupResultObj = null;
				}
				
			}
			
			if(lookupResultObj == null)
			{
				if(specGenerateOnDemand)
				{
					PObject pObj = callWebJiti(specReferenceParm, language, throwIfMissing);
					// The sequence is ended with the generated object, or with nothing, before it
					// is cleared and returned to the pool in the finally block.
					if(sequence != null)
						sequence.end(pObj); 
					return pObj;
				}
				else
				{
					if(sequence != null)
						sequence.end();
					return null;
				}
			}
			else if(lookupResultObj == JDBLookupSequence.NOT_FOUND_SHORTCUT_ARRAY)
			{
				return null;
			}
			else //lookupResultObj!= null 
			{
				PObject pObject;
				pObject = ((PObject) lookupResultObj);
				return pObject;
			}
			
		}
		}
		finally
		{
			// Both pooled objects are returned on every path, including early returns inside the
			// lock; the sequence is cleared first so that no state leaks to the next borrower.
			specKeyDispenser.releaseObject(searchKey);
			if(sequence != null)
			{
				sequence.clear();
				lookupSequenceDispenser.releaseObject(sequence);
			}
		}
		
	}
	

	
	
	
	/**
	 * Serialize this spec into the cache/database and record
	 * its cross references.
	 * 
	 * Previous entries are deleted first when deletePreviousEntries is set.
	 */
	public void putSpec(SpecReference specReference, PObject pObject, boolean deletePreviousEntries, boolean onlySetIfDoesntExist) 
				throws JDBException 
	{
		// Writes use a separate lock map from reads, so a put can run while getSpecInternal holds
		// the notification lock for the same name; callWebJiti calls putSpec from inside that read
		// lock.
		synchronized(SpecMapLock.getPutLockForSpecRef(specReference))
		{
			// Deletion runs inside the put lock before the write, so no other put for the same
			// name can interleave between the delete and the insert.
			if(deletePreviousEntries)
				deleteSpecInternal(specReference);
			SpecType specType = specReference.getType();
			Object recycledObject = pObject.getRecycledObject();  
			if(serializedSpecTable == null)
				serializedSpecTable = new SerializedSpecTable(databaseAccess, serviceCache);
			try
			{
				setPackageInfo(session, databaseAccess);
				specReference.setPackageName(mPkgName);
				
				// Personal and development users always overwrite, so a regenerated personal spec
				// replaces their older copy.
				if(mPersonalSpecs || JdeUtil.isUserInDevelopment(user))
					onlySetIfDoesntExist = false;
				
				if(sE1Logger.isDebug())
				{
					StringBuffer text = new StringBuffer(
											"Adding spec into serialize spec table for " + specReference + ", " + "package = " + mPkgName
											);
					sE1Logger.debug(23, text.toString(), null,null, null);
				}
				serializedSpecTable.putSpec(specReference, user, language, pObject, onlySetIfDoesntExist, false, mPersonalSpecs);
			}
			catch(JDBException jdbe)
			{
				sE1Logger.severe(23, "JDBException in SerializedSpecMap:putSpec() for " + specReference, null,null, null);
				throw new JDBException(jdbe); 
			}
			if(specType.isCrossReferenceNeeded())
			{
				if(crossRefTable == null)
					crossRefTable = new CrossRefTable(databaseAccess,null);

				Vector busViewColumns = null;
				if(recycledObject instanceof TableInfo)
				{
					TableInfo tableInfo = (TableInfo) recycledObject;
					busViewColumns = tableInfo.getColumns();
				}
				else if(recycledObject instanceof BusViewInfo)
				{
					BusViewInfo busViewInfo = (BusViewInfo) recycledObject;
					busViewColumns = busViewInfo.getColumns();
				}
				else
				{
					if(sE1Logger.isDebug())
					{
						StringBuffer text = new StringBuffer(
												"Ignoring spec object for " + specReference + "."
												);
						sE1Logger.debug(23, text.toString(), null,null, null);
					}
				}
				if(busViewColumns != null)
				{
					setPackageInfo(session, databaseAccess);
					specReference.setPackageName(mPkgName);
					// The spec is first cross-referenced to itself, then to each distinct column
					// dictionary spec.
					crossRefTable.putSpec(specReference,specReference,onlySetIfDoesntExist);
					String column = null;
					Object colObj = null;
					Set colNames = new HashSet();
					for(int c = 0; c < busViewColumns.size(); c++)
					{
						colObj = busViewColumns.elementAt(c);
						if(colObj instanceof DBRef)
						{
							// The column name comes from the dictionary reference for DBRef, the
							// data dictionary for DDInfo, and the string form otherwise.
							column = ((DBRef)colObj).getDict().toString();
						}
						else if(colObj instanceof DDInfo)
						{
							column = ((DDInfo) colObj).getDDict().toString();
						}
						else
						{
							column = colObj.toString();
						}
						// Columns are de-duplicated by name so a dictionary item used twice yields
						// one cross reference row.
						if(! colNames.contains(column))
						{
							crossRefTable.putSpec(specReference, new SpecReference(column,SpecType.DICT),onlySetIfDoesntExist);
							colNames.add(column);
						}
					}
				}
				
			}
		}
	}

    /**
     * Stores the cross references of a spec, optionally deleting the previous ones first.
     */
    public synchronized void putCrossReference(CrossReference crossRef, boolean deletePreviousEntries, boolean onlySetIfDoesntExist) throws JDBException 
    {
		if(crossRefTable == null)
			crossRefTable = new CrossRefTable(databaseAccess,null);
		

		SpecReference mainSpec = crossRef.getSpec(); 
		Vector referenceList = crossRef.getReferencedSpecs();
		
		//delete old spec cross ref
		setPackageInfo(session, null);
		mainSpec.setPackageName(mPkgName);
		if(deletePreviousEntries)
		{
			crossRefTable.deleteSpec(mainSpec);
			if(sE1Logger.isDebug())
			{
				StringBuffer text = new StringBuffer(
										"Deleting spec from crossRefTable cache for " + mainSpec + ", " + "package = " + mPkgName
										);
					sE1Logger.debug(23, text.toString(), null,null, null);
			}
		}

		//put new spec cross ref
		if(sE1Logger.isDebug())
		{
			StringBuffer text = new StringBuffer(
									"Putting list of crossRef spec into crossRefTable cache for " + mainSpec + ", " + "package = " + mPkgName
									);
				sE1Logger.debug(23, text.toString(), null,null, null);
		}
		SpecReference dependentSpecRef = null;
		for(int x = 0; x < referenceList.size(); x++)
		{
			dependentSpecRef = (SpecReference) referenceList.get(x);
			crossRefTable.putSpec(mainSpec,dependentSpecRef,onlySetIfDoesntExist);			
		}	
	}

    private static class SpecMapLock
	{

		//Lock objects per lock name, held weakly.
    	private static Map sObjectsBeingRetrieved = new WeakHashMap(4999);
    	private static Map sObjectsBeingWritten = new WeakHashMap(4999);

		/**
		 * Returns the lock object shared by all fetches of specs
		 * with the same lock name.
		 *  
		 * @return the object to synchronize on to fetch the spec. 
		 */
		static Object getNotificationLockForSpecRef(SpecReference specRef)
		{
			if(specRef == null)
				throw new NullPointerException("specRef");
			
			//Locks are keyed by 'getLockName()' of the specRef.

			String specName = specRef.getLockName();
			
			Object lock = null;
			// The map itself is not thread-safe, so the get-or-create must be done under its
			// monitor to hand every caller the same lock object.
			synchronized(sObjectsBeingRetrieved)
			{
				lock = sObjectsBeingRetrieved.get(specName);
				if(null == lock)
				{
					lock = new Object();	
					sObjectsBeingRetrieved.put(specName,lock);
				}
			}
			return lock;
		}

		static Object getPutLockForSpecRef(SpecReference specRef)
		{
			if(specRef == null)
				throw new NullPointerException("specRef");
			
			//Locks are keyed by 'getLockName()' of the specRef.

			String specName = specRef.getLockName();
			
			Object lock = null;
			synchronized(sObjectsBeingWritten)
			{
				lock = sObjectsBeingWritten.get(specName);
				if(null == lock)
				{
					lock = new Object();	
					sObjectsBeingWritten.put(specName,lock);
				}
			}
			return lock;
		}

	}
	
	/**
	 * Query the F989998 cross reference table to find the spec references that 
	 * occur in other objects (Thus making these objects potential candidates
	 * for delete dependency).
	 */
	private ArrayList getReusableSubformDependency(SpecReference parentSpecRef) 
											throws JDBException
	{
		
		ArrayList al = new ArrayList(10);
		if(parentSpecRef.getType() != SpecType.APPLICATION)
			return al;
		
		
		JDBBaseLookupService dependencyLookupService = new JDBBaseLookupService(
			databaseAccess,
			"Reusable Subform Cross Reference Lookup",
			null,
			F989998.getInstance(),
			CrossRefSelectByOIDSelectionFactory.INSTANCE,
			null,
			AppCrossRefDataFactory.INSTANCE,
			null,
			null,
			false

		);
		
		// The trailing percent matches every application whose name begins with the parent name.
		SpecReference searchSpecReference = new SpecReference(parentSpecRef.getName() + "%",SpecType.APPLICATION); 
		SerializedSpecKey searchKey = null;
		Object[] objArrayLookupChildren = null;
		try
		{
			setPackageInfo(session, null);
			searchSpecReference.setPackageName(mPkgName);
			searchKey = (SerializedSpecKey) specKeyDispenser.getObject();
			searchKey.setSpecReference(searchSpecReference);
			searchKey.setUser(null);
			searchKey.setLanguage(null);
			objArrayLookupChildren = dependencyLookupService.get(searchKey);
		}
		finally
		{
			specKeyDispenser.releaseObject(searchKey);
		}
		SpecReference childSpecReference = null;
		if(objArrayLookupChildren != null && objArrayLookupChildren.length > 0)
		{
			for (int i = 0; i < objArrayLookupChildren.length; i++) 
			{
				childSpecReference = (SpecReference) objArrayLookupChildren[i];
				childSpecReference.setPackageName(mPkgName);
				al.add(childSpecReference);
				//Also add the ER spec of the same name as a dependency.
				SpecReference reusableSpecRef = new SpecReference(childSpecReference.getName(),SpecType.ER);
				reusableSpecRef.setPackageName(mPkgName);
				al.add(reusableSpecRef);
			}
		}
		return al;
	}

	/**
	 * Used by WebJiti while generating; lookup failures are swallowed and give null so generation
	 * can continue.
	 */
	@Override
	public Object getSpecForWebJiti(String AppSpecName, SpecType specificationType) {
		
		if(null == specUserAndLanguageTable)
			specUserAndLanguageTable = new SpecUserAndLanguageTable(databaseAccess, serviceCache);
		
		String language = this.language;
		if(null == this.language)
			language = "";
		
		String user = this.user;
		SpecReference specReference = new SpecReference(AppSpecName, specificationType);
		setPackageInfo(session, null);
		specReference.setPackageName(mPkgName);
		
        SerializedSpecKey key = (SerializedSpecKey) specKeyDispenser.getObject();

        key.setSpecReference(specReference);
        key.setPersonalSpecs(mPersonalSpecs);
        key.setUser(user);
        key.setLanguage(language);

        Object databaseResponse = null;
        try
        {
            databaseResponse = specUserAndLanguageTable.getSingle(key);
        }
        catch (JDBException jdbe)
        {
        	//Ignore failure 
        	databaseResponse = null;
        }

        // The key is released only after a normal or caught return; an unchecked exception from
        // the lookup would leave it unreleased.
        specKeyDispenser.releaseObject(key);
        
        Object specObj = null;
        // Only a PObject with a deserialized object is returned; anything else gives null.
        if(null != databaseResponse && databaseResponse instanceof PObject)
        {
	        Object recycledObj = null;
	        recycledObj = ((PObject) databaseResponse).getRecycledObject();
	        if(null != recycledObj)
	        	specObj = recycledObj;
        }

        return specObj;
	}
	
}

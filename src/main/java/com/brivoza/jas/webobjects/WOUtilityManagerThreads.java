/*
 * Builds the web-object security cache for one user session on its own low-priority daemon thread,
 * timing the build and logging a warning when it exceeds a configured threshold. The constructor
 * fills a separate ObjectID from the caller's and derives a thread name from the web-object
 * category and user name. Callers must call start(), which creates the thread and sets m_thread;
 * run() then passes the stored session, object ID, security type and request flag to the cache
 * build.
 */
package com.brivoza.jas.webobjects;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.ObjectID;
import com.brivoza.jas.JASProperty;
import com.brivoza.jas.UserSession;

public class WOUtilityManagerThreads
    implements Runnable
{

    private Throwable m_Exception = null;
    private ObjectID mObjID = null;
    private UserSession mUserSessn = null;
    private String mThrdName = null;
    private int mSecType = -1;
    /**
     * Null until start() is called; each call to start() replaces it with a new thread.
     */
    Thread m_thread;
    private boolean mIsFromAppRequest = false;

    public WOUtilityManagerThreads(UserSession pUserSessn, ObjectID pObjID, int pSecType)
    {
        mUserSessn = pUserSessn;
        mSecType = pSecType;
        // A separate ObjectID is filled field by field, so the thread reads its own object rather
        // than the caller's instance.
        mObjID = new ObjectID();
        mObjID.setAppID(pObjID.getApplicationID());
        mObjID.setFormID(pObjID.getFormID());
        mObjID.setProductCode(pObjID.getProductCode());
        mObjID.setReportingCode(pObjID.getReportingCode());
        mObjID.setSubFormID(pObjID.getSubFormIDArray());
        mObjID.setVersionID(pObjID.getVersion());
        mObjID.setWebObjectCategory(pObjID.getWebObjectCategory());
        mObjID.setWebObjectShortNameID(pObjID.getWebObjectShortNameID());
        // The name is category, "_" and user name, e.g. category "E1PAGE" and user "USER1" give
        // "E1PAGE_USER1", shown as "Process-E1PAGE_USER1" once start() names the thread.
        StringBuffer strbuf = new StringBuffer(64);
        strbuf.append(mObjID.getWebObjectCategory());
        strbuf.append("_");
        strbuf.append(mUserSessn.getUserName());
        mThrdName = strbuf.toString();
        strbuf = null;
    }

    public void setRequestIsFromApplication(boolean pIsFromApplicationRequest)
    {
        mIsFromAppRequest = pIsFromApplicationRequest;
    }

    Throwable getException()
    {
        return m_Exception;
    }

    public Thread getThread()
    {
        return m_thread;
    }

    public void start()
    {
        m_thread = new Thread(this);
        // As a daemon the thread does not keep the JVM alive, and priority 4 is one below
        // Thread.NORM_PRIORITY.
        m_thread.setDaemon(true);
        m_thread.setName("Process-"+mThrdName);
        m_thread.setPriority(4);
        m_thread.start();
        return;
    }

    @Override
    public void run()
    {
        // The threshold is in milliseconds, with 60000 passed as the default value.
        int lSecCacheBuildTimeThreshold = JASProperty.getProperty("OWWEB",
                "WOSecurityCacheBuildTimeThreshold", 60000);
        long lWOSecCacheBuildStartTime = System.currentTimeMillis();
        WOCacheDataUtilities.processWebObjSecurity(mUserSessn, mObjID,
            mSecType, mIsFromAppRequest);
        long lWOSecCacheBuildEndTime = System.currentTimeMillis();
        long lWOSecCacheBuildTimeTaken = lWOSecCacheBuildEndTime
                - lWOSecCacheBuildStartTime;

        // Only a strictly longer build warns: 75000 ms against 60000 logs, exactly 60000 does not.
        if (lWOSecCacheBuildTimeTaken > lSecCacheBuildTimeThreshold)
        {
            sE1Logger.warn(7,
                    "Build Security cache has taken more time than Threshold."
                            + " Time Taken:" + lWOSecCacheBuildTimeTaken
                            + " Threshold: " + lSecCacheBuildTimeThreshold
                            + " SecType: " + mSecType + " User:  "
                            + mUserSessn.getUserName() + " WO Cat: "
                            + mObjID.getWebObjectCategory(), null, null,
                    null);

        }
    }

    private static E1Logger sE1Logger = JdeLog
            .getE1Logger(WOUtilityManagerThreads.class);
}

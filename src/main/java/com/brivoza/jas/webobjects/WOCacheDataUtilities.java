package com.brivoza.jas.webobjects;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.ObjectID;
import com.brivoza.base.util.Statics;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.services.security.wosecurity.WOSecurityDataFactory;
import com.brivoza.database.services.security.wosecurity.WOSecurityEntry;
import com.brivoza.database.services.security.wosecurity.WOSecurityEntryPublish;
import com.brivoza.database.services.serviceobj.F00950W;
import com.brivoza.jas.UserSession;
import com.brivoza.jas.homepage.HomePageUtilities;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * A user session's web object security cache: the web objects published to the user, the user's
 * roles or everyone (*PUBLIC), read from the web object security table F00950W.
 */
public class WOCacheDataUtilities
{
    private static final String PUBLIC = "*PUBLIC";

    private static final Hashtable<Long, WOCacheDataUtilities> sCaches = new Hashtable<Long, WOCacheDataUtilities>();

    private final Hashtable<String, WOCacheData> mWOObjectTable = new Hashtable<String, WOCacheData>();

    /**
     * The cache of the user session.
     */
    public static WOCacheDataUtilities getInstance(UserSession pSession)
    {
        synchronized (sCaches)
        {
            WOCacheDataUtilities cache = sCaches.get(pSession.getSessionID());
            if (cache == null)
            {
                cache = new WOCacheDataUtilities();
                sCaches.put(pSession.getSessionID(), cache);
            }
            return cache;
        }
    }

    /**
     * Drops the cache of a session that has signed off.
     */
    public static void releaseInstance(long pSessionID)
    {
        sCaches.remove(pSessionID);
    }

    /**
     * The cached web objects, by name id, category, product code and user or role.
     */
    public Hashtable<String, WOCacheData> getWOObjectTable()
    {
        return mWOObjectTable;
    }

    /**
     * Puts into the session's cache the publish security of the web objects of the object id's
     * category (and name id, when it has one).
     *
     * @param pSecType the security flag the entries are read for, WOSecurityEntry.PUBLISH_SECURITY
     * @param pIsFromAppRequest whether an application asked for the cache rather than the sign-on;
     *        the cache is built the same way
     */
    public static void processWebObjSecurity(UserSession pSession, ObjectID pObjID, int pSecType,
            boolean pIsFromAppRequest)
    {
        Hashtable<String, WOCacheData> table = getInstance(pSession).mWOObjectTable;
        try
        {
            for (WOCacheData data : readSecurity(pSession, pObjID.getWebObjectCategory(), pSecType))
            {
                if (Statics.isNullOrBlank(pObjID.getWebObjectShortNameID())
                        || pObjID.getWebObjectShortNameID().trim().equals(data.getWOShortNameID()))
                {
                    table.put(HomePageUtilities.buildCacheKey(data.getWOShortNameID(), data.getWOCategory(),
                        data.getProductCode(), data.getUserRole()), data);
                }
            }
        }
        catch (JDBException e)
        {
            sE1Logger.severe(7, "WOCacheDataUtilities.processWebObjSecurity(): web object security of "
                    + pSession.getUserName() + " could not be read", null, null, e);
        }
    }

    /**
     * Whether the web object is published to the user, the user's roles or everyone.
     */
    public static boolean isPublished(UserSession pSession, String pProductCode, String pCategory, String pNameID)
    {
        try
        {
            for (WOCacheData data : readSecurity(pSession, pCategory, WOSecurityEntry.PUBLISH_SECURITY))
            {
                if (data.isPublished() && data.getWOShortNameID().equals(pNameID.trim())
                        && data.getProductCode().equals(pProductCode.trim()))
                {
                    return true;
                }
            }
        }
        catch (JDBException e)
        {
            sE1Logger.severe(7, "WOCacheDataUtilities.isPublished(): web object security of "
                    + pSession.getUserName() + " could not be read", null, null, e);
        }
        return false;
    }

    /**
     * The publish security entries of the category for the user, the user's profile and active
     * roles and *PUBLIC; values are trimmed.
     */
    private static List<WOCacheData> readSecurity(UserSession pSession, String pCategory, int pSecType)
            throws JDBException
    {
        JDBCompositeSelection users = new JDBCompositeSelection();
        for (String user : new String[] {pSession.getUserName(), pSession.getUserProfile().getUserRole(),
                pSession.getUserProfile().getActiveRole(), PUBLIC})
        {
            if (!Statics.isNullOrBlank(user))
            {
                users.addSelection(JDBConjunctionOp.OR, new JDBFieldComparison(F00950W.WOUSER_FIELD,
                    JDBComparisonOp.EQ, user.trim()));
            }
        }
        JDBCompositeSelection selection = new JDBCompositeSelection(users, new JDBFieldComparison(
            F00950W.WOCAT_FIELD, JDBComparisonOp.EQ, pCategory.trim()));

        List<WOCacheData> entries = new ArrayList<WOCacheData>();
        WOSecurityDataFactory factory = new WOSecurityDataFactory();
        JDBResultSet rs = pSession.getDatabaseAccess().select(F00950W.getInstance(), F00950W.FIELDS, selection, null);
        try
        {
            for (JDBFieldMap row : rs.fetchNext(-1))
            {
                Object entry = factory.newObject(row);
                if (entry instanceof WOSecurityEntryPublish)
                {
                    WOSecurityEntryPublish publish = (WOSecurityEntryPublish) entry;
                    entries.add(new WOCacheData(publish.getWebObjectShortNameID().trim(),
                        publish.getObjectName().trim(), publish.getWebObjectCategory().trim(),
                        publish.getProductCode().trim(), publish.getSecurityFlag(pSecType),
                        row.getString(F00950W.WOUSER_FIELD).trim()));
                }
            }
        }
        finally
        {
            rs.close();
        }
        return entries;
    }

    private static E1Logger sE1Logger = JdeLog.getE1Logger(WOCacheDataUtilities.class);
}

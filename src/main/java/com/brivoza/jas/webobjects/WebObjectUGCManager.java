/*
 * Keeps a user's list of published E1 pages and the per-user UI state that orders them and marks
 * the active page per device. The list holds strings of the form "pageInfo|role", built from the
 * web-object cache by addToSecList when setUGCSecurities runs. That run also seeds the stored
 * "sequence" and per-device "active" settings when they are empty. resolveUIStateData returns a
 * copy of the list, pruned to the active role and reordered by the stored sequence. UI getters and
 * setters work only after setUiDocStore has created the state store; before that they warn, and
 * getters return "".
 */
package com.brivoza.jas.webobjects;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.jas.UserSession;
import com.brivoza.jas.homepage.HomePageUtilities;
import com.brivoza.jas.homepage.UserUiStateStore;
import com.brivoza.jas.homepage.UserUiStateStoreImpl;
import com.brivoza.jas.net.NetManager;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class WebObjectUGCManager
{
    /**
     * Null until setUGCSecurities finds a non-empty cache, and again after cleanUp.
     */
    private ArrayList mUGCSecurities = null;
    private UserUiStateStoreImpl mUiDocStore = null;
    /**
     * Set false while addToSecList runs and true when it ends or when the cache is empty.
     */
    private boolean mIsSecCompleted = false;
    private boolean mPreviewE1PageActive = false;

    /**
     * Afterwards getUGCSecurities returns null and UI setting reads return "" until setUiDocStore
     * runs again.
     */
    public void cleanUp()
    {
        if (mUGCSecurities != null)
        {
            if (!mUGCSecurities.isEmpty())
            {
                mUGCSecurities.clear();
            }
        }
        mUGCSecurities = null;

        if (mUiDocStore != null)
        {
            mUiDocStore.cleanUp();
        }
        mUiDocStore = null;

    }

    public ArrayList getUGCSecurities()
    {
        return mUGCSecurities;
    }

    /**
     * Returns null for a null or empty list, otherwise the table HomePageUtilities builds from the
     * security strings.
     */
    public Hashtable getE1PageTable()
    {
        if ((mUGCSecurities != null) && (!mUGCSecurities.isEmpty()))
        {
            return HomePageUtilities.getInstance().getHomePageTable(
                mUGCSecurities);
        }

        return null;
    }

    public String getUiCarouselSetting(String pElementName)
    {
        return getUiGenericSetting("carousel", pElementName, null);

    }

    public String getUiGenericSetting(String pType, String pElementName,
            String pDeviceType)
    {

        return getUiGenericSetting(pType, pElementName, pDeviceType, null);

    }

    /**
     * pDeviceType and pGroup may be null to address the general, ungrouped value.
     */
    public String getUiGenericSetting(String pType, String pElementName,
            String pDeviceType, String pGroup)
    {

        if (mUiDocStore != null)
            return mUiDocStore.getUIStateElementValue(pType, pElementName,
                pDeviceType, pGroup);
        else
        {
            sE1Logger.warn(7, "UI State type not created correctly.", null, null);
            return "";
        }

    }

    /**
     * Runs twice against the same cache, first for the default (null) group and then for
     * "MY_PAGES". Each group gets its own sequence and active settings seeded, while the list
     * itself is rebuilt on the second pass.
     */
    public void setUGCSecurities(UserSession pSession,
            WOCacheDataUtilities pWOCache)
    {
    	setUGCSecurities(pSession, pWOCache, null);
    	setUGCSecurities(pSession, pWOCache, "MY_PAGES");
    }
    

    public void setUGCSecurities(UserSession pSession,
            WOCacheDataUtilities pWOCache, String pPageGroup)
    {
        Hashtable htWOCache = null;

        // The store is created only when a cache object is given; a null pWOCache leaves htWOCache
        // null and takes the early return.
        if (pWOCache != null)
        {
            setUiDocStore(pSession);
            htWOCache = pWOCache.getWOObjectTable();
        }

        // With no cache entries the flag is marked complete and any earlier list is kept
        // unchanged.
        if ((htWOCache == null) || htWOCache.isEmpty())
        {
        	mIsSecCompleted = true;
        	sE1Logger.debug(7, "Only one E1Page is published, not determining the Sequence Element and Active Element", null, null);
            return;
        }

        if ((mUGCSecurities != null) && (!mUGCSecurities.isEmpty()))
        {
            mUGCSecurities.clear();
        }

        mUGCSecurities = null;
        mUGCSecurities = new ArrayList(htWOCache.size());

        // Collects keys of unpublished entries seen by addToSecList; it is only needed during that
        // call.
        ArrayList alHpPageKeysInWO = new ArrayList(htWOCache.size());
        addToSecList(pSession.getNetManager(), htWOCache, mUGCSecurities,
            alHpPageKeysInWO, 0);

        if (alHpPageKeysInWO.size() > 0)
        {
            alHpPageKeysInWO.clear();
        }

        String sequenceString = null;

        // Stored values are read before anything is written, so only settings that are still empty
        // get seeded below.
        sequenceString = getUiGenericSetting("e1pages",
                "sequence", null, pPageGroup);

        // One active value is read per supported device type, because setUiDocStore made "active"
        // device specific.
        String supportedDeviceTypes[] = UserUiStateStore.supportedDeviceTypes;

        String activeStrings[] = new String[supportedDeviceTypes.length];

        for (int ii = 0; ii < supportedDeviceTypes.length; ii++)
        {
            activeStrings[ii] = getUiGenericSetting(
                "e1pages",
                "active", supportedDeviceTypes[ii],
                pPageGroup);
        }

        // Joins the new list, e.g. ["A|R1","B|*PUBLIC"] gives "A|R1,B|*PUBLIC".
        String sequence = processSequenceString();

        String activeValue = "";
        if (mUGCSecurities.size() == 0)
        {
            sE1Logger.debug(7,
                "Only one E1Page is published, not determining the Sequence Element and Active Element",
                null, null);
            return;
        }

        // The first list entry becomes the default active page for each device whose active
        // setting is empty.
        activeValue = (String) mUGCSecurities.get(0);
        // Only an empty stored sequence is replaced, so an ordering the user already saved is
        // kept.
        if (sequenceString == null || sequenceString.length() == 0)
        {
            sE1Logger.debug(7,
                    "sequence element is empty, setting it at login time.",
                    null, null);
            mUiDocStore.setUIE1PagesStateElement(
                "sequence", null, sequence, pPageGroup);
        }

        for (int ii = 0; ii < activeStrings.length; ii++)
        {
            String activePhone = activeStrings[ii];
            if ((activePhone == null || activePhone.length() == 0)
                    && (activeValue != null && activeValue.length() != 0))
            {
                sE1Logger.debug(7,
                        "active element is empty, setting it at login time.",
                        null, null);
                mUiDocStore.setUIE1PagesStateElement(
                    "active", supportedDeviceTypes[ii]
                            , activeValue, pPageGroup);
            }
        }

    }

    public void setUIStateData(String pType, String pElementName,
            String pElementValue)
    {
        setUIStateData(pType, pElementName, null, pElementValue);
    }

    /**
     * mUiDocStore is dereferenced without a null check, so setUiDocStore must have run first.
     */
    public void resetDeviceSpecificUIStateValues()
    {
        mUiDocStore.resetDeviceSpecificUIStateValues();
    }

    /**
     * Empties the list but keeps the object, unlike cleanUp, which sets it to null.
     */
    public void removeUGCSecurities()
    {
        if (mUGCSecurities != null)
        {
            if (mUGCSecurities.size() > 0)
            {
                mUGCSecurities.clear();
            }
        }

    }
    
    public void setPreviewE1PageActive(boolean pIsPreviewActive)
    {
    	mPreviewE1PageActive = pIsPreviewActive;
    }
    
    public boolean isPreviewE1PageActive()
    {
    	return mPreviewE1PageActive;
    }

    public void setUIStateData(String pType, String pElementName,
            String pDeviceType, String pElementValue)
    {

    	setUIStateData(pType, pElementName, pDeviceType, pElementValue, null);
		
    }
    
    /**
     * pType must be non-null, and for "e1pages" so must pElementValue. A "carousel" call with no
     * store falls through to the unsupported-type warning.
     */
    public void setUIStateData(String pType, String pElementName,
            String pDeviceType, String pElementValue, String pGroup)
    {
    	if (pType.equals("e1pages"))
    	{
    		// a previewed E1Page only sets the preview flag and is not stored in the UI state
    		if(pElementValue.equals("preview_e1page"))
    		{
    			setPreviewE1PageActive(true);
    		}
    		else
    		{
    			setPreviewE1PageActive(false);
    			if (mUiDocStore != null)
    				mUiDocStore.setUIE1PagesStateElement(pElementName, pDeviceType,
                        pElementValue, pGroup);
    			else
    				sE1Logger.warn(7, "UI State type not created correctly.", null, null);
    		}
		}
    	else if ((mUiDocStore != null) && (pType.equals("carousel")))
            mUiDocStore.setUIStateCarouselValue(pElementName, pElementValue);
        else
            sE1Logger.warn(7, "UI State type is not supported at this time. '"
                    + pType + "'", null, null);

    }

    public ArrayList resolveUIStateData(UserSession pSession)
    {
        return resolveUIStateData(pSession, null);
    }

    /**
     * Returns mUGCSecurities itself when it is null or empty; otherwise works on a new list.
     */
    public ArrayList resolveUIStateData(UserSession pSession, String pGroup)
    {
    	
        if ((mUGCSecurities == null) || (mUGCSecurities.isEmpty()))
        {
            return mUGCSecurities;
        }

        // Works on a copy so pruning and reordering never change mUGCSecurities.
        ArrayList al = new ArrayList(mUGCSecurities.size());
        Iterator iter = mUGCSecurities.iterator();
        while (iter.hasNext())
        {
            al.add(iter.next());
        }

        ArrayList alAdjustedSet = new ArrayList();
        // Entries are kept only when their last "|" field is the active role, the user name or
        // "*PUBLIC". With active role R1, "A|R1" and "C|*PUBLIC" stay and "B|R2" is removed.
        if (pSession.getUserProfile().getUserRole().equals("*ALL")
                && pSession.getUserProfile().getActiveRole() != null
                && !pSession.getUserProfile().getActiveRole().equals(
                    "*ALL"))
        {
            // profile is set up for all roles, prune the security list based on
            // the active role
            String activeRole = pSession.getUserProfile().getActiveRole();

            String activeUser = pSession.getUserProfile().getUserName();
            for (int ii = 0; ii < al.size(); ii++)
            {
                String hp = (String) al.get(ii);
                String parts[] = hp.split("\\|");
                if (!(activeRole.equals(parts[parts.length - 1]))
                        && !(activeUser.equals(parts[parts.length - 1]))
                        && !("*PUBLIC"
                                .equals(parts[parts.length - 1])))
                {
                    alAdjustedSet.add(hp);
                }

            }
            if (!alAdjustedSet.isEmpty())
            {
                // Removal happens after the scan so indexes do not shift while al is being read;
                // remove(Object) drops the first equal entry.
                iter = alAdjustedSet.iterator();
                while (iter.hasNext())
                {
                    al.remove(iter.next());
                }
            }

        }

        if (mUiDocStore == null)
        {
            return al;
        }
        if (mUiDocStore.getUIStateDoc() == null)
        {
            return al;

        }

        String sequenceString = null;

        sequenceString = getUiGenericSetting("e1pages",
                "sequence", null, pGroup);


        // With no stored sequence, the filtered list keeps cache order.
        if (sequenceString == null)
        {
            return al;
        }

        // move the pages into the order stored in the sequence setting
        String seq[] = sequenceString.split(",");

        for (int ii = 0; ii < seq.length; ii++)
        {
            if (al.contains(seq[ii]))
            {
                int indx = al.indexOf(seq[ii]);

                if (indx != ii)
                {
                    al.remove(seq[ii]);

                    // Skipped entries can leave ii past the end. For al [A,B] and "X,Y,A", A is
                    // removed at ii=2, leaving [B], and is appended to give [B,A].
                    if (ii<al.size())
                    {
                        al.add(ii, seq[ii]);
                    }
                    else
                    {
                        al.add(seq[ii]);
                    }
                }
            }
        }

        return al;
    }

    /**
     * Returns "" for an empty list; otherwise entries are comma-separated with no trailing comma.
     */
    private String processSequenceString()
    {

        StringBuffer sbSequenceString = new StringBuffer(64);

        if (mUGCSecurities.isEmpty())
        {
            return "";
        }
        else
        {
            Iterator iter = mUGCSecurities.iterator();
            while (iter.hasNext())
            {
                sbSequenceString.append((String) iter.next());
                if (iter.hasNext())
                {
                    sbSequenceString.append(",");
                }
            }
            return sbSequenceString.toString();

        }

    }

    /**
     * Only the first call creates the store; later calls, even with another session, change
     * nothing.
     */
    public void setUiDocStore(UserSession pUserSession)
    {
        if (mUiDocStore == null)
        {
            mUiDocStore = new UserUiStateStoreImpl(pUserSession,pUserSession.getUserName().trim());
            mUiDocStore.makeStateElementDeviceSpecific("e1pages", "active");
        }
    }

    public boolean isSecurityListCompleted()
    {
        return mIsSecCompleted;
    }

    public void setSecurityListCompleted(boolean pIsSecCompleted)
    {
        mIsSecCompleted = pIsSecCompleted;
    }

    /**
     * Returns pUGCIndx plus the number of strings added.
     */
    private int addToSecList(NetManager pNetManager, Hashtable pHtWOCache,
            ArrayList pAlUGCSecs, ArrayList alHpPageKeysInWO, int pUGCIndx)
    {

        int ugcIndx = pUGCIndx;

        HomePageUtilities hpUtil = HomePageUtilities.getInstance();
        // Hashtable enumeration order is unspecified, so list order, and with it the default
        // active page, follows it.
        Enumeration enWO = pHtWOCache.elements();
        mIsSecCompleted = false;
        WOCacheData woData = null;
        int counter = 0;
        while (enWO.hasMoreElements())
        {
            woData = (WOCacheData) enWO.nextElement();
            try
            {
                if (sE1Logger.isDebug())
                {
                    // The counter advances only when debug logging is on, so it is just a log
                    // index.
                    counter++;
                    sE1Logger.debug(7,
                            "addToSecList has total " + pHtWOCache.size()
                                    + " records, handling :"
                                    + woData.getWOShortNameID()
                                    + ",getWOObjectShortNameID:"
                                    + woData.getObjectName() + ", index = "
                                    + counter, null, null);
                }

                String hpKey = HomePageUtilities.buildCacheKey(woData
                        .getWOShortNameID(), woData.getWOCategory(), woData
                        .getProductCode(), " ");
                // Keys are compared case-insensitively against keys of earlier unpublished entries
                // only, since only those are recorded below. A published entry matching one is
                // skipped.
                boolean isNewRecord = true;

                // make sure we aren't duplicating any WO
                for (int ii = 0; ii < alHpPageKeysInWO.size(); ii++)
                {
                    if ((hpKey != null)
                            && (hpKey.equalsIgnoreCase((String) alHpPageKeysInWO
                                    .get(ii))))
                    {
                        isNewRecord = false;
                        break;
                    }
                }
        		if (woData.isPublished() == true && isNewRecord == true)
    			{
        			String pageInfo = hpUtil.getHomePageRec(pNetManager, woData);
                    if ((pageInfo != null) && (hpUtil.isHomePageValid(pageInfo)))
                    {
                        boolean isUserInSeclistForThisRole = false;
                        Iterator iter = pAlUGCSecs.iterator();
                        String security = null;
                        while (iter.hasNext())
                        {
                            security = (String) iter.next();
                            // Matching uses only the part before the first "|", so a page already
                            // listed under one role is not added again for another.
                            String pi = security.split("\\|")[0];

                            if (pi.equals(pageInfo.trim()))
                            {
                                // this page is already in the list
                                isUserInSeclistForThisRole = true;
                            }

                        }

                        if (!isUserInSeclistForThisRole)
                        {

                            // E.g. pageInfo " P1 " and role "R1 " give "P1|R1".
                            StringBuffer sbSec = new StringBuffer(64);
                            sbSec.append(pageInfo.trim());
                            sbSec.append("|");

                            // handle the case where the default role is *ALL
                            // but the active role
                            // may be set to something else.
                            sbSec.append(woData.getUserRole().trim());
                            ugcIndx++;
                            pAlUGCSecs.add(sbSec.toString());

                        }
                    }
                }
    			else if (isNewRecord)
    			{
    				alHpPageKeysInWO.add(hpKey);
    			}
            }
            catch (Exception exInner1)
            {
                // A failure on one entry is logged and the loop goes on with the next.
                sE1Logger.severe(7, "addToSecList catched exception on object "
                        + woData.getWOShortNameID(), null, null);
            }
        }
        // Marked complete even when some entries failed.
        mIsSecCompleted = true;
        return ugcIndx;

    }

    private static E1Logger sE1Logger = JdeLog
            .getE1Logger(WebObjectUGCManager.class);
}

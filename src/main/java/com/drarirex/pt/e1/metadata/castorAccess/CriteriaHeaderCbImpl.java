/*
 * Presents a generated CREHEADER through ICriteriaHeader, with each getter and setter reading or
 * writing a field of that header. The constructor builds an AggregateCollection that pairs
 * CriteriaNodeCbImpl wrappers (primary list) with the header's CRENODE list (secondary list). It
 * then wraps each existing CRENODE so getNodes exposes it. Setters store null for null or empty
 * input, and the date setter clears the date only when all three parts are non-positive.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.types.JDEDate;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CREHEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CRENODE;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPDate;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CriteriaHeaderCbImpl implements ICriteriaHeader, ICastorWrapper {
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(CriteriaHeaderCbImpl.class.getName());
    /**
     * The wrapped header, which every accessor reads or writes directly.
     */
    private CREHEADER thisCREHeader;

    /**
     * Keeps node wrappers and the header's CRENODE entries aligned by index, so edits made through
     * getNodes reach the header.
     */
    private AggregateCollection aggregateNodes;

    /**
     * Defaulted constructor when no Castor object exists and one is to be allocated
     */
    public CriteriaHeaderCbImpl() {
        this(new CREHEADER());
    }

    /**
     * Constructor to wrap Castor object in the ICriteriaHeader interface
     *
     * @param castorObject castor representation of CREHeader to be wrapped in the ICriteriaHeader interface
     */
    public CriteriaHeaderCbImpl(CREHEADER castorObject) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new CriteriaHeaderCbImpl(CRE_HEADER)", null, null, null);
        }
        thisCREHeader = castorObject;

        //create the parallel lists - the primary list will be the getter for the interface, the secondary
        //for the actual underlying castor object.
        List parallelNodes = new ArrayList();

        if (null == aggregateNodes) {
            // The secondary list is the one getCRENODE returns, so nodes added through the
            // aggregate land in that header list.
            aggregateNodes = new AggregateCollection(CriteriaNodeCbImpl.class, parallelNodes, thisCREHeader.getCRENODE());
        }

        List underlyingCollection = thisCREHeader.getCRENODE();
        if (null != underlyingCollection) {
            //iterate through the set and populate the objects in the primary object so that
            //all objects that have been set into the secondary object may be returned
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25, "populating nodes in wrapper classes", null, null, null);
            }

            for (Iterator iter = underlyingCollection.iterator(); iter.hasNext(); ) {
                Object metadataObj = iter.next();
                CRENODE node = (CRENODE)metadataObj;
                CriteriaNodeCbImpl nodeWrapper = new CriteriaNodeCbImpl(node);
                // AbstractList.add calls AggregateCollection.add(size(), wrapper), which requires
                // a CriteriaNodeCbImpl and appends it to the primary list. The wrapper's castor
                // object goes into the CRENODE list only if that list does not already contain it,
                // checked by equals or by equal JAXBElement value.
                getNodes().add(nodeWrapper);
            }
        }
    }

    /**
     * @see ICriteriaHeader#getView()
     */
    public NID getView() {
        return NID.createNIDNoThrow(thisCREHeader.getSzView());
    }

    /**
     * @see ICriteriaHeader#setView(NID)
     */
    public void setView(NID view) {
        // A null view clears the stored string, and any other view is stored in its toString form.
        if (view != null) {
            thisCREHeader.setSzView(view.toString());
        } else {
            thisCREHeader.setSzView(null);
        }
    }

    /**
     * @see ICriteriaHeader#getDescription()
     */
    public CRE_Description getDescription() {
        return new CRE_Description(thisCREHeader.getSzDescription());
    }

    /**
     * @see ICriteriaHeader#setDescription(CRE_Description)
     */
    public void setDescription(CRE_Description description) {
        // Null and empty descriptions both store null, and getDescription then wraps that null in
        // a new CRE_Description.
        if (description != null && description.toString().length() > 0) {
            thisCREHeader.setSzDescription(description.toString());
        } else {
            thisCREHeader.setSzDescription(null);
        }
    }

    /**
     * @see ICriteriaHeader#getNodes()
     */
    public Collection getNodes() {
        // Returns the live aggregate, not a snapshot. remove(index) takes the same index out of
        // both lists and throws if the secondary entry was null.
        return aggregateNodes;
    }

    public JDEDate getLastChangeDate() {
        // With no stored ERPDate there is nothing to report, so null is returned rather than a
        // zero date.
        if (thisCREHeader.getERPDate() == null) {
            return null;
        }
        return new JDEDate(thisCREHeader.getERPDate().getYear(),
                           thisCREHeader.getERPDate().getMonth(),
                           thisCREHeader.getERPDate().getDay());
    }

    public void setLastChangeDate(JDEDate lastChangeDate) {
        // A date is cleared only when all three parts are non-positive. Day 0, month 0 and year 0
        // store null, while day 0, month 5 and year 0 is still written.
        if (lastChangeDate == null || (lastChangeDate.getDay() <= 0 && lastChangeDate.getMonth() <= 0 && lastChangeDate.getYear() <= 0)) {
            thisCREHeader.setERPDate(null);
        } else {
            // An existing ERPDate is updated in place, and a new one is created only when none is
            // stored.
            if (thisCREHeader.getERPDate() == null) {
                thisCREHeader.setERPDate(new ERPDate());
            }
            thisCREHeader.getERPDate().setYear(lastChangeDate.getYear());
            thisCREHeader.getERPDate().setMonth(lastChangeDate.getMonth());
            thisCREHeader.getERPDate().setDay(lastChangeDate.getDay());
        }
    }

    public LastChangeTime getLastChangeTime() {
        return new LastChangeTime(thisCREHeader.getSzLastChangeTime());
    }

    public void setLastChangeTime(LastChangeTime lastChangeTime) {
        // Empty text is treated like null, so the field is cleared instead of holding an empty
        // string.
        if (lastChangeTime == null || lastChangeTime.toString().length() <= 0) {
            thisCREHeader.setSzLastChangeTime(null);
        } else {
            thisCREHeader.setSzLastChangeTime(lastChangeTime.toString());
        }
    }

    public LastChangeUser getLastChangeUser() {
        return new LastChangeUser(thisCREHeader.getSzLastChangeUser());
    }

    public void setLastChangeUser(LastChangeUser lastChangeUser) {
        // Same rule as the time: null or empty input clears the field.
        if (lastChangeUser == null || lastChangeUser.toString().length() <= 0) {
            thisCREHeader.setSzLastChangeUser(null);
        } else {
            thisCREHeader.setSzLastChangeUser(lastChangeUser.toString());
        }
    }

    /**
     * Returns the wrapped header itself, which AggregateCollection places in its secondary list
     * when this wrapper is added to one.
     */
    public Object getCastorObject() {
        return thisCREHeader;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return ReflectionBasedToStringHelper.toString("ICriteriaHeader", this);
    }
}

/*
 * Wraps a Castor GBRRI record as an IGBRReportInterConnect, reading and writing report name,
 * template name, section ID, version description, version object, flag word and ER parameters on
 * that record. The shared myFactory creates empty instances, wraps existing records and supplies a
 * GBRRIBuilderCbImpl, and GBRRecordCbFactory reaches it for each GBRRI. When wrapping, the
 * constructor builds the DataStructObject and ERParamCbImpl wrappers from the Castor children
 * once, and they are then held beside the record. Optional text and flag fields are stored as null
 * when empty or zero, so a cleared value and a never-set value look alike.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRReportInterConnect;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VersionDesc;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

/**
  * Castor based wrapper class for the GBR Report Interconnect
 **/


public class GBRReportInterConnectCbImpl extends GBRRecordCbImpl implements IGBRReportInterConnect
{
    /**
     * One factory shared by all instances. createGBRRecordCbImpl gives a wrapper over a fresh
     * GBRRI, and wrapGBRRecordCbImpl wraps an existing record.
     */
    public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory(){        
        public  GBRRecordCbImpl createGBRRecordCbImpl()
        {
            return new GBRReportInterConnectCbImpl();
        }
        
        public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecordBase ip_record)
        {
            // The private constructor casts to GBRRI, so a record of any other type fails with
            // ClassCastException.
            return new GBRReportInterConnectCbImpl(ip_record);
        }
        
        public GBRRecordBuilder createMetadataBuilder()
        {
            return new GBRRIBuilderCbImpl();
        }
    };
    
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRReportInterConnectCbImpl.class.getName());
    private GBRRI thisGBRRI = null;
    private DataStructObject versionObject;
    /**
     * Built over an empty wrapper list plus the record's ERPARAM list. getParams returns it, and
     * the wrapping constructor fills it.
     */
    private AggregateCollection aggregateERParams;

    
    protected GBRReportInterConnectCbImpl()
    {
        super();
        thisGBRRI = new GBRRI();
        
        ArrayList list = new ArrayList();
        // The field is always null at this point in a constructor, so the aggregate is always
        // created here.
        if(null == aggregateERParams)
        {
            aggregateERParams = new AggregateCollection(ERParamCbImpl.class, list, thisGBRRI.getERPARAM());
        }
    }
    

    private GBRReportInterConnectCbImpl(GBRRecordBase ip_castor_rec)
    {
        super();
        if(sE1Logger.isDebug())
            sE1Logger.debug(25, "new GBRFormInterConnectCbImpl(GBRRI)", null, null, null);
        thisGBRRI = (GBRRI)ip_castor_rec;
        // The version object is optional; without one versionObject stays null.
        if (null != thisGBRRI.getVersionObj())
            versionObject =  DataStructObjectCbFactory.wrapDataStructObjectCBImpl(thisGBRRI.getVersionObj());
        ArrayList list = new ArrayList();
        if(null == aggregateERParams)
        {
            aggregateERParams = new AggregateCollection(ERParamCbImpl.class, list, thisGBRRI.getERPARAM());
        }
        List erParamList = thisGBRRI.getERPARAM();
        if(null != erParamList) // could be absent in Castor object
        {
            if(sE1Logger.isDebug())
                sE1Logger.debug(25, "populating erparams in wrapper classes", null, null, null);
            Iterator it = erParamList.iterator();
            // populate the ERParamCbImpl objects
            while(it.hasNext())
            {
                // Each Castor ERPARAM is wrapped and added through getParams in list order.
                ERParamCbImpl ep = new ERParamCbImpl((ERPARAM)it.next());
                getParams().add(ep);
            }
        }
        
    }

    public NID getReportName()
    {
        return NID.createNIDNoThrow(thisGBRRI.getReportName());
    }

    public void setReportName(NID ip_reportName)
    {
        // Unlike setTmplName, a null name here throws NullPointerException from toString.
        thisGBRRI.setReportName(ip_reportName.toString());
    }

    public NID getTmplName()
    {
        return NID.createNIDNoThrow(thisGBRRI.getTmplName());
    }

    public void setTmplName(NID ip_tmplName)    
    {
        if (null != ip_tmplName)
        {
            thisGBRRI.setTmplName(ip_tmplName.toString());
        }
        else
        {
            thisGBRRI.setTmplName(null);
        }
    }
    public UnsignedInt getToSectionID()
    {
        return new UnsignedInt(thisGBRRI.getToSectionID());
    }

    public void setToSectionID(UnsignedInt ip_toSectionID)
    {
        thisGBRRI.setToSectionID(ip_toSectionID.toLong());
    }

        public VersionDesc getVersionDesc()
    {
        return new VersionDesc(thisGBRRI.getVersionDesc());
    }
        
    public void setVersionDesc(VersionDesc ip_version_desc)
    {
        if(ip_version_desc != null && ip_version_desc.toString().length() > 0)
        {
            thisGBRRI.setVersionDesc(ip_version_desc.toString());
        }
        else
        {
            // Setting the description to null
            thisGBRRI.setVersionDesc(null);
        }

    }
        
    public DataStructObject getVersionObject()
    {
        return versionObject;
    }
     
    public void setVersionObject(DataStructObject ip_versionObj)
    { 
        if(null == ip_versionObj)
            throw new IllegalArgumentException("verObj cannot be null");
        
        // The argument must also implement ICastorWrapper. Its Castor object is wrapped in a DSOBJ
        // and stored on the record, and the wrapper itself is kept for getVersionObject.
        thisGBRRI.setVersionObj(DataStructObjectCbFactory.wrapInDSOBJ(((ICastorWrapper)ip_versionObj).getCastorObject()));
        versionObject = ip_versionObj;
    } 

    public UnsignedInt getFlagWord()
    {
        // A missing flags value reads as 0, and any value not above zero yields the shared
        // ZERO_VALUE. For example, null becomes 0 and returns ZERO_VALUE, while 5 returns new
        // UnsignedInt(5).
        Long lFlags = Optional.ofNullable(thisGBRRI.getFlags()).orElse(0L);
        UnsignedInt flags = UnsignedInt.ZERO_VALUE;
        if(lFlags > 0)
        {
            flags = new UnsignedInt(lFlags);
        }
        return flags;
    }
    
    public void setFlagWord(UnsignedInt ip_flagWord)
    {
        thisGBRRI.setFlags(ip_flagWord.toLong());
        // Zero is stored as null, so clearing the flags leaves the field absent, matching a record
        // that never had flags.
        if(thisGBRRI.getFlags().longValue() == 0)
            thisGBRRI.setFlags(null);
    }

    public Collection getParams()
    {
        return aggregateERParams;
    }

    public IGBRRecord.GBRRecordType getRecordType()
    {
        return IGBRRecord.GBRRecordType.GBRRI;
    }

        public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IGBRReportInterConnect", this);
    }
    
    protected GBRRecordBase getRecordBase()
    {
        return thisGBRRI;
    }
}

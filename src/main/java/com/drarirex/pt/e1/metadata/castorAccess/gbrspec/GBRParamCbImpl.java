/*
 * Wraps a Castor-generated GBR parameter record behind IGBRParam, reading and writing its
 * description, EVDT value and data-structure item directly on that record. The wrapping
 * constructor makes sure a DSItem exists and pairs it with a DSItemCbImpl wrapper. setDSItem later
 * replaces both at once, so the wrapper and the Castor child stay in step.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.ParamDescription;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.castorAccess.DSItemCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.EVDT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam;

/**
  * Castor based Wrapper class for the BSFN GBR Param Object
 **/


public class GBRParamCbImpl implements IGBRParam, ICastorWrapper
{
   private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRParamCbImpl.class.getName());
   /**
    * Backing Castor record. Every getter and setter works on it directly, and getCastorObject
    * hands it out.
    */
   private GBRParam thisCastorObj = null;
   /**
    * Wrapper for the record's DSItem. It stays null after the no-argument constructor until
    * setDSItem is called.
    */
   private DSItemCbImpl dsItem;

   public GBRParamCbImpl()
   {
      super();
      thisCastorObj = new GBRParam();
   }
   public GBRParamCbImpl(GBRParam ip_castorObject)
   {
      super();
      thisCastorObj = ip_castorObject;
      // A record read without a DSItem gets an empty one, so getDsItem returns a wrapper instead
      // of null.
      if(null == thisCastorObj.getDSItem())
      {
         thisCastorObj.setDSItem(new DSItem());
      }
      dsItem = new DSItemCbImpl(thisCastorObj.getDSItem());
   }

   public void setDSItem(DSItemCbImpl dsItemIp)
   {
      thisCastorObj.setDSItem((DSItem)dsItemIp.getCastorObject());
      dsItem = dsItemIp;
   }
   public ParamDescription getDescription()
   {
      return new ParamDescription(thisCastorObj.getParamDesc());
   }

   public IDSItem getDsItem()
   {
      return dsItem;
   }

   public JdeEVDT getEVDT()
   {
      return JdeEVDT.getEnumFromLabel(thisCastorObj.getIdEVDT().value());
   }

   public void setDescription(ParamDescription ip_description)
   {
      // A null or empty description is stored as null rather than as an empty string.
      if (ip_description != null && ip_description.toString().length() > 0)
      {
          thisCastorObj.setParamDesc(ip_description.toString());
      }
      else
      {
          // Setting the description to null
          thisCastorObj.setParamDesc(null);
      }
   }

   public void setEVDT(JdeEVDT ip_evdt)
   {
      if (ip_evdt == null)
      {
         if (sE1Logger.isDebug())
         {
             sE1Logger.debug(25, "setEVDT() passed null.  Setting EVDT to UNDEFINED.", null, null, null);
         }
         // Null falls back to UndefinedType, whose label is then mapped to the Castor EVDT enum
         // like any other value.
         ip_evdt = JdeEVDT.UndefinedType;
      }
      thisCastorObj.setIdEVDT(EVDT.fromValue(ip_evdt.toString()));
   }
    public Object getCastorObject()
    {
        return thisCastorObj;
    }
}

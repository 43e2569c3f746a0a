package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;

/**
  * Castor based Wrapper class for the Abstract GBR REcord base
 **/


public abstract class GBRRecordCbImpl implements IGBRRecord, ICastorWrapper
{
   private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRRecordCbImpl.class.getName());
   /**
    * The disabled default is read once from a fresh GBRBF and applied to every record type. It
    * assumes all subtypes share that default.
    */
   private static final boolean default_Disabled = (new GBRBF()).isDisabled();

   /**
    * Each subclass returns its own Castor record. Every accessor here reads through it, so it must
    * never return null.
    */
   protected abstract GBRRecordBase getRecordBase();

   protected GBRRecordCbImpl()
   {
      super();
   }

   public GBRRecordBase getRecord()
   {
      return getRecordBase();
   }

   /**
    * Returns Disabled value for this object
    * @return true if this object is disabled.
    */
   public boolean isDisabled()
   {
       return getRecordBase().isDisabled();
   }

   /**
    * Sets this object to a disabled state let or not
    * @param boolIpFlag
    */
   public void setDisabled(boolean boolIpFlag)
   {
      // Setting the value and then clearing it when it equals the default leaves the attribute out
      // of the XML. A used record then serializes like a new one, and isDisabled falls back to the
      // Castor default.
      getRecordBase().setDisabled(boolIpFlag);
      if (default_Disabled == boolIpFlag)
      {
         // To help ensure equality of a used object vs a new object
         // If the value is already set to the default then set the 
         // castor to null to help with xml serialization
         getRecordBase().setDisabled(null);
      }
   }

   //ICastorWrapper implementation
   public Object getCastorObject()
   {
      return getRecordBase();
   }

}

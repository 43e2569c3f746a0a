package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDASort;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASort;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SortOrderType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * CastorBased (Cb for short) implementation of the interface into RDASort.
 * <pre>
 * The RDA auto-generated castor object model uses Java primitives. Or in some cases, key
 * word abbreviations (like CREHEADER in RDASelect). The Cb model objects are intended to
 * conform to the metadata API and use the classes found in
 * {@link com.drarirex.pt.e1.base.metadata.types}.
 *
 * This object models the RdaSort type found in the RDA schema.
 *
 * Except where noted, the implementation filters through to the Castor based model object
 * used to contain that data. The following map from the metadata object method to the
 * different castor type:
 *
 * IRDASort    Castor object              Methods
 * None        RDASort.java               getSectionID, setSectionID, getObjectID, setObjectID
 *                                        getSortOrder, setSortOrder, getParentObjectID,
 *                                        setParentObjectID, getSortPropertyFlags, setSortPropertyFlags
 * method      DBREF
 * </pre>
 */
public class RDASortCbImpl implements IRDASort, ICastorWrapper {
   /**
    * Shared by every instance; construction and DBREF changes are traced only at debug level.
    */
   private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDASortCbImpl.class.getName());

   private RDASort thisRDASort;
   private IDBREF dbref;

   /**
    * Leaves the DBREF wrapper null until createParentDbRef or setDBRef is called.
    */
   public RDASortCbImpl() {
      this.thisRDASort = new RDASort();
   }

   public RDASortCbImpl(RDASort thisRDASort) {
      if (sE1Logger.isDebug()) {
         sE1Logger.debug(25, "new RDASortCbImpl(RDASort)", null, null, null);
      }

      // Wraps an existing DBREF only if the castor object already has one. Otherwise
      // getParentDBRef returns null.
      this.thisRDASort = thisRDASort;
      if (null != this.thisRDASort.getDbref()) {
         this.dbref = new DbrefCbImpl(this.thisRDASort.getDbref());
      }
   }

   /**
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDASort#getSectionID()
    */
   @Override
   public UnsignedInt getSectionID() {
      return new UnsignedInt(this.thisRDASort.getSectionID());
   }

   @Override
   public void setSectionID(UnsignedInt sectionID) {
      this.thisRDASort.setSectionID(sectionID.toLong());
   }

   /**
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDASort#getObjectID()
    */
   @Override
   public UnsignedInt getObjectID() {
      return new UnsignedInt(this.thisRDASort.getObjectID());
   }

   @Override
   public void setObjectID(UnsignedInt sectionID) {
      // The parameter name aside, this sets the object ID, the second element of the record key.
      this.thisRDASort.setObjectID(sectionID.toLong());
   }

   /**
    * get the sort order
    */
   @Override
   public RDASortOrder getSortOrder() {
      // A missing sort order maps to null rather than to a default enum value.
      if (null != this.thisRDASort.getSortOrder()) {
         // Converts by label. This relies on the castor enum's string form matching an
         // RDASortOrder label.
         return RDASortOrder.getEnumFromLabel(this.thisRDASort.getSortOrder().toString());
      } else {
         return null;
      }
   }

   /**
    * set the sort order
    */
   @Override
   public void setSortOrder(RDASortOrder sortOrder) {
      if (null == sortOrder) {
         this.thisRDASort.setSortOrder(null);
      } else {
         // The reverse conversion relies on RDASortOrder's string form being a valid castor value.
         this.thisRDASort.setSortOrder(SortOrderType.fromValue(sortOrder.toString()));
      }
   }

   /**
    * Returns the IDBREF of the parent
    *
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDASort#getParentDBRef()
    */
   @Override
   public IDBREF getParentDBRef() {
      return this.dbref;
   }

   /*
    * (non-Javadoc)
    *
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDASort #createParentDbRef()
    */
   @Override
   public void createParentDbRef() {
      // Creating only when absent keeps an existing DBREF and its contents. Repeated calls do
      // nothing.
      if (null == this.dbref) {

         if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Creating IDBREF object.", null, null, null);
         }

         // A new empty DBREF is attached to the castor object first, then wrapped, so the wrapper
         // and castor stay paired.
         this.thisRDASort.setDbref(new DBRefType());
         this.dbref = new DbrefCbImpl(this.thisRDASort.getDbref());
      }
   }

   @Override
   public void removeParentDbRef() {
      // Castor and wrapper are cleared together so getParentDBRef never returns a wrapper whose
      // element was dropped from output.
      if (null != this.dbref) {

         if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Removing IDBREF object.", null, null, null);
         }

         this.thisRDASort.setDbref(null);
         this.dbref = null;
      }
   }

   /*
    * (non-Javadoc)
    *
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDASort#getParentObjectID()
    */
   @Override
   public UnsignedInt getParentObjectID() {
      // An absent parent ID reads as zero, the same value the setter stores as null.
      if (null != this.thisRDASort.getParentObjectID()) {
         return new UnsignedInt(this.thisRDASort.getParentObjectID());
      } else {
         return UnsignedInt.ZERO_VALUE;
      }
   }

   @Override
   public void setParentObjectID(UnsignedInt parentObjectID) {
      this.thisRDASort.setParentObjectID(parentObjectID.toLong());
      // A zero parent ID is cleared to null so it is left out of the output. Reads still give
      // zero.
      if (0 == parentObjectID.toLong()) {
         this.thisRDASort.setParentObjectID(null);
      }
   }

   /*
    * (non-Javadoc)
    *
    * @see
    * com.drarirex.pt.e1.base.metadata.rda.IRDASort#getSortPropertyFlags
    * ()
    */
   @Override
   public UnsignedInt getSortPropertyFlags() {
      // Absent flags read as zero, mirroring the setter.
      if (null != this.thisRDASort.getPropertyFlags()) {
         return new UnsignedInt(this.thisRDASort.getPropertyFlags());
      } else {
         return UnsignedInt.ZERO_VALUE;
      }
   }

   @Override
   public void setSortPropertyFlags(UnsignedInt propertyFlags) {
      this.thisRDASort.setPropertyFlags(propertyFlags.toLong());
      // Zero flags are cleared to null, the same as the parent object ID.
      if (0 == propertyFlags.toLong()) {
         this.thisRDASort.setPropertyFlags(null);
      }
   }

   /**
    * Sets the DBREF definition
    *
    * @exception IllegalArgumentException
    *               if the dbref object is null.
    */
   public void setDBRef(DbrefCbImpl dbref) {
      // Rejecting null keeps DBREF removal going through removeParentDbRef, which clears both
      // sides.
      if (null == dbref) {
         throw new IllegalArgumentException("DBREF Sort cannot be null");
      }

      // Populate IDBREF
      this.thisRDASort.setDbref((DBRefType) dbref.getCastorObject());
      // The castor side was updated above, so the wrapper and the castor DBREF stay the same
      // object.
      this.dbref = dbref;
   }

   /**
    * IRDARecord methods
    *
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getRecordType()
    */
   @Override
   public RDARecordType getRecordType() {
      return IRDARecord.RDARecordType.RDASORT;
   }

   /**
    * The key is made of the SectionID and the ObjectID; the remaining
    * elements are zero.
    *
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getKeyInfo()
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey
    */
   @Override
   public IRDARecordKey getKeyInfo() {
      // The key is formed from section ID and object ID, read live on each call. For example,
      // section 3 and object 7 give key (3, 7, 0, 0).
      return new IRDARecordKey() {
         @Override
         public UnsignedInt getKeyElement1() {
            return RDASortCbImpl.this.getSectionID();
         }

         @Override
         public UnsignedInt getKeyElement2() {
            return RDASortCbImpl.this.getObjectID();
         }

         @Override
         public UnsignedShort getKeyElement3() {
            return UnsignedShort.ZERO_VALUE;
         }

         @Override
         public UnsignedInt getKeyElement4() {
            return UnsignedInt.ZERO_VALUE;
         }
      };
   }

   /*
    * (non-Javadoc)
    *
    * @see
    * com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject
    * ()
    */
   @Override
   public Object getCastorObject() {
      return this.thisRDASort;
   }

   @Override
   public String toString() {
      return ReflectionBasedToStringHelper.toString("IRDASort", this);
   }

}

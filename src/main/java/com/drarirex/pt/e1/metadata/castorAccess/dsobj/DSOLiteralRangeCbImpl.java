/*
 * Wraps the literal-range form of a DSOBJType record, which is a start string and an end string in
 * its DSOBJLiteralRange. Each bound is stored and read on its own through DSOLiteralItemCbImpl's
 * '!' wrap helpers, so a bound with edge whitespace comes back exactly as it was set. Nothing here
 * compares the two bounds or requires both of them to be set.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralRange;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteral;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteralRange;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * DSOLiteralRangeCbImpl - implementation of LiteralRange object
 */

public class DSOLiteralRangeCbImpl implements DSOLiteralRange, ICastorWrapper
{
  private DSOBJType mCastorObject;

  //----------------------------------------------------------------
  // Constructor
  //----------------------------------------------------------------

  public DSOLiteralRangeCbImpl()
  {
    super();

    // Builds the chain DSOBJType, DSOBJLiteral, DSOBJLiteralRange so the accessors can walk it
    // without null checks.
    mCastorObject = new DSOBJType();
    
    DSOBJLiteral tmpDsobjLit = new DSOBJLiteral();
    
    tmpDsobjLit.setDSOBJLiteralRange(new DSOBJLiteralRange());
    
    mCastorObject.setDSOBJLiteral(tmpDsobjLit);
  }

  public DSOLiteralRangeCbImpl(DSOBJType aCastorObject)
  {
    super();

    // Only the range link is required; other parts of the record are left as they are.
    if ((aCastorObject == null) ||
        (aCastorObject.getDSOBJLiteral() == null) ||
        (aCastorObject.getDSOBJLiteral().getDSOBJLiteralRange() == null)) {
      throw new IllegalArgumentException("DSOBJ must contain DSOBJLiteralRange");
    }
    
    mCastorObject = aCastorObject;

  }

  //----------------------------------------------------------------
  // Public methods
  //----------------------------------------------------------------

  /* (non-Javadoc)
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralRange#getStartValue()
   */
  public String getStartValue()
  {
    String returnString = mCastorObject.getDSOBJLiteral().getDSOBJLiteralRange().getStartValue();
    // If the record holds null for this bound, the unwrap helper throws NullPointerException.
    return DSOLiteralItemCbImpl.handleLeadingAndTrailingSpacesOnGet(returnString);
  }


  /* (non-Javadoc)
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralRange#setStartValue(java.lang.String)
   */
  public void setStartValue(String startVal)
  {
    // Example: " 10" is stored as "! 10!". A null startVal throws NullPointerException inside the
    // helper.
    String returnString = DSOLiteralItemCbImpl.handleLeadingAndTrailingSpacesOnSet(startVal);
      
    mCastorObject.getDSOBJLiteral().getDSOBJLiteralRange().setStartValue(returnString);
  }


  /* (non-Javadoc)
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralRange#getEndValue()
   */
  public String getEndValue()
  {
    String returnString = mCastorObject.getDSOBJLiteral().getDSOBJLiteralRange().getEndValue();
    // The end bound is unwrapped by the same rule as the start, one pair of '!' at most.
    return DSOLiteralItemCbImpl.handleLeadingAndTrailingSpacesOnGet(returnString);
  }


  /* (non-Javadoc)
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralRange#setEndValue(java.lang.String)
   */
  public void setEndValue(String endVal)
  {
    // The end bound is wrapped by the same rules as setStartValue, so both bounds of a range are
    // encoded alike.
    String returnString = DSOLiteralItemCbImpl.handleLeadingAndTrailingSpacesOnSet(endVal);
    
    mCastorObject.getDSOBJLiteral().getDSOBJLiteralRange().setEndValue(returnString);
  }

  /* (non-Javadoc)
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
   */
  public DataStructObject.DataStructObjectRecordType getDSOType() 
  {
    return DataStructObject.DataStructObjectRecordType.LITERAL;
  }

  /* (non-Javadoc)
   * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
   */
  public Object getCastorObject() 
  {
    // Returns the DSOBJLiteral, not the enclosing DSOBJType.
    return mCastorObject.getDSOBJLiteral();
  }

  public String toString()
  {
    return ReflectionBasedToStringHelper.toString("DSOLiteralRange", this);
  }

}

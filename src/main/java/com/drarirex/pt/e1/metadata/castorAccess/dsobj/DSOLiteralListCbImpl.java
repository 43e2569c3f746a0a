/*
 * Wraps the literal-list form of a DSOBJType record, which is a list of strings held in its
 * DSOBJLiteralList. Values pass through DSOLiteralItemCbImpl's '!' wrap helpers on the way in and
 * out, so each string comes back with any leading or trailing whitespace intact. getCastorObject
 * returns the DSOBJLiteral, the same level the single-item and range wrappers return.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralList;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteral;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteralList;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * DSOLiteralListCbImpl - implementation of LiteralList object
 */
public class DSOLiteralListCbImpl implements DSOLiteralList, ICastorWrapper
{
  private DSOBJType mCastorObject;

  //----------------------------------------------------------------
  // Constructor
  //----------------------------------------------------------------

  public DSOLiteralListCbImpl()
  {
    super();

    // Builds the chain DSOBJType, DSOBJLiteral, DSOBJLiteralList so the accessors can walk it
    // without null checks.
    mCastorObject = new DSOBJType();

    DSOBJLiteral tmpDsobjLit = new DSOBJLiteral();

    tmpDsobjLit.setDSOBJLiteralList(new DSOBJLiteralList());

    mCastorObject.setDSOBJLiteral(tmpDsobjLit);

    mCastorObject.getDSOBJLiteral().getDSOBJLiteralList().getLiteralValue();
  }


  public DSOLiteralListCbImpl(DSOBJType aCastorObject)
  {
    super();

    // Only the list link is required; a record that also holds other literal parts is accepted and
    // kept as it is.
    if ((aCastorObject == null) ||
        (aCastorObject.getDSOBJLiteral() == null) ||
        (aCastorObject.getDSOBJLiteral().getDSOBJLiteralList() == null)) {
      throw new IllegalArgumentException("DSOBJ must contain DSOBJLiteralList");
    }

    mCastorObject = aCastorObject;
  }

  //----------------------------------------------------------------
  // Public methods
  //----------------------------------------------------------------

  /* (non-Javadoc)
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralList#getLiteralValues()
   */
  public String[] getLiteralValues()
  {
      // toArray fills a separate array, so the unwrapping below changes only the returned copy and
      // never the stored strings. Example: stored ["!x !", "y"] is returned as ["x ", "y"].
      String[] returnValues = mCastorObject.getDSOBJLiteral().getDSOBJLiteralList().getLiteralValue().toArray(new String[0]);
      // handle wrapped strings
      for (int ix = 0; ix < returnValues.length; ix++) {
          returnValues[ix] = DSOLiteralItemCbImpl.handleLeadingAndTrailingSpacesOnGet(returnValues[ix]);
      }
      return returnValues; 
  }


  /* (non-Javadoc)
   * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralList#setLiteralValues(java.lang.String[])
   */
  public void setLiteralValues(String[] Values)
  {
      // Replaces any values already stored. A null array or element throws NullPointerException.
      mCastorObject.getDSOBJLiteral().getDSOBJLiteralList().getLiteralValue().clear();
      for (int ix = 0; ix < Values.length; ix++) {
          // Each element is wrapped before it is stored: {" a", "b"} is stored as {"! a!", "b"}.
          mCastorObject.getDSOBJLiteral().getDSOBJLiteralList().getLiteralValue().add(DSOLiteralItemCbImpl.handleLeadingAndTrailingSpacesOnSet(Values[ix]));
      }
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
    return mCastorObject.getDSOBJLiteral();
  }

  public String toString()
  {
    return ReflectionBasedToStringHelper.toString("DSOLiteralList", this);
  }

}

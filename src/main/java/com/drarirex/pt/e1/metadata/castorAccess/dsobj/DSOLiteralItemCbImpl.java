/*
 * Wraps one literal record of a generated DSOBJType so callers can read and write a single typed
 * literal value: a string or char, an int, an ID, or a structure. Every typed getter and setter
 * first compares getDataType, which is read from the record's EVDT field, with the type it serves
 * and throws IllegalCallException on a mismatch, so on a new item setDataType has to run before a
 * value is set. String values pass through two static helpers that add or strip a '!' wrapper, and
 * the list and range wrappers in this package reuse them. A structure value is held both as a
 * wrapper object here and as its generated object inside the record.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.IllegalCallException;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteral;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteralItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * DSOLiteralItemCbImpl - implementation of DSOLiteralItem object
 */

public class DSOLiteralItemCbImpl implements DSOLiteralItem, ICastorWrapper
{
  /**
   * Marker that the set helper puts on both ends of a string and the get helper strips again, so
   * get can tell a wrapped value from a plain one.
   */
  private static final char     LIT_WRAP_CHAR = '!';
  private static final String   LIT_WRAP_CHAR_STR = String.valueOf(LIT_WRAP_CHAR);

  private DSOBJType mCastorObject;
  /**
   * Wrapper for a struct literal: an EventRuleDdOverridesCbImpl, an EventRuleLogFontCbImpl, or
   * null. setStructLiteral keeps it matched to the ERDDOverrides or ERLogFont field of the record.
   */
  private Object    mStructWrapper;

	//----------------------------------------------------------------
	// Constructor
	//----------------------------------------------------------------

	public DSOLiteralItemCbImpl()
	{
		super();

    // Builds the chain DSOBJType, DSOBJLiteral, DSOBJLiteralItem so every accessor can walk it
    // without null checks; the EVDT data type is not set here, so it has to be set before any
    // typed accessor is used.
    mCastorObject = new DSOBJType();

    DSOBJLiteral tmpDsobjLit = new DSOBJLiteral();

    tmpDsobjLit.setDSOBJLiteralItem(new DSOBJLiteralItem());

    mCastorObject.setDSOBJLiteral(tmpDsobjLit);
	}

  public DSOLiteralItemCbImpl(DSOBJType aCastorObject)
  {
    super();

    // Every accessor dereferences this full chain, so a record missing any link is refused up
    // front.
    if ((aCastorObject == null) ||
        (aCastorObject.getDSOBJLiteral() == null) ||
        (aCastorObject.getDSOBJLiteral().getDSOBJLiteralItem() == null)) {
      throw new IllegalArgumentException("DSOBJ must contain DSOBJLiteralItem");
    }

    mCastorObject = aCastorObject;

    try
    {
      // Need to instantiate a struct wrapper
      // Either a DdOverrides or a LogFont

      if (aCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().getERLogFont() != null)
      {
        // LogFont is checked first, so a record carrying both a LogFont and DdOverrides keeps the
        // LogFont, and setStructLiteral then clears the DdOverrides field in that record. If
        // neither is present, mStructWrapper stays null.
        setStructLiteral(new EventRuleLogFontCbImpl(aCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().getERLogFont()));
      }

      else if (aCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().getERDDOverrides() != null)
      {
        setStructLiteral(new EventRuleDdOverridesCbImpl(aCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().getERDDOverrides()));
      }
    }
    catch (IllegalCallException e) // Data type must be EVDT.StructType
    {
      // setStructLiteral throws IllegalCallException only when the record's data type is not
      // StructType, so a record that carries a struct payload under another EVDT fails here with
      // an Error rather than a checked exception.
      throw new Error("Data type must be EVDT.StructType.");
    }
  }

  //----------------------------------------------------------------
	// Public methods
	//----------------------------------------------------------------

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#getStringLiteral()
	 */
	public String getStringLiteral() throws IllegalCallException
	{
		// StringType and CharType share the one stored LiteralString field.
		if (! (getDataType().equals(JdeEVDT.StringType) ||
           getDataType().equals(JdeEVDT.CharType)))
    {
      throw new IllegalCallException("Literal value is not a string type");
    }

    String returnString = mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().getLiteralString();

    return handleLeadingAndTrailingSpacesOnGet(returnString);
	}

  /** Handle leading & trailing spaces when returning a string literal value.
   *
   * <p>Strings stored with a leading and trailing '!' character have that pair of
   * '!' characters removed.
   */
  static String handleLeadingAndTrailingSpacesOnGet(String returnString) {
    // A value counts as wrapped only when its first and last characters are both '!': "!x!" yields
    // "x", while "!x" and "" come back unchanged. A null argument throws NullPointerException.
    final String RC = returnString;

    if (RC.startsWith(LIT_WRAP_CHAR_STR) && RC.endsWith(LIT_WRAP_CHAR_STR))
      returnString = RC.substring(1, RC.length() - 1);
    
    return returnString;
  }

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#setStringLiteral(java.lang.String)
	 */
	public void setStringLiteral(String stringLiteral) throws IllegalCallException
	{
		if (! (getDataType().equals(JdeEVDT.StringType) ||
           getDataType().equals(JdeEVDT.CharType)))
    {
      throw new IllegalCallException("Literal value is not a string type");
    }

    // Wrapping before storing makes the round trip exact for any non-null string, so a later
    // getStringLiteral returns exactly what was passed here.
    String returnString = handleLeadingAndTrailingSpacesOnSet(stringLiteral);

		mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setLiteralString(returnString);
	}

  /** Handle leading & trailing spaces when setting a string literal value.
   *
   * <p>Strings beginning or ending with a blank, tab, carriage return or line feed,
   * and strings both beginning and ending with '!', are wrapped in a pair of '!'
   * characters.
   */ 
  static String handleLeadingAndTrailingSpacesOnSet(String aLitString) {
    String returnString = aLitString;

    // A null argument throws NullPointerException here; an empty string skips the checks and is
    // stored as it is.
    int    len = aLitString.length();


    // Checked characters: blank, tab, carriage return, line feed
    if (len > 0)
    {
      char ch1 = aLitString.charAt(0);
      char ch2 = aLitString.charAt(len - 1);

      // Examples: " a" becomes "! a!", "b\n" becomes "!b\n!", "!c!" becomes "!!c!!", and "!d" is
      // left alone because only one end is '!'. The get helper strips exactly one pair, so each of
      // these is restored to its input.
      if ((ch1 == ' ') || (ch1 == '\t') || (ch1 == '\r') || (ch1 == '\n') ||
           // Spaces at End
           (ch2 == ' ') || (ch2 == '\t') || (ch2 == '\r') || (ch2 == '\n') ||
           // Begin and end with LIT_WRAP_CHAR char
           ((ch1 == LIT_WRAP_CHAR) && (ch2 == LIT_WRAP_CHAR)))
      {
        // Note: all leading/trailing 'white space' wrapped in '!' chars

        returnString = LIT_WRAP_CHAR_STR + aLitString + LIT_WRAP_CHAR_STR;
      }
    }

    return returnString;
  }

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#getIntLiteral()
	 */
	public int getIntLiteral() throws IllegalCallException
	{
		// The int lives in the record's LiteralInt field and is only readable while the data type
		// is IntType.
		if (getDataType().equals(JdeEVDT.IntType)) {
      return mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().getLiteralInt();
    } else {
      throw new IllegalCallException("Literal value is not an Integer type");
    }
	}


	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#setIntLiteral(int)
	 */
	public void setIntLiteral(int intLiteral) throws IllegalCallException
	{
		if (getDataType().equals(JdeEVDT.IntType)) {
      mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setLiteralInt(intLiteral);
    } else {
      throw new IllegalCallException("Literal value is not an Integer type");
    }
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#getIDLiteral()
	 */
	public UnsignedInt getIDLiteral() throws IllegalCallException
	{
		if (getDataType().equals(JdeEVDT.IDType)) {
      // The record stores the ID as a long; each call wraps it in a new UnsignedInt.
      return new UnsignedInt(mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().getLiteralID());
    } else {
		  throw new IllegalCallException("Literal value is not a EVDT.IDType type");
    }
	}


	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#setIDLiteral(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setIDLiteral(UnsignedInt idLiteral) throws IllegalCallException
	{
		if (getDataType().equals(JdeEVDT.IDType)) {
      // The data type check runs first; after it passes, a null idLiteral throws
      // NullPointerException.
      mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setLiteralID(idLiteral.toLong());
    } else {
      throw new IllegalCallException("Literal value is not a  EVDT.IDType type");
    }
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#getStructLiteral()
	 */
	public Object getStructLiteral() throws IllegalCallException
	{
		if (getDataType().equals(JdeEVDT.StructType)) {
      // This can be null when the record had neither a LogFont nor DdOverrides, or after
      // setStructLiteral(null).
      return mStructWrapper;
    } else {
      throw new IllegalCallException("Literal value is not a  EVDT.StructType type");
    }
	}


	/**
	 * Stores the wrapper and mirrors its generated object into the record, so that exactly one of
	 * ERDDOverrides and ERLogFont is set, or neither for null. The data type check runs before the
	 * argument is looked at.
	 */
	public void setStructLiteral(Object aStructLiteral) throws IllegalCallException
	{
		if (getDataType().equals(JdeEVDT.StructType))
    {
      // Allow the struct literal to be null...
      if (aStructLiteral == null)
      {
        mStructWrapper = null;
        mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setERDDOverrides(null);
        mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setERLogFont(null);
      }

      else if (aStructLiteral instanceof EventRuleDdOverridesCbImpl)
      {
        mStructWrapper = aStructLiteral;
        // The DdOverrides field is set and any LogFont previously stored in the record is cleared.
        mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setERDDOverrides(((EventRuleDdOverridesCbImpl) aStructLiteral).getCastorDdOverrides());
        mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setERLogFont(null);
      }

      else if (aStructLiteral instanceof EventRuleLogFontCbImpl)
      {
        mStructWrapper = aStructLiteral;
        mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setERLogFont( ((EventRuleLogFontCbImpl) aStructLiteral).getCastorLogFont());
        mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setERDDOverrides(null);
      }
      else
      {
        throw new IllegalArgumentException("structLiteral must be null or of type DdOverridesCbImpl or JdeLogFontCbImpl.  Not, " + aStructLiteral.getClass().getName());
      }
    }
    else
    {
      throw new IllegalCallException("Literal value is not a  EVDT.StructType type");
    }
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#getDataType()
	 */
	public JdeEVDT getDataType()
	{
    // Maps the generated EVDT value string to JdeEVDT by label. setDataType goes the other way
    // through JdeEVDT.toString, so the two enums are joined by that shared string.
    return JdeEVDT.getEnumFromLabel(mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().getIdEVDT().value());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#setDataType(com.drarirex.pt.e1.base.metadata.types.JdeEVDT)
	 */
	public void setDataType(JdeEVDT DataType)
	{
		// A null DataType throws NullPointerException. Changing the type leaves any value stored
		// under the old type in the record.
		mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setIdEVDT(EVDT.fromValue(DataType.toString()));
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
		// Returns the DSOBJLiteral, not the enclosing DSOBJType held in mCastorObject.
		return mCastorObject.getDSOBJLiteral();
	}

  public String toString()
  {
    // The label passed to the helper names the interface, not this class.
    return ReflectionBasedToStringHelper.toString("DSOLiteralItem", this);
  }

}

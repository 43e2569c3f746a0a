package com.drarirex.pt.e1.metadata.castorAccess.dictionary;

import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.dictionary.IDDictSetter;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.SystemCode;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DataItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.Optional;

/**
 * An wrapper implementation around the Castor generated class used to persist DataItem elements.
 * 
 */
public class DDictCbImpl implements IDDictSetter
{
    private static final String UNSUPPORTED_OP_STR = "Need to implement database access to support this method.";

    private DataItem mCastorDataItem;

    /**
     * Default constructor - places default values in the wrapped Castor object.
     */
    public DDictCbImpl()
    {
        mCastorDataItem = new DataItem();
    }

    /**
     * Wraps the given Castor object.
     */
    public DDictCbImpl(DataItem dataItem)
    {
        mCastorDataItem = dataItem;
    }

    /**
     * @see IDDictSetter#setDictName(NID)
     */
    public void setDictName(NID dict)
    {
        if (null == dict)
        {
            throw new IllegalArgumentException("dict cannot be null");
        }
        mCastorDataItem.setAlias(dict.toString());
    }

    /**
     * @see IDDictSetter#setLongname(com.drarirex.pt.e1.base.metadata.dictionary.IDDictSetter.DDLongName)
     */
    public void setLongname(IDDictSetter.DDLongName name)
    {
        if (null == name)
        {
            throw new IllegalArgumentException("name cannot be null");
        }
        mCastorDataItem.setLongName(name.toString());
    }

    /**
     * @see IDDictSetter#setSystemCode(SystemCode)
     */
    public void setSystemCode(SystemCode systemCode)
    {
        String sysCode = null;
        // A null or empty system code is stored as null; getSystemCode returns an empty string for
        // it.
        if ((systemCode != null) && (systemCode.toString().length() > 0))
        {
            sysCode = systemCode.toString();
        }

        mCastorDataItem.setSystemCode(sysCode);
    }

    /**
     * @see IDDictSetter#setJdeEVDT(JdeEVDT)
     */
    public void setJdeEVDT(JdeEVDT evdt)
    {
        if (null == evdt)
        {
            throw new IllegalArgumentException("evdt cannot be null");
        }
        // NoType is stored as a cleared EVD type; getJdeEVDT relies on this and maps a null back
        // to NoType.
        if (evdt == JdeEVDT.NoType)
        {
            mCastorDataItem.setEVDType(null);
        }
        else
        {
            // The JdeEVDT label must match an EVDT value for this conversion to work.
            mCastorDataItem.setEVDType(EVDT.fromValue(evdt.toString()));
        }
    }

    /**
     * @see IDDictSetter#setLength(int)
     */
    public void setLength(int length)
    {
        mCastorDataItem.setLength(length);
    }

    /**
     * @see IDDictSetter#setDecimals(UnsignedShort)
     */
    public void setDecimals(UnsignedShort decimals)
    {
        // The value is always written first and then replaced with null when it is zero, so a zero
        // is never stored; getDecimals turns the null back into 0.
        mCastorDataItem.setDecimals(decimals.toInt());
        // clear the default value
        if (0 == decimals.toInt())
        {
            mCastorDataItem.setDecimals(null);
        }
    }

    /**
     * @see IDDictSetter#setDispDecimals(UnsignedShort)
     */
    public void setDispDecimals(UnsignedShort decimals)
    {
        // Zero is cleared to null after the write; getDispDecimals maps a null back to 0, so the
        // round trip still reads 0.
        mCastorDataItem.setDisplayDecimals(decimals.toInt());
        // clear the default value
        if (0 == decimals.toInt())
        {
            mCastorDataItem.setDisplayDecimals(null);
        }
    }

    /**
     * @see IDDictSetter#setSearchFormName(NID)
     */
    public void setSearchFormName(NID nid)
    {
        String srcFrm = null;
        if (nid != null)
        {
            srcFrm = nid.toString();
        }
        mCastorDataItem.setSearchFormID(srcFrm);
    }

    /**
     * @see IDDictSetter#setNextNumberIndex(UnsignedShort)
     */
    public void setNextNumberIndex(UnsignedShort nextNumIdx)
    {
        // Zero is cleared to null after being written; getNextNumberIndex reads a null back as 0.
        mCastorDataItem.setNextNumberIndex(nextNumIdx.toInt());
        // clear the default value
        if (nextNumIdx.toInt() == 0)
        {
            mCastorDataItem.setNextNumberIndex(null);
        }
    }

    /**
     * @see IDDictSetter#setNextNumberSystem(SystemCode)
     */
    public void setNextNumberSystem(SystemCode sysCode)
    {
        // The argument must not be null. An empty code is stored as null, and getNextNumberSystem
        // reads it back as an empty string.
        String sysCd = sysCode.toString();
        // clear the default value
        if (0 == sysCd.length())
        {
            sysCd = null;
        }
        mCastorDataItem.setNextNumberSystemCode(sysCd);
    }

    /**
     * @see IDDictSetter#setUpperCase(boolean)
     */
    public void setUpperCase(boolean val)
    {
        // Only true is kept; false is cleared to null, and isUpperCase reads a null back as false.
        mCastorDataItem.setUpperCaseOnly(val);
        // clear the default value
        if (!val)
        {
            mCastorDataItem.setUpperCaseOnly(null);
        }
    }

    /**
     * @see IDDictSetter#setAllowsBlank(boolean)
     */
    public void setAllowsBlank(boolean val)
    {
        // False is cleared to null, and allowsBlank treats a missing value as false.
        mCastorDataItem.setAllowsBlank(val);
        // clear the default value
        if (!val)
        {
            mCastorDataItem.setAllowsBlank(null);
        }
    }

    /**
     * @see IDDictSetter#setDefaultValue(IDdOverrides.DefaultValue)
     */
    public void setDefaultValue(IDdOverrides.DefaultValue val)
    {
        // The argument must not be null. An empty string is stored as null and read back as an
        // empty string by getDefaultValue; the same pattern holds for the rule, parameter and
        // function-name setters below.
        String defVal = val.toString();
        // clear the default value
        if (0 == defVal.length())
        {
            defVal = null;
        }
        mCastorDataItem.setDefaultValue(defVal);
    }

    /**
     * @see IDDictSetter#setEditRule(IDdOverrides.EditRule)
     */
    public void setEditRule(IDdOverrides.EditRule val)
    {
        String edtRul = val.toString();
        // clear the default value
        if (0 == edtRul.length())
        {
            edtRul = null;
        }
        mCastorDataItem.setEditRule(edtRul);
    }

    /**
     * @see IDDictSetter#setEditParm1(IDdOverrides.EditParm)
     */
    public void setEditParm1(IDdOverrides.EditParm val)
    {
        String parm1 = val.toString();
        // clear the default value
        if (0 == parm1.length())
        {
            parm1 = null;
        }
        mCastorDataItem.setEditParm1(parm1);
    }

    /**
     * @see IDDictSetter#setEditParm2(IDdOverrides.EditParm)
     */
    public void setEditParm2(IDdOverrides.EditParm val)
    {
        String parm2 = val.toString();
        // clear the default value
        if (0 == parm2.length())
        {
            parm2 = null;
        }
        mCastorDataItem.setEditParm2(parm2);
    }

    /**
     * @see IDDictSetter#setEditRuleBFName(FunctionName)
     */
    public void setEditRuleBFName(FunctionName val)
    {
        String edtRulBfNm = val.toString();
        // clear the default value
        if (0 == edtRulBfNm.length())
        {
            edtRulBfNm = null;
        }
        mCastorDataItem.setEditRuleFunction(edtRulBfNm);
    }

    /**
     * @see IDDictSetter#setDisplayRule(IDdOverrides.DispRule)
     */
    public void setDisplayRule(IDdOverrides.DispRule val)
    {
        String eventRule = val.toString();
        // clear the default value
        if (0 == eventRule.length())
        {
            eventRule = null;
        }
        mCastorDataItem.setDisplayRule(eventRule);
    }

    /**
     * @see IDDictSetter#setDisplayParm(IDdOverrides.DispParm)
     */
    public void setDisplayParm(IDdOverrides.DispParm val)
    {
        String dispParm = val.toString();
        // clear the default value
        if (0 == dispParm.length())
        {
            dispParm = null;
        }
        mCastorDataItem.setDisplayParm(dispParm);
    }

    /**
     * @see IDDictSetter#setDisplayRuleBFName(FunctionName)
     */
    public void setDisplayRuleBFName(FunctionName val)
    {
        String dispRuleFunc = val.toString();
        // clear the default value
        if (0 == dispRuleFunc.length())
        {
            dispRuleFunc = null;
        }
        mCastorDataItem.setDisplayRuleFunction(dispRuleFunc);
    }

    /**
     * @see IDDictSetter#setCanHaveSecurity(boolean)
     */
    public void setCanHaveSecurity(boolean val)
    {
        // False is cleared to null, and canHaveSecurity reads a missing value as false.
        mCastorDataItem.setCanHaveSecurity(val);
        // clear the default value
        if (!val)
        {
            mCastorDataItem.setCanHaveSecurity(null);
        }
    }

    /**
     * @see IDDictSetter#setType(char)
     */
    public void setType(char type)
    {
        // Unlike the error level, the type is always written: '\0' becomes a single space, never
        // null.
        mCastorDataItem.setType(getValidSingleChar(type));
    }

    /**
     * @see IDDictSetter#setClass400(NID)
     */
    public void setClass400(NID nid)
    {
        String class400 = null;
        if (nid != null)
        {
            class400 = nid.toString();
        }
        mCastorDataItem.setAS400Class(class400);
    }

    /**
     * @see IDDictSetter#setGlossaryClass(char)
     */
    public void setGlossaryClass(char type)
    {

        // Same mapping as setType: '\0' is stored as " ", so getGlossaryClass returns ' ' for
        // either input.
        mCastorDataItem.setGlossaryClass(getValidSingleChar(type));
    }

    /**
     * Returns a string containing the character that is supplied as an argument. '\0' and ' ' map to a string with a
     * single space.
     * 
     * @param type the given single character
     * @return the String object containing a single character.
     */
    private static String getValidSingleChar(char type)
    {
        // Every result is exactly one character. For example, 'A' becomes "A", and both '\0' and '
        // ' become " ".
        String validType = " ";
        if ('\0' != type)
        {
            validType = String.valueOf(type);
        }
        if (validType.length() != 1)
        {
            validType = " ";
        }
        return validType;
    }

    /**
     * @see IDDictSetter#setErrorLevel(char)
     */
    public void setErrorLevel(char ch)
    {
        // A blank or '\0' error level is cleared to null; getErrorLevel then returns ' ' for it,
        // so both inputs read back as a space.
        if ((' ' == ch) || ('\0' == ch))
        {
            // clear the default values
            mCastorDataItem.setErrorLevel(null);
        }
        else
        {
            mCastorDataItem.setErrorLevel(String.valueOf(ch));
        }

    }

    /**
     * @see IDDictSetter#setControlType(short)
     */
    public void setControlType(short ctrlType)
    {
        // A control type of zero is cleared to null, and getControlType returns (short) 0 for a
        // missing value.
        mCastorDataItem.setControlType(ctrlType);
        // clear the default values
        if (0 == ctrlType)
        {
            mCastorDataItem.setControlType(null);
        }
    }

    /**
     * @see IDDictSetter#setCurrency(boolean)
     */
    public void setCurrency(boolean val)
    {
        // False is cleared to null, and isCurrency reads a missing value as false.
        mCastorDataItem.setIsCurrency(val);
        // clear the default values
        if (!val)
        {
            mCastorDataItem.setIsCurrency(null);
        }
    }

    /**
     * @see IDDictBase#getDictName()
     */
    public NID getDictName()
    {
        // Unlike the other NID getters, this uses the throwing constructor, so the alias must have
        // been set, for example through setDictName.
        return new NID(mCastorDataItem.getAlias());
    }

    /**
     * @see IDDictBase#getLongname()
     */
    public String getLongname()
    {
        return mCastorDataItem.getLongName();
    }

    /**
     * If supplied String object is null, an empty string is returned.
     * 
     * @param str a given String object
     * @return the supplied String object if not null otherwise a non-null String object (that contains nothing).
     */
    private static String getValidString(String str)
    {
        if (null == str)
        {
            return "";
        }
        return str;
    }

    /**
     * @see IDDictBase#getSystemCode()
     */
    public String getSystemCode()
    {
        return getValidString(mCastorDataItem.getSystemCode());
    }

    /**
     * @see IDDictBase#getEVDT()
     */
    public int getEVDT()
    {
        return getJdeEVDT().toInt();
    }

    /**
     * @see IDDictBase#getJdeEVDT()
     */
    public JdeEVDT getJdeEVDT()
    {
        // NoType is stored as a cleared value
        if (null == mCastorDataItem.getEVDType())
        {
            return JdeEVDT.NoType;
        }
        // The stored EVDT value is mapped back to a JdeEVDT by its label, the reverse of the
        // conversion in setJdeEVDT.
        return JdeEVDT.getEnumFromLabel(mCastorDataItem.getEVDType().value());
    }

    /**
     * @see IDDictBase#getLength()
     */
    public int getLength()
    {
        // The length is stored even when zero; this getter has no null default, unlike
        // getDecimals.
        return mCastorDataItem.getLength();
    }

    /**
     * @see IDDictBase#getDecimals()
     */
    public int getDecimals()
    {
        // Decimals are stored as null when zero, so a missing value reads back as 0.
        return Optional.ofNullable(mCastorDataItem.getDecimals()).orElse(0);
    }

    /**
     * @see IDDictBase#getDispDecimals()
     */
    public int getDispDecimals()
    {
        return Optional.ofNullable(mCastorDataItem.getDisplayDecimals()).orElse(0);
    }

    /**
     * @see IDDictBase#getSearchFormName()
     */
    public NID getSearchFormName()
    {
        // Uses the non-throwing factory so that a null search form, which is what
        // setSearchFormName(null) stores, does not fail the read.
        return NID.createNIDNoThrow(mCastorDataItem.getSearchFormID());
    }

    /**
     * @see IDDictBase#getNextNumberIndex()
     */
    public int getNextNumberIndex()
    {
        return Optional.ofNullable(mCastorDataItem.getNextNumberIndex()).orElse(0);
    }

    /**
     * @see IDDictBase#getNextNumberSystem()
     */
    public String getNextNumberSystem()
    {
        return getValidString(mCastorDataItem.getNextNumberSystemCode());
    }

    /**
     * @see IDDictBase#isUpperCase()
     */
    public boolean isUpperCase()
    {
        return Optional.ofNullable(mCastorDataItem.isUpperCaseOnly()).orElse(false);
    }

    /**
     * @see IDDictBase#allowsBlank()
     */
    public boolean allowsBlank()
    {
        return Optional.ofNullable(mCastorDataItem.isAllowsBlank()).orElse(false);
    }

    /**
     * @see IDDictBase#getDefaultValue()
     */
    public String getDefaultValue()
    {
        return getValidString(mCastorDataItem.getDefaultValue());
    }

    /**
     * @see IDDictBase#getEditRule()
     */
    public String getEditRule()
    {
        return getValidString(mCastorDataItem.getEditRule());
    }

    /**
     * @see IDDictBase#getEditParm1()
     */
    public String getEditParm1()
    {
        return getValidString(mCastorDataItem.getEditParm1());
    }

    /**
     * @see IDDictBase#getEditParm2()
     */
    public String getEditParm2()
    {
        return getValidString(mCastorDataItem.getEditParm2());
    }

    /**
     * @see IDDictBase#getEditRuleBFName()
     */
    public String getEditRuleBFName()
    {
        return getValidString(mCastorDataItem.getEditRuleFunction());
    }

    /**
     * @see IDDictBase#getDisplayRule()
     */
    public String getDisplayRule()
    {
        return getValidString(mCastorDataItem.getDisplayRule());
    }

    /**
     * @see IDDictBase#getDisplayParm()
     */
    public String getDisplayParm()
    {
        return getValidString(mCastorDataItem.getDisplayParm());
    }

    /**
     * @see IDDictBase#getDisplayRuleBFName()
     */
    public String getDisplayRuleBFName()
    {
        return getValidString(mCastorDataItem.getDisplayRuleFunction());
    }

    /**
     * @see IDDictBase#canHaveSecurity()
     */
    public boolean canHaveSecurity()
    {
        return Optional.ofNullable(mCastorDataItem.isCanHaveSecurity()).orElse(false);
    }

    /**
     * @see IDDictBase#getType()
     */
    public char getType()
    {
        return getValidChar(mCastorDataItem.getType());
    }

    /**
     * @see IDDictBase#getClass400()
     */
    public NID getClass400()
    {
        // A null AS400 class, stored by setClass400(null), is read through the non-throwing
        // factory.
        return NID.createNIDNoThrow(mCastorDataItem.getAS400Class());
    }

    /**
     * @see IDDictBase#getGlossaryClass()
     */
    public char getGlossaryClass()
    {
        return getValidChar(mCastorDataItem.getGlossaryClass());
    }

    /**
     * @see IDDictBase#getErrorLevel()
     */
    public char getErrorLevel()
    {
        return getValidChar(mCastorDataItem.getErrorLevel());
    }

    /**
     * Returns the first character of a given String object or ' ' if the string is 0-length or null,
     * 
     * @param text a given String object
     * @return a character that is either the first character in the String or a space (' ')
     */
    private static char getValidChar(String text)
    {
        // Null and empty strings both give ' ', which matches how the setters store a blank
        // character.
        char result = ' ';
        if ((null != text) && (text.length() > 0))
        {
            result = text.charAt(0);
        }
        return result;
    }

    /**
     * @see IDDictBase#getControlType()
     */
    public short getControlType()
    {
        return Optional.ofNullable(mCastorDataItem.getControlType()).orElse((short) 0);
    }

    /**
     * @see IDDictBase#getDescription(String)
     */
    public String getDescription(String locale)
    {
        // TODO - implement with database access
        throw new UnsupportedOperationException(UNSUPPORTED_OP_STR);
    }

    /**
     * @see IDDictBase#isCurrency()
     */
    public boolean isCurrency()
    {
        return Optional.ofNullable(mCastorDataItem.isIsCurrency()).orElse(false);
    }

    /**
     * @see IDDictBase#getControlText(String, String, int)
     */
    public String getControlText(String language, String occurs, int position)
    {
        // TODO - implement with database access
        throw new UnsupportedOperationException(UNSUPPORTED_OP_STR);
    }

    /**
     * @see IDDictBase#getControlText(String, String, int, boolean)
     */
    public String getControlText(String language, String occurs, int position, boolean runtime)
    {
        // TODO - implement with database access
        throw new UnsupportedOperationException(UNSUPPORTED_OP_STR);
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IDDDict", this);
    }

}

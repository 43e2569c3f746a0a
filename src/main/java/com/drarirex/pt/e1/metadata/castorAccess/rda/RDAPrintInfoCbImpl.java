/*
 * Wraps a generated RDAPrintInfo object behind the IRDAPrintInfo interface. It reads and writes
 * page, font, character set, code page, server string, printer type and queue fields directly on
 * the wrapped instance. Getters turn an absent (null) field into a ZERO_VALUE or EMPTY_STRING
 * constant. Setters turn zero or blank input back into null, so an absent field and a zero or
 * blank one read the same. getCastorObject hands back the same wrapped instance, so every change
 * made through the setters is visible to whoever holds it.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.rda.IRDAPrintInfo;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class RDAPrintInfoCbImpl implements IRDAPrintInfo, ICastorWrapper
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAPrintInfoCbImpl.class.getName());

    /**
     * The wrapped generated object is the only per-instance state; every accessor reads or writes
     * it directly, with no caching in between.
     */
    private RDAPrintInfo thisRDAPrintInfo;

    public RDAPrintInfoCbImpl()
    {
        // Starts from a freshly created generated object, so the optional fields begin unset and
        // the getters return their zero or empty constants.
        this(new RDAPrintInfo());
    }

    public RDAPrintInfoCbImpl(RDAPrintInfo pThisRDAPrintInfo)
    {
        // The debug call is only made when debug output is enabled.
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "new RDAPrintInfoCbImpl(RDAPrintInfo)", null, null, null);
        }

        // The reference is kept as given, not copied, so the caller's object and this wrapper
        // share state; the argument must not be null, since every accessor dereferences it.
        this.thisRDAPrintInfo = pThisRDAPrintInfo;
    }

    @Override
    public UnsignedShort getPageSize()
    {
        // A null field means unset and is reported as ZERO_VALUE, so this getter does not return
        // null.
        if (this.thisRDAPrintInfo.getPageSize() != null)
        {
            return (new UnsignedShort(this.thisRDAPrintInfo.getPageSize()));
        }

        return (UnsignedShort.ZERO_VALUE);
    }

    @Override
    public void setPageSize(UnsignedShort pUnsignedShort)
    {
        // The value is stored first and then, if it is zero, replaced by null, so zero ends up as
        // an unset field. Example: setPageSize with 0 leaves the field null and getPageSize then
        // returns ZERO_VALUE; with 12 the field holds 12. The argument must not be null because
        // toInt is called on it.
        this.thisRDAPrintInfo.setPageSize(pUnsignedShort.toInt());

        if (pUnsignedShort.toInt() == 0)
        {
            this.thisRDAPrintInfo.setPageSize(null);
        }
    }

    @Override
    public UnsignedInt getPageWidth()
    {
        if (this.thisRDAPrintInfo.getPageWidth() != null)
        {
            return (new UnsignedInt(this.thisRDAPrintInfo.getPageWidth()));
        }

        return (UnsignedInt.ZERO_VALUE);
    }

    @Override
    public void setPageWidth(UnsignedInt pUnsignedInt)
    {
        // Same store-then-clear rule, but read through toLong; a value of 0 leaves the field null.
        this.thisRDAPrintInfo.setPageWidth(pUnsignedInt.toLong());

        if (pUnsignedInt.toLong() == 0)
        {
            this.thisRDAPrintInfo.setPageWidth(null);
        }
    }

    @Override
    public UnsignedInt getPageHeight()
    {
        if (this.thisRDAPrintInfo.getPageHeight() != null)
        {
            return (new UnsignedInt(this.thisRDAPrintInfo.getPageHeight()));
        }

        return (UnsignedInt.ZERO_VALUE);
    }

    @Override
    public void setPageHeight(UnsignedInt pUnsignedInt)
    {
        this.thisRDAPrintInfo.setPageHeight(pUnsignedInt.toLong());

        if (pUnsignedInt.toLong() == 0)
        {
            this.thisRDAPrintInfo.setPageHeight(null);
        }
    }

    @Override
    public UnsignedShort getPageSource()
    {
        if (this.thisRDAPrintInfo.getPageSource() != null)
        {
            return (new UnsignedShort(this.thisRDAPrintInfo.getPageSource()));
        }

        return (UnsignedShort.ZERO_VALUE);
    }

    @Override
    public void setPageSource(UnsignedShort pUnsignedShort)
    {
        // Written as 0 == value, but it is the same rule as the other numeric setters: zero is
        // cleared to null.
        this.thisRDAPrintInfo.setPageSource(pUnsignedShort.toInt());

        if (0 == pUnsignedShort.toInt())
        {
            this.thisRDAPrintInfo.setPageSource(null);
        }
    }

    @Override
    public UnsignedShort getPageOrientation()
    {
        if (this.thisRDAPrintInfo.getPageOrientation() != null)
        {
            return (new UnsignedShort(this.thisRDAPrintInfo.getPageOrientation()));
        }

        return (UnsignedShort.ZERO_VALUE);
    }

    @Override
    public void setPageOrientation(UnsignedShort pUnsignedShort)
    {
        this.thisRDAPrintInfo.setPageOrientation(pUnsignedShort.toInt());

        if (pUnsignedShort.toInt() == 0)
        {
            this.thisRDAPrintInfo.setPageOrientation(null);
        }
    }

    @Override
    public RDAFont getFont()
    {
        // An unset font reads as the EMPTY_STRING constant of RDAFont rather than null; a stored
        // string is wrapped in a new RDAFont on each call.
        if (null == this.thisRDAPrintInfo.getRDAFont())
        {
            return (RDAFont.EMPTY_STRING);
        }

        return (new RDAFont(this.thisRDAPrintInfo.getRDAFont()));
    }

    @Override
    public void setFont(RDAFont pRDAFont)
    {
        // Null and whitespace-only input both clear the field; for example, "   " trims to length
        // 0 and is stored as null. Any other value is stored through toString without trimming, so
        // leading and trailing spaces are kept.
        if ((null == pRDAFont) || (pRDAFont.toString().trim().length() == 0))
        {
            this.thisRDAPrintInfo.setRDAFont(null);
        }
        else
        {
            this.thisRDAPrintInfo.setRDAFont(pRDAFont.toString());
        }

    }

    @Override
    public RDACharacterSet getCharacterSet()
    {
        if (null == this.thisRDAPrintInfo.getRDACharacterSet())
        {
            return (RDACharacterSet.EMPTY_STRING);
        }

        return (new RDACharacterSet(this.thisRDAPrintInfo.getRDACharacterSet()));
    }

    @Override
    public void setCharacterSet(RDACharacterSet pRDACharacterSet)
    {
        // Same blank-to-null rule as setFont, applied to the character set field.
        if ((null == pRDACharacterSet) || (pRDACharacterSet.toString().trim().length() == 0))
        {
            this.thisRDAPrintInfo.setRDACharacterSet(null);
        }
        else
        {
            this.thisRDAPrintInfo.setRDACharacterSet(pRDACharacterSet.toString());
        }

    }

    @Override
    public RDACodePage getCodePage()
    {
        if (null == this.thisRDAPrintInfo.getRDACodePage())
        {
            return (RDACodePage.EMPTY_STRING);
        }

        return (new RDACodePage(this.thisRDAPrintInfo.getRDACodePage()));
    }

    @Override
    public void setCodePage(RDACodePage pRDACodePage)
    {
        // Same blank-to-null rule; a cleared code page reads back as RDACodePage.EMPTY_STRING.
        if ((null == pRDACodePage) || (pRDACodePage.toString().trim().length() == 0))
        {
            this.thisRDAPrintInfo.setRDACodePage(null);
        }
        else
        {
            this.thisRDAPrintInfo.setRDACodePage(pRDACodePage.toString());
        }

    }

    @Override
    public RDAServerString getServerString1()
    {
        if (null == this.thisRDAPrintInfo.getRDAServerString1())
        {
            return (RDAServerString.EMPTY_STRING);
        }

        return (new RDAServerString(this.thisRDAPrintInfo.getRDAServerString1()));
    }

    @Override
    public void setServerString1(RDAServerString pRDAServerString)
    {
        // Both server string setters share this rule, each on its own field, so clearing one
        // leaves the other untouched.
        if ((null == pRDAServerString) || (pRDAServerString.toString().trim().length() == 0))
        {
            this.thisRDAPrintInfo.setRDAServerString1(null);
        }
        else
        {
            this.thisRDAPrintInfo.setRDAServerString1(pRDAServerString.toString());
        }

    }

    @Override
    public RDAServerString getServerString2()
    {
        if (null == this.thisRDAPrintInfo.getRDAServerString2())
        {
            return (RDAServerString.EMPTY_STRING);
        }

        return (new RDAServerString(this.thisRDAPrintInfo.getRDAServerString2()));
    }

    @Override
    public void setServerString2(RDAServerString pRDAServerString)
    {
        if ((null == pRDAServerString) || (pRDAServerString.toString().trim().length() == 0))
        {
            this.thisRDAPrintInfo.setRDAServerString2(null);
        }
        else
        {
            this.thisRDAPrintInfo.setRDAServerString2(pRDAServerString.toString());
        }

    }

    @Override
    public UnsignedInt getPrinterType()
    {
        if (this.thisRDAPrintInfo.getRDAPrinterType() != null)
        {
            return (new UnsignedInt(this.thisRDAPrintInfo.getRDAPrinterType()));
        }

        return (UnsignedInt.ZERO_VALUE);
    }

    @Override
    public void setPrinterType(UnsignedInt pUnsignedInt)
    {
        // Printer type follows the numeric rule: 0 is stored as null and read back as ZERO_VALUE.
        this.thisRDAPrintInfo.setRDAPrinterType(pUnsignedInt.toLong());

        if (pUnsignedInt.toLong() == 0)
        {
            this.thisRDAPrintInfo.setRDAPrinterType(null);
        }
    }

    @Override
    public RDAQueue getQueueName()
    {
        if (null == this.thisRDAPrintInfo.getRDAQueueName())
        {
            return (RDAQueue.EMPTY_STRING);
        }

        return (new RDAQueue(this.thisRDAPrintInfo.getRDAQueueName()));
    }

    @Override
    public void setQueueName(RDAQueue pRDAQueue)
    {
        // Same blank-to-null rule; a cleared queue name reads back as RDAQueue.EMPTY_STRING.
        if ((null == pRDAQueue) || (pRDAQueue.toString().trim().length() == 0))
        {
            this.thisRDAPrintInfo.setRDAQueueName(null);
        }
        else
        {
            this.thisRDAPrintInfo.setRDAQueueName(pRDAQueue.toString());
        }

    }

    @Override
    public Object getCastorObject()
    {
        // Returns the live wrapped instance, not a copy; RDAReportCbImpl.setPrintInfo uses it to
        // attach this object to its report.
        return (this.thisRDAPrintInfo);
    }

    @Override
    public String toString()
    {
        // The string form is built by reflection under the label IRDAPrintInfo.
        return (ReflectionBasedToStringHelper.toString("IRDAPrintInfo", this));
    }
}

/*
 * Wraps a generated RDAReport object behind the IRDAReport interface, mapping each report property
 * to the matching field on that instance. The constructor makes sure the report owns JdeLogFont
 * and RDAPrintInfo children and keeps wrappers around those same children. Edits made through
 * getLogFont and getPrintInfo therefore land in the report itself, and setLogFont and setPrintInfo
 * replace child and wrapper together. Several setters clear a field to null when the value is zero
 * or equals a default read from a fresh generated object at class load, and most getters map null
 * back to zero. The report presents itself as an RDAREPORT record whose key elements are all zero.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.rda.IRDAPrintInfo;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDAReport;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.JdeLogFontCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAReport;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.math.BigInteger;
import java.util.Optional;

public class RDAReportCbImpl implements IRDAReport, ICastorWrapper
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAReportCbImpl.class.getName());
    /**
     * Point size and scale factor that a new generated RDAReport starts with; setPointSize and
     * setScaleFactor store null instead of a value equal to these.
     */
    private static final UnsignedShort default_pointSize;
    private static final int default_scaleFactor;
    static
    {
        // Defaults as supplied by a freshly created generated object
        RDAReport tempReport = new RDAReport();
        // Both defaults are captured once at class load, so every instance compares against the
        // same values.
        default_pointSize = new UnsignedShort(tempReport.getPointSize());
        default_scaleFactor = tempReport.getScaleFactor().intValue();
    }

    /**
     * The wrapped report; logFont and printInfo wrap its two child objects, and the constructor
     * and the two child setters keep them pointing at the children the report holds.
     */
    private RDAReport thisRDAReport;
    private IJdeLogFont logFont;
    private IRDAPrintInfo printInfo;

    public RDAReportCbImpl()
    {
        this(new RDAReport());
    }

    public RDAReportCbImpl(RDAReport pThisRDAReport)
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "new RDAReportCbImpl(RDAReport)", null, null, null);
        }

        this.thisRDAReport = pThisRDAReport;

        // Missing children are created before the wrappers below are built, so each wrapper has a
        // real object to wrap and its writes reach this report.
        if (null == this.thisRDAReport.getJdeLogFont())
        {
            this.thisRDAReport.setJdeLogFont(new JdeLogFont());
        }

        if (null == this.thisRDAReport.getRDAPrintInfo())
        {
            this.thisRDAReport.setRDAPrintInfo(new RDAPrintInfo());
        }

        // The wrappers are built over the report's own child objects, not copies.
        this.logFont = new JdeLogFontCbImpl(this.thisRDAReport.getJdeLogFont());
        this.printInfo = new RDAPrintInfoCbImpl(this.thisRDAReport.getRDAPrintInfo());
    }

    @Override
    public UnsignedInt getReportPropertyFlags()
    {
        return (new UnsignedInt(this.thisRDAReport.getPropertyFlags()));
    }

    @Override
    public void setReportPropertyFlags(UnsignedInt pUnsignedInt)
    {
        // Property flags are stored as given, zero included; this field has no store-then-clear
        // step.
        this.thisRDAReport.setPropertyFlags(pUnsignedInt.toLong());
    }

    @Override
    public int getReportFlags()
    {
        // BigInteger.intValue keeps only the low 32 bits, so a stored value outside int range
        // reads back changed; an unset field reads as 0.
        if (this.thisRDAReport.getReportFlags() != null)
        {
            return (this.thisRDAReport.getReportFlags().intValue());
        }

        return (0);
    }

    @Override
    public void setReportFlags(int pInt)
    {
        // Unlike the text-ID setters, zero is stored as BigInteger 0 rather than cleared to null.
        this.thisRDAReport.setReportFlags(BigInteger.valueOf(pInt));
    }

    @Override
    public NID getPOTemplateName()
    {
        return (NID.createNIDNoThrow(this.thisRDAReport.getPOTemplate()));
    }

    @Override
    public void setPOTemplateName(NID pNID)
    {
        // A null NID clears the template name; otherwise the NID's string form is stored.
        if (null != pNID)
        {
            this.thisRDAReport.setPOTemplate(pNID.toString());
        }
        else
        {
            this.thisRDAReport.setPOTemplate(null);
        }
    }

    @Override
    public NID getReportDSName()
    {
        return (NID.createNIDNoThrow(this.thisRDAReport.getDSName()));
    }

    @Override
    public void setReportDSName(NID pNID)
    {
        if (null != pNID)
        {
            this.thisRDAReport.setDSName(pNID.toString());
        }
        else
        {
            this.thisRDAReport.setDSName(null);
        }
    }

    @Override
    public UnsignedInt getSourceDataTextID()
    {
        if (this.thisRDAReport.getSourceTextID() != null)
        {
            return (new UnsignedInt(this.thisRDAReport.getSourceTextID()));
        }

        return (UnsignedInt.ZERO_VALUE);
    }

    @Override
    public void setSourceDataTextID(UnsignedInt pUnsignedInt)
    {
        // Zero is stored and then replaced by null, so getSourceDataTextID returns ZERO_VALUE for
        // it; the target text ID below follows the same rule.
        this.thisRDAReport.setSourceTextID(pUnsignedInt.toLong());

        if (0L == pUnsignedInt.toLong())
        {
            this.thisRDAReport.setSourceTextID(null);
        }
    }

    @Override
    public UnsignedInt getTargetDataTextID()
    {
        if (this.thisRDAReport.getTargetTextID() != null)
        {
            return (new UnsignedInt(this.thisRDAReport.getTargetTextID()));
        }

        return (UnsignedInt.ZERO_VALUE);
    }

    @Override
    public void setTargetDataTextID(UnsignedInt pUnsignedInt)
    {
        this.thisRDAReport.setTargetTextID(pUnsignedInt.toLong());

        if (0L == pUnsignedInt.toLong())
        {
            this.thisRDAReport.setTargetTextID(null);
        }
    }

    @Override
    public UnsignedByte getDataSourceStyleFlags()
    {
        // A null flag field is replaced by a Short of 0 before wrapping, so an unset field gives
        // an UnsignedByte of 0.
        return (new UnsignedByte(Optional.ofNullable(this.thisRDAReport.getSourceStyleFlags()).orElse(Short.valueOf("0")).shortValue()));
    }

    @Override
    public void setDataSourceStyleFlags(UnsignedByte pUnsignedByte)
    {
        // Stored even when zero, so this field can hold an explicit 0 where the text-ID fields
        // would hold null.
        this.thisRDAReport.setSourceStyleFlags(pUnsignedByte.toShort());
    }

    @Override
    public int getLimitRowsValue()
    {
        if (this.thisRDAReport.getLimitRowsValue() != null)
        {
            return (this.thisRDAReport.getLimitRowsValue().intValue());
        }

        return (0);
    }

    @Override
    public void setLimitRowsValue(int pInt)
    {
        // Zero is stored as BigInteger 0, and the getter maps an unset field to 0, so both read
        // the same.
        this.thisRDAReport.setLimitRowsValue(BigInteger.valueOf(pInt));
    }

    @Override
    public IJdeLogFont getLogFont()
    {
        return this.logFont;
    }

    public void setLogFont(JdeLogFontCbImpl pLogFont)
    {
        // The null check runs before any change, so a rejected call leaves both the report's child
        // and the cached wrapper as they were. Otherwise the report is pointed at the wrapper's
        // generated object, cast to JdeLogFont, and the wrapper is cached, keeping getLogFont and
        // the report in step.
        if (pLogFont == null)
        {
            throw (new IllegalArgumentException("JdeLogFont Object cannot be null"));
        }
        else
        {
            this.thisRDAReport.setJdeLogFont((JdeLogFont) pLogFont.getCastorObject());
        }

        this.logFont = pLogFont;
    }

    @Override
    public UnsignedShort getPointSize()
    {
        return (new UnsignedShort(this.thisRDAReport.getPointSize()));
    }

    @Override
    public void setPointSize(UnsignedShort pUnsignedShort)
    {
        // The value is stored and then cleared if it equals default_pointSize, compared with
        // UnsignedShort.equals. Example: if a fresh RDAReport starts with point size P,
        // setPointSize(P) leaves null, while any other value stays stored.
        this.thisRDAReport.setPointSize(pUnsignedShort.toInt());
        
        if(default_pointSize.equals(pUnsignedShort)){
        	this.thisRDAReport.setPointSize(null);
        }
    }

    @Override
    public UnsignedInt getRGBColorRef()
    {
        if (this.thisRDAReport.getRGBColorRef() != null)
        {
            return (new UnsignedInt(this.thisRDAReport.getRGBColorRef()));
        }

        return (UnsignedInt.ZERO_VALUE);
    }

    @Override
    public void setRGBColorRef(UnsignedInt pUnsignedInt)
    {
        // Zero is stored as null and read back as ZERO_VALUE; the cover page flags setter below
        // follows the same rule.
        this.thisRDAReport.setRGBColorRef(pUnsignedInt.toLong());

        if (0L == pUnsignedInt.toLong())
        {
            this.thisRDAReport.setRGBColorRef(null);
        }
    }

    @Override
    public int getScaleFactor()
    {
        return (this.thisRDAReport.getScaleFactor().intValue());
    }

    @Override
    public void setScaleFactor(int pInt)
    {
        // Same default rule as setPointSize: a value equal to default_scaleFactor is stored and
        // then cleared to null.
        this.thisRDAReport.setScaleFactor(BigInteger.valueOf(pInt));
        
        if(default_scaleFactor==pInt)
        	this.thisRDAReport.setScaleFactor(null);
    }

    @Override
    public UnsignedInt getNextTextID()
    {
        return (new UnsignedInt(this.thisRDAReport.getNextTextID()));
    }

    @Override
    public void setNextTextID(UnsignedInt pUnsignedInt)
    {
        this.thisRDAReport.setNextTextID(pUnsignedInt.toLong());
    }

    @Override
    public int getSubsystemWaitTime()
    {
        if (this.thisRDAReport.getSubSysWaitTime() != null)
        {
            return (this.thisRDAReport.getSubSysWaitTime().intValue());
        }

        return (0);
    }

    @Override
    public void setSubsystemWaitTime(int pInt)
    {
        this.thisRDAReport.setSubSysWaitTime(BigInteger.valueOf(pInt));
    }

    @Override
    public UnsignedInt getCoverPageFlags()
    {
        if (this.thisRDAReport.getCoverPageFlags() != null)
        {
            return (new UnsignedInt(this.thisRDAReport.getCoverPageFlags()));
        }

        return (UnsignedInt.ZERO_VALUE);
    }

    @Override
    public void setCoverPageFlags(UnsignedInt pUnsignedInt)
    {
        this.thisRDAReport.setCoverPageFlags(pUnsignedInt.toLong());

        if (0L == pUnsignedInt.toLong())
        {
            this.thisRDAReport.setCoverPageFlags(null);
        }
    }

    @Override
    public RDAPaperType getPaperType()
    {
        // Unlike the print-info string getters, an unset paper type reads as null, not as an
        // EMPTY_STRING constant, so callers must handle null.
        if (null == this.thisRDAReport.getPaperType())
        {
            return (null);
        }

        return (new RDAPaperType(this.thisRDAReport.getPaperType()));
    }

    @Override
    public void setPaperType(RDAPaperType pRDAPaperType)
    {
        // Null or whitespace-only input clears the field; other values are stored untrimmed
        // through toString.
        if ((null == pRDAPaperType) || (pRDAPaperType.toString().trim().length() == 0))
        {
            this.thisRDAReport.setPaperType(null);
        }
        else
        {
            this.thisRDAReport.setPaperType(pRDAPaperType.toString());
        }

    }

    @Override
    public IRDAPrintInfo getPrintInfo()
    {
        return this.printInfo;
    }

    public void setPrintInfo(RDAPrintInfoCbImpl pPrintInfo)
    {
        // Same order as setLogFont: a null argument is rejected before anything changes, and then
        // the report's child and the cached wrapper are replaced together.
        if (pPrintInfo == null)
        {
            throw (new IllegalArgumentException("RDAPrintInfo Object cannot be null"));
        }
        else
        {
            this.thisRDAReport.setRDAPrintInfo((RDAPrintInfo) pPrintInfo.getCastorObject());
        }

        this.printInfo = pPrintInfo;
    }

    @Override
    public Object getCastorObject()
    {
        // Returns the live wrapped report, which includes whatever children the setters attached.
        return (this.thisRDAReport);
    }

    @Override
    public RDARecordType getRecordType()
    {
        return (IRDARecord.RDARecordType.RDAREPORT);
    }

    @Override
    public IRDARecordKey getKeyInfo()
    {
        // A new anonymous key is built on each call, with all four elements fixed at zero whatever
        // the report holds.
        return (new IRDARecordKey()
        {

            @Override
            public UnsignedInt getKeyElement1()
            {
                return UnsignedInt.ZERO_VALUE;
            }

            @Override
            public UnsignedInt getKeyElement2()
            {
                return UnsignedInt.ZERO_VALUE;
            }

            @Override
            public UnsignedShort getKeyElement3()
            {
                return UnsignedShort.ZERO_VALUE;
            }

            @Override
            public UnsignedInt getKeyElement4()
            {
                return UnsignedInt.ZERO_VALUE;
            }

        });
    }

    @Override
    public String toString()
    {
        // The string form is built by reflection under the label IRDAReport.
        return (ReflectionBasedToStringHelper.toString("IRDAReport", this));
    }
}

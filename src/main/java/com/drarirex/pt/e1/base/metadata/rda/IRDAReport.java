/*
 * Exposes the report-wide record of a report spec: property, report, data source style and cover
 * page flags, data source names, text IDs, font, color, scale, row limit, paper type and printer
 * settings. Its record type and key come from IRDARecord.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * The report record of a report spec: report-wide settings.
 */
public interface IRDAReport extends IRDARecord {

	/**
	 * Paper type (form name) a report is printed on.
	 */
	class RDAPaperType extends AbstractStringValue {

		/**
		 * Paper types are built with a public constructor, unlike the section and object kinds.
		 * Two instances with the same text are equal under AbstractStringValue.
		 */
		public RDAPaperType(String value) {
			super(value);
		}
	}

	UnsignedInt getReportPropertyFlags();

	void setReportPropertyFlags(UnsignedInt pUnsignedInt);

	int getReportFlags();

	void setReportFlags(int pInt);

	NID getPOTemplateName();

	void setPOTemplateName(NID pNID);

	NID getReportDSName();

	void setReportDSName(NID pNID);

	UnsignedInt getSourceDataTextID();

	void setSourceDataTextID(UnsignedInt pUnsignedInt);

	UnsignedInt getTargetDataTextID();

	void setTargetDataTextID(UnsignedInt pUnsignedInt);

	UnsignedByte getDataSourceStyleFlags();

	void setDataSourceStyleFlags(UnsignedByte pUnsignedByte);

	int getLimitRowsValue();

	void setLimitRowsValue(int pInt);

	IJdeLogFont getLogFont();

	UnsignedShort getPointSize();

	void setPointSize(UnsignedShort pUnsignedShort);

	UnsignedInt getRGBColorRef();

	void setRGBColorRef(UnsignedInt pUnsignedInt);

	int getScaleFactor();

	void setScaleFactor(int pInt);

	UnsignedInt getNextTextID();

	void setNextTextID(UnsignedInt pUnsignedInt);

	int getSubsystemWaitTime();

	void setSubsystemWaitTime(int pInt);

	UnsignedInt getCoverPageFlags();

	void setCoverPageFlags(UnsignedInt pUnsignedInt);

	RDAPaperType getPaperType();

	void setPaperType(RDAPaperType pRDAPaperType);

	/**
	 * There is no setter for the print info. The returned IRDAPrintInfo carries its own setters
	 * for each printer setting.
	 */
	IRDAPrintInfo getPrintInfo();
}

/*
 * COM object record of a form spec. It ties the object to a form by name and sequence number and
 * to an ActiveX control number. It also stores class and interface GUIDs, a type library version,
 * flags, and properties and license key as raw bytes.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.gbrspec.types.JdeGuidString;
import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * A COM (ActiveX or automation) object used by a form.
 */
public interface IFDAComObject extends IFDARecord {

	/**
	 * The kind of a COM object; the label is the value stored in the spec.
	 */
	final class ComObjectType extends AbstractStringValue {

		/**
		 * Private, so getEnumFromLabel is the only factory. It builds a new instance per call
		 * without checking the label, so == between two results for the same label is false.
		 */
		private ComObjectType(String label) {
			super(label);
		}

		public static ComObjectType getEnumFromLabel(String label) {
			return new ComObjectType(label);
		}
	}

	NID getFormName();

	void setFormName(NID name);

	UnsignedShort getAutomationObjectSequenceNumber();

	void setAutomationObjectSequenceNumber(UnsignedShort number);

	UnsignedInt getActiveXControlObjectId();

	void setActiveXControlObjectId(UnsignedInt id);

	ComObjectType getComObjectType();

	void setComObjectType(ComObjectType type);

	JdeGuidString getCOMClassId();

	void setCOMClassId(JdeGuidString id);

	JdeGuidString getIIDCP();

	void setIIDCP(JdeGuidString id);

	short getMajorLibVersionNumber();

	void setMajorLibVersionNumber(short number);

	short getMinorLibVersionNumber();

	void setMinorLibVersionNumber(short number);

	UnsignedInt getFlags();

	void setFlags(UnsignedInt flags);

	byte[] getPropertiesByteArray();

	void setPropertiesByteArray(byte[] properties);

	byte[] getLicenseKeyByteArray();

	void setLicenseKeyByteArray(byte[] licenseKey);
}

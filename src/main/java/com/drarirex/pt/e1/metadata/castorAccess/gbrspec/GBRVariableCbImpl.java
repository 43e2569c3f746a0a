/*
 * Wraps a generated GBRVAR record as an IGBRVariable. The variable name is stored as a string on
 * the record, and the variable's value is exposed as a DSOVariable built from a DSOBJType. That
 * DSOBJType comes from getChoosenDSOBJType, which copies the record's first set value choice,
 * checked in a fixed order, into a new DSOBJType. Both constructors build the DSOVariable once, so
 * it reflects the record's choice at construction time. The static factory produces blank or
 * wrapping instances and the matching builder.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRVariable;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VarName;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOVariableCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRVAR;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class GBRVariableCbImpl extends GBRRecordCbImpl implements IGBRVariable {
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRVariableCbImpl.class.getName());

	/**
	 * Backing castor record for both name and value; set by each constructor.
	 */
	private GBRVAR thisGBRVAR;

	/**
	 * Built from the DSOBJType chosen at construction and never reassigned, so a later change to
	 * which value choice the record holds is not seen here.
	 */
	private DSOVariable variable;

	public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {
		public GBRRecordCbImpl createGBRRecordCbImpl() {
			return new GBRVariableCbImpl();
		}

		public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecordBase castorObject) {
			return new GBRVariableCbImpl(castorObject);
		}

		public GBRRecordBuilder createMetadataBuilder() {
			return new GBRVariableBuilderCbImpl();
		}
	};

	protected GBRVariableCbImpl() {
		this.thisGBRVAR = new GBRVAR();

		// A new record gets a DSOBJVariable attached first, so the selection below has a set
		// choice to carry over.
		DSOBJVariable dSOBJVar = new DSOBJVariable();
		this.thisGBRVAR.setDSOBJVariable(dSOBJVar);

		this.variable = new DSOVariableCbImpl(getChoosenDSOBJType(this.thisGBRVAR));
	}

	private GBRVariableCbImpl(GBRRecordBase castorObject) {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "new GBRVariableCbImpl(GBRVAR)", null, null, null);
		}

		// A null argument passes the cast but then fails in getChoosenDSOBJType with
		// IllegalArgumentException.
		this.thisGBRVAR = ((GBRVAR) castorObject);

		this.variable = new DSOVariableCbImpl(getChoosenDSOBJType(this.thisGBRVAR));
	}

	public VarName getVariableName() {
		// Each call builds a new VarName from the stored string.
		return new VarName(this.thisGBRVAR.getSzVariableName());
	}

	public void setVariableName(VarName varName) {
		// Stores the VarName's string form; a null argument throws NullPointerException.
		this.thisGBRVAR.setSzVariableName(varName.toString());
	}

	public DSOVariable getVariable() {
		return this.variable;
	}

	public IGBRRecord.GBRRecordType getRecordType() {
		return IGBRRecord.GBRRecordType.GBRVARIABLE;
	}

	public String toString() {
		// Delegates to the reflection-based helper under the label IGBRVariable.
		return ReflectionBasedToStringHelper.toString("IGBRVariable", this);
	}

	/**
	 * Exposes the castor record to the base class.
	 */
	protected GBRRecordBase getRecordBase() {
		return this.thisGBRVAR;
	}

	/**
	 * Copies at most one value choice. The first non-null getter in the chain below wins, and
	 * every later one is ignored. For example, a record with both a table column and a constant
	 * set yields a DSOBJType holding only the table column. If no choice is set, an empty
	 * DSOBJType is returned, and a null record is rejected up front.
	 */
	public static DSOBJType getChoosenDSOBJType(GBRVAR gBRVAR) {
		if (gBRVAR == null) {
			throw new IllegalArgumentException("castorObject cannot be null");
		}

		// The result is a new DSOBJType; this method sets nothing on the record itself.
		DSOBJType dsobj = new DSOBJType();
		if (gBRVAR.getDSOBJBSTableColumn() != null) {
			dsobj.setDSOBJBSTableColumn(gBRVAR.getDSOBJBSTableColumn());
		} else if (gBRVAR.getDSOBJPrevBSTableColumn() != null) {
			dsobj.setDSOBJPrevBSTableColumn(gBRVAR.getDSOBJPrevBSTableColumn());
		} else if (gBRVAR.getDSOBJCOMEventParam() != null) {
			dsobj.setDSOBJCOMEventParam(gBRVAR.getDSOBJCOMEventParam());
		} else if (gBRVAR.getDSOBJConstant() != null) {
			dsobj.setDSOBJConstant(gBRVAR.getDSOBJConstant());
		} else if (gBRVAR.getDSOBJDDefault() != null) {
			dsobj.setDSOBJDDefault(gBRVAR.getDSOBJDDefault());
		} else if (gBRVAR.getDSOBJERRef() != null) {
			dsobj.setDSOBJERRef(gBRVAR.getDSOBJERRef());
		} else if (gBRVAR.getDSOBJExpression() != null) {
			dsobj.setDSOBJExpression(gBRVAR.getDSOBJExpression());
		} else if (gBRVAR.getDSOBJFileIO() != null) {
			dsobj.setDSOBJFileIO(gBRVAR.getDSOBJFileIO());
		} else if (gBRVAR.getDSOBJFormControl() != null) {
			dsobj.setDSOBJFormControl(gBRVAR.getDSOBJFormControl());
		} else if (gBRVAR.getDSOBJFormat() != null) {
			dsobj.setDSOBJFormat(gBRVAR.getDSOBJFormat());
		} else if (gBRVAR.getDSOBJGridColumn() != null) {
			dsobj.setDSOBJGridColumn(gBRVAR.getDSOBJGridColumn());
		} else if (gBRVAR.getDSOBJQBEGridColumn() != null) {
			dsobj.setDSOBJQBEGridColumn(gBRVAR.getDSOBJQBEGridColumn());
		} else if (gBRVAR.getDSOBJGridBuffColumn() != null) {
			dsobj.setDSOBJGridBuffColumn(gBRVAR.getDSOBJGridBuffColumn());
		} else if (gBRVAR.getDSOBJHyperItem() != null) {
			dsobj.setDSOBJHyperItem(gBRVAR.getDSOBJHyperItem());
		} else if (gBRVAR.getDSOBJInputColumn() != null) {
			dsobj.setDSOBJInputColumn(gBRVAR.getDSOBJInputColumn());
		} else if (gBRVAR.getDSOBJInteger() != null) {
			dsobj.setDSOBJInteger(gBRVAR.getDSOBJInteger());
		} else if (gBRVAR.getDSOBJLiteral() != null) {
			dsobj.setDSOBJLiteral(gBRVAR.getDSOBJLiteral());

			// For a literal, one of item, list or range is also set on the result's literal,
			// checked in that order, so at most one of them is copied.
			if (gBRVAR.getDSOBJLiteral().getDSOBJLiteralItem() != null) {
				dsobj.getDSOBJLiteral().setDSOBJLiteralItem(gBRVAR.getDSOBJLiteral().getDSOBJLiteralItem());
			} else if (gBRVAR.getDSOBJLiteral().getDSOBJLiteralList() != null) {
				dsobj.getDSOBJLiteral().setDSOBJLiteralList(gBRVAR.getDSOBJLiteral().getDSOBJLiteralList());
			} else if (gBRVAR.getDSOBJLiteral().getDSOBJLiteralRange() != null) {
				dsobj.getDSOBJLiteral().setDSOBJLiteralRange(gBRVAR.getDSOBJLiteral().getDSOBJLiteralRange());
			}
		} else if (gBRVAR.getDSOBJMember() != null) {
			dsobj.setDSOBJMember(gBRVAR.getDSOBJMember());
		} else if (gBRVAR.getDSOBJNID() != null) {
			dsobj.setDSOBJNID(gBRVAR.getDSOBJNID());
		} else if (gBRVAR.getDSOBJOutputColumn() != null) {
			dsobj.setDSOBJOutputColumn(gBRVAR.getDSOBJOutputColumn());
		} else if (gBRVAR.getDSOBJReportConstant() != null) {
			dsobj.setDSOBJReportConstant(gBRVAR.getDSOBJReportConstant());
		} else if (gBRVAR.getDSOBJReportSection() != null) {
			dsobj.setDSOBJReportSection(gBRVAR.getDSOBJReportSection());
		} else if (gBRVAR.getDSOBJReportVariable() != null) {
			dsobj.setDSOBJReportVariable(gBRVAR.getDSOBJReportVariable());
		} else if (gBRVAR.getDSOBJPrevReportVariable() != null) {
			dsobj.setDSOBJPrevReportVariable(gBRVAR.getDSOBJPrevReportVariable());
		} else if (gBRVAR.getDSOBJSpecialValue() != null) {
			dsobj.setDSOBJSpecialValue(gBRVAR.getDSOBJSpecialValue());
		} else if (gBRVAR.getDSOBJStruct() != null) {
			dsobj.setDSOBJStruct(gBRVAR.getDSOBJStruct());
		} else if (gBRVAR.getDSOBJSystemValue() != null) {
			dsobj.setDSOBJSystemValue(gBRVAR.getDSOBJSystemValue());
		} else if (gBRVAR.getDSOBJSystemVariable() != null) {
			dsobj.setDSOBJSystemVariable(gBRVAR.getDSOBJSystemVariable());
		} else if (gBRVAR.getDSOBJTabPage() != null) {
			dsobj.setDSOBJTabPage(gBRVAR.getDSOBJTabPage());
		} else if (gBRVAR.getDSOBJTableColumn() != null) {
			dsobj.setDSOBJTableColumn(gBRVAR.getDSOBJTableColumn());
		} else if (gBRVAR.getDSOBJTabularCell() != null) {
			dsobj.setDSOBJTabularCell(gBRVAR.getDSOBJTabularCell());
		} else if (gBRVAR.getDSOBJTabularRow() != null) {
			dsobj.setDSOBJTabularRow(gBRVAR.getDSOBJTabularRow());
		} else if (gBRVAR.getDSOBJText() != null) {
			dsobj.setDSOBJText(gBRVAR.getDSOBJText());
		} else if (gBRVAR.getDSOBJTextSub() != null) {
			dsobj.setDSOBJTextSub(gBRVAR.getDSOBJTextSub());
		} else if (gBRVAR.getDSOBJTextVariable() != null) {
			dsobj.setDSOBJTextVariable(gBRVAR.getDSOBJTextVariable());
		} else if (gBRVAR.getDSOBJUndefined() != null) {
			dsobj.setDSOBJUndefined(gBRVAR.getDSOBJUndefined());
		} else if (gBRVAR.getDSOBJVariable() != null) {
			dsobj.setDSOBJVariable(gBRVAR.getDSOBJVariable());
		}
		return dsobj;
	}
}

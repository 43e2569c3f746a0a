/*
 * Wraps a generated DSOBJCalcArgument binding object so a calculation argument can be handled
 * either as a nested operation header or as one generic data struct object. The constructor
 * inspects the bound object once. If an operation header is present it wraps that header;
 * otherwise it copies the first filled payload slot into a DSOBJType, which
 * DataStructObjectCbFactory then wraps. setDSOBJ and setOperation keep the wrapper fields and the
 * bound object in step: each clears the other kind, and setDSOBJ wipes every payload slot before
 * writing the new one, chosen by runtime class. The EVDT accessors store the type id only when it
 * differs from the default of a fresh bound object, and getCastorObject hands back the live bound
 * object.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.CalcArgument;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumnType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCOMEventParam;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCalcArgument;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJConstant;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJDDefault;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJERRef;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpression;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormat;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJGridColumnType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJHyperItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJInputColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJInteger;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteral;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJMember;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJNID;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOperationHeader;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOutputColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportConstant;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportSection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportVariableType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSpecialValue;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJStruct;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemValue;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabPage;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTableColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabularCell;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabularRow;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJText;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTextSub;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTextVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJUndefined;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.EVDT;

import jakarta.xml.bind.JAXBElement;

import javax.xml.namespace.QName;

/**
 * CalcArgument class provides an API to represent the argument of a calc in an
 * operation. An argument can be represented as a calc a var, a literal, or a
 * calc that has arguments.
 * 
 */
public class CalcArgumentCbImpl implements CalcArgument, ICastorWrapper {
	// default EVDT as set on a freshly created castor object
	private static final JdeEVDT default_evdt = JdeEVDT
			.getEnumFromLabel(new DSOBJCalcArgument().getIdEVDT().value());

	/**
	 * Generic wrapper for a non-operation argument. It is null while the argument holds an
	 * operation, because setOperation clears it and the constructor only sets it when no operation
	 * header is bound.
	 */
	private DataStructObject dsobj;
	/**
	 * Wrapper around the bound operation header. setDSOBJ clears it and setOperation clears dsobj,
	 * so after either setter at most one of operation and dsobj is non-null.
	 */
	private OperationHeaderCbImpl operation;

	/**
	 * Bound object that receives every change. The wrapper fields above are derived from it only
	 * in the constructor and the setters, so later direct edits to its slots are not reflected in
	 * them.
	 */
	private DSOBJCalcArgument castorObject;

	/**
	 * Delegates with a fresh bound object, giving the same result as passing null to the other
	 * constructor.
	 */
	public CalcArgumentCbImpl() {
		this(new DSOBJCalcArgument());
	}

	/**
	 * Constructor
	 * 
	 * @param castorObject
	 *            a null object is interpreted as: get me a new clean instance
	 */
	public CalcArgumentCbImpl(DSOBJCalcArgument castorObject) {

		// Replacing null here keeps castorObject non-null for every later method; none of the
		// accessors or setters check it again before dereferencing it.
		if (castorObject == null) {
			castorObject = new DSOBJCalcArgument();
		}
		// The given instance is kept, not copied here, so a caller that passed a bound object sees
		// later setter changes on that same instance.
		this.castorObject = castorObject;

		// am I a DSOBJOperationHeader
		if (this.castorObject != null
				&& this.castorObject.getDSOBJOperationHeader() != null) {
			// An operation header takes priority. When one is bound, the payload slots are not
			// inspected and dsobj stays null even if a slot is also filled.
			this.operation = new OperationHeaderCbImpl(this.castorObject
					.getDSOBJOperationHeader());
		} else {
			if (this.castorObject != null) {
				// With no header, the first filled payload slot is copied into a DSOBJType and
				// handed to the factory. If no slot is filled, the factory receives an empty
				// DSOBJType.
				this.dsobj = DataStructObjectCbFactory
						.wrapDataStructObjectCBImpl(getChoosenDSOBJType(this.castorObject));
			}
		}
	}

	/**
	 * Picks at most one payload slot from castorObject and copies it into a new DSOBJType. The
	 * else-if chain fixes the priority: with both BSTableColumn and Variable filled, only
	 * BSTableColumn is copied and Variable is ignored.
	 */
	private static DSOBJType getChoosenDSOBJType(DSOBJCalcArgument castorObject) {
		if (castorObject == null) {
			// The constructor always replaces null before calling this, so this branch only guards
			// other callers.
			throw new IllegalArgumentException("castorObject cannot be null");
		}

		// A fresh DSOBJType ensures that only the chosen slot is set on the result, whatever the
		// target held before.
		DSOBJType castorType = new DSOBJType();
		if (castorObject.getDSOBJBSTableColumn() != null) {
			castorType.setDSOBJBSTableColumn(castorObject
					.getDSOBJBSTableColumn());
		} else if (castorObject.getDSOBJPrevBSTableColumn() != null) {
			castorType.setDSOBJPrevBSTableColumn(castorObject
					.getDSOBJPrevBSTableColumn());
		} else if (castorObject.getDSOBJCOMEventParam() != null) {
			castorType.setDSOBJCOMEventParam(castorObject
					.getDSOBJCOMEventParam());
		} else if (castorObject.getDSOBJConstant() != null) {
			castorType.setDSOBJConstant(castorObject.getDSOBJConstant());
		} else if (castorObject.getDSOBJDDefault() != null) {
			castorType.setDSOBJDDefault(castorObject.getDSOBJDDefault());
		} else if (castorObject.getDSOBJERRef() != null) {
			castorType.setDSOBJERRef(castorObject.getDSOBJERRef());
		} else if (castorObject.getDSOBJExpression() != null) {
			castorType.setDSOBJExpression(castorObject.getDSOBJExpression());
		} else if (castorObject.getDSOBJFileIO() != null) {
			castorType.setDSOBJFileIO(castorObject.getDSOBJFileIO());
		} else if (castorObject.getDSOBJFormControl() != null) {
			castorType.setDSOBJFormControl(castorObject.getDSOBJFormControl());
		} else if (castorObject.getDSOBJFormat() != null) {
			castorType.setDSOBJFormat(castorObject.getDSOBJFormat());
		} else if (castorObject.getDSOBJGridColumn() != null) {
			castorType.setDSOBJGridColumn(castorObject.getDSOBJGridColumn());
		} else if (castorObject.getDSOBJQBEGridColumn() != null) {
			castorType.setDSOBJQBEGridColumn(castorObject
					.getDSOBJQBEGridColumn());
		} else if (castorObject.getDSOBJGridBuffColumn() != null) {
			castorType.setDSOBJGridBuffColumn(castorObject
					.getDSOBJGridBuffColumn());
		} else if (castorObject.getDSOBJHyperItem() != null) {
			castorType.setDSOBJHyperItem(castorObject.getDSOBJHyperItem());
		} else if (castorObject.getDSOBJInputColumn() != null) {
			castorType.setDSOBJInputColumn(castorObject.getDSOBJInputColumn());
		} else if (castorObject.getDSOBJInteger() != null) {
			castorType.setDSOBJInteger(castorObject.getDSOBJInteger());
		} else if (castorObject.getDSOBJLiteral() != null) {
			castorType.setDSOBJLiteral(castorObject.getDSOBJLiteral());
			// After the literal is copied, whichever of its item, list or range is present is set
			// again on the literal now held by castorType. They are checked in that order, so at
			// most one of the three is re-applied.
			if (castorObject.getDSOBJLiteral().getDSOBJLiteralItem() != null) {
				castorType
						.getDSOBJLiteral()
						.setDSOBJLiteralItem(
								castorObject.getDSOBJLiteral()
										.getDSOBJLiteralItem());
			} else if (castorObject.getDSOBJLiteral().getDSOBJLiteralList() != null) {
				castorType
						.getDSOBJLiteral()
						.setDSOBJLiteralList(
								castorObject.getDSOBJLiteral()
										.getDSOBJLiteralList());
			} else if (castorObject.getDSOBJLiteral().getDSOBJLiteralRange() != null) {
				castorType
						.getDSOBJLiteral()
						.setDSOBJLiteralRange(
								castorObject.getDSOBJLiteral()
										.getDSOBJLiteralRange());
			}
		} else if (castorObject.getDSOBJMember() != null) {
			castorType.setDSOBJMember(castorObject.getDSOBJMember());
		} else if (castorObject.getDSOBJNID() != null) {
			castorType.setDSOBJNID(castorObject.getDSOBJNID());
		} else if (castorObject.getDSOBJOutputColumn() != null) {
			castorType
					.setDSOBJOutputColumn(castorObject.getDSOBJOutputColumn());
		} else if (castorObject.getDSOBJReportConstant() != null) {
			castorType.setDSOBJReportConstant(castorObject
					.getDSOBJReportConstant());
		} else if (castorObject.getDSOBJReportSection() != null) {
			castorType
					.setDSOBJReportSection(castorObject.getDSOBJReportSection());
		} else if (castorObject.getDSOBJReportVariable() != null) {
			castorType.setDSOBJReportVariable(castorObject
					.getDSOBJReportVariable());
		} else if (castorObject.getDSOBJPrevReportVariable() != null) {
			castorType.setDSOBJPrevReportVariable(castorObject
					.getDSOBJPrevReportVariable());
		} else if (castorObject.getDSOBJSpecialValue() != null) {
			castorType
					.setDSOBJSpecialValue(castorObject.getDSOBJSpecialValue());
		} else if (castorObject.getDSOBJStruct() != null) {
			castorType.setDSOBJStruct(castorObject.getDSOBJStruct());
		} else if (castorObject.getDSOBJSystemValue() != null) {
			castorType
					.setDSOBJSystemValue(castorObject.getDSOBJSystemValue());
		} else if (castorObject.getDSOBJSystemVariable() != null) {
			castorType.setDSOBJSystemVariable(castorObject
					.getDSOBJSystemVariable());
		} else if (castorObject.getDSOBJTabPage() != null) {
			castorType.setDSOBJTabPage(castorObject.getDSOBJTabPage());
		} else if (castorObject.getDSOBJTableColumn() != null) {
			castorType.setDSOBJTableColumn(castorObject.getDSOBJTableColumn());
		} else if (castorObject.getDSOBJTabularCell() != null) {
			castorType.setDSOBJTabularCell(castorObject.getDSOBJTabularCell());
		} else if (castorObject.getDSOBJTabularRow() != null) {
			castorType.setDSOBJTabularRow(castorObject.getDSOBJTabularRow());
		} else if (castorObject.getDSOBJText() != null) {
			castorType.setDSOBJText(castorObject.getDSOBJText());
		} else if (castorObject.getDSOBJTextSub() != null) {
			castorType.setDSOBJTextSub(castorObject.getDSOBJTextSub());
		} else if (castorObject.getDSOBJTextVariable() != null) {
			castorType.setDSOBJTextVariable(castorObject
					.getDSOBJTextVariable());
		} else if (castorObject.getDSOBJUndefined() != null) {
			castorType.setDSOBJUndefined(castorObject.getDSOBJUndefined());
		} else if (castorObject.getDSOBJVariable() != null) {
			castorType.setDSOBJVariable(castorObject.getDSOBJVariable());
		}

		return castorType;
	}

	/**
	 * With internalDso null, clears every payload slot of calc; otherwise it copies the first
	 * filled slot of internalDso, using the same priority as getChoosenDSOBJType, without clearing
	 * the rest. In this class it is only called with null.
	 */
	private static void setDsObjValuesInDSOBJCalcArgument(
			DSOBJCalcArgument calc, DSOBJType internalDso) {
		if (calc == null) {
			throw new IllegalArgumentException("calc cannot be null");
		}
		// The operation header is not among the cleared slots. This is what lets setOperation bind
		// its header first and call this afterwards without losing it.
		if (internalDso == null) {
			calc.setDSOBJBSTableColumn(null);
			calc.setDSOBJPrevBSTableColumn(null);
			calc.setDSOBJCOMEventParam(null);
			calc.setDSOBJConstant(null);
			calc.setDSOBJDDefault(null);
			calc.setDSOBJERRef(null);
			calc.setDSOBJExpression(null);
			calc.setDSOBJFileIO(null);
			calc.setDSOBJFormControl(null);
			calc.setDSOBJFormat(null);
			calc.setDSOBJGridColumn(null);
			calc.setDSOBJQBEGridColumn(null);
			calc.setDSOBJGridBuffColumn(null);
			calc.setDSOBJHyperItem(null);
			calc.setDSOBJInputColumn(null);
			calc.setDSOBJInteger(null);
			calc.setDSOBJLiteral(null);
			calc.setDSOBJMember(null);
			calc.setDSOBJNID(null);
			calc.setDSOBJOutputColumn(null);
			calc.setDSOBJReportConstant(null);
			calc.setDSOBJReportSection(null);
			calc.setDSOBJReportVariable(null);
			calc.setDSOBJPrevReportVariable(null);
			calc.setDSOBJSpecialValue(null);
			calc.setDSOBJStruct(null);
			calc.setDSOBJSystemValue(null);
			calc.setDSOBJSystemVariable(null);
			calc.setDSOBJTabPage(null);
			calc.setDSOBJTableColumn(null);
			calc.setDSOBJTabularCell(null);
			calc.setDSOBJTabularRow(null);
			calc.setDSOBJText(null);
			calc.setDSOBJTextSub(null);
			calc.setDSOBJTextVariable(null);
			calc.setDSOBJUndefined(null);
			calc.setDSOBJVariable(null);
		} else {
			// A slot is copied only if every earlier slot in the chain is empty, so a DSOBJType
			// with several filled slots contributes only its first.
			if (internalDso.getDSOBJBSTableColumn() != null) {
				calc.setDSOBJBSTableColumn(internalDso.getDSOBJBSTableColumn());
			} else if (internalDso.getDSOBJPrevBSTableColumn() != null) {
				calc.setDSOBJPrevBSTableColumn(internalDso
						.getDSOBJPrevBSTableColumn());
			} else if (internalDso.getDSOBJCOMEventParam() != null) {
				calc.setDSOBJCOMEventParam(internalDso.getDSOBJCOMEventParam());
			} else if (internalDso.getDSOBJConstant() != null) {
				calc.setDSOBJConstant(internalDso.getDSOBJConstant());
			} else if (internalDso.getDSOBJDDefault() != null) {
				calc.setDSOBJDDefault(internalDso.getDSOBJDDefault());
			} else if (internalDso.getDSOBJERRef() != null) {
				calc.setDSOBJERRef(internalDso.getDSOBJERRef());
			} else if (internalDso.getDSOBJExpression() != null) {
				calc.setDSOBJExpression(internalDso.getDSOBJExpression());
			} else if (internalDso.getDSOBJFileIO() != null) {
				calc.setDSOBJFileIO(internalDso.getDSOBJFileIO());
			} else if (internalDso.getDSOBJFormControl() != null) {
				calc.setDSOBJFormControl(internalDso.getDSOBJFormControl());
			} else if (internalDso.getDSOBJFormat() != null) {
				calc.setDSOBJFormat(internalDso.getDSOBJFormat());
			} else if (internalDso.getDSOBJGridColumn() != null) {
				calc.setDSOBJGridColumn(internalDso.getDSOBJGridColumn());
			} else if (internalDso.getDSOBJQBEGridColumn() != null) {
				calc.setDSOBJQBEGridColumn(internalDso.getDSOBJQBEGridColumn());
			} else if (internalDso.getDSOBJGridBuffColumn() != null) {
				calc.setDSOBJGridBuffColumn(internalDso
						.getDSOBJGridBuffColumn());
			} else if (internalDso.getDSOBJHyperItem() != null) {
				calc.setDSOBJHyperItem(internalDso.getDSOBJHyperItem());
			} else if (internalDso.getDSOBJInputColumn() != null) {
				calc.setDSOBJInputColumn(internalDso.getDSOBJInputColumn());
			} else if (internalDso.getDSOBJInteger() != null) {
				calc.setDSOBJInteger(internalDso.getDSOBJInteger());
			} else if (internalDso.getDSOBJLiteral() != null) {
				calc.setDSOBJLiteral(internalDso.getDSOBJLiteral());
				if (internalDso.getDSOBJLiteral().getDSOBJLiteralItem() != null) {
					calc.getDSOBJLiteral().setDSOBJLiteralItem(
							internalDso.getDSOBJLiteral()
									.getDSOBJLiteralItem());
				} else if (internalDso.getDSOBJLiteral().getDSOBJLiteralList() != null) {
					calc.getDSOBJLiteral().setDSOBJLiteralList(
							internalDso.getDSOBJLiteral()
									.getDSOBJLiteralList());
				} else if (internalDso.getDSOBJLiteral().getDSOBJLiteralRange() != null) {
					calc.getDSOBJLiteral().setDSOBJLiteralRange(
							internalDso.getDSOBJLiteral()
									.getDSOBJLiteralRange());
				}
			} else if (internalDso.getDSOBJMember() != null) {
				calc.setDSOBJMember(internalDso.getDSOBJMember());
			} else if (internalDso.getDSOBJNID() != null) {
				calc.setDSOBJNID(internalDso.getDSOBJNID());
			} else if (internalDso.getDSOBJOutputColumn() != null) {
				calc.setDSOBJOutputColumn(internalDso.getDSOBJOutputColumn());
			} else if (internalDso.getDSOBJReportConstant() != null) {
				calc.setDSOBJReportConstant(internalDso
						.getDSOBJReportConstant());
			} else if (internalDso.getDSOBJReportSection() != null) {
				calc.setDSOBJReportSection(internalDso.getDSOBJReportSection());
			} else if (internalDso.getDSOBJReportVariable() != null) {
				calc.setDSOBJReportVariable(internalDso
						.getDSOBJReportVariable());
			} else if (internalDso.getDSOBJPrevReportVariable() != null) {
				calc.setDSOBJPrevReportVariable(internalDso
						.getDSOBJPrevReportVariable());
			} else if (internalDso.getDSOBJSpecialValue() != null) {
				calc.setDSOBJSpecialValue(internalDso.getDSOBJSpecialValue());
			} else if (internalDso.getDSOBJStruct() != null) {
				calc.setDSOBJStruct(internalDso.getDSOBJStruct());
			} else if (internalDso.getDSOBJSystemValue() != null) {
				calc.setDSOBJSystemValue(internalDso.getDSOBJSystemValue());
			} else if (internalDso.getDSOBJSystemVariable() != null) {
				calc.setDSOBJSystemVariable(internalDso
						.getDSOBJSystemVariable());
			} else if (internalDso.getDSOBJTabPage() != null) {
				calc.setDSOBJTabPage(internalDso.getDSOBJTabPage());
			} else if (internalDso.getDSOBJTableColumn() != null) {
				calc.setDSOBJTableColumn(internalDso.getDSOBJTableColumn());
			} else if (internalDso.getDSOBJTabularCell() != null) {
				calc.setDSOBJTabularCell(internalDso.getDSOBJTabularCell());
			} else if (internalDso.getDSOBJTabularRow() != null) {
				calc.setDSOBJTabularRow(internalDso.getDSOBJTabularRow());
			} else if (internalDso.getDSOBJText() != null) {
				calc.setDSOBJText(internalDso.getDSOBJText());
			} else if (internalDso.getDSOBJTextSub() != null) {
				calc.setDSOBJTextSub(internalDso.getDSOBJTextSub());
			} else if (internalDso.getDSOBJTextVariable() != null) {
				calc.setDSOBJTextVariable(internalDso.getDSOBJTextVariable());
			} else if (internalDso.getDSOBJUndefined() != null) {
				calc.setDSOBJUndefined(internalDso.getDSOBJUndefined());
			} else if (internalDso.getDSOBJVariable() != null) {
				calc.setDSOBJVariable(internalDso.getDSOBJVariable());
			}
		}
	}

	/**
	 * Copies one typed payload into the matching slot of calc, chosen by the runtime class of
	 * castorType. The instanceof checks run in order, so the first match wins. Payloads of a class
	 * not listed here, and unmatched JAXBElement names, leave calc unchanged. The other slots of
	 * calc are not cleared here; setDSOBJ clears them first.
	 */
	private static void setDSOBJTypeInDSOBJCalcArgument(Object castorType,
			DSOBJCalcArgument calc) {

		// A null payload is rejected before calc is touched. When called from setDSOBJ, though,
		// the slots have already been cleared by then.
		if (castorType == null) {
			throw new IllegalArgumentException("castorObject cannot be null");
		}

		if (calc == null) {
			throw new IllegalArgumentException(
					"DSOBJCalcArgument obj cannot be null");
		}

		// When one payload class serves several slots, a bare instance lands in the first of them:
		// DSOBJGridColumnType goes to GridColumn, DSOBJBSTableColumnType to BSTableColumn and
		// DSOBJReportVariableType to ReportVariable. The QBE, buffer and Prev slots are reachable
		// only through the JAXBElement branch below.
		if (castorType instanceof DSOBJBSTableColumnType) {
			calc.setDSOBJBSTableColumn((DSOBJBSTableColumnType) castorType);
		} else if (castorType instanceof DSOBJCOMEventParam) {
			calc.setDSOBJCOMEventParam((DSOBJCOMEventParam) castorType);
		} else if (castorType instanceof DSOBJConstant) {
			calc.setDSOBJConstant((DSOBJConstant) castorType);
		} else if (castorType instanceof DSOBJDDefault) {
			calc.setDSOBJDDefault((DSOBJDDefault) castorType);
		} else if (castorType instanceof DSOBJERRef) {
			calc.setDSOBJERRef((DSOBJERRef) castorType);
		} else if (castorType instanceof DSOBJExpression) {
			calc.setDSOBJExpression((DSOBJExpression) castorType);
		} else if (castorType instanceof DSOBJFileIO) {
			calc.setDSOBJFileIO((DSOBJFileIO) castorType);
		} else if (castorType instanceof DSOBJFormControl) {
			calc.setDSOBJFormControl((DSOBJFormControl) castorType);
		} else if (castorType instanceof DSOBJFormat) {
			calc.setDSOBJFormat((DSOBJFormat) castorType);
		} else if (castorType instanceof DSOBJGridColumnType) {
			calc.setDSOBJGridColumn((DSOBJGridColumnType) castorType);
		} else if (castorType instanceof DSOBJHyperItem) {
			calc.setDSOBJHyperItem((DSOBJHyperItem) castorType);
		} else if (castorType instanceof DSOBJInputColumn) {
			calc.setDSOBJInputColumn((DSOBJInputColumn) castorType);
		} else if (castorType instanceof DSOBJInteger) {
			calc.setDSOBJInteger((DSOBJInteger) castorType);
		} else if (castorType instanceof DSOBJLiteral) {
			calc.setDSOBJLiteral((DSOBJLiteral) castorType);
		} else if (castorType instanceof DSOBJMember) {
			calc.setDSOBJMember((DSOBJMember) castorType);
		} else if (castorType instanceof DSOBJNID) {
			calc.setDSOBJNID((DSOBJNID) castorType);
		} else if (castorType instanceof DSOBJOutputColumn) {
			calc.setDSOBJOutputColumn((DSOBJOutputColumn) castorType);
		} else if (castorType instanceof DSOBJReportConstant) {
			calc.setDSOBJReportConstant((DSOBJReportConstant) castorType);
		} else if (castorType instanceof DSOBJReportSection) {
			calc.setDSOBJReportSection((DSOBJReportSection) castorType);
		} else if (castorType instanceof DSOBJReportVariableType) {
			calc.setDSOBJReportVariable((DSOBJReportVariableType) castorType);
		} else if (castorType instanceof DSOBJSpecialValue) {
			calc.setDSOBJSpecialValue((DSOBJSpecialValue) castorType);
		} else if (castorType instanceof DSOBJStruct) {
			calc.setDSOBJStruct((DSOBJStruct) castorType);
		} else if (castorType instanceof DSOBJSystemValue) {
			calc.setDSOBJSystemValue((DSOBJSystemValue) castorType);
		} else if (castorType instanceof DSOBJSystemVariable) {
			calc.setDSOBJSystemVariable((DSOBJSystemVariable) castorType);
		} else if (castorType instanceof DSOBJTabPage) {
			calc.setDSOBJTabPage((DSOBJTabPage) castorType);
		} else if (castorType instanceof DSOBJTableColumn) {
			calc.setDSOBJTableColumn((DSOBJTableColumn) castorType);
		} else if (castorType instanceof DSOBJTabularCell) {
			calc.setDSOBJTabularCell((DSOBJTabularCell) castorType);
		} else if (castorType instanceof DSOBJTabularRow) {
			calc.setDSOBJTabularRow((DSOBJTabularRow) castorType);
		} else if (castorType instanceof DSOBJText) {
			calc.setDSOBJText((DSOBJText) castorType);
		} else if (castorType instanceof DSOBJTextSub) {
			calc.setDSOBJTextSub((DSOBJTextSub) castorType);
		} else if (castorType instanceof DSOBJTextVariable) {
			calc.setDSOBJTextVariable((DSOBJTextVariable) castorType);
		} else if (castorType instanceof DSOBJUndefined) {
			calc.setDSOBJUndefined((DSOBJUndefined) castorType);
		} else if (castorType instanceof DSOBJVariable) {
			calc.setDSOBJVariable((DSOBJVariable) castorType);
		} else if (castorType instanceof JAXBElement<?>) {
			// No way to distingush these values in calcarguments as direct
			// elements
			// Only through the jaxbelemnt
			if (new QName("http://drarirex.com/e1/metadata/v1.0",
					"DSOBJGridBuffColumn").equals(((JAXBElement<?>) castorType)
					.getName())) {
				// The element name, not the value class, picks the slot here. Casting getValue
				// throws ClassCastException if the wrapped value is not of the cast type.
				calc.setDSOBJGridBuffColumn((DSOBJGridColumnType) ((JAXBElement<?>) castorType)
						.getValue());
			}
			// These checks are separate ifs rather than an else-if chain, but each compares
			// against a different local name in the same namespace, so at most one assignment
			// runs. An element with an unlisted name or another namespace sets nothing.
			if (new QName("http://drarirex.com/e1/metadata/v1.0",
					"DSOBJGridColumn").equals(((JAXBElement<?>) castorType)
					.getName())) {
				calc.setDSOBJGridColumn((DSOBJGridColumnType) ((JAXBElement<?>) castorType)
						.getValue());
			}
			// GridColumn, QBEGridColumn and GridBuffColumn all take DSOBJGridColumnType, so the
			// name is the only thing that tells them apart.
			if (new QName("http://drarirex.com/e1/metadata/v1.0",
					"DSOBJQBEGridColumn").equals(((JAXBElement<?>) castorType)
					.getName())) {
				calc.setDSOBJQBEGridColumn((DSOBJGridColumnType) ((JAXBElement<?>) castorType)
						.getValue());
			}
			if (new QName("http://drarirex.com/e1/metadata/v1.0",
					"DSOBJBSTableColumn").equals(((JAXBElement<?>) castorType)
					.getName())) {
				calc.setDSOBJBSTableColumn((DSOBJBSTableColumnType) ((JAXBElement<?>) castorType)
						.getValue());
			}
			// BSTableColumn and PrevBSTableColumn share DSOBJBSTableColumnType and likewise depend
			// on the element name.
			if (new QName("http://drarirex.com/e1/metadata/v1.0",
					"DSOBJPrevBSTableColumn")
					.equals(((JAXBElement<?>) castorType).getName())) {
				calc.setDSOBJPrevBSTableColumn((DSOBJBSTableColumnType) ((JAXBElement<?>) castorType)
						.getValue());
			}
			if (new QName("http://drarirex.com/e1/metadata/v1.0",
					"DSOBJReportVariable")
					.equals(((JAXBElement<?>) castorType).getName())) {
				calc.setDSOBJReportVariable((DSOBJReportVariableType) ((JAXBElement<?>) castorType)
						.getValue());
			}
			// ReportVariable and PrevReportVariable share DSOBJReportVariableType, so the Prev
			// slot is only reachable through a JAXBElement with this name.
			if (new QName("http://drarirex.com/e1/metadata/v1.0",
					"DSOBJPrevReportVariable")
					.equals(((JAXBElement<?>) castorType).getName())) {
				calc.setDSOBJPrevReportVariable((DSOBJReportVariableType) ((JAXBElement<?>) castorType)
						.getValue());
			}

		}
	}

	/**
	 * Sets the DSOBJ to a generic data struct object
	 */
	public void setDSOBJ(DataStructObject dso) {
		// Rejecting null up front leaves dsobj, operation and the bound slots unchanged for that
		// input.
		if (dso == null) {
			throw new IllegalArgumentException("dso cannot be null.");
		}
		// Assigned before the bound object is updated, so if a later step throws, dsobj already
		// points at dso.
		dsobj = dso;
		// get the dso and set it inisde the calc argument

		setDsObjValuesInDSOBJCalcArgument(castorObject, null);
		// The slots were wiped just before this, so the bound object ends with only the slot that
		// matches the runtime class of dso's castor object. dso must implement ICastorWrapper or
		// the cast throws ClassCastException. A null castor object makes the helper throw
		// IllegalArgumentException with the slots already empty.
		setDSOBJTypeInDSOBJCalcArgument(((ICastorWrapper) dsobj)
				.getCastorObject(), castorObject);

		// to make sure the object reference does not keep the other object (of
		// operation type) as well
		operation = null;
		// Clearing the header as well keeps the bound object from holding both an operation header
		// and a payload, mirroring what setOperation does for dsobj.
		castorObject.setDSOBJOperationHeader(null);
	}

	/**
	 * Get the DSOBJ if the Type is other than operation type then the return
	 * type is the internal generic dso
	 */
	@Override
	public DataStructObject getDSOBJ() {
		// Returns null when the argument holds an operation, whether from construction or after
		// setOperation.
		return dsobj;
	}

	/**
	 * Sets the OPeration to a CalcArgument
	 */
	public void setOperation(OperationHeaderCbImpl op) {
		// Null is rejected before any state changes, so a failed call leaves both the operation
		// and the payload as they were.
		if (op == null) {
			throw new IllegalArgumentException("op cannot be null.");
		}
		// The cast below requires op's castor object to be a DSOBJOperationHeader. The header is
		// bound before the payload slots are cleared, which works because the clearing helper
		// never touches the header.
		operation = op;
		castorObject
				.setDSOBJOperationHeader((DSOBJOperationHeader) operation
						.getCastorObject());

		// to make sure the object refernce does not keep the other object (of
		// DSOBJ type) aswell
		this.dsobj = null;

		// set the castor dsobj values as null
		setDsObjValuesInDSOBJCalcArgument(castorObject, null);
	}

	/**
	 * Get the Operation.
	 */
	@Override
	public OperationHeader getOperation() {
		// Returns null while the argument holds a generic payload, whether from construction or
		// after setDSOBJ.
		return operation;
	}

	/**
	 * A missing id on the bound object reads as default_evdt, the value captured from a fresh
	 * DSOBJCalcArgument. This matches the setter, which stores the default as null.
	 */
	@Override
	public JdeEVDT getSerializedEverestDataTypeID() {
		JdeEVDT rt = default_evdt;
		// getEnumFromLabel receives the raw value string of the stored EVDT.
		if (castorObject.getIdEVDT() != null) {
			rt = JdeEVDT.getEnumFromLabel(castorObject.getIdEVDT().value());
		}
		return rt;
	}

	/**
	 * The default is never written as an explicit id. For example, setting default_evdt stores
	 * null and a later read returns default_evdt through the null path. A null rtt differs from
	 * default_evdt, so it reaches toString and throws NullPointerException.
	 */
	@Override
	public void setSerializedEverestDataTypeID(JdeEVDT rtt) {
		if (rtt != default_evdt) {
			// Round-tripping depends on JdeEVDT.toString producing a value that EVDT.fromValue
			// accepts, and on getEnumFromLabel mapping that value back to the same constant.
			castorObject.setIdEVDT(EVDT.fromValue(rtt.toString()));
		} else {
			// Clearing rather than writing the default makes a fresh object and one explicitly set
			// to the default look the same on the bound object.
			castorObject.setIdEVDT(null);
		}
	}

	/**
	 * Returns the live bound object, not a copy. Slot edits made directly on it are not reflected
	 * in dsobj or operation until a setter runs.
	 */
	@Override
	public Object getCastorObject() {
		return castorObject;
	}
}

/*
 * Adapts a generated GBRINVOKE binding object to the IGBRInvoke interface. Construction runs
 * initialize: it copies the object's populated DSOBJ choice into a DSOBJType holder and wraps it
 * as a DataStructObject, and it wraps each JdeDispParam entry in a dispatch-parameter object
 * inside an AggregateCollection. The flag word and method name accessors read and write the
 * binding object directly, creating new value objects on each get. setDSObject goes the other way:
 * setDSOBJTypeInGBRInvoke picks the GBRINVOKE field from the wrapped object's runtime type or
 * element name, and the wrapper is then cached.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInvoke;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumnType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCOMEventParam;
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
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam;

import jakarta.xml.bind.JAXBElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.xml.namespace.QName;

public class GBRInvokeCbImpl extends GBRRecordCbImpl implements IGBRInvoke
{

	// Factory for creating new instances and wrapping existing castor objects
	public final static ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {
		@Override
		public GBRRecordCbImpl createGBRRecordCbImpl()
		{
			return new GBRInvokeCbImpl();
		}

		@Override
		public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecordBase castorObject)
		{
			// The wrapping constructor casts to GBRINVOKE, so passing any other GBRRecordBase
			// subtype fails with ClassCastException.
			return new GBRInvokeCbImpl(castorObject);
		}

		@Override
		public GBRRecordBuilder createMetadataBuilder()
		{
			return new GBRInvokeBuilderCbImpl();
		}
	};

	/**
	 * The backing binding object. Every getter and setter except the DataStructObject pair goes
	 * straight to it, and getRecordBase hands it to the superclass.
	 */
	private GBRINVOKE invokeCastorObj;
	/**
	 * Built once in initialize over the binding object's JdeDispParam list. getJdeDispParams
	 * returns this same instance on every call.
	 */
	private AggregateCollection aggregateDispParams;
	/**
	 * Wrapper around the DSOBJ choice. It is set in initialize and replaced only by setDSObject,
	 * after the binding object has been updated.
	 */
	private DataStructObject dsoVar;

	/**
	 * Creates an empty invoke record; obtain instances through the factory.
	 */
	protected GBRInvokeCbImpl()
	{
		// The empty binding object must exist before initialize runs, because initialize reads its
		// DSOBJ fields and its JdeDispParam list.
		this.invokeCastorObj = new GBRINVOKE();
		this.initialize();
	}

	/**
	 * Wraps an existing castor object; obtain instances through the factory.
	 */
	private GBRInvokeCbImpl(GBRRecordBase castorObject)
	{
		this.invokeCastorObj = (GBRINVOKE) castorObject;
		this.initialize();
	}

	private void initialize()
	{
		if (this.invokeCastorObj != null)
		{
			// getChoosenDSOBJType returns a new DSOBJType holding only the first populated DSOBJ
			// field. That holder, not the GBRINVOKE, is what the factory wraps.
			this.dsoVar = DataStructObjectCbFactory.wrapDataStructObjectCBImpl(getChoosenDSOBJType(invokeCastorObj));
		}

		ArrayList jdeDispParamsList = new ArrayList();
		// Pairs the wrapper class, a new empty list and the binding object's JdeDispParam list.
		// The aggregate must exist before the loop below, because the loop adds to it through
		// getJdeDispParams.
		aggregateDispParams = new AggregateCollection(JdeDispatchParameterCbImpl.class, jdeDispParamsList, this.invokeCastorObj.getJdeDispParam());
		// Wraps every existing JdeDispParam in iteration order. For example, a record read with
		// three parameters yields three JdeDispatchParameterCbImpl entries in the same order.
		Iterator jdeDispParamIter = this.invokeCastorObj.getJdeDispParam().iterator();
		while (jdeDispParamIter.hasNext())
		{
			JdeDispatchParameterCbImpl jdeDispParam = new JdeDispatchParameterCbImpl((JdeDispParam) jdeDispParamIter.next());
			this.getJdeDispParams().add(jdeDispParam);
		}
	}

	@Override
	public IGBRRecord.GBRRecordType getRecordType()
	{
		// Fixed tag for this record kind, whatever the record holds.
		return IGBRRecord.GBRRecordType.DISPINVOKE;
	}

	@Override
	public DataStructObject getDSObject()
	{
		return this.dsoVar;
	}

	public void setDSObject(DataStructObject dsObject)
	{
		// Rejecting null before any write leaves both the binding object and dsoVar unchanged on
		// failure.
		if (dsObject == null)
		{
			throw new IllegalArgumentException("dsObj cannot be null");
		}
		
		// dsObject must implement ICastorWrapper, or the cast throws. The binding object is
		// written before dsoVar is replaced, so if the write throws, the old wrapper stays cached.
		setDSOBJTypeInGBRInvoke(((ICastorWrapper) dsObject).getCastorObject(), this.invokeCastorObj);
		this.dsoVar = dsObject;		
	}

	@Override
	public UnsignedShort getFlagWord()
	{
		// Builds a new UnsignedShort from the stored int on every call, so changing the returned
		// value does not change the record; use setFlagWord.
		return new UnsignedShort(this.invokeCastorObj.getWFlags());
	}

	@Override
	public Collection getJdeDispParams()
	{
		return this.aggregateDispParams;
	}

	@Override
	public IGBRInvoke.MethodName getMethodName()
	{
		// Builds a new MethodName from the stored string on every call.
		return new IGBRInvoke.MethodName(this.invokeCastorObj.getSzMethodName());
	}

	@Override
	public void setFlagWord(UnsignedShort value)
	{
		// Stores the int form of the value; a null argument throws NullPointerException here.
		this.invokeCastorObj.setWFlags(value.toInt());
	}

	@Override
	public void setMethodName(IGBRInvoke.MethodName value)
	{
		// Stores the string form of the value; a null argument throws NullPointerException.
		this.invokeCastorObj.setSzMethodName(value.toString());
	}

	@Override
	protected GBRRecordBase getRecordBase()
	{
		// Lets the superclass read and write the fields it shares with other record kinds on this
		// same binding object.
		return this.invokeCastorObj;
	}
	
	/**
	 * Tests the DSOBJ fields in a fixed order and passes only the first non-null one to the
	 * matching setter of a new DSOBJType. If none is set, it returns an empty DSOBJType. For
	 * example, with both DSOBJConstant and DSOBJVariable set, only DSOBJConstant is carried over,
	 * because it is tested first.
	 */
	public static DSOBJType getChoosenDSOBJType (GBRINVOKE gbrInvoke)
	{
		if (gbrInvoke == null)
		{
			throw new IllegalArgumentException("castorObject cannot be null");
		}
		
		// A fresh holder per call, so the result carries at most one choice.
		DSOBJType dsoBjType = new DSOBJType();

		// The order of these tests decides which field wins when more than one is set. Reordering
		// them changes which DSOBJ a record exposes.
		if (gbrInvoke.getDSOBJBSTableColumn() != null)
		{
			dsoBjType.setDSOBJBSTableColumn(gbrInvoke.getDSOBJBSTableColumn());
		}
		else if (gbrInvoke.getDSOBJPrevBSTableColumn() != null)
		{
			dsoBjType.setDSOBJPrevBSTableColumn(gbrInvoke.getDSOBJPrevBSTableColumn());
		}
		else if (gbrInvoke.getDSOBJCOMEventParam() != null)
		{
			dsoBjType.setDSOBJCOMEventParam(gbrInvoke.getDSOBJCOMEventParam());
		}
		else if (gbrInvoke.getDSOBJConstant() != null)
		{
			dsoBjType.setDSOBJConstant(gbrInvoke.getDSOBJConstant());
		}
		else if (gbrInvoke.getDSOBJDDefault() != null)
		{
			dsoBjType.setDSOBJDDefault(gbrInvoke.getDSOBJDDefault());				
		}
		else if (gbrInvoke.getDSOBJERRef() != null)
		{
			dsoBjType.setDSOBJERRef(gbrInvoke.getDSOBJERRef());
		}
		else if (gbrInvoke.getDSOBJExpression() != null)
		{
			dsoBjType.setDSOBJExpression(gbrInvoke.getDSOBJExpression());
		}
		else if (gbrInvoke.getDSOBJFileIO() != null)
		{
			dsoBjType.setDSOBJFileIO(gbrInvoke.getDSOBJFileIO());
		}
		else if (gbrInvoke.getDSOBJFormControl() != null)
		{
			dsoBjType.setDSOBJFormControl(gbrInvoke.getDSOBJFormControl());
		}
		else if (gbrInvoke.getDSOBJFormat() != null)
		{
			dsoBjType.setDSOBJFormat(gbrInvoke.getDSOBJFormat());
		}
		else if (gbrInvoke.getDSOBJGridColumn() != null)
		{
			dsoBjType.setDSOBJGridColumn(gbrInvoke.getDSOBJGridColumn());
		}
		else if (gbrInvoke.getDSOBJQBEGridColumn() != null)
		{
			dsoBjType.setDSOBJQBEGridColumn(gbrInvoke.getDSOBJQBEGridColumn());
		}
		else if (gbrInvoke.getDSOBJGridBuffColumn() != null)
		{
			dsoBjType.setDSOBJGridBuffColumn(gbrInvoke.getDSOBJGridBuffColumn());
		}				
		else if (gbrInvoke.getDSOBJHyperItem() != null)
		{
			dsoBjType.setDSOBJHyperItem(gbrInvoke.getDSOBJHyperItem());
		}
		else if (gbrInvoke.getDSOBJInputColumn() != null)
		{
			dsoBjType.setDSOBJInputColumn(gbrInvoke.getDSOBJInputColumn());
		}
		else if (gbrInvoke.getDSOBJInteger() != null)
		{
			dsoBjType.setDSOBJInteger(gbrInvoke.getDSOBJInteger());
		}
		else if (gbrInvoke.getDSOBJLiteral() != null)
		{
			dsoBjType.setDSOBJLiteral(gbrInvoke.getDSOBJLiteral());

			// check to see if there are any objects in the choice of DSOBJLiteral
			if (gbrInvoke.getDSOBJLiteral().getDSOBJLiteralItem() != null)
			{
				dsoBjType.getDSOBJLiteral().setDSOBJLiteralItem(gbrInvoke.getDSOBJLiteral().getDSOBJLiteralItem());
			}
			else if (gbrInvoke.getDSOBJLiteral().getDSOBJLiteralList() != null)
			{
				dsoBjType.getDSOBJLiteral().setDSOBJLiteralList(gbrInvoke.getDSOBJLiteral().getDSOBJLiteralList());
			}
			else if (gbrInvoke.getDSOBJLiteral().getDSOBJLiteralRange() != null)
			{
				dsoBjType.getDSOBJLiteral().setDSOBJLiteralRange(gbrInvoke.getDSOBJLiteral().getDSOBJLiteralRange());
			}
		}
		else if (gbrInvoke.getDSOBJMember() != null)
		{
			dsoBjType.setDSOBJMember(gbrInvoke.getDSOBJMember());
		}
		else if (gbrInvoke.getDSOBJNID() != null)
		{
			dsoBjType.setDSOBJNID(gbrInvoke.getDSOBJNID());
		}
		else if (gbrInvoke.getDSOBJOutputColumn() != null)
		{
			dsoBjType.setDSOBJOutputColumn(gbrInvoke.getDSOBJOutputColumn());
		}
		else if (gbrInvoke.getDSOBJReportConstant() != null)
		{
			dsoBjType.setDSOBJReportConstant(gbrInvoke.getDSOBJReportConstant());
		}
		else if (gbrInvoke.getDSOBJReportSection() != null)
		{
			dsoBjType.setDSOBJReportSection(gbrInvoke.getDSOBJReportSection());
		}
		else if (gbrInvoke.getDSOBJReportVariable() != null)
		{
			dsoBjType.setDSOBJReportVariable(gbrInvoke.getDSOBJReportVariable());
		}
		else if (gbrInvoke.getDSOBJPrevReportVariable() != null)
		{
			dsoBjType.setDSOBJPrevReportVariable(gbrInvoke.getDSOBJPrevReportVariable());
		}
		else if (gbrInvoke.getDSOBJSpecialValue() != null)
		{
			dsoBjType.setDSOBJSpecialValue(gbrInvoke.getDSOBJSpecialValue());
		}
		else if (gbrInvoke.getDSOBJStruct() != null)
		{
			dsoBjType.setDSOBJStruct(gbrInvoke.getDSOBJStruct());
		}
		else if (gbrInvoke.getDSOBJSystemValue() != null)
		{
			dsoBjType.setDSOBJSystemValue(gbrInvoke.getDSOBJSystemValue());
		}
		else if (gbrInvoke.getDSOBJSystemVariable() != null)
		{
			dsoBjType.setDSOBJSystemVariable(gbrInvoke.getDSOBJSystemVariable());
		}
		else if (gbrInvoke.getDSOBJTabPage() != null)
		{
			dsoBjType.setDSOBJTabPage(gbrInvoke.getDSOBJTabPage());
		}
		else if (gbrInvoke.getDSOBJTableColumn() != null)
		{
			dsoBjType.setDSOBJTableColumn(gbrInvoke.getDSOBJTableColumn());
		}
		else if (gbrInvoke.getDSOBJTabularCell() != null)
		{
			dsoBjType.setDSOBJTabularCell(gbrInvoke.getDSOBJTabularCell());
		}
		else if (gbrInvoke.getDSOBJTabularRow() != null)
		{
			dsoBjType.setDSOBJTabularRow(gbrInvoke.getDSOBJTabularRow());
		}
		else if (gbrInvoke.getDSOBJText() != null)
		{
			dsoBjType.setDSOBJText(gbrInvoke.getDSOBJText());
		}	
		else if (gbrInvoke.getDSOBJTextSub() != null)
		{
			dsoBjType.setDSOBJTextSub(gbrInvoke.getDSOBJTextSub());
		}	
		else if (gbrInvoke.getDSOBJTextVariable() != null)
		{
			dsoBjType.setDSOBJTextVariable(gbrInvoke.getDSOBJTextVariable());
		}	
		else if (gbrInvoke.getDSOBJUndefined() != null)
		{
			dsoBjType.setDSOBJUndefined(gbrInvoke.getDSOBJUndefined());
		}	
		else if (gbrInvoke.getDSOBJVariable() != null)
		{
			dsoBjType.setDSOBJVariable(gbrInvoke.getDSOBJVariable());
		}			
		// An empty holder comes back when no DSOBJ field is populated.
		return dsoBjType;
	}
	
	/**
	 * Reverse of getChoosenDSOBJType. It stores the binding object into the GBRINVOKE field chosen
	 * by its runtime class, or by its element name when it is a JAXBElement. An object of any
	 * other type changes nothing. Only the matched field is set, and the others are left as they
	 * are.
	 */
	private static void setDSOBJTypeInGBRInvoke (Object castorObject, GBRINVOKE gbrObject)
	{
		if (castorObject == null)
		{
			throw new IllegalArgumentException("castorObject cannot be null");
		}
		
		if (gbrObject == null)
		{
			throw new IllegalArgumentException("GBRINVOKE obj cannot be null");
		}
		
		// A bare DSOBJBSTableColumnType always lands in DSOBJBSTableColumn. The previous-value
		// field is reachable only through the JAXBElement branch.
		if (castorObject instanceof DSOBJBSTableColumnType)
		{
			gbrObject.setDSOBJBSTableColumn((DSOBJBSTableColumnType)castorObject);
		}				
		else if (castorObject instanceof DSOBJCOMEventParam)
		{
			gbrObject.setDSOBJCOMEventParam((DSOBJCOMEventParam)castorObject);
		}
		else if (castorObject instanceof DSOBJConstant)
		{
			gbrObject.setDSOBJConstant((DSOBJConstant)castorObject);
		}
		else if (castorObject instanceof DSOBJDDefault)
		{
			gbrObject.setDSOBJDDefault((DSOBJDDefault)castorObject);
		}
		else if (castorObject instanceof DSOBJERRef)
		{
			gbrObject.setDSOBJERRef((DSOBJERRef)castorObject);
		}
		else if (castorObject instanceof DSOBJExpression)
		{
			gbrObject.setDSOBJExpression((DSOBJExpression)castorObject);
		}	
		else if (castorObject instanceof DSOBJFileIO)
		{
			gbrObject.setDSOBJFileIO((DSOBJFileIO)castorObject);
		}
		else if (castorObject instanceof DSOBJFormControl)
		{
			gbrObject.setDSOBJFormControl((DSOBJFormControl)castorObject);
		}
		else if (castorObject instanceof DSOBJFormat)
		{
			gbrObject.setDSOBJFormat((DSOBJFormat)castorObject);
		}
		else if (castorObject instanceof DSOBJGridColumnType)
		{
			// DSOBJGridColumn, DSOBJGridBuffColumn and DSOBJQBEGridColumn share this type, so a
			// bare instance always lands in DSOBJGridColumn. The other two are reachable only
			// through the JAXBElement branch.
			gbrObject.setDSOBJGridColumn((DSOBJGridColumnType)castorObject);
		}
		else if (castorObject instanceof DSOBJHyperItem)
		{
			gbrObject.setDSOBJHyperItem((DSOBJHyperItem)castorObject);
		}
		else if (castorObject instanceof DSOBJInputColumn)
		{
			gbrObject.setDSOBJInputColumn((DSOBJInputColumn)castorObject);
		}
		else if (castorObject instanceof DSOBJInteger)
		{
			gbrObject.setDSOBJInteger((DSOBJInteger)castorObject);
		}
		else if (castorObject instanceof DSOBJLiteral)
		{
			gbrObject.setDSOBJLiteral((DSOBJLiteral)castorObject);
		}	
		else if (castorObject instanceof DSOBJMember)
		{
			gbrObject.setDSOBJMember((DSOBJMember)castorObject);
		}
		else if (castorObject instanceof DSOBJNID)
		{
			gbrObject.setDSOBJNID((DSOBJNID)castorObject);
		}
		else if (castorObject instanceof DSOBJOutputColumn)
		{
			gbrObject.setDSOBJOutputColumn((DSOBJOutputColumn)castorObject);
		}
		else if (castorObject instanceof DSOBJReportConstant)
		{
			gbrObject.setDSOBJReportConstant((DSOBJReportConstant)castorObject);
		}
		else if (castorObject instanceof DSOBJReportSection)
		{
			gbrObject.setDSOBJReportSection((DSOBJReportSection)castorObject);
		}
		else if (castorObject instanceof DSOBJReportVariableType)
		{
			// A bare DSOBJReportVariableType always goes to DSOBJReportVariable.
			// DSOBJPrevReportVariable needs the JAXBElement form.
			gbrObject.setDSOBJReportVariable((DSOBJReportVariableType)castorObject);
		}
		else if (castorObject instanceof DSOBJSpecialValue)
		{
			gbrObject.setDSOBJSpecialValue((DSOBJSpecialValue)castorObject);
		}	
		else if (castorObject instanceof DSOBJStruct)
		{
			gbrObject.setDSOBJStruct((DSOBJStruct)castorObject);
		}
		else if (castorObject instanceof DSOBJSystemValue)
		{
			gbrObject.setDSOBJSystemValue((DSOBJSystemValue)castorObject);
		}
		else if (castorObject instanceof DSOBJSystemVariable)
		{
			gbrObject.setDSOBJSystemVariable((DSOBJSystemVariable)castorObject);
		}
		else if (castorObject instanceof DSOBJTabPage)
		{
			gbrObject.setDSOBJTabPage((DSOBJTabPage)castorObject);
		}	
		else if (castorObject instanceof DSOBJTableColumn)
		{
			gbrObject.setDSOBJTableColumn((DSOBJTableColumn)castorObject);
		}
		else if (castorObject instanceof DSOBJTabularCell)
		{
			gbrObject.setDSOBJTabularCell((DSOBJTabularCell)castorObject);
		}
		else if (castorObject instanceof DSOBJTabularRow)
		{
			gbrObject.setDSOBJTabularRow((DSOBJTabularRow)castorObject);
		}
		else if (castorObject instanceof DSOBJText)
		{
			gbrObject.setDSOBJText((DSOBJText)castorObject);
		}	
		else if (castorObject instanceof DSOBJTextSub)
		{
			gbrObject.setDSOBJTextSub((DSOBJTextSub)castorObject);
		}
		else if (castorObject instanceof DSOBJTextVariable)
		{
			gbrObject.setDSOBJTextVariable((DSOBJTextVariable)castorObject);
		}
		else if (castorObject instanceof DSOBJUndefined)
		{
			gbrObject.setDSOBJUndefined((DSOBJUndefined)castorObject);
		}
		else if (castorObject instanceof DSOBJVariable)
		{
			gbrObject.setDSOBJVariable((DSOBJVariable)castorObject);
		} 
		else if (castorObject instanceof JAXBElement)  
		{ // wrapped elements are told apart by their element name
		
			//DSOBJGridBuffColumn
			if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJGridBuffColumn").equals(((JAXBElement)castorObject).getName()))
			{
				// Same element type as DSOBJGridColumn; only the element name routes it here.
				gbrObject.setDSOBJGridBuffColumn((DSOBJGridColumnType)((JAXBElement)castorObject).getValue());
			}

			//DSOBJGridColumn
			if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJGridColumn").equals(((JAXBElement)castorObject).getName()))
			{
				gbrObject.setDSOBJGridColumn((DSOBJGridColumnType)((JAXBElement)castorObject).getValue());
			}

			//DSOBJQBEGridColumn
			if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJQBEGridColumn").equals(((JAXBElement)castorObject).getName()))
			{
				gbrObject.setDSOBJQBEGridColumn((DSOBJGridColumnType)((JAXBElement)castorObject).getValue());
			}

			//DSOBJBSTableColumn
			if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJBSTableColumn").equals(((JAXBElement)castorObject).getName()))
			{
				gbrObject.setDSOBJBSTableColumn((DSOBJBSTableColumnType)((JAXBElement)castorObject).getValue());
			}

			//DSOBJPrevBSTableColumn
			if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJPrevBSTableColumn").equals(((JAXBElement)castorObject).getName()))
			{
				// Same type as DSOBJBSTableColumn; the element name alone selects the
				// previous-value field.
				gbrObject.setDSOBJPrevBSTableColumn((DSOBJBSTableColumnType)((JAXBElement)castorObject).getValue());
			}

			//DSOBJReportVariable 
			if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJReportVariable").equals(((JAXBElement)castorObject).getName()))
			{
				gbrObject.setDSOBJReportVariable((DSOBJReportVariableType)((JAXBElement)castorObject).getValue());
			}

			//DSOBJPrevReportVariable
			if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJPrevReportVariable").equals(((JAXBElement)castorObject).getName()))
			{
				// Same type as DSOBJReportVariable; the element name alone selects the
				// previous-value field.
				gbrObject.setDSOBJPrevReportVariable((DSOBJReportVariableType)((JAXBElement)castorObject).getValue());
			}
		}
	}

}

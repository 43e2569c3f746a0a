/*
 * Wraps a generated CRENODE criteria record so callers can use it through ICriteriaNode. It
 * converts the record's label strings to and from LOGICAL_OP, CRECOMPREL and JdeEVDT, and its
 * subject and predicate holders to and from DataStructObject wrappers. On the read path, the
 * wrapping constructor passes each holder to getChoosenDSOBJType, which picks the first populated
 * field, and then to DataStructObjectCbFactory; the resulting wrappers are cached in the subject
 * and predicate fields. On the write path, setSubject and setPredicate unwrap the given
 * DataStructObject through ICastorWrapper, and the setDSOBJTypeIn methods put its castor object
 * into the matching field of a new holder. The operator, comparison and protected properties are
 * stored as null when they equal what a fresh CRENODE reports, and the getters map null back to
 * those values.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaNode;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CRENODE;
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
import com.drarirex.pt.e1.metadata.castorAccess.generated.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import jakarta.xml.bind.JAXBElement;

import javax.xml.namespace.QName;

/**
 * Holds two kinds of state: the CRENODE that gets marshalled, and two cached DataStructObject
 * wrappers that getSubject and getPredicate return without reading the CRENODE. The two agree only
 * while changes go through setSubject and setPredicate. Edits made directly on the object from
 * getCastorObject do not refresh the cached wrappers.
 */
public class CriteriaNodeCbImpl implements ICriteriaNode, ICastorWrapper 
{
	/** Object to access the Logger */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(CriteriaNodeCbImpl.class.getName());

	/** 
	 * Default values for the LOGICOP, COMPREL and bProtected properties,
	 * taken from a freshly created CRENODE. Setting a property to its
	 * default value leaves it unset in the castor object.
	 */
	private static final LOGICAL_OP default_nextOperator = LOGICAL_OP.getEnumFromLabel(new CRENODE().getLogicOp().toString());
	/**
	 * Like the operator default, this is read once at class load from a fresh CRENODE's comparison
	 * label. setCompType compares against it with ==, and getCompType returns it when the stored
	 * label is null.
	 */
	private static final CRECOMPREL default_compType = CRECOMPREL.getEnumFromLabel(new CRENODE().getECompType().toString());
	/**
	 * The bProtected value of a fresh CRENODE, captured once at class load. setProtectedFlag
	 * stores null instead of any value equal to this.
	 */
	private static final boolean default_protectedFlag = (new CRENODE()).isBProtected();
	
	/**
	 * The generated object that every property getter and setter reads and writes. Neither
	 * constructor leaves it null, and getCastorObject returns it as-is.
	 */
	private CRENODE thisCRENode;
	
	/** The Data Structure Object instances which the Castor's predicate and Subject objects (DSOBJType) point to. */
	private DataStructObject predicate;
	/**
	 * Both wrappers start null after the default constructor. They are filled by the wrapping
	 * constructor or by setSubject and setPredicate, and are never rebuilt from thisCRENode when
	 * read.
	 */
	private DataStructObject subject;

	/**
	 * Default Constructor
	 */
	public CriteriaNodeCbImpl()
	{
		// A blank node: subject and predicate stay null until setSubject and setPredicate run, so
		// getSubject and getPredicate return null before then.
		thisCRENode = new CRENODE();
		// Empty holders are attached so the node has subject and predicate elements from the
		// start. If this node is later given to the wrapping constructor, getChoosenDSOBJType
		// finds no populated field and returns an empty DSOBJType instead of throwing on a null
		// holder.
		CRENODE.ZSubject zSubject = new CRENODE.ZSubject();
		CRENODE.ZPredicate zPredicate = new CRENODE.ZPredicate();
		thisCRENode.setZSubject(zSubject );
		thisCRENode.setZPredicate(zPredicate );
	}
	
	/**
	 * This Constructor wraps the castor generated Criteria Node Object
	 * 
	 * @param aCRENode - The Castor generated Criteria Node Object
	 */
	public CriteriaNodeCbImpl(CRENODE aCRENode)
	{
		// The level check skips building the debug call when debug logging is off.
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "new CriteriaNodeCbImpl(CRE_NODE)", null, null, null);
		}
		// The given CRENODE is kept by reference, so every later setter on this wrapper changes
		// the caller's object as well.
		thisCRENode = aCRENode;
		// Each holder is reduced to a DSOBJType carrying its first populated field, then wrapped
		// by the factory. A null holder makes getChoosenDSOBJType throw IllegalArgumentException,
		// so the CRENODE must have both holders set. The predicate is resolved first, so a null
		// predicate holder fails before the subject is looked at.
		predicate = DataStructObjectCbFactory.wrapDataStructObjectCBImpl(getChoosenDSOBJType(thisCRENode.getZPredicate()));		
		// The subject goes through the ZSubject overload, which checks fields in the same order as
		// the predicate overload, so the same content resolves to the same kind on either side.
		subject = DataStructObjectCbFactory.wrapDataStructObjectCBImpl(getChoosenDSOBJType(thisCRENode.getZSubject()));		
	}

//	========================================================================================

	/**
	 * This method returns the logical operator used for the next criteria node. 
	 * 
	 * @return LOGICAL_OP, the next logical operator
	 * 
	 * @see LOGICAL_OP
	 */
	public LOGICAL_OP getNextOperator() 
	{
		// An unset LogicOp means the default. Otherwise the stored string goes back through
		// getEnumFromLabel, the inverse of the toString used when setting. Example: after
		// setNextOpearator(default_nextOperator) the field is null and this returns
		// default_nextOperator.
		if(null == thisCRENode.getLogicOp())
			return default_nextOperator;
		else
			return LOGICAL_OP.getEnumFromLabel(thisCRENode.getLogicOp().toString());

	}

	/**
	 * This method sets the operator for the next criteria node.
	 * 
	 * @param aNextOperator LOGICAL_OP to be used for the next operator
	 * 
	 * @see LOGICAL_OP
	 */
	public void setNextOpearator(LOGICAL_OP aNextOperator) 
	{
		// Null and the default both clear the stored value, so getNextOperator reports the default
		// after either. The == test compares references, so only the instance held in
		// default_nextOperator counts as the default.
		if(null == aNextOperator || aNextOperator == default_nextOperator)
			thisCRENode.setLogicOp(null);
		else
			thisCRENode.setLogicOp(aNextOperator.toString());
	}
	
//	========================================================================================

	/**
	 * This method returns the subject DataStructObject.
	 * 
	 * @return DataStructObject subject
	 */
	public DataStructObject getSubject() 
	{
		// Returns the cached wrapper, not one rebuilt from thisCRENode. On a default-constructed
		// node it is null until setSubject runs.
		return subject;
	}

	
	/**
	 * This method sets the subject DataStructObject
	 * 
	 * @param aSubject DataStructObject to be used as the subject.
	 */
	public void setSubject(DataStructObject aSubject) 
	{
		// Null is refused, so once a subject has been set the cached subject cannot go back to
		// null.
		if(aSubject == null) throw new IllegalArgumentException("aSubject cannot be null");
		
		// Because fields are never cleared, reusing the old holder could leave two populated
		// fields. getChoosenDSOBJType would then return whichever comes first in its order, not
		// necessarily the newest.
		CRENODE.ZSubject zSubject = new CRENODE.ZSubject();
		// The argument must implement ICastorWrapper, or the cast throws ClassCastException before
		// anything changes. A castor object whose type matches no branch leaves the new holder
		// empty, with no error.
		setDSOBJTypeInZSubject(((ICastorWrapper)aSubject).getCastorObject(),zSubject);
		// The holder is attached only after it has been filled, so a failure in the cast or the
		// placement leaves the node's old subject in place.
		thisCRENode.setZSubject(zSubject);
		
		// The caller's wrapper is kept rather than re-wrapping the castor object, so getSubject
		// returns the same instance that was passed in.
		subject =  aSubject;	
	}

	
	/**
	 * This method returns the comparison type to be used between the subject and the predicate.
	 * 
	 * @return CRECOMPREL, the comparision type to be used.
	 * 
	 * @see CRECOMPREL
	 */
	public CRECOMPREL getCompType() 
	{
		// An unset comparison means the default, matching how setCompType clears it. Otherwise the
		// stored label is mapped back with getEnumFromLabel.
		if(null == thisCRENode.getECompType())
			return default_compType;
		else
			return CRECOMPREL.getEnumFromLabel(thisCRENode.getECompType().toString());
	}

	
	/**
	 * This method sets the comparison type to be used between the subject and the predicate.
	 * 
	 * @param aCompType The CRECOMPREL to be used in setting this.
	 * 
	 * @see CRECOMPREL
	 */
	public void setCompType(CRECOMPREL aCompType) 
	{
		// Only the default clears the stored label. Unlike setNextOpearator there is no null test,
		// so a null argument reaches aCompType.toString().
		if(aCompType == default_compType)
			thisCRENode.setECompType(null);
		else
			thisCRENode.setECompType(aCompType.toString());		
	}

	
//	========================================================================================

	/**
	 * This method returns the JDE Enumerative data type.
	 * 
	 * @return JdeEVDT - The JDE enumerative data type.
	 */
	public JdeEVDT getDataType() 
	{
		// There is no default fallback here, unlike the operator and comparison getters. The
		// stored EVDT's value() label is converted directly, so the id EVDT must be set before
		// this is called.
		return JdeEVDT.getEnumFromLabel(thisCRENode.getIdEVDT().value());
	}

	
	/**
	 * This method sets the JDE Enumerative data type.
	 * 
	 * @param aJdeEVDT JdeEVDT to be set in the Castor Object
	 */
	public void setDataType(JdeEVDT aJdeEVDT) 
	{
		// Relies on JdeEVDT's toString label matching a value that EVDT.fromValue accepts. The
		// value is always stored, even when it equals what a fresh CRENODE holds.
		thisCRENode.setIdEVDT(EVDT.fromValue(aJdeEVDT.toString()));
		
	}

	
//	========================================================================================

	/**
	 * This method returns the predicate DataStructObject.
	 * 
	 * @return DataStructObject predicate
	 */
	public DataStructObject getPredicate() 
	{
		// Cached predicate wrapper. On a default-constructed node it is null until setPredicate
		// runs.
		return predicate;
	}

	
	/**
	 * This method sets the predicate DataStructObject
	 * 
	 * @param aPredicate DataStructObject to be used as the predicate.
	 */
	public void setPredicate(DataStructObject aPredicate) 
	{
		// Same rule as setSubject: null is refused, so once set the cached predicate cannot go
		// back to null.
		if(aPredicate == null) throw new IllegalArgumentException("aPredicate cannot be null");
		
		// Example of why the holder is new: putting a DSOBJVariable into an old holder that still
		// had a DSOBJConstant would leave both set. getChoosenDSOBJType would then return the
		// Constant, because it is checked first.
		CRENODE.ZPredicate zPredicate = new CRENODE.ZPredicate();
		// Unwraps through ICastorWrapper, so a DataStructObject that does not implement it fails
		// with ClassCastException before the node changes.
		setDSOBJTypeInZPredicate(((ICastorWrapper)aPredicate).getCastorObject(),zPredicate);
		// The holder is swapped in only after it has been filled, so a failure above leaves the
		// old predicate in the node.
		thisCRENode.setZPredicate(zPredicate);
		
		// The cached wrapper is assigned last, so it and the CRENODE change together once nothing
		// above has thrown.
		predicate = aPredicate;
	}

	
//	========================================================================================

	/**
	 * This method returns a value which indicates whether or not a user may modify this object in  EnterpriseOne.
	 * 
	 * @return boolean true if the criteria node cannot be modified by the user; otherwise, false
	 */
	public boolean isProtected() 
	{
		// setProtectedFlag stores null for the default. This getter therefore relies on
		// isBProtected reporting, for an unset field, the same value it gave on a fresh CRENODE,
		// which is where default_protectedFlag came from.
		return thisCRENode.isBProtected();
	}
	
	/**
	 * This method sets a value which indicates whether or not a user may modify this object in  EnterpriseOne.
	 * 
	 * @param aProtectedFlag boolean value denoting whether a user may modify this object
	 */
	public void setProtectedFlag(boolean aProtectedFlag) 
	{
		// A flag equal to the fresh-node default is stored as null and only the other value is
		// written. Setting the default therefore leaves the field unset in the marshalled node.
		if(aProtectedFlag == default_protectedFlag)
			thisCRENode.setBProtected(null);
		else
			thisCRENode.setBProtected(aProtectedFlag);
	}

//	========================================================================================

	/**
	 * This method returns the castor generated object so it can be used for marshalling.
	 * 
	 * @return CRENODE - The encapsulated castor generated object.
	 */
	public Object getCastorObject()
	{
		// Returns the same CRENODE that this wrapper mutates. Changes made through it show in the
		// label-based getters, but not in getSubject or getPredicate, which return cached
		// wrappers.
		return thisCRENode;
	}

	/**
	 * This method builds a string which contains important information about this object. 
	 * 
	 * @return String containing important information about this object.
	 */
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("ICriteriaNode",this);
	}

	/**
	 * This method takes an instance of the castor generated ZPredicate 
	 * and returns an appropriate instance of the DSOBJ.
	 * 
	 * @param aZpredicate a castor generated predicate instance
	 * 
	 * @return DSOBJType a castor generated DSOBJ instance
	 */
	private static DSOBJType getChoosenDSOBJType(CRENODE.ZPredicate aZpredicate)
	{
		// A null holder is refused. The empty holders made by the default constructor are not
		// null, so they reach the chain below and yield an empty DSOBJType.
		if(aZpredicate == null) throw new IllegalArgumentException("castorObject cannot be null");

		// The result starts empty and receives at most one field, so a holder with no populated
		// field returns a DSOBJType with nothing set.
		DSOBJType result = new DSOBJType();
	   	// Fields are tried in this fixed order and the first non-null one wins; any later
	   	// populated field is dropped. Example: a holder with both DSOBJConstant and DSOBJVariable
	   	// set yields a DSOBJType holding only the Constant. This side reads the Prev, QBE and
	   	// grid-buffer fields directly by name.
	   	if (aZpredicate.getDSOBJBSTableColumn() != null) {   result.setDSOBJBSTableColumn(aZpredicate.getDSOBJBSTableColumn());
    	} else if (aZpredicate.getDSOBJPrevBSTableColumn() != null) {   result.setDSOBJPrevBSTableColumn(aZpredicate.getDSOBJPrevBSTableColumn());
    	} else if (aZpredicate.getDSOBJCOMEventParam() != null) {   result.setDSOBJCOMEventParam(aZpredicate.getDSOBJCOMEventParam());
    	} else if (aZpredicate.getDSOBJConstant() != null) {   result.setDSOBJConstant(aZpredicate.getDSOBJConstant());
     	} else if (aZpredicate.getDSOBJDDefault() != null) {   result.setDSOBJDDefault(aZpredicate.getDSOBJDDefault());
  		} else if (aZpredicate.getDSOBJERRef() != null) {   result.setDSOBJERRef(aZpredicate.getDSOBJERRef());
    	} else if (aZpredicate.getDSOBJExpression() != null) {   result.setDSOBJExpression(aZpredicate.getDSOBJExpression());
    	} else if (aZpredicate.getDSOBJFileIO() != null) {   result.setDSOBJFileIO(aZpredicate.getDSOBJFileIO());
    	} else if (aZpredicate.getDSOBJFormControl() != null) {   result.setDSOBJFormControl(aZpredicate.getDSOBJFormControl());
    	} else if (aZpredicate.getDSOBJFormat() != null) {   result.setDSOBJFormat(aZpredicate.getDSOBJFormat());
    	} else if (aZpredicate.getDSOBJGridColumn() != null) {   result.setDSOBJGridColumn(aZpredicate.getDSOBJGridColumn());
     	} else if (aZpredicate.getDSOBJQBEGridColumn() != null) {   result.setDSOBJQBEGridColumn(aZpredicate.getDSOBJQBEGridColumn());
      	} else if (aZpredicate.getDSOBJGridBuffColumn() != null) {   result.setDSOBJGridBuffColumn(aZpredicate.getDSOBJGridBuffColumn());
     	} else if (aZpredicate.getDSOBJHyperItem() != null) {   result.setDSOBJHyperItem(aZpredicate.getDSOBJHyperItem());
    	} else if (aZpredicate.getDSOBJInputColumn() != null) {   result.setDSOBJInputColumn(aZpredicate.getDSOBJInputColumn());
    	} else if (aZpredicate.getDSOBJInteger() != null) {   result.setDSOBJInteger(aZpredicate.getDSOBJInteger());
    	} else if (aZpredicate.getDSOBJLiteral() != null) {   result.setDSOBJLiteral(aZpredicate.getDSOBJLiteral());		    	    	    	
    		// After the literal is copied, item, list and range are tested in that order, and only
    		// the first one present is set on the result's literal.
    		if (aZpredicate.getDSOBJLiteral().getDSOBJLiteralItem() != null) { result.getDSOBJLiteral().setDSOBJLiteralItem(aZpredicate.getDSOBJLiteral().getDSOBJLiteralItem()); }
			else if (aZpredicate.getDSOBJLiteral().getDSOBJLiteralList() != null) { result.getDSOBJLiteral().setDSOBJLiteralList(aZpredicate.getDSOBJLiteral().getDSOBJLiteralList());}
			else if (aZpredicate.getDSOBJLiteral().getDSOBJLiteralRange() != null) {  result.getDSOBJLiteral().setDSOBJLiteralRange(aZpredicate.getDSOBJLiteral().getDSOBJLiteralRange());}
    	} else if (aZpredicate.getDSOBJMember() != null) {   result.setDSOBJMember(aZpredicate.getDSOBJMember());
    	} else if (aZpredicate.getDSOBJNID() != null) {   result.setDSOBJNID(aZpredicate.getDSOBJNID());
    	} else if (aZpredicate.getDSOBJOutputColumn() != null) {   result.setDSOBJOutputColumn(aZpredicate.getDSOBJOutputColumn());
    	} else if (aZpredicate.getDSOBJReportConstant() != null) {   result.setDSOBJReportConstant(aZpredicate.getDSOBJReportConstant());
    	} else if (aZpredicate.getDSOBJReportSection() != null) {   result.setDSOBJReportSection(aZpredicate.getDSOBJReportSection());
    	} else if (aZpredicate.getDSOBJReportVariable() != null) {   result.setDSOBJReportVariable(aZpredicate.getDSOBJReportVariable());
    	} else if (aZpredicate.getDSOBJPrevReportVariable() != null) {   result.setDSOBJPrevReportVariable(aZpredicate.getDSOBJPrevReportVariable());
    	} else if (aZpredicate.getDSOBJSpecialValue() != null) {   result.setDSOBJSpecialValue(aZpredicate.getDSOBJSpecialValue());
    	} else if (aZpredicate.getDSOBJStruct() != null) {   result.setDSOBJStruct(aZpredicate.getDSOBJStruct());
    	} else if (aZpredicate.getDSOBJSystemValue() != null) {   result.setDSOBJSystemValue(aZpredicate.getDSOBJSystemValue());
    	} else if (aZpredicate.getDSOBJSystemVariable() != null) {   result.setDSOBJSystemVariable(aZpredicate.getDSOBJSystemVariable());
    	} else if (aZpredicate.getDSOBJTabPage() != null) {   result.setDSOBJTabPage(aZpredicate.getDSOBJTabPage());
    	} else if (aZpredicate.getDSOBJTableColumn() != null) {   result.setDSOBJTableColumn(aZpredicate.getDSOBJTableColumn());
    	} else if (aZpredicate.getDSOBJTabularCell() != null) {   result.setDSOBJTabularCell(aZpredicate.getDSOBJTabularCell());
    	} else if (aZpredicate.getDSOBJTabularRow() != null) {   result.setDSOBJTabularRow(aZpredicate.getDSOBJTabularRow());
    	} else if (aZpredicate.getDSOBJText() != null) {   result.setDSOBJText(aZpredicate.getDSOBJText());
    	} else if (aZpredicate.getDSOBJTextSub() != null) {   result.setDSOBJTextSub(aZpredicate.getDSOBJTextSub());
    	} else if (aZpredicate.getDSOBJTextVariable() != null) {   result.setDSOBJTextVariable(aZpredicate.getDSOBJTextVariable());
    	} else if (aZpredicate.getDSOBJUndefined() != null) {   result.setDSOBJUndefined(aZpredicate.getDSOBJUndefined());
    	} else if (aZpredicate.getDSOBJVariable() != null) {   result.setDSOBJVariable(aZpredicate.getDSOBJVariable());
    } 
		// This DSOBJType is what the constructor passes to DataStructObjectCbFactory to build the
		// cached predicate wrapper.
		return result;
	}	

	/**
	 * This method takes an instance of the castor generated ZSubject 
	 * and returns an appropriate instance of the DSOBJ.
	 * 
	 * @param aZsubject a castor generated subject instance
	 * 
	 * @return DSOBJType a castor generated DSOBJType instance
	 */
	private static DSOBJType getChoosenDSOBJType(CRENODE.ZSubject aZsubject)
	{
    // Same contract as the ZPredicate overload: a null holder is refused. Java picks the overload
    // from the argument's static type.
    if(aZsubject == null) throw new IllegalArgumentException("castorObject cannot be null");

    // Stays empty unless a field is copied, so an unpopulated ZSubject yields an empty DSOBJType.
    DSOBJType result = new DSOBJType();
	   	// Same field order as the predicate overload, and the first non-null field wins. If the
	   	// two chains were reordered differently, a subject and a predicate with the same populated
	   	// fields could resolve to different kinds.
	   	if (aZsubject.getDSOBJBSTableColumn() != null) {   result.setDSOBJBSTableColumn(aZsubject.getDSOBJBSTableColumn());
    	} else if (aZsubject.getDSOBJPrevBSTableColumn() != null) {   result.setDSOBJPrevBSTableColumn(aZsubject.getDSOBJPrevBSTableColumn());
    	} else if (aZsubject.getDSOBJCOMEventParam() != null) {   result.setDSOBJCOMEventParam(aZsubject.getDSOBJCOMEventParam());
    	} else if (aZsubject.getDSOBJConstant() != null) {   result.setDSOBJConstant(aZsubject.getDSOBJConstant());
     	} else if (aZsubject.getDSOBJDDefault() != null) {   result.setDSOBJDDefault(aZsubject.getDSOBJDDefault());
  		} else if (aZsubject.getDSOBJERRef() != null) {   result.setDSOBJERRef(aZsubject.getDSOBJERRef());
    	} else if (aZsubject.getDSOBJExpression() != null) {   result.setDSOBJExpression(aZsubject.getDSOBJExpression());
    	} else if (aZsubject.getDSOBJFileIO() != null) {   result.setDSOBJFileIO(aZsubject.getDSOBJFileIO());
    	} else if (aZsubject.getDSOBJFormControl() != null) {   result.setDSOBJFormControl(aZsubject.getDSOBJFormControl());
    	} else if (aZsubject.getDSOBJFormat() != null) {   result.setDSOBJFormat(aZsubject.getDSOBJFormat());
    	} else if (aZsubject.getDSOBJGridColumn() != null) {   result.setDSOBJGridColumn(aZsubject.getDSOBJGridColumn());
     	} else if (aZsubject.getDSOBJQBEGridColumn() != null) {   result.setDSOBJQBEGridColumn(aZsubject.getDSOBJQBEGridColumn());
      	} else if (aZsubject.getDSOBJGridBuffColumn() != null) {   result.setDSOBJGridBuffColumn(aZsubject.getDSOBJGridBuffColumn());
     	} else if (aZsubject.getDSOBJHyperItem() != null) {   result.setDSOBJHyperItem(aZsubject.getDSOBJHyperItem());
    	} else if (aZsubject.getDSOBJInputColumn() != null) {   result.setDSOBJInputColumn(aZsubject.getDSOBJInputColumn());
    	} else if (aZsubject.getDSOBJInteger() != null) {   result.setDSOBJInteger(aZsubject.getDSOBJInteger());
    	} else if (aZsubject.getDSOBJLiteral() != null) {   result.setDSOBJLiteral(aZsubject.getDSOBJLiteral());		    	    	    	
    		// As on the predicate side, item, list and range are tested in that order, and at most
    		// one is set on the result's literal.
    		if (aZsubject.getDSOBJLiteral().getDSOBJLiteralItem() != null) { result.getDSOBJLiteral().setDSOBJLiteralItem(aZsubject.getDSOBJLiteral().getDSOBJLiteralItem()); }
			else if (aZsubject.getDSOBJLiteral().getDSOBJLiteralList() != null) { result.getDSOBJLiteral().setDSOBJLiteralList(aZsubject.getDSOBJLiteral().getDSOBJLiteralList());}
			else if (aZsubject.getDSOBJLiteral().getDSOBJLiteralRange() != null) {  result.getDSOBJLiteral().setDSOBJLiteralRange(aZsubject.getDSOBJLiteral().getDSOBJLiteralRange());}
    	} else if (aZsubject.getDSOBJMember() != null) {   result.setDSOBJMember(aZsubject.getDSOBJMember());
    	} else if (aZsubject.getDSOBJNID() != null) {   result.setDSOBJNID(aZsubject.getDSOBJNID());
    	} else if (aZsubject.getDSOBJOutputColumn() != null) {   result.setDSOBJOutputColumn(aZsubject.getDSOBJOutputColumn());
    	} else if (aZsubject.getDSOBJReportConstant() != null) {   result.setDSOBJReportConstant(aZsubject.getDSOBJReportConstant());
    	} else if (aZsubject.getDSOBJReportSection() != null) {   result.setDSOBJReportSection(aZsubject.getDSOBJReportSection());
    	} else if (aZsubject.getDSOBJReportVariable() != null) {   result.setDSOBJReportVariable(aZsubject.getDSOBJReportVariable());
    	} else if (aZsubject.getDSOBJPrevReportVariable() != null) {   result.setDSOBJPrevReportVariable(aZsubject.getDSOBJPrevReportVariable());
    	} else if (aZsubject.getDSOBJSpecialValue() != null) {   result.setDSOBJSpecialValue(aZsubject.getDSOBJSpecialValue());
    	} else if (aZsubject.getDSOBJStruct() != null) {   result.setDSOBJStruct(aZsubject.getDSOBJStruct());
    	} else if (aZsubject.getDSOBJSystemValue() != null) {   result.setDSOBJSystemValue(aZsubject.getDSOBJSystemValue());
    	} else if (aZsubject.getDSOBJSystemVariable() != null) {   result.setDSOBJSystemVariable(aZsubject.getDSOBJSystemVariable());
    	} else if (aZsubject.getDSOBJTabPage() != null) {   result.setDSOBJTabPage(aZsubject.getDSOBJTabPage());
    	} else if (aZsubject.getDSOBJTableColumn() != null) {   result.setDSOBJTableColumn(aZsubject.getDSOBJTableColumn());
    	} else if (aZsubject.getDSOBJTabularCell() != null) {   result.setDSOBJTabularCell(aZsubject.getDSOBJTabularCell());
    	} else if (aZsubject.getDSOBJTabularRow() != null) {   result.setDSOBJTabularRow(aZsubject.getDSOBJTabularRow());
    	} else if (aZsubject.getDSOBJText() != null) {   result.setDSOBJText(aZsubject.getDSOBJText());
    	} else if (aZsubject.getDSOBJTextSub() != null) {   result.setDSOBJTextSub(aZsubject.getDSOBJTextSub());
    	} else if (aZsubject.getDSOBJTextVariable() != null) {   result.setDSOBJTextVariable(aZsubject.getDSOBJTextVariable());
    	} else if (aZsubject.getDSOBJUndefined() != null) {   result.setDSOBJUndefined(aZsubject.getDSOBJUndefined());
    	} else if (aZsubject.getDSOBJVariable() != null) {   result.setDSOBJVariable(aZsubject.getDSOBJVariable());
    } 
		// Returned to the constructor, which wraps it through DataStructObjectCbFactory to produce
		// the cached subject.
		return result;
}	
	/**
	 * This method takes a castor generated DSOBJ object
	 * and an instance of the ZSubject. It sets the DSOBJ object
	 * into the matching field of the ZSubject.
	 * 
	 * @param aSubject a castor generated subject instance
	 * 
	 * @param aZSubject an instance of the castor generated ZSubject
	 * 
	 */
	public static void setDSOBJTypeInZSubject(Object aSubject, CRENODE.ZSubject aZSubject)
	{
    // The castor object is checked before the holder, so a call where both are null reports the
    // castor object.
    if(aSubject == null) throw new IllegalArgumentException("castorObject cannot be null");
    // The holder must exist because the method fills it in place and returns nothing.
    if(aZSubject == null) throw new IllegalArgumentException("CRENODE.ZSubject obj cannot be null");
    
    // Only one field of the ZSubject is set here, and none is cleared, so setSubject passes a new
    // ZSubject. A bare DSOBJGridColumnType always goes to the GridColumn field; the grid-buffer
    // and QBE variants are reached only through the JAXBElement branch below. An object of no
    // listed type sets nothing and raises no error.
    if( aSubject instanceof DSOBJBSTableColumnType) {  aZSubject.setDSOBJBSTableColumn( (DSOBJBSTableColumnType) aSubject );
    	} else if( aSubject instanceof DSOBJCOMEventParam) {  aZSubject.setDSOBJCOMEventParam( (DSOBJCOMEventParam) aSubject );
    	} else if( aSubject instanceof DSOBJConstant) {  aZSubject.setDSOBJConstant( (DSOBJConstant) aSubject );
    	} else if( aSubject instanceof DSOBJDDefault) {  aZSubject.setDSOBJDDefault( (DSOBJDDefault) aSubject );
    	} else if( aSubject instanceof DSOBJERRef) {  aZSubject.setDSOBJERRef( (DSOBJERRef) aSubject );
    	} else if( aSubject instanceof DSOBJExpression) {  aZSubject.setDSOBJExpression( (DSOBJExpression) aSubject );
    	} else if( aSubject instanceof DSOBJFileIO) {  aZSubject.setDSOBJFileIO( (DSOBJFileIO) aSubject );
    	} else if( aSubject instanceof DSOBJFormControl) {  aZSubject.setDSOBJFormControl( (DSOBJFormControl) aSubject );
    	} else if( aSubject instanceof DSOBJFormat) {  aZSubject.setDSOBJFormat( (DSOBJFormat) aSubject );
    	} else if( aSubject instanceof DSOBJGridColumnType) {  aZSubject.setDSOBJGridColumn( (DSOBJGridColumnType) aSubject );
    	} else if( aSubject instanceof DSOBJHyperItem) {  aZSubject.setDSOBJHyperItem( (DSOBJHyperItem) aSubject );
    	} else if( aSubject instanceof DSOBJInputColumn) {  aZSubject.setDSOBJInputColumn( (DSOBJInputColumn) aSubject );
    	} else if( aSubject instanceof DSOBJInteger) {  aZSubject.setDSOBJInteger( (DSOBJInteger) aSubject );
    	} else if( aSubject instanceof DSOBJLiteral) {  aZSubject.setDSOBJLiteral( (DSOBJLiteral) aSubject );
    	} else if( aSubject instanceof DSOBJMember) {  aZSubject.setDSOBJMember( (DSOBJMember) aSubject );
    	} else if( aSubject instanceof DSOBJNID) {  aZSubject.setDSOBJNID( (DSOBJNID) aSubject );
    	} else if( aSubject instanceof DSOBJOutputColumn) {  aZSubject.setDSOBJOutputColumn( (DSOBJOutputColumn) aSubject );
    	} else if( aSubject instanceof DSOBJReportConstant) {  aZSubject.setDSOBJReportConstant( (DSOBJReportConstant) aSubject );
    	} else if( aSubject instanceof DSOBJReportSection) {  aZSubject.setDSOBJReportSection( (DSOBJReportSection) aSubject );
    	} else if( aSubject instanceof DSOBJReportVariableType) {  aZSubject.setDSOBJReportVariable( (DSOBJReportVariableType) aSubject );
    	} else if( aSubject instanceof DSOBJSpecialValue) {  aZSubject.setDSOBJSpecialValue( (DSOBJSpecialValue) aSubject );
    	} else if( aSubject instanceof DSOBJStruct) {  aZSubject.setDSOBJStruct( (DSOBJStruct) aSubject );
    	} else if( aSubject instanceof DSOBJSystemValue) {  aZSubject.setDSOBJSystemValue( (DSOBJSystemValue) aSubject );
    	} else if( aSubject instanceof DSOBJSystemVariable) {  aZSubject.setDSOBJSystemVariable( (DSOBJSystemVariable) aSubject );
    	} else if( aSubject instanceof DSOBJTabPage) {  aZSubject.setDSOBJTabPage( (DSOBJTabPage) aSubject );
    	} else if( aSubject instanceof DSOBJTableColumn) {  aZSubject.setDSOBJTableColumn( (DSOBJTableColumn) aSubject );
    	} else if( aSubject instanceof DSOBJTabularCell) {  aZSubject.setDSOBJTabularCell( (DSOBJTabularCell) aSubject );
    	} else if( aSubject instanceof DSOBJTabularRow) {  aZSubject.setDSOBJTabularRow( (DSOBJTabularRow) aSubject );
    	} else if( aSubject instanceof DSOBJText) {  aZSubject.setDSOBJText( (DSOBJText) aSubject );
    	} else if( aSubject instanceof DSOBJTextSub) {  aZSubject.setDSOBJTextSub( (DSOBJTextSub) aSubject );
    	} else if( aSubject instanceof DSOBJTextVariable) {  aZSubject.setDSOBJTextVariable( (DSOBJTextVariable) aSubject );
    	} else if( aSubject instanceof DSOBJUndefined) {  aZSubject.setDSOBJUndefined( (DSOBJUndefined) aSubject );
    	} else if( aSubject instanceof DSOBJVariable) {  aZSubject.setDSOBJVariable( (DSOBJVariable) aSubject );
    } else if (aSubject instanceof JAXBElement) {
    	    	// This branch runs only when the object matches none of the plain types above.
    	    	// Several elements share one Java type: grid-buffer, grid and QBE grid columns
    	    	// share DSOBJGridColumnType; the BS table column and its Prev form share
    	    	// DSOBJBSTableColumnType; the report variable and its Prev form share
    	    	// DSOBJReportVariableType. Only the element's QName in the metadata namespace
    	    	// tells them apart, so a bare DSOBJBSTableColumnType or DSOBJReportVariableType
    	    	// above always lands in the non-Prev field.
    	    	if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJGridBuffColumn").equals( (( JAXBElement)aSubject).getName())) { 	    		
    				// The value is cast to the type the field takes, so an element with a matching
    				// name but a different value type throws ClassCastException.
    				aZSubject.setDSOBJGridBuffColumn((DSOBJGridColumnType) ( (JAXBElement)aSubject).getValue()); 	    	    		
    	    	}
    	    	// These are separate ifs rather than an else chain, but an element has only one
    	    	// name, so at most one field is set. A name matching none of the seven sets
    	    	// nothing.
    	    	if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJGridColumn").equals( (( JAXBElement)aSubject).getName())) {
    				aZSubject.setDSOBJGridColumn((DSOBJGridColumnType) ( (JAXBElement)aSubject).getValue());     	    	    	    	
    	    	}    	 

    	    	// QBE grid columns share DSOBJGridColumnType with the other grid fields, so they
    	    	// can only arrive here as a named element.
    	    	if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJQBEGridColumn").equals( (( JAXBElement)aSubject).getName())) {	    	    		
    				aZSubject.setDSOBJQBEGridColumn((DSOBJGridColumnType) ( (JAXBElement)aSubject).getValue());	    	    		
    	    	}
    	    	
    	    	// A named BS table column element ends up in the same field that a bare
    	    	// DSOBJBSTableColumnType reaches above.
    	    	if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJBSTableColumn").equals( (( JAXBElement)aSubject).getName())) {	    	    			    			    		
    	    		aZSubject.setDSOBJBSTableColumn((DSOBJBSTableColumnType) ( (JAXBElement)aSubject).getValue());	    	    		
    	    	}

    	    	// This named element is the only way a value reaches the PrevBSTableColumn field,
    	    	// which getChoosenDSOBJType reads second in its order.
    	    	if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJPrevBSTableColumn").equals( (( JAXBElement)aSubject).getName())) {    	    	    		
    				aZSubject.setDSOBJPrevBSTableColumn((DSOBJBSTableColumnType) ( (JAXBElement)aSubject).getValue());    	    	    		
    	    	}

    	    	// A named report variable element is handled the same way as a bare
    	    	// DSOBJReportVariableType.
    	    	if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJReportVariable").equals( (( JAXBElement)aSubject).getName())) {	    	    			    			    		
    	    		aZSubject.setDSOBJReportVariable((DSOBJReportVariableType) ( (JAXBElement)aSubject).getValue());	    	    		
    	    	}

    	    	// The PrevReportVariable field is reachable only through this named element;
    	    	// getChoosenDSOBJType checks it right after the plain report variable field.
    	    	if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJPrevReportVariable").equals( (( JAXBElement)aSubject).getName())) {    	    	    		
    				aZSubject.setDSOBJPrevReportVariable((DSOBJReportVariableType) ( (JAXBElement)aSubject).getValue());    	    	    		
    	    	}
    }
}

	/**
	 * This method takes a castor generated DSOBJ object
	 * and an instance of the ZPredicate. It sets the DSOBJ object
	 * into the matching field of the ZPredicate.
	 * 
	 * @param aPredicate a castor generated predicate instance
	 * 
	 * @param aZPredicate an instance of a castor generated ZPredicate
	 * 
	 */
	private static void setDSOBJTypeInZPredicate(Object aPredicate, CRENODE.ZPredicate aZPredicate)
	{
    // The castor object is checked first, then the holder, matching the subject method.
    if(aPredicate == null) throw new IllegalArgumentException("castorObject cannot be null");
    if(aZPredicate == null) throw new IllegalArgumentException("CRENODE.ZPredicate obj cannot be null");
    
    // Only the matching field is set, and none is cleared, so setPredicate passes a new
    // ZPredicate. Any other type is ignored without error.
    if( aPredicate instanceof DSOBJBSTableColumnType) {  aZPredicate.setDSOBJBSTableColumn( (DSOBJBSTableColumnType) aPredicate );
    	} else if( aPredicate instanceof DSOBJCOMEventParam) {  aZPredicate.setDSOBJCOMEventParam( (DSOBJCOMEventParam) aPredicate );
    	} else if( aPredicate instanceof DSOBJConstant) {  aZPredicate.setDSOBJConstant( (DSOBJConstant) aPredicate );
    	} else if( aPredicate instanceof DSOBJDDefault) {  aZPredicate.setDSOBJDDefault( (DSOBJDDefault) aPredicate );
    	} else if( aPredicate instanceof DSOBJERRef) {  aZPredicate.setDSOBJERRef( (DSOBJERRef) aPredicate );
    	} else if( aPredicate instanceof DSOBJExpression) {  aZPredicate.setDSOBJExpression( (DSOBJExpression) aPredicate );
    	} else if( aPredicate instanceof DSOBJFileIO) {  aZPredicate.setDSOBJFileIO( (DSOBJFileIO) aPredicate );
    	} else if( aPredicate instanceof DSOBJFormControl) {  aZPredicate.setDSOBJFormControl( (DSOBJFormControl) aPredicate );
    	} else if( aPredicate instanceof DSOBJFormat) {  aZPredicate.setDSOBJFormat( (DSOBJFormat) aPredicate );
    	} else if( aPredicate instanceof DSOBJGridColumnType) {  aZPredicate.setDSOBJGridColumn( (DSOBJGridColumnType) aPredicate );
    	} else if( aPredicate instanceof DSOBJHyperItem) {  aZPredicate.setDSOBJHyperItem( (DSOBJHyperItem) aPredicate );
    	} else if( aPredicate instanceof DSOBJInputColumn) {  aZPredicate.setDSOBJInputColumn( (DSOBJInputColumn) aPredicate );
    	} else if( aPredicate instanceof DSOBJInteger) {  aZPredicate.setDSOBJInteger( (DSOBJInteger) aPredicate );
    	} else if( aPredicate instanceof DSOBJLiteral) {  aZPredicate.setDSOBJLiteral( (DSOBJLiteral) aPredicate );
    	} else if( aPredicate instanceof DSOBJMember) {  aZPredicate.setDSOBJMember( (DSOBJMember) aPredicate );
    	} else if( aPredicate instanceof DSOBJNID) {  aZPredicate.setDSOBJNID( (DSOBJNID) aPredicate );
    	} else if( aPredicate instanceof DSOBJOutputColumn) {  aZPredicate.setDSOBJOutputColumn( (DSOBJOutputColumn) aPredicate );
    	} else if( aPredicate instanceof DSOBJReportConstant) {  aZPredicate.setDSOBJReportConstant( (DSOBJReportConstant) aPredicate );
    	} else if( aPredicate instanceof DSOBJReportSection) {  aZPredicate.setDSOBJReportSection( (DSOBJReportSection) aPredicate );
    	} else if( aPredicate instanceof DSOBJReportVariableType) {  aZPredicate.setDSOBJReportVariable( (DSOBJReportVariableType) aPredicate );
    	} else if( aPredicate instanceof DSOBJSpecialValue) {  aZPredicate.setDSOBJSpecialValue( (DSOBJSpecialValue) aPredicate );
    	} else if( aPredicate instanceof DSOBJStruct) {  aZPredicate.setDSOBJStruct( (DSOBJStruct) aPredicate );
    	} else if( aPredicate instanceof DSOBJSystemValue) {  aZPredicate.setDSOBJSystemValue( (DSOBJSystemValue) aPredicate );
    	} else if( aPredicate instanceof DSOBJSystemVariable) {  aZPredicate.setDSOBJSystemVariable( (DSOBJSystemVariable) aPredicate );
    	} else if( aPredicate instanceof DSOBJTabPage) {  aZPredicate.setDSOBJTabPage( (DSOBJTabPage) aPredicate );
    	} else if( aPredicate instanceof DSOBJTableColumn) {  aZPredicate.setDSOBJTableColumn( (DSOBJTableColumn) aPredicate );
    	} else if( aPredicate instanceof DSOBJTabularCell) {  aZPredicate.setDSOBJTabularCell( (DSOBJTabularCell) aPredicate );
    	} else if( aPredicate instanceof DSOBJTabularRow) {  aZPredicate.setDSOBJTabularRow( (DSOBJTabularRow) aPredicate );
    	} else if( aPredicate instanceof DSOBJText) {  aZPredicate.setDSOBJText( (DSOBJText) aPredicate );
    	} else if( aPredicate instanceof DSOBJTextSub) {  aZPredicate.setDSOBJTextSub( (DSOBJTextSub) aPredicate );
    	} else if( aPredicate instanceof DSOBJTextVariable) {  aZPredicate.setDSOBJTextVariable( (DSOBJTextVariable) aPredicate );
    	} else if( aPredicate instanceof DSOBJUndefined) {  aZPredicate.setDSOBJUndefined( (DSOBJUndefined) aPredicate );
    	} else if( aPredicate instanceof DSOBJVariable) {  aZPredicate.setDSOBJVariable( (DSOBJVariable) aPredicate );
    } else if (aPredicate instanceof JAXBElement) {
    	    	// Predicate-side twin of the subject's element handling: elements that share a
    	    	// Java type are routed by QName. A bare DSOBJGridColumnType above always goes to
    	    	// the GridColumn field, and a bare DSOBJBSTableColumnType or
    	    	// DSOBJReportVariableType to the non-Prev field. The grid-buffer, QBE and both
    	    	// Prev fields are reached only here.
    	    	if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJGridBuffColumn").equals( (( JAXBElement)aPredicate).getName())) { 	    		
    				// The cast matches the type this field takes; a named element whose value has
    				// another type throws ClassCastException.
    				aZPredicate.setDSOBJGridBuffColumn((DSOBJGridColumnType) ( (JAXBElement)aPredicate).getValue()); 	    	    		
    	    	}
    	    	// Independent ifs, but an element has one name, so at most one field is set and an
    	    	// unmatched name sets nothing.
    	    	if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJGridColumn").equals( (( JAXBElement)aPredicate).getName())) {
    				aZPredicate.setDSOBJGridColumn((DSOBJGridColumnType) ( (JAXBElement)aPredicate).getValue());     	    	    	    	
    	    	}    	 

    	    	// QBE grid columns can only reach the predicate as a named element, since a bare
    	    	// DSOBJGridColumnType goes to GridColumn.
    	    	if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJQBEGridColumn").equals( (( JAXBElement)aPredicate).getName())) {	    	    		
    				aZPredicate.setDSOBJQBEGridColumn((DSOBJGridColumnType) ( (JAXBElement)aPredicate).getValue());	    	    		
    	    	}
    	    	
    	    	if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJBSTableColumn").equals( (( JAXBElement)aPredicate).getName())) {	    	    			    			    		
    	    		aZPredicate.setDSOBJBSTableColumn((DSOBJBSTableColumnType) ( (JAXBElement)aPredicate).getValue());	    	    		
    	    	}

    	    	// As on the subject side, this is the only path into the predicate's
    	    	// PrevBSTableColumn field.
    	    	if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJPrevBSTableColumn").equals( (( JAXBElement)aPredicate).getName())) {    	    	    		
    				aZPredicate.setDSOBJPrevBSTableColumn((DSOBJBSTableColumnType) ( (JAXBElement)aPredicate).getValue());    	    	    		
    	    	}

    	    	if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJReportVariable").equals( (( JAXBElement)aPredicate).getName())) {	    	    			    			    		
    	    		aZPredicate.setDSOBJReportVariable((DSOBJReportVariableType) ( (JAXBElement)aPredicate).getValue());	    	    		
    	    	}

    	    	// The only path into the predicate's PrevReportVariable field; a bare
    	    	// DSOBJReportVariableType goes to the plain report variable field instead.
    	    	if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJPrevReportVariable").equals( (( JAXBElement)aPredicate).getName())) {    	    	    		
    				aZPredicate.setDSOBJPrevReportVariable((DSOBJReportVariableType) ( (JAXBElement)aPredicate).getValue());    	    	    		
    	    	}
    } 

	}
}

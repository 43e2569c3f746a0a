/*
 * Wraps a generated TCProperty data object, a named property whose value is a criteria header, a
 * table, a string or an integer. Each setter or create method first clears every value kind, so
 * the data object holds at most one kind afterwards. getType infers the kind from which field is
 * set. Header and table values also get wrapper objects, created on load or on create, and the
 * getters return these wrappers.
 */
package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CREHEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Table;
import com.drarirex.pt.e1.metadata.castorAccess.tble.TableCbImpl;

public class TCPropertyCbImpl
	implements ITCProperty, ICastorWrapper
{
	/**
	 * Properties need nothing from the parent, so it is ignored.
	 */
	static AggrCollUtil.WrapperFactory wrapperFactory = new AggrCollUtil.WrapperFactory()
	{
		public Object wrapObject(Object parent, Object aggregate)
			throws SerializationException
		{
			return new TCPropertyCbImpl((TCProperty)aggregate);
		}
		public String getTypeForInfo()
		{
			return "TC Property";
		}
	};
	
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(TCPropertyCbImpl.class.getName());

	private TCProperty castorTCProperty;
	
	private CriteriaHeaderCbImpl creHeaderObj;
	private TableCbImpl tableObj;
	
	/**
	 * Constructor for creating a new object from scratch
	 *
	 */
	public TCPropertyCbImpl()
	{
		castorTCProperty = new TCProperty();
	}
	
	/**
	 * Constructor for when a castor object is already present.
	 * @param castorTCProperty
	 * @throws SerializationException 
	 */
	public TCPropertyCbImpl(TCProperty castorTCProperty)
		throws SerializationException
	{
		this.castorTCProperty = castorTCProperty;
		
		// A loaded header takes precedence: when both a header and a table are present, only the
		// header is wrapped, matching the order in which getType checks.
		if(null != this.castorTCProperty.getCREHEADER())
		{
			creHeaderObj = new CriteriaHeaderCbImpl(this.castorTCProperty.getCREHEADER());	
		}
		else if(null != this.castorTCProperty.getTable())
		{
			tableObj = new TableCbImpl(this.castorTCProperty.getTable());
		}
	}

	public PropertyName getName()
	{
		return new PropertyName(castorTCProperty.getName());
	}

	public void setName(PropertyName newValue)
	{
		if(newValue == null)
			throw new IllegalArgumentException("name cannot be null.");
		castorTCProperty.setName(newValue.toString());
	}

	public TCPropertyType getType()
	{
		
		// The checks run in a fixed order, so with a header and a string both set the type is
		// eTCPropCritObj, and with nothing set it is eTCPropEmpty.
		if(null != castorTCProperty.getCREHEADER())
		{
			return TCPropertyType.eTCPropCritObj;
		}
		else if(null != castorTCProperty.getTable())
		{
			return TCPropertyType.eTCPropTableCache;
		}
		else if(null != castorTCProperty.getStringValue())
		{
			return TCPropertyType.eTCPropString;
		}
		else if(null != castorTCProperty.getIntegerValue())
		{
			return TCPropertyType.eTCPropInt;
		}
		else
		{
			return TCPropertyType.eTCPropEmpty;
		}
	}
	
	/**
	 * Kill any defined properties.
	 *
	 */
	private void clearProperties()
	{
		// Both the data fields and the wrapper fields are reset, so the getters and getType agree
		// once the next value is set.
		castorTCProperty.setCREHEADER(null);
		castorTCProperty.setTable(null);
		castorTCProperty.setStringValue(null);
		castorTCProperty.setIntegerValue(null);

		creHeaderObj = null;
		tableObj = null;		
	}

	public String getStringPropertyValue()
	{
		return castorTCProperty.getStringValue();
	}

	public void setPropertyValue(String strValue)
	{
		clearProperties();
		castorTCProperty.setStringValue(strValue);
	}

	public int getIntPropertyValue()
	{
		// Call this only when getType reports eTCPropInt.
		return castorTCProperty.getIntegerValue().getValue();
	}

	public void setPropertyValue(int intValue)
	{
		clearProperties();
		// A fresh IntegerValue holder is created before its value is set, because clearProperties
		// has just removed the old one.
		castorTCProperty.setIntegerValue(new TCProperty.IntegerValue());
		castorTCProperty.getIntegerValue().setValue(intValue);
	}

	public ICriteriaHeader getCriteriaHeaderPropertyValue()
	{
		return creHeaderObj;
	}
	
	public void createCriteriaHeaderAsPropertyValue() 
	{
		clearProperties();
		
		castorTCProperty.setCREHEADER(new CREHEADER());
		creHeaderObj = new CriteriaHeaderCbImpl(castorTCProperty.getCREHEADER());
	}

	public ITable getTablePropertyValue()
	{
		return tableObj;
	}
	
	/**
	 * Creates a new table object.  Clears out all other properties.
	 */
	public void createTableAsPropertyValue()
	{
		clearProperties();
		
		castorTCProperty.setTable(new Table());
		try
		{
			tableObj = new TableCbImpl(castorTCProperty.getTable());
		}
		catch(SerializationException ex)
		{
			// The table was just created empty, so wrapping it is not expected to fail; a failure
			// is escalated as an Error rather than a checked exception.
			throw new Error("SerializationException should not be thrown here.  The table being wrapped is empty!");
		}
	}

	public Object getCastorObject()
	{
		return castorTCProperty;
	}
}

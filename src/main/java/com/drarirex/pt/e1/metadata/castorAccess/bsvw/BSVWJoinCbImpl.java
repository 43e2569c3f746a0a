package com.drarirex.pt.e1.metadata.castorAccess.bsvw;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.BobJoin;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Implements the IBSVWJoin interface as a wrapper around the Castor data
 * model for a bsvw join
 */
public class BSVWJoinCbImpl 
	implements IBSVWJoin, ICastorWrapper
{
	/* static members */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(BSVWJoinCbImpl.class.getName());

	/**
	 * controlled constants for optional attributes
	 */
	private static long default_idPInstance;
	/**
	 * Unlike the other defaults, these two are not final, but they are only assigned in the static
	 * block below.
	 */
	private static long default_idFInstance;
	private static final short default_Type;
	private static final short default_Operator;

	/**
	 * static initializer to avoid obtaining defaults on every object instance
	 */
	static
	{
		// Defaults come from a fresh BobJoin, so the setters follow whatever defaults the
		// generated model uses.
		BobJoin temp = new BobJoin();
		default_idPInstance = temp.getIdPInstance();
		default_idFInstance = temp.getIdFInstance();
		default_Type = temp.getChType();
		default_Operator = temp.getChOperator();
	}    

	/* members */
	private BobJoin theJoin;

	/**
	 * wrapper constructor for new instances
	 */
	public BSVWJoinCbImpl()
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "new BSVWJoinCbImpl",null,null,null);
		}

		theJoin = new BobJoin();
	}

	/**
	 * wrapper constructor for existing instance part of unmarshalled collection
	 * @param        BobJoin
	 *
	 */
	public BSVWJoinCbImpl(BobJoin theJoin)
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "new BSVWJoinCbImpl( Bob_Join )",null,null,null);
		}

		// Wraps the unmarshalled join directly; the wrapper holds no copy, so edits reach the
		// parent view's collection.
		this.theJoin = theJoin;
	}

	public String toString() 
	{
		return ReflectionBasedToStringHelper.toString("IBSVWJoin",this);
	}
	/**
	 * returns the full wrapped BobJoin Castor object for internal use only
	 * @return      Object
	 *
	 */
	public Object    getCastorObject() 
	{
		return theJoin;
	}

	/**
	 * @return the sequence for foreign table
	 */
	public long getIdFInstance()
	{
		return theJoin.getIdFInstance();
	}

	/**
	 * @param f_inst the sequence for the foreign table
	 */
	public void setIdFInstance(UnsignedInt  f_inst)
	{
		// f_inst must not be null. A value equal to the default is stored as null, so the
		// attribute is omitted on marshal and the getter still returns the default.
		if(default_idFInstance != f_inst.toLong())
		{
			theJoin.setIdFInstance(f_inst.toLong());
		}
		else
		{
			theJoin.setIdFInstance(null);
		}
	}

	/**
	 * @return the sequence for the parent table
	 */
	public long getIdPInstance()
	{
		return theJoin.getIdPInstance();
	}

	/**
	 * @param p_inst the sequence for the parent table
	 */
	public void setIdPInstance(UnsignedInt  p_inst)
	{
		if(default_idPInstance != p_inst.toLong())
		{
			theJoin.setIdPInstance(p_inst.toLong());
		}
		else
		{
			theJoin.setIdPInstance(null);
		}
	}

	/**
	 * @return the operator of this join
	 */
	public IBSVWJoin.Operators getChOperator()
	{
		// The stored short is converted to the enum on each call. A value the enum does not map is
		// handled by getEnumFromNum.
		return IBSVWJoin.Operators.getEnumFromNum(theJoin.getChOperator());
	}

	/**
	 * @param chop the operator of this join
	 */
	public void setChOperator(IBSVWJoin.Operators chop)
	{
		// chop must not be null. The default operator is stored as null to keep the optional
		// attribute out of the output.
		if(default_Operator != chop.toShort())
		{
			theJoin.setChOperator(chop.toShort());
		}
		else
		{
			theJoin.setChOperator(null);
		}
	}

	/**
	 * @return the type of the join
	 */
	public IBSVWJoin.Types getChType()
	{
		return IBSVWJoin.Types.getEnumFromNum(theJoin.getChType());
	}

	/**
	 * @param type the type of the join
	 */
	public void setChType(IBSVWJoin.Types type)
	{
		// type must not be null; the default type is written as an absent attribute.
		if(default_Type != type.toShort())
		{
			theJoin.setChType(type.toShort());
		}
		else
		{
			theJoin.setChType(null);
		}
	}

	/**
	 * @return the NID name of the foreign table in the join
	 */
	public NID getSzFTable()
	{
		return NID.createNIDNoThrow(theJoin.getSzFTable());
	}

	/**
	 * @param table the NID name of the foreign table in the join
	 */
	public void setSzFTable(NID table)
	{
		// A null table throws NullPointerException here; the name setters in this class do not
		// accept null.
		theJoin.setSzFTable(table.toString());
	}

	/**
	 * @return the NID name of the data dictionary item for the foreign table
	 */
	public NID getSzFDict()
	{
		return NID.createNIDNoThrow(theJoin.getSzFDict());
	}

	/**
	 * @param f_dict NID name of the data dictionary item for the foreign table
	 */
	public void setSzFDict(NID f_dict)
	{
		theJoin.setSzFDict(f_dict.toString());
	}

	/**
	 * @return the NID name of the parent table in the join
	 */
	public NID getSzPTable()
	{
		return NID.createNIDNoThrow(theJoin.getSzPTable());
	}

	/**
	 * @param table the NID name of the parent table in the join
	 */
	public void setSzPTable(NID table)
	{
		theJoin.setSzPTable(table.toString());
	}

	/**
	 * @return the NID name of the data dictionary item for the parent table
	 */
	public NID getSzPDict()
	{
		return NID.createNIDNoThrow(theJoin.getSzPDict());
	}

	/**
	 * @param p_dict NID name of the data dictionary item for the parent table
	 */
	public void setSzPDict(NID p_dict)
	{
		theJoin.setSzPDict(p_dict.toString());
	}


}

/*
 * Adds COM-specific parameter data (a type id, an optional flag and a return-value flag) to the
 * event-rule parameter handled by ERParamCbImpl. It wraps a generated ERParamCOM that contains the
 * ERPARAM the base class works on, so base and subclass setters change one shared object graph.
 * The optional and return-value setters store null whenever the value equals the default a fresh
 * ERParamCOM reports.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IERParamCOM;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERParamCOM;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * 
 * Castor implementation of {@link IERParamCOM} interface. It extends
 * {@link ERParamCbImpl} as a base class.
 * 
 * @see IERParamCOM
 */
public class ERParamCOMCbImpl extends ERParamCbImpl implements IERParamCOM,
                                                        ICastorWrapper
{

    private static final boolean defaultOptional;
    private static final boolean defaultIsReturn;
    /**
     * Captures the default flag values once, so the setters can recognise a value that equals the
     * default.
     */
    static
    {
        //access the default values
        ERParamCOM erParamCom = new ERParamCOM();
        defaultOptional = erParamCom.isOptional();
        defaultIsReturn = erParamCom.isReturnValue();
    }
    
    private ERParamCOM erParamCom;

    public ERParamCOMCbImpl()
    {
        // super.getCastorObject() calls the base implementation, so this returns the ERPARAM the
        // base constructor created and links it into the new ERParamCOM.
        erParamCom = new ERParamCOM();
        erParamCom.setERPARAM( (ERPARAM) super.getCastorObject() );
    }

    public ERParamCOMCbImpl( ERParamCOM theERParamCOM )
    {
        // Hands the contained ERPARAM to the base class, so base accessors act on the same object
        // held here, and a null argument fails with NullPointerException at getERPARAM.
        super( theERParamCOM.getERPARAM() );
        this.erParamCom = theERParamCOM;
    }

    /**
     * Prints out the parameter values.
     */
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString( "IERParamCOM", this );
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IERParamCOM#getCOMTypeId()
     */
    public UnsignedInt getCOMTypeId()
    {
        return new UnsignedInt( erParamCom.getIdType() );
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IERParamCOM#setCOMTypeId(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    public void setCOMTypeId( UnsignedInt id )
    {
        // The id is dereferenced without a check, so a null id raises NullPointerException.
        erParamCom.setIdType( id.toLong() );

    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IERParamCOM#isOptional()
     */
    public boolean isOptional()
    {
        return erParamCom.isOptional();
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IERParamCOM#setOptional(boolean)
     */
    public void setOptional( boolean optional )
    {
        // Sets the value first and then replaces it with null when it equals defaultOptional, so
        // an explicit value remains only when it differs from the default.
        erParamCom.setOptional( Boolean.valueOf( optional ) );
        if (defaultOptional == optional)
        {
            erParamCom.setOptional( null );
        }
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IERParamCOM#isReturnValue()
     */
    public boolean isReturnValue()
    {
        return erParamCom.isReturnValue();
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IERParamCOM#setReturnValue(boolean)
     */
    public void setReturnValue( boolean b )
    {
        // Same pattern as setOptional, using defaultIsReturn.
        erParamCom.setReturnValue( Boolean.valueOf( b ) );
        if (defaultIsReturn == b)
        {
            erParamCom.setReturnValue( null );
        }
    }

    /**
     * Method getCastorObject.
     * 
     * @return Object
     */
    public Object getCastorObject()
    {
        // Returns the outer ERParamCOM, not the inner ERPARAM the base class holds.
        return erParamCom;
    }
}

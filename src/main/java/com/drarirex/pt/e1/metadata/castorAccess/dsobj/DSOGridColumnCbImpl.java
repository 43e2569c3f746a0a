/*
 * Wraps one of three grid-column records of a data-structure object: a plain grid column, a QBE
 * column or a grid buffer column. All three share the DSOBJGridColumnType shape but sit in
 * different slots of a DSOBJType. Each constructor fixes the kind in type and points castorGridCol
 * at the matching slot, so the getters and setters work through castorGridCol and never need the
 * kind. getCastorObject wraps the slot in a JAXBElement made by ObjectFactory, whose element name
 * records which kind it is.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOGridColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJGridColumnType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ObjectFactory;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import jakarta.xml.bind.JAXBElement;

public class DSOGridColumnCbImpl
    implements DSOGridColumn
             , ICastorWrapper

{
    /**
     * Points at whichever of the three slots holds this column; the constructors set it.
     */
    private DSOBJGridColumnType castorGridCol;
    private DSOBJType mCastorObject;
    /**
     * Always one of GRIDCOLUMN, QBECOLUMN or GRIDBUFCOLUMN, because the constructors throw for
     * anything else.
     */
    private DataStructObject.DataStructObjectRecordType type;

    public DSOGridColumnCbImpl(final DataStructObject.DataStructObjectRecordType aType)
    {
        this.type = aType;
        this.mCastorObject = new DSOBJType();
        // Only the three column kinds are accepted; passing INPUTCOLUMN, for example, reaches the
        // final else and throws IllegalArgumentException.
        if(aType==DataStructObject.DataStructObjectRecordType.GRIDCOLUMN)
        {
            mCastorObject.setDSOBJGridColumn(new DSOBJGridColumnType());
            castorGridCol = mCastorObject.getDSOBJGridColumn();
        }
        else if(aType==DataStructObject.DataStructObjectRecordType.QBECOLUMN)
        {
            mCastorObject.setDSOBJQBEGridColumn(new DSOBJGridColumnType());
            castorGridCol = mCastorObject.getDSOBJQBEGridColumn();
        }
        else if(aType==DataStructObject.DataStructObjectRecordType.GRIDBUFCOLUMN)
        {
            mCastorObject.setDSOBJGridBuffColumn(new DSOBJGridColumnType());
            castorGridCol = mCastorObject.getDSOBJGridBuffColumn();
        }
        else
        {
            throw new java.lang.IllegalArgumentException("DSOGridColumnCbImpl does not support the type, " + aType);
        }
    }

    public DSOGridColumnCbImpl(final DSOBJType obj)
    {
        if(obj == null)
        {
            throw new java.lang.IllegalArgumentException("DSOBJ must contain DSOBJGridColumn");
        }
        this.mCastorObject = obj;
        // The slots are tested in a fixed order, so if an object held both a grid column and a QBE
        // column, the grid column would be chosen and the QBE slot ignored.
        if(mCastorObject.getDSOBJGridColumn()!=null)
        {
            type = DataStructObject.DataStructObjectRecordType.GRIDCOLUMN;
            castorGridCol = mCastorObject.getDSOBJGridColumn();
        }
        else if(mCastorObject.getDSOBJQBEGridColumn() != null)
        {
            type = DataStructObject.DataStructObjectRecordType.QBECOLUMN;
            castorGridCol = mCastorObject.getDSOBJQBEGridColumn();
        }
        else if(mCastorObject.getDSOBJGridBuffColumn() != null)
        {
            type = DataStructObject.DataStructObjectRecordType.GRIDBUFCOLUMN;
            castorGridCol = mCastorObject.getDSOBJGridBuffColumn();
        }
        else
        {
            throw new java.lang.IllegalArgumentException("Unknown castor object passed to this method.");
        }
    }

    // Section 1: methods from DSOGridColumn
    @Override
    public NID getView()
    {
        // A null view and an empty view both read as null.
        if(castorGridCol.getSzView() == null || castorGridCol.getSzView().length() == 0)
        {
            return null;
        }
        return NID.createNIDNoThrow(castorGridCol.getSzView());
    };
    @Override
    public void setView(NID aView)
    {
        if(aView != null)
        {
            castorGridCol.setSzView(aView.toString());
        }
        else
        {
            // A null view is stored as null, which getView also reports as null.
            castorGridCol.setSzView(null);
        }
    };
    @Override
    public UnsignedInt getGridID()
    {
        // The grid ID and the column ID are separate fields: idGrid here, and idObject for
        // getGridColumnID.
        return new UnsignedInt(castorGridCol.getIdGrid());
    };
    @Override
    public void setGridID(UnsignedInt aGridID)
    {
        castorGridCol.setIdGrid(aGridID.toLong());
    };
    @Override
    public UnsignedInt getGridColumnID()
    {
        return new UnsignedInt(castorGridCol.getIdObject());
    };
    @Override
    public void setGridColumnID(UnsignedInt aGridColumnID)
    {
        castorGridCol.setIdObject(aGridColumnID.toLong());
    };
    // end of methods from DSOGridColumn

    // Section 2: methods from ICastorWrapper
    @Override
    public Object getCastorObject()
    {
        // The slot is wrapped rather than returned bare because the three kinds share one Java
        // type, and only the element name ObjectFactory attaches tells them apart.
        JAXBElement jaxbElement = null;
        if(type == DataStructObject.DataStructObjectRecordType.GRIDCOLUMN)
        {
            jaxbElement = (new ObjectFactory()).createDSOBJGridColumn(mCastorObject.getDSOBJGridColumn());
        }
        else if(type == DataStructObject.DataStructObjectRecordType.QBECOLUMN)
        {
           jaxbElement = (new ObjectFactory()).createDSOBJQBEGridColumn(mCastorObject.getDSOBJQBEGridColumn());
           castorGridCol = mCastorObject.getDSOBJQBEGridColumn();
        }
        else if(type == DataStructObject.DataStructObjectRecordType.GRIDBUFCOLUMN)
        {
           jaxbElement = (new ObjectFactory()).createDSOBJGridBuffColumn(mCastorObject.getDSOBJGridBuffColumn());
        }
        return jaxbElement;
    }

    @Override
    public DataStructObject.DataStructObjectRecordType getDSOType()
    {
        return type;
    }

    @Override
    public String toString()
    {
        // The kind is part of the label so that the three column types can be told apart in the
        // output.
        return ReflectionBasedToStringHelper.toString("DSOGridColumn type : "+type, this);
    }

}

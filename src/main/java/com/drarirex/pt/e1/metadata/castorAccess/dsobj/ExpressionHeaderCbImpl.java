/*
 * Wraps a generated DSOBJExpressionHeader, passing text and name straight through. Its optional
 * operation header is wrapped once, at construction.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.ExpressionHeader;
import com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpressionHeader;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Version of ExpressionHeader implemented as a wrapper for the Castor object
 * DSOBJExpressionHeader.
 */
public class ExpressionHeaderCbImpl implements ExpressionHeader, ICastorWrapper
{
    private DSOBJExpressionHeader castorObject;
    private OperationHeaderCbImpl operation;

    public ExpressionHeaderCbImpl()
    {
        // The no-argument form wraps a new generated object that only this wrapper holds.
        this(new DSOBJExpressionHeader());
    }

    public ExpressionHeaderCbImpl(DSOBJExpressionHeader obj)
    {
        if (obj == null)
        {
            throw new IllegalArgumentException("DSOBJExpressionHeader can not be null");
        }

        castorObject = obj;

        // The operation is optional; when present it is wrapped once, over the same castor object.
        if (null != castorObject.getDSOBJOperationHeader())
        {
            operation = new OperationHeaderCbImpl(castorObject.getDSOBJOperationHeader());
        }
    }

    public String getText()
    {
        return castorObject.getText();
    }

    public void setText(String text)
    {
        // Writes through to the shared castor object, so getCastorObject shows the change at once.
        castorObject.setText(text);
    }

    public String getName()
    {
        return castorObject.getName();
    }

    public void setName(String name)
    {
        castorObject.setName(name);
    }

    public OperationHeader getOperation()
    {
        // Null when the wrapped object had no operation header at the time this wrapper was built.
        // An operation added to the castor object later is not seen here.
        return operation;
    }

    public Object getCastorObject()
    {
        return castorObject;
    }

    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("ExpressionHeader", this);
    }
}

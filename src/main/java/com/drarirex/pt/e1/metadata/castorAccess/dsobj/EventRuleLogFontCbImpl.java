package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.dsobj.EventRuleLogFont;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.JdeLogFontCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;

import java.util.Optional;

/**
 * Implementation using Castor Binding for <code>EventRuleLogFont</code>.
 */
public class EventRuleLogFontCbImpl implements EventRuleLogFont
{
    private static final E1Logger sE1Logger =
            JdeLog.getE1Logger(EventRuleLogFontCbImpl.class.getName());
    private ERLogFont castorObj;
    private JdeLogFontCbImpl logFontWrapper;

    /**
     * Creates an instance.
     * 
     */
    public EventRuleLogFontCbImpl()
    {
        this(new ERLogFont());
    }

    /**
     * Creates an instance from the provided Castor object.
     * @param logFont a <code>ERLogFont</code>
     */
    EventRuleLogFontCbImpl(ERLogFont logFont)
    {
        if (logFont == null)
        {
            throw new IllegalArgumentException("logFont can not be null");
        }

        this.castorObj = logFont;

        // A JdeLogFont child is created when absent so logFontWrapper always wraps a live object
        // owned by castorObj.
        if (this.castorObj.getJdeLogFont() == null)
        {
            this.castorObj.setJdeLogFont(new JdeLogFont());
        }

        logFontWrapper = new JdeLogFontCbImpl(this.castorObj.getJdeLogFont());
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleLogFont#getPointSize()
     */
    public short getPointSize()
    {
        // Be robust if all parameters were not present
        return Optional.ofNullable(castorObj.getPointSize()).orElse((short) 0);
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleLogFont#setPointSize(short)
     */
    public void setPointSize(short pointSize)
    {
        // Written first, then replaced by null when zero, so a stored zero never remains.
        castorObj.setPointSize(pointSize);

        // Zero is the default, so store null instead
        if (pointSize == 0)
        {
            if (sE1Logger.isDebug())
            {
                sE1Logger.debug(25, "Setting point size to default (zero)",
                        null, null, null);
            }
            castorObj.setPointSize(null);
        }
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleLogFont#setColorRef(
     *      com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    public void setColorRef(UnsignedInt colorRef)
    {
        // A null colorRef throws here; zero is stored as null, the default.
        castorObj.setColorRef(colorRef.toLong());

        if (colorRef.toLong() == 0)
        {
            if (sE1Logger.isDebug())
            {
                sE1Logger.debug(25, "Setting color ref to default (zero)",
                        null, null, null);
            }
            castorObj.setColorRef(null);
        }
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleLogFont#getColorRef()
     */
    public UnsignedInt getColorRef()
    {
        // Be robust in case the colorRef was not present
        return new UnsignedInt(Optional.ofNullable(castorObj.getColorRef()).orElse(0L));
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleLogFont#getLogFont()
     */
    public IJdeLogFont getLogFont()
    {
        return logFontWrapper;
    }

    /**
     * Gets the underlying Castor LogFont used by this object.
     * @return a <code>ERLogFont</code>
     */
    ERLogFont getCastorLogFont()
    {
        return castorObj;
    }

}

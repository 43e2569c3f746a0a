/*
 * Turns a Castor GBR record into its matching wrapper by testing the concrete generated type and
 * handing it to that wrapper class's myFactory. The first matching instanceof test wins, so the
 * order of the tests decides the wrapper if one generated class ever extends another. Any other
 * type, and null, ends in an Error rather than a null return. Callers such as the spec loader
 * therefore stop on records they cannot wrap.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRASSIGN;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMEvent;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRElse;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndIf;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndWhile;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBREvent;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRVAR;

// Castor genereated classes

public class GBRRecordCbFactory
{
    /**
     * This method is responsible for wrapping a GBR Record Castor object in its corresponding wrapper class
     * Note that this is the only place that needs to be modified if the subrecord list in the GBR record changes
     * @param p_castor_obj
     * @return GBR Record wrapper
     */
    public static GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecordBase p_castor_obj)
    {
        // The null check is joined to every test. Since instanceof is already false for null, a
        // null record passes every branch and reaches the final throw.
        if(p_castor_obj != null && (p_castor_obj instanceof GBRSLBF))
            return GBRSystemLevelBSFNCbImpl.myFactory.wrapGBRRecordCbImpl(p_castor_obj);
        if (p_castor_obj != null && (p_castor_obj instanceof GBRElse))
            return GBRElseCbImpl.myFactory.wrapGBRRecordCbImpl(p_castor_obj);
        if (p_castor_obj != null && (p_castor_obj instanceof GBREndIf))
            return GBREndIfCbImpl.myFactory.wrapGBRRecordCbImpl(p_castor_obj);
        if (p_castor_obj != null && (p_castor_obj instanceof GBREndWhile))
            return GBREndWhileCbImpl.myFactory.wrapGBRRecordCbImpl(p_castor_obj);
        if (p_castor_obj != null && (p_castor_obj instanceof GBREvent))
            return GBREventCbImpl.myFactory.wrapGBRRecordCbImpl(p_castor_obj);
        if (p_castor_obj != null && (p_castor_obj instanceof GBRBF))
            return GBRBFCbImpl.myFactory.wrapGBRRecordCbImpl(p_castor_obj);
        // GBRCRIT records are wrapped as GBRIfCbImpl, one of the branches where the wrapper name
        // differs from the Castor class name.
        if (p_castor_obj != null && (p_castor_obj instanceof GBRCRIT))
            return GBRIfCbImpl.myFactory.wrapGBRRecordCbImpl(p_castor_obj);
        if (p_castor_obj != null && (p_castor_obj instanceof GBRVAR))
            return GBRVariableCbImpl.myFactory.wrapGBRRecordCbImpl(p_castor_obj);
        if (p_castor_obj != null && (p_castor_obj instanceof GBROPTIONS))
            return GBROptionsCbImpl.myFactory.wrapGBRRecordCbImpl(p_castor_obj);
        if (p_castor_obj != null && (p_castor_obj instanceof GBRINTERFACEVAR))
            return GBRInterfaceVarCbImpl.myFactory.wrapGBRRecordCbImpl(p_castor_obj);
        if (p_castor_obj != null && (p_castor_obj instanceof GBRINVOKE))
            return GBRInvokeCbImpl.myFactory.wrapGBRRecordCbImpl(p_castor_obj);
        if (p_castor_obj != null && (p_castor_obj instanceof GBRCOMMENT))
            return GBRCommentCbImpl.myFactory.wrapGBRRecordCbImpl(p_castor_obj);
        if (p_castor_obj != null && (p_castor_obj instanceof GBRASSIGN))
            return GBRAssignmentCbImpl.myFactory.wrapGBRRecordCbImpl(p_castor_obj);
        if (p_castor_obj != null && (p_castor_obj instanceof GBRFI))
            return GBRFormInterConnectCbImpl.myFactory.wrapGBRRecordCbImpl(p_castor_obj);
        // GBRRI records go to GBRReportInterConnectCbImpl, whose wrap method casts the record back
        // to GBRRI.
        if (p_castor_obj != null && (p_castor_obj instanceof GBRRI))
            return GBRReportInterConnectCbImpl.myFactory.wrapGBRRecordCbImpl(p_castor_obj);
        if (p_castor_obj != null && (p_castor_obj instanceof GBRCOMEvent))
            return GBRCOMEventCbImpl.myFactory.wrapGBRRecordCbImpl(p_castor_obj);
        if (p_castor_obj != null && (p_castor_obj instanceof GBRFileIOOp))
            return GBRFileIOOperationCbImpl.myFactory.wrapGBRRecordCbImpl(p_castor_obj);
        // Reached when no branch matched, including for null input. This is an Error, not an
        // exception, so catch (Exception) blocks do not intercept it, and each new record type
        // needs its own branch above.
        throw new Error("All supported record types in the GBR record Castor object are null!  Need to add support here.");

    }
}

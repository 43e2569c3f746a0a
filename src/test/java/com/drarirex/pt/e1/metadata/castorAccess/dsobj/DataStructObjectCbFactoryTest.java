/*
 * Checks that the data structure factory builds an object for each record type it supports and
 * that a built object's generated object, wrapped in a DSOBJ and wrapped back, gives the same
 * record type and implementation class. Every round trip goes create, then getCastorObject, then
 * wrapInDSOBJ, then wrapDataStructObjectCBImpl. Struct members, expression header names and
 * literal list values must survive that path.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOExpression;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralList;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralRange;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOStruct;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject.DataStructObjectRecordType;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.ParamDescription;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.gbrspec.GBRParamCbImpl;

import java.util.EnumSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * Builds data structure objects by record type and wraps their generated objects back.
 */
class DataStructObjectCbFactoryTest {

    /**
     * Record types the factory refuses; the loop below expects the one-argument create to throw an
     * Error for each of them instead of building an object.
     */
    private static final Set<DataStructObjectRecordType> NOT_SUPPORTED = EnumSet.of(DataStructObjectRecordType.DBREF,
            DataStructObjectRecordType.STABLECOLUMN, DataStructObjectRecordType.SYSTEMPREFERENCE,
            DataStructObjectRecordType.USERPREFERENCE, DataStructObjectRecordType.PROCESSOPTION,
            DataStructObjectRecordType.FORMINTCONN, DataStructObjectRecordType.BHVRCOM, DataStructObjectRecordType.REPORT,
            DataStructObjectRecordType.NAMEDCRIT, DataStructObjectRecordType.REPORTINTCONN);

    @Test
    void everySupportedRecordTypeIsBuiltAndWrappedBackAsItself() {
        // Walks every enum constant, so a record type added later is tested without editing this
        // method.
        for (DataStructObjectRecordType type : DataStructObjectRecordType.values()) {
            if (NOT_SUPPORTED.contains(type)) {
                assertThrows(Error.class, () -> DataStructObjectCbFactory.createDataStructObjectCBImpl(type), type.toString());
                // Skips the build and wrap steps, which would only fail again for an unsupported
                // type.
                continue;
            }
            // The three-argument form is used so LITERAL and STRUCT, which need a subtype, get
            // one; the other record types are given the same two subtypes.
            DataStructObject built = DataStructObjectCbFactory.createDataStructObjectCBImpl(type,
                    DSOLiteral.LiteralType.LITERALTYPE_RANGE, DSOStruct.StructType.TXTSUBST);
            assertEquals(type, built.getDSOType());
            // ERREF is built and type-checked but not round-tripped.
            if (type == DataStructObjectRecordType.ERREF) {
                // An event rule reference can only be wrapped once it refers to a record.
                continue;
            }
            // Shared column and report variable types come back as JAXBElements named for the type.
            Object castor = ((ICastorWrapper) built).getCastorObject();
            // The generated object is first put inside a DSOBJ, because the wrap method reads the
            // record from that container.
            DataStructObject wrapped = DataStructObjectCbFactory.wrapDataStructObjectCBImpl(DataStructObjectCbFactory.wrapInDSOBJ(castor));
            assertEquals(type, wrapped.getDSOType(), type.toString());
            // Matching only the record type could pass with the wrong implementation, so the
            // classes are compared as well.
            assertEquals(built.getClass(), wrapped.getClass());
        }
        // A literal takes its implementation from the literal type: RANGE yields a DSOLiteralRange
        // even when the struct type is null.
        assertInstanceOf(DSOLiteralRange.class, DataStructObjectCbFactory.createDataStructObjectCBImpl(
                DataStructObjectRecordType.LITERAL, DSOLiteral.LiteralType.LITERALTYPE_RANGE, null));
    }

    @Test
    void literalsNeedTheirLiteralType() {
        // A LITERAL has no default literal type, so leaving it out, or passing null, is rejected
        // with IllegalArgumentException rather than a guessed kind.
        assertThrows(IllegalArgumentException.class,
                () -> DataStructObjectCbFactory.createDataStructObjectCBImpl(DataStructObjectRecordType.LITERAL));
        assertThrows(IllegalArgumentException.class,
                () -> DataStructObjectCbFactory.createDataStructObjectCBImpl(DataStructObjectRecordType.LITERAL, null, null));
    }

    @Test
    void structKeepsTheMembersOfItsType() {
        // The literal type may be null here because only literals read it.
        DSOStruct struct = (DSOStruct) DataStructObjectCbFactory.createDataStructObjectCBImpl(DataStructObjectRecordType.STRUCT,
                null, DSOStruct.StructType.GBRPARAM);
        GBRParamCbImpl param = new GBRParamCbImpl();
        param.setDescription(new ParamDescription("address number"));
        // The parameter is added through the live collection from getObjects, so it must reach the
        // generated object without any setter call.
        struct.getObjects().add(param);

        DSOStruct wrapped = (DSOStruct) DataStructObjectCbFactory.wrapDataStructObjectCBImpl(
                DataStructObjectCbFactory.wrapInDSOBJ(((ICastorWrapper) struct).getCastorObject()));
        assertEquals(DSOStruct.StructType.GBRPARAM, wrapped.getStructType());
        assertEquals(1, wrapped.getObjects().size());
        // Reading the description back shows the member was rebuilt as an IGBRParam and kept its
        // data.
        assertEquals("address number", ((IGBRParam) wrapped.getObjects().iterator().next()).getDescription().toString());
    }

    @Test
    void expressionAndLiteralListKeepWhatIsSet() {
        DSOExpression expression = (DSOExpression) DataStructObjectCbFactory.createDataStructObjectCBImpl(
                DataStructObjectRecordType.EXPRESSION);
        ExpressionHeaderCbImpl header = new ExpressionHeaderCbImpl();
        header.setName("total due");
        expression.setData(header);
        DSOExpression wrapped = (DSOExpression) DataStructObjectCbFactory.wrapDataStructObjectCBImpl(
                DataStructObjectCbFactory.wrapInDSOBJ(((ICastorWrapper) expression).getCastorObject()));
        assertEquals("total due", wrapped.getData().getName());

        DSOLiteralList list = (DSOLiteralList) DataStructObjectCbFactory.createDataStructObjectCBImpl(
                DataStructObjectRecordType.LITERAL, DSOLiteral.LiteralType.LITERALTYPE_LIST, null);
        list.setLiteralValues(new String[] { "A", "B" });
        // The second call replaces the first array rather than appending to it, so only the one
        // value with its leading space remains after the round trip.
        list.setLiteralValues(new String[] { " C" });
        DSOLiteralList wrappedList = (DSOLiteralList) DataStructObjectCbFactory.wrapDataStructObjectCBImpl(
                DataStructObjectCbFactory.wrapInDSOBJ(((ICastorWrapper) list).getCastorObject()));
        assertArrayEquals(new String[] { " C" }, wrappedList.getLiteralValues());
    }
}

/*
 * Tests the static entry points of MDSerializerProxy. The first test builds two BUSVIEW specs from
 * XML with the Java serializer and writes them, one of them twice, into a zip repository in a
 * temporary folder. It then counts, selects and reads them back, first through the write
 * repository and then, after closing it, through a read repository on the same file. Along the way
 * it checks the error codes for unknown or undefined spec types, a used-up selection and a missing
 * key. The second test checks the codes for out-of-range type numbers, and checks that loading the
 * proxy without ByteBufferSerializer gives ERROR_SERIALIZER_NOT_FOUND.
 */
package com.drarirex.pt.e1.metadata.serializer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Serializer;
import com.drarirex.pt.e1.base.metadata.factory.SerializerFactory;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.fileAccess.ReadRepository;
import com.drarirex.pt.e1.metadata.fileAccess.RepositorySelection;
import com.drarirex.pt.e1.metadata.fileAccess.WriteRepository;

import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The native callers' entry points: spec repository files, and the error codes of the C struct
 * conversions.
 */
class MDSerializerProxyTest {

    private static final int BUSVIEW = JdeSpecType.BUSVIEW.toInt();
    /**
     * Not a valid spec type number. The calls below answer it with ERROR_INVALID_SPECTYPE,
     * ERROR_ILLIGALARGUMENT or null, depending on the entry point.
     */
    private static final int UNKNOWN = 9999;

    @Test
    void specsWrittenToARepositoryAreSelectedByKeyAndCounted(@TempDir Path dir) throws Exception {
        Serializer xml = SerializerFactory.getJavaSerializer();
        IMetaDataObject addressBook = view(xml, "V0101A", "Address Book");
        IMetaDataObject supplier = view(xml, "V0401A", "Supplier Master");
        String file = dir.resolve("specs.zip").toString();

        // putCStructIntoRepository stores the spec it reads from a C struct the same way.
        WriteRepository out = MDSerializerProxy.openWriteRepository(file);
        out.insert(addressBook, xml);
        out.insert(supplier, xml);
        // Inserting the same spec a second time adds a second entry instead of replacing the
        // first, which is why its count is 2.
        out.insert(addressBook, xml);
        // Counting already works on the write repository before it is closed.
        assertEquals(2, MDSerializerProxy.getSpecCount(out, addressBook.getID(), BUSVIEW));
        assertEquals(MDSerializerProxy.ERROR_INVALID_SPECTYPE, MDSerializerProxy.putCStructIntoRepository(out, UNKNOWN));
        // Closed before the same file is opened for reading below.
        MDSerializerProxy.closeWriteRepository(out);

        ReadRepository in = MDSerializerProxy.openReadRepository(file);
        assertEquals(2, MDSerializerProxy.getSpecCount(in, addressBook.getID(), BUSVIEW));
        assertEquals(1, MDSerializerProxy.getSpecCount(in, supplier.getID(), BUSVIEW));
        // A valid type with no entries counts 0, while UNDEFINED and the unknown number give
        // ERROR_ILLIGALARGUMENT.
        assertEquals(0, MDSerializerProxy.getSpecCount(in, supplier.getID(), JdeSpecType.GBRLINK.toInt()));
        assertEquals(MDSerializerProxy.ERROR_ILLIGALARGUMENT,
                MDSerializerProxy.getSpecCount(in, supplier.getID(), JdeSpecType.UNDEFINED.toInt()));
        assertEquals(MDSerializerProxy.ERROR_ILLIGALARGUMENT, MDSerializerProxy.getSpecCount(in, supplier.getID(), UNKNOWN));
        // With an unknown type, both selections give null and the single fetch gives
        // ERROR_INVALID_SPECTYPE.
        assertNull(MDSerializerProxy.selectKeyFromRepository(in, supplier.getID(), UNKNOWN));
        assertNull(MDSerializerProxy.selectAllFromRepository(in, UNKNOWN));
        assertEquals(MDSerializerProxy.ERROR_INVALID_SPECTYPE,
                MDSerializerProxy.fetchSingleCStructFromRepository(in, supplier.getID(), UNKNOWN));

        RepositorySelection selected = MDSerializerProxy.selectKeyFromRepository(in, supplier.getID(), BUSVIEW);
        assertEquals(JdeSpecType.BUSVIEW, selected.getSpecType());
        try (Reader reader = selected.nextAsReader()) {
            // Compared as re-serialized XML, so the check does not depend on how the spec objects
            // implement equality.
            assertEquals(toXML(xml, supplier), toXML(xml, xml.getInstanceFromXML(reader, JdeSpecType.BUSVIEW)));
        }
        // The key matched one entry. Once that entry is read, fetching a C struct from the
        // selection finds nothing and gives ERROR_NOZIPENTRYFOUND.
        assertFalse(selected.hasNext());
        assertEquals(MDSerializerProxy.ERROR_NOZIPENTRYFOUND, MDSerializerProxy.fetchCStructFromRepository(selected));
        MDSerializerProxy.releaseRepositorySelect(selected);

        RepositorySelection all = MDSerializerProxy.selectAllFromRepository(in, BUSVIEW);
        int records = 0;
        // Counts the entries by reading each one, closing every reader as it goes.
        for (; all.hasNext(); records++) {
            all.nextAsReader().close();
        }
        // Three entries: both specs plus the duplicate.
        assertEquals(3, records);
        MDSerializerProxy.releaseRepositorySelect(all);
        assertEquals(MDSerializerProxy.ERROR_NOZIPENTRYFOUND,
                MDSerializerProxy.fetchSingleCStructFromRepository(in, "no such key", BUSVIEW));
        MDSerializerProxy.closeReadRepository(in);
    }

    @Test
    void unknownSpecTypeAndMissingSerializerGiveTheirErrorCodes() throws Exception {
        assertEquals(MDSerializerProxy.ERROR_INVALID_SPECTYPE,
                MDSerializerProxy.getXMLFromCStruct(JdeSpecType.getNumOfSpecTypes()));
        assertEquals(MDSerializerProxy.ERROR_INVALID_SPECTYPE, MDSerializerProxy.getCStructFromXML(-1));

        // An installation without the C struct serializer's classes.
        Class<?> proxy = withoutCStructSerializer();
        assertEquals(MDSerializerProxy.ERROR_SERIALIZER_NOT_FOUND,
                proxy.getMethod("getCompressedXMLFromCStruct", int.class).invoke(null, BUSVIEW));
        assertEquals(MDSerializerProxy.ERROR_SERIALIZER_NOT_FOUND,
                proxy.getMethod("getCStructFromXML", int.class).invoke(null, BUSVIEW));
    }

    /**
     * Builds a BSVW document with the given view name and description and one Dbref to table
     * F0101, and reads it as a BUSVIEW spec.
     */
    private static IMetaDataObject view(Serializer xml, String name, String description) throws Exception {
        String doc = "<BSVW xmlns=\"http://drarirex.com/e1/metadata/v1.0\""
                + " xmlns:et=\"http://drarirex.com/e1/metadata/v1.0/erptypes\" szView=\"" + name
                + "\" szDescription=\"" + description + "\">"
                + "<DbrefCollection><et:Dbref szTable=\"F0101\" idInstance=\"2\" szDict=\"AN8\"/></DbrefCollection>"
                + "</BSVW>";
        return xml.getInstanceFromXML(new StringReader(doc), JdeSpecType.BUSVIEW);
    }

    private static String toXML(Serializer xml, IMetaDataObject spec) throws Exception {
        StringWriter out = new StringWriter();
        xml.getXMLFromInstance(out, spec);
        return out.toString();
    }

    /** Loads the proxy afresh, from the product's classes less ByteBufferSerializer. */
    private static Class<?> withoutCStructSerializer() throws Exception {
        // The folder or jar that MDSerializerProxy was loaded from.
        URL classes = MDSerializerProxy.class.getProtectionDomain().getCodeSource().getLocation();
        // The loader defines the product classes itself and leaves every other class to the test's
        // loader. This gives a second proxy class whose links to other product classes are
        // resolved again.
        ClassLoader loader = new URLClassLoader(new URL[] { classes }, MDSerializerProxyTest.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    // Reports ByteBufferSerializer as missing, so the fresh proxy cannot find it.
                    if (name.equals(ByteBufferSerializer.class.getName())) {
                        throw new ClassNotFoundException(name);
                    }
                    // JDK, JUnit and every other class outside the two product packages come from
                    // the parent as usual.
                    if (!name.startsWith("com.drarirex.") && !name.startsWith("com.brivoza.")) {
                        return super.loadClass(name, resolve);
                    }
                    // findLoadedClass keeps a class from being defined twice by this loader, which
                    // would fail with a LinkageError.
                    Class<?> c = findLoadedClass(name);
                    return c != null ? c : findClass(name);
                }
            }
        };
        // Passing true runs the proxy's static initializer under this loader.
        return Class.forName(MDSerializerProxy.class.getName(), true, loader);
    }
}

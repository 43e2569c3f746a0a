/*
 * Checks how a pointer field claims its slot in a struct buffer: aligned as the platform needs,
 * advancing the buffer's position past itself, and reading or writing a value there. The 32 bit
 * ESU setting is a process-wide switch that changes the size and alignment of fields made after it
 * is set, so it is reset after each test. Pointer size is fixed when the class loads, so the 32
 * bit and PC client cases change system properties and load a fresh copy of the class through a
 * private class loader. Those properties are restored in finally blocks.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.brivoza.base.util.Platforms;
import com.drarirex.pt.e1.metadata.serializer.MDSerializerProxy;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * A C pointer field read from a struct buffer: 8 bytes aligned to 8 on a 64 bit platform, 4 bytes
 * aligned to 4 on a 32 bit one, 4 bytes packed on a 32 bit ESU.
 */
class SpecFieldLPVOIDTest {

    /**
     * Restores the default setting so one test's ESU mode cannot change field layout in another
     * test.
     */
    @AfterEach
    void dropESUSetting() {
        MDSerializerProxy.set32BitESUProcessing(0);
    }

    @Test
    void pointerIsAlignedOn64BitAndPackedOn32BitESU() {
        // Skipped rather than failed on a 32 bit JVM, whose pointers are 4 bytes.
        assumeTrue(Platforms.is64BitPlatform(), "runs on a 64 bit JVM");
        // Native byte order, so the field's reads and writes line up with getLong and getInt on
        // the same buffer.
        ByteBuffer struct = ByteBuffer.allocate(32).order(ByteOrder.nativeOrder());

        struct.position(1);
        SpecFieldLPVOID wide = new SpecFieldLPVOID(struct);
        // Starting at 1, the field aligns up to 8 and takes 8 bytes, leaving the position at 16.
        assertEquals(16, struct.position());
        wide.setValue(-2L);
        // The value lands at the aligned offset 8, not at 1.
        assertEquals(-2L, struct.getLong(8));

        MDSerializerProxy.set32BitESUProcessing(1);
        struct.position(1);
        SpecFieldLPVOID packed = new SpecFieldLPVOID(struct);
        // In mode 1 the field is 4 bytes with no padding: 1 + 4 = 5.
        assertEquals(5, struct.position());
        struct.putInt(1, 0xFFFFFFFF);
        // The value is read as unsigned: all 32 bits set gives 4294967295, not -1.
        assertEquals(4294967295L, packed.getValue());
        packed.setValue(7L);
        // The packed write goes to offset 1, the unaligned start.
        assertEquals(7, struct.getInt(1));

        // A 64 bit ESU in 32 bit mode aligns as the platform does.
        MDSerializerProxy.set32BitESUProcessing(2);
        struct.position(17);
        new SpecFieldLPVOID(struct);
        // Starting at 17, the field aligns up to 24 and takes 8 bytes: 24 + 8 = 32.
        assertEquals(32, struct.position());
    }

    @Test
    void pointerOn32BitPlatformIsFourBytesAlignedToFourAndUnsigned() throws Exception {
        // Saved so the finally block can restore or clear it.
        String model = System.getProperty("sun.arch.data.model");
        System.setProperty("sun.arch.data.model", "32");
        try {
            // The pointer size is fixed when the class loads, so it is loaded afresh as on a 32 bit JVM.
            Class<?> field = freshCopy(SpecFieldLPVOID.class);
            Constructor<?> ctor = field.getConstructor(ByteBuffer.class);
            ByteBuffer struct = ByteBuffer.allocate(16).order(ByteOrder.nativeOrder());
            struct.position(1);
            Object pointer = ctor.newInstance(struct);
            // Starting at 1, the field aligns up to 4 and takes 4 bytes: 4 + 4 = 8.
            assertEquals(8, struct.position());

            field.getMethod("setValue", long.class).invoke(pointer, 4294967295L);
            // The largest unsigned 32 bit value is stored as the int -1 at offset 4.
            assertEquals(-1, struct.getInt(4));
            assertEquals(4294967295L, field.getMethod("getValue").invoke(pointer));

            // -1 is below the unsigned range and 4294967296 is one past it; reflection wraps the
            // setter's exception, so its cause is checked.
            for (long outOfRange : new long[] { -1L, 4294967296L }) {
                InvocationTargetException e = assertThrows(InvocationTargetException.class,
                        () -> field.getMethod("setValue", long.class).invoke(pointer, outOfRange));
                assertEquals(IllegalArgumentException.class, e.getCause().getClass());
            }
            // The rejected writes leave the earlier stored value untouched.
            assertEquals(-1, struct.getInt(4));
        } finally {
            if (model == null) {
                System.clearProperty("sun.arch.data.model");
            } else {
                System.setProperty("sun.arch.data.model", model);
            }
        }
    }

    @Test
    void pointerOnPCClientIsFourBytesEvenOn64BitJVM() throws Exception {
        String os = System.getProperty("os.name");
        String model = System.getProperty("sun.arch.data.model");
        // A Windows os.name with a 64 bit data model, read when the fresh class loads.
        System.setProperty("os.name", "Windows 10");
        System.setProperty("sun.arch.data.model", "64");
        try {
            Class<?> field = freshCopy(SpecFieldLPVOID.class);
            ByteBuffer struct = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder());
            struct.putInt(0, 7).putInt(4, 5);
            Object pointer = field.getConstructor(ByteBuffer.class).newInstance(struct);
            // The field takes 4 bytes at offset 0, even though the data model says 64.
            assertEquals(4, struct.position());
            assertEquals(7L, field.getMethod("getValue").invoke(pointer));
            field.getMethod("setValue", long.class).invoke(pointer, 9L);
            // Writing 9 leaves the second int at 5, so only the first 4 bytes are written.
            assertEquals(5, struct.getInt(4));
        } finally {
            System.setProperty("os.name", os);
            if (model == null) {
                System.clearProperty("sun.arch.data.model");
            } else {
                System.setProperty("sun.arch.data.model", model);
            }
        }
    }

    /** Loads the product's classes again, apart from those already loaded, so their statics start anew. */
    private static Class<?> freshCopy(Class<?> cls) throws Exception {
        // The directory or jar the class was loaded from; the fresh loader reads the same class
        // files from there.
        URL classes = cls.getProtectionDomain().getCodeSource().getLocation();
        ClassLoader loader = new URLClassLoader(new URL[] { classes }, cls.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    // Classes outside the product packages come from the parent, so JDK and
                    // test-library types stay shared.
                    if (!name.startsWith("com.drarirex.") && !name.startsWith("com.brivoza.")) {
                        return super.loadClass(name, resolve);
                    }
                    Class<?> c = findLoadedClass(name);
                    // Product classes are defined by this loader, once each, so the copy's statics
                    // start anew and read the changed properties.
                    return c != null ? c : findClass(name);
                }
            }
        };
        // Initializing the class runs its static setup under the new loader.
        return Class.forName(cls.getName(), true, loader);
    }
}

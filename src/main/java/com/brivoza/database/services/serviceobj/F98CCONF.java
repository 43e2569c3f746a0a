/*
 * Describes one database table as a single shared object: public column constants, the full column
 * list, a seven-column primary key, and a spec array that pairs each column with two numbers and
 * ends with the table spec. Callers reach the table through getInstance and the specs through
 * getSpecs. All state is static and built once, at class initialization, in declaration order.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * A class that represents the Configuration table. This table holds configuration settings.
 *
 */
public class F98CCONF extends JDBTable
{

    /**
     * Built first during class initialization, before the column constants and arrays below are
     * assigned. This works only because the constructor reads nothing but TABLE_NAME, which is a
     * compile-time constant and is therefore already available.
     */
    private static final F98CCONF INSTANCE = new F98CCONF();

    /**
     * Each constant wraps a column name, and the Java name does not always echo it: for example,
     * HOSTNAME_FIELD is the column TGTHOST.
     */
    public static final JDBField INSTANCENAME_FIELD = new JDBField("INSTNAME");
    public static final JDBField TARGETTYPE_FIELD = new JDBField("TGTTYPE");
    public static final JDBField HOSTNAME_FIELD = new JDBField("TGTHOST");
    public static final JDBField JDEHOME_FIELD = new JDBField("JDEHOME");
    public static final JDBField TIMEUPDATED_FIELD = new JDBField("UPDTT");
    public static final JDBField CONFIGFILE_FIELD = new JDBField("CONFFILE");
    public static final JDBField CONFIGSECTION_FIELD = new JDBField("CONFSEC");
    public static final JDBField CONFIGNAME_FIELD = new JDBField("CONFNAME");
    public static final JDBField CONFIGVALUE_FIELD = new JDBField("CONFVAL");
    public static final JDBField CONFIGDATA_FIELD = new JDBField("CONFVALB");
    public static final JDBField VERSION_FIELD = new JDBField("VERREL");
    public static final JDBField USERID = new JDBField("USERID");
    public static final JDBField EXTRA1_FIELD = new JDBField("CONFEX1");
    public static final JDBField EXTRA2_FIELD = new JDBField("CONFEX2");
    public static final JDBField EXTRA3_FIELD = new JDBField("CONFEX3");
    public static final JDBField EXTRA4_FIELD = new JDBField("CONFEX4");
    public static final JDBField EXTRA5_FIELD = new JDBField("CONFEX5");
    public static final JDBField EXTRA6_FIELD = new JDBField("CONFEX6");
    public static final JDBField EXTRA7_FIELD = new JDBField("CONFEX7");
    public static final JDBField EXTRA8_FIELD = new JDBField("CONFEX8");



    /**
     * Passed both to the superclass constructor and to the table spec at the end of SPECS.
     */
    static final String TABLE_NAME = "F98CCONF";

    static final String TABLE_PREFIX = "CC";


    /**
     * The column list handed to the table spec. Key columns come first, and the order differs from
     * the declaration order above: JDEHOME comes before the host and target type.
     */
    private static final JDBField[] FIELDS = {
        INSTANCENAME_FIELD,
        JDEHOME_FIELD,
        HOSTNAME_FIELD,
        TARGETTYPE_FIELD,
        CONFIGFILE_FIELD,
        CONFIGSECTION_FIELD,
        CONFIGNAME_FIELD,
        CONFIGVALUE_FIELD,
        CONFIGDATA_FIELD,
        USERID,
        TIMEUPDATED_FIELD,
        VERSION_FIELD,
        EXTRA1_FIELD,
        EXTRA2_FIELD,
        EXTRA3_FIELD,
        EXTRA4_FIELD,
        EXTRA5_FIELD,
        EXTRA6_FIELD,
        EXTRA7_FIELD,
        EXTRA8_FIELD
    };

    /**
     * A row is identified by instance, home, host, target type, file, section and name together.
     * The same setting name can therefore appear once per section and file, while value, data,
     * user, time, version and extras stay outside the key.
     */
    private static final JDBField[] PRIMARY_KEY = {
        INSTANCENAME_FIELD,
        JDEHOME_FIELD,
        HOSTNAME_FIELD,
        TARGETTYPE_FIELD,
        CONFIGFILE_FIELD,
        CONFIGSECTION_FIELD,
        CONFIGNAME_FIELD
    };


    /**
     * Holds two element types, which is why it is an Object array: one data dictionary spec per
     * column, each with a size-like number and a second code, followed by the table spec. The
     * column order here differs again from FIELDS, with host before home.
     */
    private static final Object[] SPECS = {
        new JDBDataDictionarySpec(INSTANCENAME_FIELD, 70,
                                  2),
        new JDBDataDictionarySpec(HOSTNAME_FIELD, 256,
                                  2),
        new JDBDataDictionarySpec(JDEHOME_FIELD, 256,
                                  2),
        new JDBDataDictionarySpec(TARGETTYPE_FIELD, 20,
                                  2),
        new JDBDataDictionarySpec(CONFIGFILE_FIELD, 50,
                                  2),
        new JDBDataDictionarySpec(CONFIGSECTION_FIELD, 180,
                                  2),
        new JDBDataDictionarySpec(CONFIGNAME_FIELD, 180,
                                  2),
        new JDBDataDictionarySpec(CONFIGVALUE_FIELD, 256,
                                  2),
        new JDBDataDictionarySpec(CONFIGDATA_FIELD, 30000,
                                  17),
        new JDBDataDictionarySpec(USERID, 256,
                                  2),
        new JDBDataDictionarySpec(TIMEUPDATED_FIELD, 11,
                                  55),
        new JDBDataDictionarySpec(VERSION_FIELD, 50,
                                  2),
        new JDBDataDictionarySpec(EXTRA1_FIELD, 256,
                                  2),
        new JDBDataDictionarySpec(EXTRA2_FIELD, 256,
                                  2),
        new JDBDataDictionarySpec(EXTRA3_FIELD, 11,
                                  15),
        new JDBDataDictionarySpec(EXTRA4_FIELD, 11,
                                  15),
        new JDBDataDictionarySpec(EXTRA5_FIELD, 11,
                                  55),
        new JDBDataDictionarySpec(EXTRA6_FIELD, 11,
                                  55),
        new JDBDataDictionarySpec(EXTRA7_FIELD, 11,
                                  11),
        new JDBDataDictionarySpec(EXTRA8_FIELD, 11,
                                  9),

        new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS),
    };


    /**
     * Private constructor per Singleton design pattern.
     */
    private F98CCONF()
    {
        // The only state set per instance is the table name.
        super(TABLE_NAME);

    }


    /**
     * Return the single instance of this class.
     */
    public static F98CCONF getInstance()
    {
        // Every call returns the same object created at class initialization.
        return INSTANCE;
    }


    public static Object[] getSpecs()
    {
        // Returns the shared array itself, so any write into it is seen by every later caller.
        return SPECS;
    }

}

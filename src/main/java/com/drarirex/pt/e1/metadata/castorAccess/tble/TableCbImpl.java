/*
 * Exposes a table spec as an ITable by wrapping a Castor-generated Table, which is the object that
 * marshal writes and unmarshal reads. Columns and indices are held in two aggregate collections
 * built over the Table's own child lists. Once the Table is set, initialize creates those
 * collections, and wrapCollections then fills them by handing each Castor child to the child
 * class's wrapper factory with this table as parent. Every constructor sets castorTable before
 * initialize, because initialize reads its child lists, and initialize must run before
 * wrapCollections, which adds through getTableColumns and getTableIndices.
 */
package com.drarirex.pt.e1.metadata.castorAccess.tble;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.tble.IDDTableOLInfo;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Table;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;

/**
 *          Class representing the E1 table spec, backed by Castor.
 *          For more detail on what the constructor does,
 *          see {@link com.drarirex.pt.e1.metadata.castorAccess.tble.TableCbImpl#TableCbImpl(Table) Constructor}.
 */

public class TableCbImpl implements ITable, IMarshaler {

    /**
     * Factory that builds this spec type generically: a reader becomes a fully wrapped table
     * through the reader constructor, and builders come from TableBuilderCbImpl.
     */
    public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory() {

        @Override
        public IMetaDataObject createMetadataObject(Reader reader)
                throws SerializationException {
            return new TableCbImpl(reader);
        }

        @Override
        public Builder createMetadataBuilder() {
            return new TableBuilderCbImpl();
        }
    };

    private static final E1Logger sE1Logger = JdeLog
            .getE1Logger(TableCbImpl.class.getName());

    /**
     * The Castor object behind every getter and setter here; unmarshal replaces it when the table
     * is built from a reader.
     */
    private Table castorTable;

    /**
     * Created by initialize over the Castor column and index lists and null until then, so
     * getTableColumns and getTableIndices return null before initialize runs.
     */
    private AggregateCollection aggregateColumns;
    private AggregateCollection aggregateIndices;

    /**
     * Starts from a new Castor Table, so only the aggregates are created and no wrapping step
     * runs.
     */
    public TableCbImpl() {
        castorTable = new Table();
        initialize();
    }

    /**
     * @param castorTable
     *            The Castor Table with which to wrap.
     * @see #wrapCollections() javadoc, on how wrap collection children.
     * @throws SerializationException
     */
    public TableCbImpl(Table castorTable) throws SerializationException {
        this.castorTable = castorTable;
        initialize();
        wrapCollections();
    }

    /**
     * Wraps the collections-of-children of this table. Do not call this method
     * before initialization.
     *
     * @throws SerializationException
     * @see AggrCollUtil#wrapCastorCollection(Object, Object, Collection,
     *      com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil.WrapperFactory)
     *      wrapCastorCollection()
     */
    @SuppressWarnings({ "rawtypes" })
    private void wrapCollections() throws SerializationException {
        // Column and index wrappers are made with this table as parent, and both factories cast
        // that parent to ITable; each TableIndexCbImpl in turn wraps its own index columns.
        AggrCollUtil.wrapCastorCollection(this, castorTable.getTableColumn(),
                getTableColumns(), TableColumnCbImpl.wrapperFactory);

        AggrCollUtil.wrapCastorCollection(this, castorTable.getTableIndex(),
                getTableIndices(), TableIndexCbImpl.wrapperFactory);
    }

    /**
     * Order matters: unmarshal assigns castorTable, which initialize reads, and wrapCollections
     * needs the aggregates that initialize creates.
     */
    public TableCbImpl(Reader reader) throws SerializationException {
        unmarshal(reader);
        initialize();
        wrapCollections();
    }

    /**
     * Initializes this object: sets aggregate collection for columns, indices.
     * These collections are aggregate wrappers on regular arraylists.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void initialize() {
        aggregateColumns = new AggregateCollection<>(
                TableColumnCbImpl.class, new ArrayList<TableColumnCbImpl>(),
                castorTable.getTableColumn());

        aggregateIndices = new AggregateCollection<>(
                TableIndexCbImpl.class, new ArrayList<TableIndexCbImpl>(),
                castorTable.getTableIndex());
    }

    @Override
    public void marshal(Writer writer) throws SerializationException {
        // The isDebug check skips the debug call entirely when debug logging is off.
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "begin TableCbImpl marshal", null, null, null);
        }

        // Only the Castor Table is written, so the output holds whatever that object and its child
        // lists contain.
        MarshallingUtility.marshalObject(castorTable, writer);

        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "end TableCbImpl marshal", null, null, null);
        }
    }

    @Override
    public void setTableName(NID tableID) {
        if (tableID == null) {
            throw new IllegalArgumentException("tableID cannot be null.");
        }

        // Stored as the NID's string form, which getTableName returns; the child wrappers read and
        // set the table name through this object.
        castorTable.setTableID(tableID.toString());
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.tble.ITable#getTableName()
     */
    @Override
    public String getTableName() {
        return castorTable.getTableID();
    }

    private void unmarshal(Reader reader) throws SerializationException {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Entering RDASpecCbImpl unmarshal", null, null,
                    null);
        }
        // Replaces castorTable with the Table read from the reader; nothing is wrapped here,
        // because the constructor does that afterwards.
        castorTable = (Table) MarshallingUtility.unmarshalObject(reader, Table.class);

        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Existing RDASpecCbImpl unmarshal", null, null,
                    null);
        }
    }

    @Override
    public SQLTableName getSQLTableName() {
        // A new SQLTableName is built from the stored string on every call.
        return new SQLTableName(castorTable.getSQLTableName());
    }

    @Override
    public void setSQLTableName(SQLTableName sqlTableName) {
        if (null == sqlTableName) {
            throw new IllegalArgumentException("sqlTableName cannot be null.");
        }

        castorTable.setSQLTableName(sqlTableName.toString());
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Collection getTableIndices() {
        return aggregateIndices;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Collection getTableColumns() {
        // Returns the live aggregate, not a copy; TableColumnCbImpl derives a column's 1-based
        // sequence number from its position in this collection.
        return aggregateColumns;
    }

    @Override
    public IDDTableOLInfo getOLInfo() {
        throw new UnsupportedOperationException(
                "Need to implement with data access");
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("ITable", this);
    }

    @Override
    public JdeSpecType getSpecType() {
        return JdeSpecType.GLBLTBL;
    }

    @Override
    public String getID() {
        // The ID is derived by TypeUtils from this object rather than read from the Castor Table.
        return TypeUtils.getObjectID(this);
    }
}

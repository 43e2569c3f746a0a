/*
 * Wraps a Castor TableIndex as an ITableIndex tied to its owning ITable, which supplies and
 * receives the table name. The index's columns sit in an aggregate collection over the Castor
 * index-column list. initialize sets the parent and creates that aggregate, and the
 * Castor-wrapping constructor then fills it with TableIndexColCbImpl wrappers that take this index
 * as parent. The identifier, description and the primary and unique flags are read from and
 * written to the Castor object directly.
 */
package com.drarirex.pt.e1.metadata.castorAccess.tble;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYH;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndex;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.ArrayList;
import java.util.Collection;

/**
 *          This class wraps a Castor TableIndex object from
 *          metadata, providing an {@link ITableIndex} view that can be used by
 *          E1 programmers.
 */

public class TableIndexCbImpl
        implements ITableIndex, ICastorWrapper {
    /**
     * Used by TableCbImpl.wrapCollections; the parent passed there must be an ITable and each
     * Castor child a TableIndex, or the casts fail.
     */
    static AggrCollUtil.WrapperFactory wrapperFactory = new AggrCollUtil.WrapperFactory() {

        @Override
        public Object wrapObject(Object parent, Object castorObject)
                throws SerializationException {
            return new TableIndexCbImpl((TableIndex) castorObject,
                    (ITable) parent);
        }

        @Override
        public String getTypeForInfo() {
            return "Table Index";
        }
    };

    private TableIndex castorTableIndex;
    @SuppressWarnings("rawtypes")
    private AggregateCollection aggregateIndexCols;
    private ITable myParent;

    /**
     * Builds an index over a new Castor TableIndex; no wrapping step runs.
     */
    public TableIndexCbImpl(ITable myParent) {
        castorTableIndex = new TableIndex();
        initialize(myParent);
    }

    /**
     * Builds this table index object from a Castor table index, wrapping this
     * castor table index. See {@link #initialize(ITable) initialize} for
     * details on what this includes.
     *
     * @param castorTableIndex
     *            The Castor generated object to wrap
     * @param parent
     *            The ITable parent, which owns this index.
     * @throws SerializationException
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public TableIndexCbImpl(TableIndex castorTableIndex, ITable parent)
            throws SerializationException {
        this.castorTableIndex = castorTableIndex;
        this.initialize(parent);
        // Runs after initialize because getColumns returns the aggregate that initialize creates;
        // this index is passed as parent, and the column factory casts it to ITableIndex.
        AggrCollUtil.wrapCastorCollection(this,
                this.castorTableIndex.getIndexColumn(), this
                .getColumns(), TableIndexColCbImpl.wrapperFactory);
    }

    /**
     * @param parent
     *            sets the containing ITable for this table index and creates
     *            the aggregate collection of its indexed columns.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void initialize(ITable parent) {
        // Rejecting null here prevents an index with no owner, since getTableName and setTableName
        // go through the parent.
        if (parent == null) {
            throw new IllegalArgumentException(
                    "Table index must have a non-null reference to its parent.");
        }
        myParent = parent;

        // aggregate wrapper over the Castor index columns
        aggregateIndexCols = new AggregateCollection<>(
                TableIndexColCbImpl.class, new ArrayList<TableIndexColCbImpl>(),
                castorTableIndex.getIndexColumn());
    }

    @Override
    public Collection getColumns() {
        // Live aggregate; each TableIndexColCbImpl finds its column sequence from its position
        // here.
        return aggregateIndexCols;
    }

    @Override
    public Object getCastorObject() {
        return castorTableIndex;
    }

    @Override
    public String getTableName() {
        return myParent.getTableName();
    }

    @Override
    public long getIndexIdentifier() {
        return castorTableIndex.getID();
    }

    @Override
    public void setIndexIdentifier(UnsignedInt indexIdentifier) {
        // Stored as the long taken from the UnsignedInt.
        castorTableIndex.setID(indexIdentifier.toLong());
    }

    @Override
    public String getDescription() {
        return castorTableIndex.getDescription();
    }

    @Override
    public void setDescription(IDDKEYH.IndexDescription desc) {
        if (desc == null) {
            throw new IllegalArgumentException("desc cannot be null.");
        }

        castorTableIndex.setDescription(desc.toString());
    }

    @Override
    public boolean isPrimary() {
        return castorTableIndex.isIsPrimary();
    }

    @Override
    public void setPrimary(boolean isPrimary) {
        // True is stored as true, while false clears the Castor value to null, so false is kept as
        // an unset flag rather than an explicit value.
        castorTableIndex.setIsPrimary(isPrimary);
        if (!isPrimary) {
            castorTableIndex.setIsPrimary(null);
        }
    }

    @Override
    public boolean isUnique() {
        return castorTableIndex.isIsUnique();
    }

    @Override
    public void setUnique(boolean isUnique) {
        // Same rule as setPrimary: false is stored as null.
        castorTableIndex.setIsUnique(isUnique);
        if (!isUnique) {
            castorTableIndex.setIsUnique(null);
        }
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("ITableIndex", this);
    }

    @Override
    public void setTableName(NID tableName) {
        // Renames the whole parent table, not just this index.
        myParent.setTableName(tableName);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public int compareTo(Object arg0) {
        long newIndex = ( (ITableIndex) arg0).getIndexIdentifier();
        // Orders by identifier difference: identifiers 7 and 3 give 7 minus 3 = 4, so this index
        // sorts after the other.
        return (int) (getIndexIdentifier() - newIndex);
    }
}

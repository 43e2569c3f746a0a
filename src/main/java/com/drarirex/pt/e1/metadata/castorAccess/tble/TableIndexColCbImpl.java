/*
 * Wraps a Castor IndexColumn as one column of a table index, holding the owning ITableIndex as
 * parent. Table name and index identifier are not stored per column: reading or setting them goes
 * to the parent, so a change applies to the whole index or table. The column's sequence is its
 * 1-based position in the parent's column collection, which is why it cannot be set here. Sort
 * order is kept in the Castor object, and a missing value is read as the default order.
 */
package com.drarirex.pt.e1.metadata.castorAccess.tble;

import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndex;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndexCol;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SortOrderType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.Collection;

/**
 *          This class wraps a Castor IndexColumn and keeps a reference to
 *          the table index that owns the index column.
 */

public class TableIndexColCbImpl implements ITableIndexCol, ICastorWrapper {
    /**
     * Used by TableIndexCbImpl while it wraps its Castor index columns; the parent must be an
     * ITableIndex.
     */
    static AggrCollUtil.WrapperFactory wrapperFactory = new AggrCollUtil.WrapperFactory() {

        @Override
        public Object wrapObject(Object parent, Object castorObject) {
            return new TableIndexColCbImpl((IndexColumn) castorObject,
                    (ITableIndex) parent);
        }

        @Override
        public String getTypeForInfo() {
            return "Table Index Column";
        }

    };

    /**
     * Computed once, when the class loads, from the sort order that a new IndexColumn carries, so
     * the default follows the Castor class's own initial value.
     */
    private static final IDDKEYD.OrderBy defaultOrderBy = IDDKEYD.OrderBy
            .getEnumFromLabel(new IndexColumn().getSortOrder().toString());

    private IndexColumn castorIndexCol;
    private ITableIndex myParent;

    public TableIndexColCbImpl(ITableIndex parent) {
        this(new IndexColumn(), parent);
    }

    public TableIndexColCbImpl(IndexColumn castorIndexCol, ITableIndex parent) {
        this.castorIndexCol = castorIndexCol;

        if (parent == null) {
            throw new IllegalArgumentException(
                    "Table index column must have a non-null reference to its parent.");
        }
        myParent = parent;
    }

    @Override
    public void setColumnAlias(NID columnAlias) {
        if (columnAlias == null) {
            throw new IllegalArgumentException("columnDataItem cannot be null.");
        }
        castorIndexCol.setColumnDataItem(columnAlias.toString());
    }

    @Override
    public String getColumnAlias() {
        return castorIndexCol.getColumnDataItem();
    }

    @Override
    public IDDKEYD.OrderBy getOrderBy() {
        // A null sort order means the default was left implicit, as setSortOrder stores it.
        if (castorIndexCol.getSortOrder() == null) {
            return defaultOrderBy;
        }
        return IDDKEYD.OrderBy.getEnumFromLabel(castorIndexCol.getSortOrder()
                .toString());
    }

    @Override
    public void setSortOrder(IDDKEYD.OrderBy sortOrder) {
        // Compared with the default by identity; a match stores null so the default stays
        // implicit, and any other order is converted through its string form to a SortOrderType.
        if (sortOrder != defaultOrderBy) {
            castorIndexCol.setSortOrder(SortOrderType.fromValue(sortOrder
                    .toString()));
        } else {
            castorIndexCol.setSortOrder(null);
        }
    }

    @Override
    public String getTableName() {
        return myParent.getTableName();
    }

    @Override
    public long getIndexIdentifier() {
        return myParent.getIndexIdentifier();
    }

    /**
     * getColumnSequence returns the column sequence: the 1-based position of
     * this column within the columns of its parent
     * <code>ITableIndex</code> object.
     */

    @Override
    public int getColumnSequence() {
        // scan the index containing this column, for the column sequence:
        int i = 1;
        // Walks the parent's live collection comparing by identity: if this wrapper is third, i
        // goes 1, 2, 3 and 3 is returned. A column missing from its parent causes an Error to be
        // thrown.
        for (TableIndexColCbImpl column : (Collection<TableIndexColCbImpl>) myParent
                .getColumns()) {
            if (column == this) {
                return i;
            } else {
                i++;
            }
        }
        throw new Error("The index column is not contained in its parent, "
                + myParent);
    }

    @Override
    public Object getCastorObject() {
        return castorIndexCol;
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("ITableIndexCol", this);
    }

    @Override
    public void setTableName(NID tableName) {
        myParent.setTableName(tableName);
    }

    @Override
    public void setIndexIdentifier(UnsignedInt indexIdentifier) {
        // Changes the identifier of the parent index, and so the identifier seen by every column
        // in it.
        myParent.setIndexIdentifier(indexIdentifier);
    }

    /**
     * Not supported: the column sequence follows the position of the column
     * in its <code>ITableIndex</code>, so it must be changed there.
     *
     * @param colSeqNbr
     */
    @Override
    public void setColumnSequence(int colSeqNbr) {
        throw new UnsupportedOperationException(
                "Column sequence must be changed at the ITableIndex level.");
    }

    @Override
    public void setOrderBy(IDDKEYD.OrderBy orderBy) {
        // Unlike setSortOrder, this stores even the default order explicitly rather than as null,
        // and a null argument leaves the current order unchanged.
        if (orderBy != null) {
            SortOrderType sortOrderConvert = SortOrderType.fromValue(orderBy
                    .toString());
            castorIndexCol.setSortOrder(sortOrderConvert);
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public int compareTo(Object arg0) {
        // Each call rescans the column lists of both parents; sequences 2 and 5 give 2 minus 5 =
        // -3, so this column sorts first.
        long newColSeq = ( (IDDKEYD) arg0).getColumnSequence();
        return (int) (getColumnSequence() - newColSeq);
    }
}

package com.drarirex.pt.e1.metadata.castorAccess.tble;

import com.drarirex.pt.e1.base.metadata.dictionary.IDDictSetter;
import com.drarirex.pt.e1.base.metadata.tble.IDDCLMN;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.base.metadata.tble.ITableColumn;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.dictionary.DDictCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DataItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.Collection;
import java.util.Optional;

/**
 *
 *          This wrapper class holds the properties of a specific table
 *          column. It wraps a Castor TableColumn (special columns, columns
 *          with security etc.) and represents it in an E1-specific fashion,
 *          by adding an IDDictSetter that wraps over the low-level Castor
 *          DataItem object and by keeping a reference to the table this
 *          column belongs to.
 */

public class TableColumnCbImpl
        implements ITableColumn, ICastorWrapper {
    /**
     * Used by AggrCollUtil to wrap each Castor TableColumn. The parent passed in must be an ITable
     * or the cast fails.
     */
    static AggrCollUtil.WrapperFactory wrapperFactory = new AggrCollUtil.WrapperFactory() {

        @Override
        public Object wrapObject(Object parent, Object castorObject) {
            return new TableColumnCbImpl((TableColumn) castorObject,
                    (ITable) parent);
        }

        @Override
        public String getTypeForInfo() {
            return "Table Column";
        }
    };

    private TableColumn castorTableCol;
    private DDictCbImpl ddict; // dictionary entry holds info of the data item
    private ITable myParent;

    public TableColumnCbImpl(ITable parent) {
        this(new TableColumn(), parent);
    }

    public TableColumnCbImpl(TableColumn castorTableCol, ITable parent) {
        this.castorTableCol = castorTableCol;

        // A missing DataItem is created here so that the dictionary wrapper and setColumnAlias
        // always have one to work on.
        if (this.castorTableCol.getDataItem() == null) {
            this.castorTableCol.setDataItem(new DataItem());
        }
        ddict = new DDictCbImpl(this.castorTableCol.getDataItem());

        // This check runs only after the Castor column has been changed, so a null parent still
        // leaves a DataItem attached to it.
        if (parent == null) {
            throw new IllegalArgumentException(
                    "Table column must have a non-null reference to its parent.");
        }
        myParent = parent;
    }

    @Override
    public String getColumnName() {
        return castorTableCol.getSQLColumnName();
    }

    @Override
    public boolean isSpecial() {
        // The Castor flag is a Boolean that may be null, and null is read as false.
        return Optional.ofNullable(castorTableCol.isIsSpecial())
                .orElse(false);
    }

    @Override
    public boolean hasSecurity() {
        return Optional.ofNullable(castorTableCol.isHasSecurity())
                .orElse(false);
    }

    @Override
    public IDDictSetter getDDict() {
        return ddict;
    }

    @Override
    public String getTableName() {
        return myParent.getTableName();
    }

    @Override
    public String getColumnAlias() {
        // Reads the alias through the dictionary wrapper, while setColumnAlias writes straight to
        // the DataItem. Both act on the same DataItem.
        return getDDict().getDictName().toString();
    }

    @Override
    public void setColumnAlias(NID columnAlias) {
        // A null alias throws NullPointerException here, because unlike the other setters this one
        // has no null check.
        castorTableCol.getDataItem().setAlias(columnAlias.toString());
    }

    @Override
    public void setTableName(NID tableName) {
        myParent.setTableName(tableName);
    }

    /**
     * @return The 1-based position of this column within the columns of its
     *         parent ITable.
     */
    @Override
    public int getSequenceNumber() {
        // scan the table containing this column, for the column sequence:
        int i = 1;
        // Identity comparison is used, so an equal but distinct wrapper does not count. This is a
        // linear scan, O(n) per call. For example, the third wrapper in the table returns 3.
        for (TableColumnCbImpl column : (Collection<TableColumnCbImpl>) myParent
                .getTableColumns()) {
            if (column == this) {
                return i;
            } else {
                i++;
            }
        }
        // An Error rather than an exception, because it means the column and its parent have lost
        // track of each other.
        throw new Error("The column is not contained in its parent, "
                + myParent);
    }

    @Override
    public Object getCastorObject() {
        return castorTableCol;
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("ITableColumn", this);
    }

    /**
     * setColumnName sets the <code>ITableColumn</code>'s column name.
     *
     * @param colName
     *            the SQL column name; must not be null
     */
    @Override
    public void setColumnName(SQLColumnName colName) {
        if (colName == null) {
            throw new IllegalArgumentException("sqlColName cannot be null.");
        }

        castorTableCol.setSQLColumnName(colName.toString());
    }

    @Override
    public void setColumnName(String colName) {
        // Unlike the SQLColumnName overload, this one accepts null and stores it as given.
        castorTableCol.setSQLColumnName(colName);

    }

    /**
     * Sets whether this column is flagged as special.
     *
     * @param setSpecial
     *            When set to true, the column has an attached attribute
     *            otherwise, if set to false it has no attached attribute
     */

    @Override
    public void setSpecial(boolean setSpecial) {
        // False is stored as null, so the flag is left out of the marshaled output. isSpecial
        // still reads it back as false.
        castorTableCol.setIsSpecial(setSpecial);
        if (!setSpecial) {
            castorTableCol.setIsSpecial(null);
        }
    }

    /**
     * Sets whether this column has been set up for security.
     *
     * @param setSecurity
     *            When set to true, the column is set up for security. If set to
     *            false otherwise
     */

    @Override
    public void setSecurity(boolean setSecurity) {
        // False is stored as null, just as in setSpecial.
        castorTableCol.setHasSecurity(setSecurity);
        if (!setSecurity) {
            castorTableCol.setHasSecurity(null);
        }
    }

    /**
     * Not supported: the sequence number follows the position of the column
     * in its <code>ITable</code>, so it must be changed at the
     * <code>ITable</code> level.
     *
     * @param sequenceNumber
     */
    @Override
    public void setSequenceNumber(short sequenceNumber) {
        throw new UnsupportedOperationException(
                "Column sequence must be changed at the ITable level.");
    }

    
    @Override
    public int compareTo(Object arg0) {
        // The difference of two 1-based positions, such as 2 - 5 = -3. Computing each position
        // scans its table, so sorting costs O(n) per comparison.
        long newColOrder = ( (IDDCLMN) arg0).getSequenceNumber();
        return (int) (getSequenceNumber() - newColOrder);
    }
}

package com.drarirex.pt.e1.metadata.castorAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import jakarta.xml.bind.JAXBElement;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * List view over a primary list of wrapper objects, kept index-aligned with a secondary list of
 * the objects they wrap. Reads go to the primary list only; writes keep both lists in step.
 */
public class AggregateCollection<E>
    extends AbstractList {
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(AggregateCollection.class.getName());

    private static final String LINE_SEP = System.getProperty("line.separator");

    private List mPrimary;

    private List mSecondary;

    private Class mPrimaryCollectionType;

    /**
     * Constructor takes two generic Collection objects.  These must be the same length
     * @param primary  The items in the collection must each implement the ICastorWrapper interface
     */
    public AggregateCollection(Class primaryCollectionType, List primary, List secondary) {
        // Both lists are held by reference, not copied, so later changes made through either list
        // by other code show up here.
        super();
        if (null == primary || null == secondary) {
            final IllegalArgumentException illegal = new IllegalArgumentException("primary and secondary collection must not be null");
            sE1Logger.severe(25, null, null, null, illegal);
            throw illegal;
        } else if (null == primaryCollectionType) {
            final IllegalArgumentException illegal = new IllegalArgumentException("Aggregate Collection must have a primary type");
            sE1Logger.severe(25, null, null, null, illegal);
            throw illegal;
        } else {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25, "new AggregateCollection containing elements of " + primaryCollectionType.getName(),
                                null, null, null);
                sE1Logger.debug(25, "   primary collection of: " + primary.getClass().getName(), null, null, null);
                sE1Logger.debug(25, "   secondary collection of: " + secondary.getClass().getName(), null, null, null);
            }
            mPrimaryCollectionType = primaryCollectionType;
            mPrimary = primary;
            mSecondary = secondary;
        }
    }

    /**
     * @see java.util.Collection#size()
     */
    public int size() {
        return mPrimary.size();
    }

    /**
     * @see java.util.Collection#contains(java.lang.Object)
     */
    public boolean contains(Object o) {
        return mPrimary.contains(o);
    }

    /**
     * @see java.util.Collection#toArray()
     */
    public Object[] toArray() {
        return mPrimary.toArray();
    }

    /**
     * @see java.util.Collection#toArray(java.lang.Object[])
     */
    public Object[] toArray(Object[] array) {
        return mPrimary.toArray(array);
    }

    /**
     * @see java.util.Collection#containsAll(java.util.Collection)
     */
    public boolean containsAll(Collection collection) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "AggregateCollection.containsAll", null, null, null);
            if (sE1Logger.isDebug()) {
                StringBuffer buf = new StringBuffer(286);
                buf.append("contains all:");
                buf.append(LINE_SEP);
                buf.append(collection.toString());
                sE1Logger.debug(25, buf.toString(), null, null, null);
            }
        }
        return mPrimary.containsAll(collection);
    }

    /**
     * @see java.util.Collection#clear()
     */
    public void clear() {
        mPrimary.clear();
        mSecondary.clear();
    }

    /**
     * @see java.util.List#get(int)
     */
    public Object get(int index) {
        return mPrimary.get(index);
    }

    /**
     * Ensures that the object being passed in is the correct type for this collection
     * It is the Caller's responsibility to make sure that the object passed in is a
     * primary objects (in the case of a MetaDataCollection, the PrimaryClass indicated in the
     * constructor)
     * @param o Object expected to be the primary class type
     */
    private void validatePrimaryObjectType(Object o) {
        //make sure the object exists
        if (null == o) {
            // Null is rejected before the type checks, because isInstance would return false for
            // null and give a misleading type error.
            throw new IllegalArgumentException("Object being set or added is null!");
        }

        //make sure the object is the correct type
        if (!mPrimaryCollectionType.isInstance(o)) {
            throw new ClassCastException("Object being set or added was of type : " + o.getClass() +
                                         ".  It should be of type : " + mPrimaryCollectionType);
        }

        //make sure the object is an ICastorWrapper (so that the parallel object can be maintained)
        if (!(o instanceof ICastorWrapper)) {
            throw new ClassCastException("Object being set or added does not implement ICastorWrapper!");
        }
    }

    /**
     * @see java.util.List#set(int, java.lang.Object)
     * //must implement ICastorWrapper
     */
    public Object set(int index, Object element) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "entering AggregateCollection.set for " + this, null, null, null);
        }
        validatePrimaryObjectType(element);

        Object replaced = null;
        // If the element is already in the primary list, the call does nothing and returns null,
        // so the lists are never given a duplicate.
        if (!mPrimary.contains(element)) {
            final ICastorWrapper castorWrapper = (ICastorWrapper)element;
            final Object underlying = castorWrapper.getCastorObject();
            if (sE1Logger.isDebug()) {
                StringBuffer buf = new StringBuffer(286);
                buf.append("setting object, ");
                buf.append(element);
                buf.append(", to primary collection at position ");
                buf.append(index);
                sE1Logger.debug(25, buf.toString(), null, null, null);
            }
            replaced = mPrimary.set(index, element);

            // The secondary list is written only when it lacks the wrapped object. In that case
            // the two lists can hold different objects at this index.
            if (!mSecondary.contains(underlying)) {
                if (sE1Logger.isDebug()) {
                    StringBuffer buf = new StringBuffer(286);
                    buf.append("setting object, ");
                    buf.append(underlying);
                    buf.append(", to secondary collection at position ");
                    buf.append(index);
                    sE1Logger.debug(25, buf.toString(), null, null, null);
                }
                mSecondary.set(index, underlying);
            }
        }

        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "exiting AggregateCollection.set", null, null, null);
        }
        return replaced;
    }

    /**
     * @see java.util.List#add(int, java.lang.Object)
     */
    public void add(int index, Object element) {

        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "entering AggregateCollection.add for " + this, null, null, null);
        }

        validatePrimaryObjectType(element);
        // Adding an element that is already present is silently ignored, which departs from the
        // usual List.add contract.
        if (!mPrimary.contains(element)) {
            final ICastorWrapper castorWrapper = (ICastorWrapper)element;
            final Object underlying = castorWrapper.getCastorObject();
            if (sE1Logger.isDebug()) {
                StringBuffer buf = new StringBuffer(286);
                buf.append("adding object, ");
                buf.append(element);
                buf.append(", to primary collection");
                sE1Logger.debug(25, buf.toString(), null, null, null);
            }
            mPrimary.add(index, element);

            // We need to check if mSecondary contains the underlying object but also if
            // has already one that contains it based in it value. This way we avoid
            // having to create a custom List implementation that has the "contains" method
            // compare the value of the JAXBELements instead of comparing instances
            if (!mSecondary.contains(underlying) && !jaxbElementContainsCheck(mSecondary, underlying)) {

                if (sE1Logger.isDebug()) {
                    StringBuffer buf = new StringBuffer(286);
                    buf.append("adding object, ");
                    buf.append(underlying);
                    buf.append(", to secondary collection");
                    sE1Logger.debug(25, buf.toString(), null, null, null);
                }
                mSecondary.add(index, underlying);
            }
        }

        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "exiting AggregateCollection.add", null, null, null);
        }
    }

    /**
     * Returns true when the list holds a JAXBElement whose value equals the value of the given
     * one. Since JAXBElement does not compare by value, contains alone would miss such matches.
     * Returns false for non-JAXBElement input and for null values.
     */
    private boolean jaxbElementContainsCheck(List list, Object underlying) {
        if (!(underlying instanceof JAXBElement)) return false;

        if (null == underlying || ((JAXBElement)underlying).getValue() == null) return false;

        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            final Object item = iter.next();
            if (item instanceof JAXBElement &&
                null != item && ((JAXBElement)item).getValue() != null) {
                if (((JAXBElement)underlying).getValue().equals(((JAXBElement)item).getValue())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * @see java.util.List#remove(int)
     */
    public Object remove(int index) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "entering AggregateCollection.remove", null, null, null);
        }

        final Object removedPrimary = mPrimary.remove(index);
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "removed object from primary collection", null, null, null);
        }

        // The secondary list is touched only when the removed primary element is non-null. Because
        // add rejects nulls, a null here could only have been put into the primary list directly.
        if (removedPrimary != null) {
            final Object removedSecondary = mSecondary.remove(index);
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25, "removed object from secondary collection", null, null, null);
            }

            // A null from the secondary list means the two lists no longer line up. The primary
            // removal has already happened and is not undone.
            if (removedSecondary == null) {
                throw new RuntimeException("Metadata Collections may be out of synch (removed non-null from primary but did not find matching object in secondary).  Data integrity cannot be guaranteed");
            }
        }

        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "exiting AggregateCollection.remove", null, null, null);
        }
        return removedPrimary;
    }

    /**
     * compares primary collections
     * @return Primary collection's equals(object o)
     */
    public boolean equals(Object o) {
        // Returns false for null or for objects of any other type, since the cast failure is
        // caught. Only the primary lists are compared.
        boolean equal = false;
        try {
            if (null != o) {
                AggregateCollection mc = (AggregateCollection)o;
                equal = mPrimary.equals(mc.mPrimary);
            }
        } catch (ClassCastException ce) {
        }

        return equal;
    }

    /**
     * @return Primary collection's hashCode
     */
    public int hashCode() {
        return mPrimary.hashCode();
    }

    /**
     * @return description of the primary collection's type, size and element type
     */
    public String toString() {
        return "collection " + mPrimary.getClass().getName() + " with " + size() + " elements of " + mPrimaryCollectionType.getName();
    }
}

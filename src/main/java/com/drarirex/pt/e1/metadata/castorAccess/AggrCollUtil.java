package com.drarirex.pt.e1.metadata.castorAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;

import java.util.Collection;
import java.util.Iterator;

/**
 * Fills the wrapper side of an AggregateCollection from the generated objects it is kept in step
 * with.
 */
public class AggrCollUtil {

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(AggrCollUtil.class.getName());

	/**
	 * Wraps one generated object in its metadata object.
	 */
	public interface WrapperFactory {

		Object wrapObject(Object parent, Object castorObject) throws SerializationException;

		/**
		 * @return the name of the wrapped kind, for log messages
		 */
		String getTypeForInfo();
	}

	/**
	 * Wraps each object of castorCollection with the factory, passing it the parent, and adds the
	 * wrappers to wrappers in the same order.
	 */
	public static void wrapCastorCollection(Object parent, Collection castorCollection, Collection wrappers,
			WrapperFactory factory) throws SerializationException {
		// Guarded so the size and type name are only computed when debug is on.
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "wrapping " + castorCollection.size() + " objects of " + factory.getTypeForInfo(), null,
					null, null);
		}
		// A wrapObject failure stops the loop and leaves the wrappers already added in place.
		for (Iterator iter = castorCollection.iterator(); iter.hasNext(); ) {
			wrappers.add(factory.wrapObject(parent, iter.next()));
		}
	}

	/**
	 * Same as the four-argument form, for wrappers that need no parent.
	 */
	public static void wrapCastorCollection(Collection castorCollection, Collection wrappers, WrapperFactory factory)
			throws SerializationException {
		// Factories reached through this form get a null parent.
		wrapCastorCollection(null, castorCollection, wrappers, factory);
	}
}

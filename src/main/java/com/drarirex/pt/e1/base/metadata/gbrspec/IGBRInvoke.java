package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

import java.util.Collection;

/**
 * An invocation of a method on an object, with its dispatch parameters.
 */
public interface IGBRInvoke extends IGBRRecord {

	/**
	 * The name of an invoked method.
	 */
	class MethodName extends AbstractStringValue {
		public MethodName(String value) {
			super(value);
		}
	}

	DataStructObject getDSObject();

	void setDSObject(DataStructObject dsObject);

	/**
	 * The flag word is an unsigned short here, not an unsigned int as in the interconnect records.
	 */
	UnsignedShort getFlagWord();

	void setFlagWord(UnsignedShort flagWord);

	/**
	 * Dispatch parameters come as an untyped collection and have no setter.
	 */
	Collection getJdeDispParams();

	IGBRInvoke.MethodName getMethodName();

	void setMethodName(IGBRInvoke.MethodName methodName);
}

package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

/**
 * Where the design specs are kept; hands out the access to the specs of each type.
 */
public interface JDESpecRepository
{
	/**
	 * What the access offers depends on the interfaces it implements. Check with instanceof before
	 * casting to JDESpecAccess, SpecAccessWrite or SpecAccessJDBjMethods.
	 */
	SpecAccessBase getSpecAccess(JdeSpecType jdeSpecType) throws JDESpecException;

	/**
	 * Closes the repository's connections; the accesses it handed out are no longer usable.
	 */
	void close();
}

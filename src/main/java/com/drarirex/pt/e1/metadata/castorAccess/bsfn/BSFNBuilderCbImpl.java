package com.drarirex.pt.e1.metadata.castorAccess.bsfn;

import com.drarirex.pt.e1.base.metadata.factory.Builder;

/**
 * Builder of a new business function spec.
 */
public class BSFNBuilderCbImpl implements Builder {
}

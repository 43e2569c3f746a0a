package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.Builder;

/**
 * Builder of a new form text spec.
 */
public class FDATextBuilderCbImpl implements Builder {
}

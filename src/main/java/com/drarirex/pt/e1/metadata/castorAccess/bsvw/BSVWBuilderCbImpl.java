package com.drarirex.pt.e1.metadata.castorAccess.bsvw;

import com.drarirex.pt.e1.base.metadata.factory.Builder;

/**
 * Builder of a new business view spec.
 */
public class BSVWBuilderCbImpl implements Builder {
}

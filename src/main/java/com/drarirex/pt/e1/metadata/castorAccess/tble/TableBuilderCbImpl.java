package com.drarirex.pt.e1.metadata.castorAccess.tble;

import com.drarirex.pt.e1.base.metadata.factory.Builder;

/**
 * Builder of a new table spec.
 */
public class TableBuilderCbImpl implements Builder {
}

package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.Builder;

/**
 * Builder of a new report spec.
 */
public class RDASpecBuilderCbImpl implements Builder {
}

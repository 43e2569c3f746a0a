package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;

/**
 * Builder of a new bitmap control.
 */
public class FDABitmapControlBuilderCbImpl implements FDARecordBuilder {
}

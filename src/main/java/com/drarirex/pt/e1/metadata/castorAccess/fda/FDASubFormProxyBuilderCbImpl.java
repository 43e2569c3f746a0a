package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;

/**
 * Builder of a new subform proxy control.
 */
public class FDASubFormProxyBuilderCbImpl implements FDARecordBuilder {
}

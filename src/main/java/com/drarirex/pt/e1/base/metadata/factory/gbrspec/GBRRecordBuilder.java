package com.drarirex.pt.e1.base.metadata.factory.gbrspec;

/**
 * Builds one record of an event rule spec.
 */
public interface GBRRecordBuilder {
}

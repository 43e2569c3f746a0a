package com.drarirex.pt.e1.base.metadata.factory.fda;

/**
 * Builds one record of a form spec.
 */
public interface FDARecordBuilder {
}

package com.drarirex.pt.e1.base.metadata.factory;

/**
 * Builds the criteria header of a spec record.
 */
public interface ICriteriaHeaderBuilder {
}

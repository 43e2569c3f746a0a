package com.drarirex.pt.e1.base.metadata.dataAccess;

/**
 * The object management columns of a spec record.
 */
public interface OMWData
{
}

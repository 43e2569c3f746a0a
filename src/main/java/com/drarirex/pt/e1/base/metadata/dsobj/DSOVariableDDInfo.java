package com.drarirex.pt.e1.base.metadata.dsobj;

/**
 * Data dictionary information of the item an event rule variable is based on.
 */
public interface DSOVariableDDInfo {
}

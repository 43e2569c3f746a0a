package com.drarirex.pt.e1.base.metadata.dsobj;

/**
 * A data structure object: an operand of event rules and criteria (column, variable, literal,
 * constant ...).
 */
public interface DataStructObject {
}

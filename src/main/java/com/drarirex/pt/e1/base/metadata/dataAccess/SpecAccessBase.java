package com.drarirex.pt.e1.base.metadata.dataAccess;

/**
 * The access to the specs of one spec type that a repository hands out; what it offers is told by
 * the interfaces it also implements (JDESpecAccess, SpecAccessWrite, SpecAccessJDBjMethods).
 */
public interface SpecAccessBase
{
}

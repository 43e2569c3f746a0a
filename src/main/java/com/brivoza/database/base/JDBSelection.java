package com.brivoza.database.base;

/**
 * Which rows an operation applies to: a JDBFieldComparison, a JDBKeySelection, or a
 * JDBCompositeSelection of others.
 */
public interface JDBSelection
{
}

package com.brivoza.database.base;

/**
 * The order of the rows of a select: a JDBSortField or a JDBCompositeSort.
 */
public interface JDBSort
{
}

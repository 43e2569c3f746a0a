package com.drarirex.pt.e1.metadata.castorAccess.dstemplate;

import com.drarirex.pt.e1.base.metadata.factory.Builder;

/**
 * Builder of a new data structure template.
 */
public class DSTemplateBuilderCbImpl implements Builder {
}

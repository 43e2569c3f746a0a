package com.drarirex.pt.e1.metadata.castorAccess.smarttemplate;

import com.drarirex.pt.e1.base.metadata.factory.Builder;

/**
 * Builder of a new smart template.
 */
public class SmartTemplateBuilderCbImpl implements Builder {
}

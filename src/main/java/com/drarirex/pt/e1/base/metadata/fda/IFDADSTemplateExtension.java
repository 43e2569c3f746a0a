package com.drarirex.pt.e1.base.metadata.fda;

/**
 * A form's extension of its data structure template.
 */
public interface IFDADSTemplateExtension extends IFDARecord {
}

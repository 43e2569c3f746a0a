/*
 * Reuses the same-named events class unchanged, with JAXB binding only explicitly annotated
 * members.
 */
package com.drarirex.pt.e1.common.events.connectorsvc;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(value=XmlAccessType.NONE)
public class EventTypeDefinition extends com.drarirex.pt.e1.common.events.EventTypeDefinition {

}

package com.drarirex.pt.e1.common.events;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.io.Serializable;

/**
 * A value object for an event type definition: an event type that the events server offers.
 */
@XmlAccessorType( XmlAccessType.NONE )
public class EventTypeDefinition implements Serializable {

}

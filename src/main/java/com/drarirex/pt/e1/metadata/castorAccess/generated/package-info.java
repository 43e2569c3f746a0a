/**
 * Puts the root and nested elements of every JAXB class in this package into one namespace, and
 * fixes the prefixes used when marshalling: that namespace as the default, plus "et" and "xs".
 */
@XmlSchema(namespace = "http://drarirex.com/e1/metadata/v1.0", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = {@XmlNs(prefix = "et", namespaceURI = "http://drarirex.com/e1/metadata/v1.0/erptypes"),
        @XmlNs(prefix = "xs", namespaceURI = "http://www.w3.org/2001/XMLSchema"),
        @XmlNs(prefix = "", namespaceURI = "http://drarirex.com/e1/metadata/v1.0")})
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlNs;
import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;

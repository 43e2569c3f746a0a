/*
 * Tests how the singleton MappingCache routes a business method request to a container context by
 * method and environment. The method mapped for JPD920 goes to PROD, while the same method in
 * JPY920 goes to ANYENV. Another method goes to DEV in JDV920 and to the local container with an
 * empty provider URL in JPY920. A mapping that names an undeclared context fails.
 */
package com.drarirex.pt.e1.bizcontainer.client.internal.mapping.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarirex.pt.e1.bizcontainer.BusinessLogicContainerException;
import com.drarirex.pt.e1.bizcontainer.BusinessMethodRequestImpl;
import com.drarirex.pt.e1.bizcontainer.BusinessMethodUserSession;
import com.drarirex.pt.e1.bizcontainer.client.internal.mapping.ContainerContext;

import org.junit.jupiter.api.Test;

class MappingCacheTest {

    private static final String GET_ADDRESS_BOOK = "com.example.AddressBookManager.getAddressBook";

    /**
     * Builds a request whose session carries the environment and asks the shared cache instance
     * for its context.
     */
    private static ContainerContext route(String environment, String method) throws BusinessLogicContainerException {
        return MappingCache.getInstance().getContainerContext(new BusinessMethodRequestImpl(new BusinessMethodUserSession(environment), method));
    }

    @Test
    void routesByMethodAndEnvironmentWithWildcardFallbacksAndLocal() throws Exception {
        ContainerContext prod = route("JPD920", GET_ADDRESS_BOOK);
        assertEquals("PROD", prod.getName());
        assertEquals("t3://prod:7001", prod.getProviderUrl());
        // The same method in an environment without its own entry falls back to ANYENV.
        assertEquals("ANYENV", route("JPY920", GET_ADDRESS_BOOK).getName());
        assertEquals("DEV", route("JDV920", "com.example.Other.call").getName());
        // With no entry for either the method or the environment, the request stays in the local
        // container.
        ContainerContext local = route("JPY920", "com.example.Other.call");
        assertEquals(ContainerContext.LOCAL_CONTAINER, local.getName());
        assertEquals("", local.getProviderUrl());
    }

    @Test
    void mappingToAnUndeclaredContextIsAnError() {
        BusinessLogicContainerException e = assertThrows(BusinessLogicContainerException.class, () -> route("JPD920", "x.Unrouted.call"));
        // The exception message names the undeclared context.
        assertTrue(e.getMessage().contains("name=MISSING"));
    }
}

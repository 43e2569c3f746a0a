/*
 * Loads ServerMapping.xml from the classpath on the first lookup, then keeps the parsed
 * ServerMappings for every later call through one shared instance. getContainerContext gets the
 * table from getMappings, which is synchronized, so callers who arrive together on the first
 * lookup parse the file only once. The lookup itself is done by ServerMappings.getContainer. A
 * failed load is wrapped in BusinessLogicContainerException and leaves the cache empty, so the
 * next call tries the load again.
 */
package com.drarirex.pt.e1.bizcontainer.client.internal.mapping.xml;

import com.drarirex.pt.e1.bizcontainer.BusinessLogicContainerException;
import com.drarirex.pt.e1.bizcontainer.BusinessMethodRequestImpl;
import com.drarirex.pt.e1.bizcontainer.client.internal.mapping.ContainerContext;
import com.drarirex.pt.e1.bizcontainer.client.internal.mapping.MappingService;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.UnmarshalException;
import jakarta.xml.bind.Unmarshaller;

import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.InputSource;

public final class MappingCache implements MappingService
{
	private static final String	SERVER_MAPPING_XML	= "ServerMapping.xml";

	private static final String CASTOR_MAPPING_XML = "com/drarirex/pt/e1/bizcontainer/client/internal/mapping/xml/CastorMapping.xml";

	/**
	 * Stays null until a load succeeds, and is only read or written inside the synchronized
	 * getMappings.
	 */
	private static ServerMappings sMappings 		= null;

	private static final MappingCache sInstance	= new MappingCache();

	private MappingCache()
	{}

	public static MappingService getInstance()
	{
		return sInstance;
	}

	public ContainerContext getContainerContext(BusinessMethodRequestImpl request)
	throws BusinessLogicContainerException
	{
		ServerMappings mappings = getMappings();
		ContainerContext container = mappings.getContainer(request);
		return container;
	}

	private static synchronized ServerMappings getMappings()
	throws BusinessLogicContainerException
	{
		if (sMappings == null)
		{
			sMappings = loadMappings();
		}

		return sMappings;
	}

	private static ServerMappings loadMappings()
	throws BusinessLogicContainerException
	{
		ServerMappings newServerMappings = null;

		  // The stream is opened through the class loader, so the name is resolved from the
		  // classpath root, not relative to this package.
		  InputStream in = MappingCache.class.getClassLoader().getResourceAsStream(SERVER_MAPPING_XML);
		  if (in == null) {
		    throw new BusinessLogicContainerException("Failed to load server mapping file");
		  }

		  JAXBContext jaxbContext;

		try {
			jaxbContext = JAXBContext.newInstance(ServerMappings.class);
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			newServerMappings = (ServerMappings)jaxbUnmarshaller.unmarshal(new InputSource(in));
		} catch ( UnmarshalException uex ) {
		    throw new BusinessLogicContainerException(uex);
		} catch ( JAXBException jex ) {
		    throw new BusinessLogicContainerException(jex);
		} catch ( Exception ex ) {
		    throw new BusinessLogicContainerException(ex);
		} finally {
		  try {
		    // The stream is closed whether or not parsing succeeded; the null check above
		    // guarantees that in is set by this point.
		    in.close();
		  } catch (IOException ioe) {
		    // Ignore close errors.
		  }
		}

		// Add the local container context to the list.
		ContainerContext localContainer = new ContainerContext();
		// This entry is appended after parsing, so if the file also defines a LOCAL context, that
		// entry comes first in the list and is the one getContainer returns.
		localContainer.setName("LOCAL");
	    newServerMappings.getContainerContexts().add(localContainer);

		return newServerMappings;
	}
}

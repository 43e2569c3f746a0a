package com.brivoza.database.services.spec;

import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.security.Session;

/**
 * Whether specs missing from the serialized store are generated when asked for: when the
 * server is set to ([OWWEB] SpecGenerateOnDemand in jas.ini), and always for a user in
 * development, whose specs change.
 */
final class SpecGenOnDemandFlag
{
	private SpecGenOnDemandFlag()
	{
	}

	static boolean getFlag(Session session)
	{
		// A missing property counts as false. session must not be null, since getUser is called
		// whenever the property is off.
		return JdeProperty.getProperty(JdeProperty.OWWEB, "SpecGenerateOnDemand", false)
			|| JdeUtil.isUserInDevelopment(session.getUser());
	}
}

package com.brivoza.database.services.spec;

import com.brivoza.base.spec.SpecGenerator;
import com.brivoza.system.security.Session;

/**
 * Hands out the spec generator that makes runtime specs on demand; the serialized spec map loads
 * its implementation by name.
 */
public interface IWebJITIFactory
{
	/**
	 * Each map calls this once and keeps the generator it returns.
	 */
	SpecGenerator getWebJITIInstance(Session session);
}

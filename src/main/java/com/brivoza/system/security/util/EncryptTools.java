package com.brivoza.system.security.util;

import com.brivoza.mgmt.agent.E1AgentUtils;

/**
 * Secret values of the security settings, kept encoded in the configuration.
 */
public class EncryptTools {

	/**
	 * Only static helpers, so the class is never instantiated.
	 */
	private EncryptTools() {
	}

	/**
	 * The clear value of a secret kept in the configuration in the agent's V1 encoding; "" when
	 * the value is not encoded that way.
	 */
	public static String jdeDecrypt(String value) throws Exception {
		return E1AgentUtils.DecodeBufferV1(value);
	}
}

package com.brivoza.mgmt.agent;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.sasl.RealmCallback;

/**
 * The client side of the SASL authentication with the management console: it answers with the
 * console's administrator and the password kept (V1 encoded) in the agent configuration entry
 * 'management.server.password'.
 */
public final class UserPasswordCallBack implements CallbackHandler
{
	private static final String USER = "jde_admin";
	private static final String PASSWORD_PROPERTY = "management.server.password";

	public void handle(Callback[] callbacks) throws UnsupportedCallbackException
	{
		// Callbacks are answered in order. Any type other than name, password or realm makes the
		// whole exchange fail.
		for (int i = 0; i < callbacks.length; i++)
		{
			if (callbacks[i] instanceof NameCallback)
				((NameCallback) callbacks[i]).setName(USER);
			else if (callbacks[i] instanceof PasswordCallback)
			{
				String stored = E1Agent.getAgent().getAgentProperty(PASSWORD_PROPERTY);
				String password = E1AgentUtils.DecodeBufferV1ForSM(stored);
				// When decoding yields nothing, the stored text is used as the password as it
				// stands, and the password is empty when the entry is null.
				if (password.length() == 0) password = stored == null ? "" : stored;
				((PasswordCallback) callbacks[i]).setPassword(password.toCharArray());
			}
			else if (callbacks[i] instanceof RealmCallback)
				((RealmCallback) callbacks[i]).setText(((RealmCallback) callbacks[i]).getDefaultText());
			else
				throw new UnsupportedCallbackException(callbacks[i]);
		}
	}
}

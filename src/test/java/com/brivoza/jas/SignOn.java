package com.brivoza.jas;

import com.brivoza.base.resource.UserPreference;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.jas.net.JASServiceException;
import com.brivoza.jas.net.LoginResponse;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.net.NetRequestCarrier;
import com.brivoza.system.security.SecurityToken;

import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Signs web client users on through their NetManager. The JAS sign-on service is not part of
 * this project: a dispatcher here stands in for it, signing any user on to the environment and
 * role asked, with the next session id and the base (blank) language.
 */
public final class SignOn {

    private static final AtomicLong sLastSessionID = new AtomicLong(5000);

    private SignOn() {
    }

    /**
     * A signed-on session, registered with the JAS server's user manager.
     */
    public static UserSession signOn(String user, String role, JDBDatabaseAccess access, SpecMap specs)
            throws JASServiceException {
        return signOn(user, role, access, specs, null);
    }

    /**
     * The same, with the security token of a sign-on to the security server.
     */
    public static UserSession signOn(String user, String role, JDBDatabaseAccess access, SpecMap specs, SecurityToken token)
            throws JASServiceException {
        NetManager netManager = new NetManager((sessionId, requests) -> {
            Object[] answers = new Object[requests.length];
            for (int i = 0; i < requests.length; i++) {
                answers[i] = answer(requests[i], token);
            }
            return answers;
        });
        netManager.login(user, "secret", "DV920", role);
        UserSession session = new UserSession(netManager, access, specs);
        ((UserManager) ServletProxyInstance.getInstance().getServerComponent("com.brivoza.jas.UserManager"))
                .addUserSession(session);
        return session;
    }

    private static Object answer(NetRequestCarrier request, SecurityToken token) throws JASServiceException {
        if (!request.getClassName().equals("com.brivoza.jas.JDESignon") || !request.getMethodName().equals("jdeSignon")) {
            throw new JASServiceException("No " + request.getClassName() + "." + request.getMethodName());
        }
        Hashtable<?, ?> h = (Hashtable<?, ?>) request.getArgs()[1];
        LoginResponse response = new LoginResponse();
        if (h.containsKey("SIGNOFF")) {
            return response;
        }
        response.put("Sessionid", sLastSessionID.incrementAndGet());
        response.put("USER", h.get("USER"));
        response.put("PASSWORD", h.get("PASSWORD"));
        response.put("ENVIRONMENT", h.get("ENVIRONMENT"));
        response.put("ROLE", h.get("ROLE"));
        if (token != null) {
            response.put("TOKEN", token);
        }
        response.put("Preference", new UserPreference(" ", null));
        return response;
    }
}

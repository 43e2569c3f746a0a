package com.brivoza.standin;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.resource.UserPreference;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.signon.JDBSignon;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.jas.ServletProxyInstance;
import com.brivoza.jas.UserManager;
import com.brivoza.jas.UserSession;
import com.brivoza.jas.net.JASServiceException;
import com.brivoza.jas.net.LoginResponse;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.net.NetRequestCarrier;
import com.brivoza.services.ServiceException;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.system.security.Session;

import java.io.IOException;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicLong;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stand-in for the web server's sign-on page and the JAS server's sign-on service
 * (com.brivoza.jas.JDESignon), which are not part of this project. A request with user, password,
 * environment and role (*ALL when not given) signs the user on: the user's NetManager signs on
 * through a dispatcher that answers jdeSignon by signing on through the security server
 * (JDBSignon, which asks SecurityServerInstance, so a wrong password is refused); the user's
 * session gets database access through the user's object configuration, with the session id as its
 * override (the ube servlet's override of the job table), and is registered with the
 * JAS server's UserManager, and the HTTP session holds a logged-on login context, as the web
 * client's servlets read it. The answer is the session id (USERID of the ube servlet's query), or
 * 401 with the refusal. The user's language is the base (blank) language.
 */
public class SignOnServlet extends HttpServlet {

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(SignOnServlet.class);

	private static final AtomicLong sLastSessionID = new AtomicLong();

	/** The login context of a signed-on HTTP session. */
	static class LoginContext implements Serializable {
		public String toString() {
			return "LOGINCONTEXT--state=com.brivoza.services.login.LoggedOn";
		}
	}

	protected void service(HttpServletRequest req, HttpServletResponse res) throws IOException {
		String role = req.getParameter("role") == null ? "*ALL" : req.getParameter("role");
		Session[] signon = new Session[1];
		NetManager netManager = new NetManager((sessionId, requests) -> new Object[] {jdeSignon(requests[0], signon)});
		try {
			netManager.login(req.getParameter("user"), req.getParameter("password"), req.getParameter("environment"), role);
			Properties lookup = new Properties();
			lookup.put("session", signon[0]);
			lookup.put("override", String.valueOf(netManager.getSessionID()));
			UserSession userSession = new UserSession(netManager,
					JDBSystem.getLogicalConnection(signon[0], ObjectLookupServiceLoader.findService(lookup)), null);
			((UserManager) ServletProxyInstance.getInstance().getServerComponent("com.brivoza.jas.UserManager"))
					.addUserSession(userSession);
			req.getSession().setAttribute("LoginContext", new LoginContext());
			res.setContentType("text/plain");
			res.getWriter().println(userSession.getSessionID());
		} catch (JASServiceException | JDBException | ServiceException e) {
			sE1Logger.warn(7, "SignOnServlet: " + req.getParameter("user") + " not signed on", null, null, e);
			res.sendError(HttpServletResponse.SC_UNAUTHORIZED, e.getMessage());
		}
	}

	/**
	 * The JAS server's jdeSignon: signs the user on through the security server.
	 */
	private static LoginResponse jdeSignon(NetRequestCarrier request, Session[] signon) throws JASServiceException {
		if (!request.getClassName().equals("com.brivoza.jas.JDESignon") || !request.getMethodName().equals("jdeSignon")) {
			throw new JASServiceException("No " + request.getClassName() + "." + request.getMethodName());
		}
		Hashtable<?, ?> h = (Hashtable<?, ?>) request.getArgs()[1];
		try {
			signon[0] = JDBSignon.signon((String) h.get("USER"), (String) h.get("PASSWORD"), (String) h.get("ENVIRONMENT"),
					(String) h.get("ROLE"));
		} catch (JDBException e) {
			throw new JASServiceException(e.getMessage());
		}
		LoginResponse response = new LoginResponse();
		response.put("Sessionid", sLastSessionID.incrementAndGet());
		response.put("USER", signon[0].getUser());
		response.put("PASSWORD", h.get("PASSWORD"));
		response.put("ENVIRONMENT", signon[0].getEnvironment());
		response.put("ROLE", signon[0].getRole());
		response.put("TOKEN", signon[0].getToken());
		response.put("Preference", new UserPreference(" ", null));
		return response;
	}
}

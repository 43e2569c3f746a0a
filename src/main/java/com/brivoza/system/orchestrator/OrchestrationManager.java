package com.brivoza.system.orchestrator;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.bsfn.IUserSession;
import com.brivoza.system.lib.JdeProperty;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;

/**
 * Runs orchestrations and notifications on the orchestrator server named in the [AIS] section of
 * the configuration (Protocol, http by default, Server, Port): the request JSON is posted to
 * /orchestrator/name or /notification/name and the response body is returned with its HTTP status.
 * The isSecure flag of the calls does not choose the protocol: the business function passes its
 * wait-for-response flag there.
 */
public class OrchestrationManager implements IOrchestrationManager {
	private static E1Logger sE1Logger = JdeLog.getE1Logger(OrchestrationManager.class.getName());

	public static final String AIS = "AIS";

	private static final ObjectMapper sMapper = new ObjectMapper();

	private final HttpClient mHttpClient = HttpClient.newHttpClient();

	public String doOrchestrationRequest(String serviceName, String requestData, IUserSession userSession, boolean isSecure) {
		return doOrchestrationRequestStatusResponse(serviceName, requestData, userSession, isSecure).getResponse();
	}

	public IOrchestrationManager.StatusResponse doOrchestrationRequestStatusResponse(String serviceName, String requestData,
			IUserSession userSession, boolean isSecure) {
		// This call has no clientId and waits for the response.
		return post("orchestrator", serviceName, null, requestData);
	}

	public String doOrchestrationRequest(String serviceName, String requestData, IUserSession userSession, boolean isSecure,
			Object options) {
		return doOrchestrationRequest(serviceName, requestData, userSession, isSecure);
	}

	public String doNotificationRequest(String serviceName, String requestData, IUserSession userSession, boolean isSecure) {
		return doNotificationRequestStatusResponse(serviceName, requestData, userSession, isSecure).getResponse();
	}

	public IOrchestrationManager.StatusResponse doNotificationRequestStatusResponse(String serviceName, String requestData,
			IUserSession userSession, boolean isSecure) {
		return post("notification", serviceName, null, requestData);
	}

	/**
	 * Sent in the background; the result is not waited for, so null is returned.
	 */
	public String doOrchestrationRequest(String serviceName, String clientId, String requestData, IUserSession userSession,
			boolean isSecure) {
		// runAsync runs on the common pool. An exception from post stays in the discarded future,
		// so a failure shows only in the log entry post writes.
		CompletableFuture.runAsync(() -> post("orchestrator", serviceName, clientId, requestData));
		return null;
	}

	public String doNotificationRequest(String serviceName, String clientId, String requestData, IUserSession userSession,
			boolean isSecure) {
		CompletableFuture.runAsync(() -> post("notification", serviceName, clientId, requestData));
		return null;
	}

	public boolean isLogger() {
		return sE1Logger.isDebug();
	}

	/**
	 * The value of each name, searched anywhere in the JSON; null where a name is null or not
	 * found, and all nulls when the JSON cannot be read.
	 */
	public String[] findNamesInJSON(String[] names, String jsonString) {
		String[] lValues = new String[names.length];
		try {
			// Null is read as empty text. Whether the mapper returns no root or an empty one,
			// every value stays null.
			JsonNode lRoot = sMapper.readTree(jsonString == null ? "" : jsonString);
			for (int i = 0; lRoot != null && i < names.length; i++) {
				// findValue returns the first match Jackson finds in the tree, so a name present
				// at several levels gives one of them.
				JsonNode lValue = names[i] == null ? null : lRoot.findValue(names[i]);
				if (lValue != null && !lValue.isNull()) {
					// Text, numbers and booleans come back as their text; objects and arrays come
					// back as JSON.
					lValues[i] = lValue.isValueNode() ? lValue.asText() : lValue.toString();
				}
			}
		} catch (Exception e) {
			sE1Logger.warn(5, "findNamesInJSON: response is not JSON", null, null, e);
		}
		return lValues;
	}

	private IOrchestrationManager.StatusResponse post(String pKind, String pServiceName, String pClientId, String pRequestData) {
		IOrchestrationManager.StatusResponse lStatusResponse = new IOrchestrationManager.StatusResponse();
		String lURL = JdeProperty.getProperty(AIS, "Protocol", "http") + "://" + JdeProperty.getProperty(AIS, "Server", "localhost") + ":"
				+ JdeProperty.getProperty(AIS, "Port", 80) + "/" + pKind + "/"
				+ URLEncoder.encode(pServiceName, StandardCharsets.UTF_8)
				+ (pClientId == null ? "" : "?clientId=" + URLEncoder.encode(pClientId, StandardCharsets.UTF_8));
		try {
			HttpRequest lRequest = HttpRequest.newBuilder(URI.create(lURL)).header("Content-Type", "application/json")
					.POST(HttpRequest.BodyPublishers.ofString(pRequestData == null ? "" : pRequestData)).build();
			HttpResponse<String> lResponse = mHttpClient.send(lRequest, HttpResponse.BodyHandlers.ofString());
			lStatusResponse.setStatus(lResponse.statusCode());
			lStatusResponse.setResponse(lResponse.body());
		} catch (Exception e) {
			sE1Logger.severe(5, "Orchestrator request failed: " + lURL, null, null, e);
			// Any failure, including interruption, becomes IllegalStateException. A non-2xx status
			// is not a failure here; it is returned with the body.
			throw new IllegalStateException("Orchestrator request failed: " + lURL, e);
		}
		return lStatusResponse;
	}
}

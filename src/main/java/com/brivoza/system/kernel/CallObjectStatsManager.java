/*
 * Collects call-object statistics through one shared instance: update finds or creates the
 * CallObjectStats for the call's host, port and name and adds the call's duration and return code.
 * The lookup is synchronized on the manager; in a managed environment it also registers each stats
 * object once as a runtime metric.
 */
package com.brivoza.system.kernel;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the CallObjectStats of each call-object name per enterprise server and adds each finished
 * call to them. In a managed environment each CallObjectStats is published as a runtime metric
 * MBean at its first update there.
 */
public final class CallObjectStatsManager {

	private static E1Logger sE1Logger = JdeLog.getE1Logger(CallObjectStatsManager.class.getName());

	private static final CallObjectStatsManager sManager = new CallObjectStatsManager();

	private final Map<String, CallObjectStats> stats = new HashMap<String, CallObjectStats>();

	private final Set<String> published = new HashSet<String>();

	private CallObjectStatsManager() {
	}

	public static CallObjectStatsManager getManager() {
		return sManager;
	}

	public void update(CallObjectEvent event) {
		getStats(event).update(event.getDuration(), event.getReturnCode());
	}

	private synchronized CallObjectStats getStats(CallObjectEvent event) {
		// Calls to B0000 on ent1:6017 and on ent2:6017 keep separate statistics under
		// "ent1:6017/B0000" and "ent2:6017/B0000".
		String key = event.getHost() + ":" + event.getPort() + "/" + event.getName();
		CallObjectStats callObjectStats = stats.get(key);
		if (callObjectStats == null) {
			callObjectStats = new CallObjectStats(event.getName());
			stats.put(key, callObjectStats);
		}
		if (!published.contains(key) && E1AgentUtils.isRunningInSCFManagedEnviroment()) {
			Hashtable<String, String> keys = new Hashtable<String, String>();
			keys.put("hostName", event.getHost());
			keys.put("hostPort", Integer.toString(event.getPort()));
			keys.put("callObject", event.getName());
			try {
				Server.getServer().registerRuntimeMetric(callObjectStats, keys, "call_object_stats");
				// Marked only after registration succeeds, so after an IllegalStateException the
				// next update for this key tries again.
				published.add(key);
			} catch (IllegalStateException e) {
				sE1Logger.warn(3, "Call-object statistics of " + key + " are not published", null, null, e);
			}
		}
		return callObjectStats;
	}
}

/*
 * Creates a database target for a JDBC URL that no server answers, then checks its state attribute
 * and its health-check results. The results must be three maps of name, result and message, in a
 * fixed order.
 */
package com.brivoza.mgmt.targets.mssqldb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brivoza.mgmt.AgentFixture;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.Server;

import java.util.List;
import java.util.Map;

import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

class DBHealthCheckerTest
{
	/** The console creates a SQL Server target and runs its health check; no SQL Server answers here. */
	@Test
	void theHealthCheckOfASqlServerTargetReportsTheFailedConnection() throws Exception
	{
		E1Agent agent = AgentFixture.start();
		// The signature lists five String types for the instance name, URL, user, password and a
		// comma-separated list.
		String name = agent.createManagedBean("mssqldb", "jde:targetType=mssqldb,instanceName=sqlProd",
				new Object[] { "sqlProd", "jdbc:sqlserver://localhost:1433", "sa", "pw", "SHARED,PROD" },
				new String[] { "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String" });
		assertEquals(Integer.valueOf(3), Server.getServer().getMBeanServer().getAttribute(new ObjectName(name), "state"));

		// The check is addressed by the instance name "sqlProd", with the port passed as a string
		// and the other arguments empty.
		List<?> checks = agent.performHealthCheck("sqlProd", "", "", "", "1433", false, "");
		// All three checks fail; the configuration and schema checks share the message about no
		// database found.
		assertEquals(List.of(Map.of("HealthCheckName", "Connection", "Result", "Failed", "Message", "Unable to establish DB Connection"),
				Map.of("HealthCheckName", "Configuration", "Result", "Failed", "Message", "No JDE Database found"),
				Map.of("HealthCheckName", "Schema Deployment", "Result", "Failed", "Message", "No JDE Database found")), checks);
	}
}

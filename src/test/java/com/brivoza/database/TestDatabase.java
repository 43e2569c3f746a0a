package com.brivoza.database;

import com.brivoza.database.impl.config.JDBConfig;
import com.brivoza.database.impl.udb.UDBConnectionParams;
import com.brivoza.services.objectlookup.BaseDatabaseDataSource;
import com.brivoza.services.objectlookup.DatabaseDataSource;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Map;
import java.util.Properties;

/**
 * The data source and login of the test database, as jdbj.ini of the tests names them, and a
 * plain connection to it for setting up tables.
 */
public final class TestDatabase {

	private TestDatabase() {
	}

	public static DatabaseDataSource dataSource() throws Exception {
		Properties props = new Properties();
		// The data source is built from every key of this jdbj.ini section.
		props.putAll((Map<?, ?>) JDBConfig.getInstance().getSection("JDBj-BOOTSTRAP DATA SOURCE"));
		return new BaseDatabaseDataSource(props);
	}

	public static String user() throws Exception {
		return JDBConfig.getInstance().getConfigValue("JDBj-BOOTSTRAP SESSION", "user");
	}

	public static String password() throws Exception {
		return JDBConfig.getInstance().getConfigValue("JDBj-BOOTSTRAP SESSION", "password");
	}

	/**
	 * Runs the statements on a connection of its own.
	 */
	public static void execute(String... sql) throws Exception {
		DatabaseDataSource ds = dataSource();
		// Each call opens its own JDBC connection outside the connection pool, and closes it on
		// return.
		try (Connection connection = DriverManager.getConnection(new UDBConnectionParams(ds).getConnectString(),
				new UDBConnectionParams(ds).getConnectionProperties(user(), password()));
				Statement statement = connection.createStatement()) {
			for (String s : sql) {
				// Run in order; a failure stops the rest. JDBC connections start in auto-commit,
				// so statements already run stay applied.
				statement.execute(s);
			}
		}
	}

	/**
	 * Runs the statements of a SQL script on the class path.
	 */
	public static void executeScript(String resource) throws Exception
	{
		execute(scriptStatements(resource));
	}

	/**
	 * The statements of a SQL script on the class path, separated by semicolons at the ends of
	 * lines; lines starting with -- are comments.
	 */
	public static String[] scriptStatements(String resource) throws Exception
	{
		// A missing resource gives a null stream, so readAllBytes fails with NullPointerException.
		try (java.io.InputStream in = TestDatabase.class.getResourceAsStream(resource))
		{
			StringBuilder script = new StringBuilder();
			// A CRLF script leaves \r on each line; the trim test ignores it and \s in the split
			// pattern takes it.
			for (String line : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).split("\n"))
			{
				// Only whole comment lines are dropped; a -- after SQL on the same line stays.
				if (!line.trim().startsWith("--"))
				{
					script.append(line).append('\n');
				}
			}
			// Every kept line ends in a newline, so the last statement's semicolon is consumed too
			// and split drops the trailing empty string. A semicolon in mid-line does not split.
			return script.toString().split(";\\s*\n");
		}
	}

	/**
	 * How many server connections the test login has open.
	 */
	public static int serverConnections() throws Exception {
		DatabaseDataSource ds = dataSource();
		try (Connection connection = DriverManager.getConnection(new UDBConnectionParams(ds).getConnectString(),
				new UDBConnectionParams(ds).getConnectionProperties(user(), password()));
				Statement statement = connection.createStatement();
				java.sql.ResultSet rs = statement.executeQuery(
						"SELECT count(*) FROM pg_stat_activity WHERE usename = current_user AND pid <> pg_backend_pid()")) {
			rs.next();
			return rs.getInt(1);
		}
	}

	/**
	 * The count of serverConnections() once it is the expected one (for a negative one, once it has
	 * stopped changing), waiting at most 5 s: a closed connection's server process leaves a moment
	 * after the close.
	 */
	public static int serverConnections(int expected) throws Exception {
		int count = serverConnections();
		for (int tries = 0; tries < 50 && count != expected; tries++) {
			Thread.sleep(100);
			int next = serverConnections();
			// A count never equals a negative target, so two equal reads in a row end the wait
			// instead.
			if (next == count && expected < 0) {
				break;
			}
			count = next;
		}
		// The last count is returned even when it is not the expected one, so the caller's
		// assertion shows the real number.
		return count;
	}
}

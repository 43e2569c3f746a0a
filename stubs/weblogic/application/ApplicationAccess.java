/*
 * Stand-in for the application server's application access API (only the members the project
 * calls). Outside that server no application is deployed, so the name it gives is the one set in
 * the weblogic.application.name system property (null when unset).
 */
package weblogic.application;

public class ApplicationAccess
{
	private static final ApplicationAccess INSTANCE = new ApplicationAccess();

	public static ApplicationAccess getApplicationAccess()
	{
		return INSTANCE;
	}

	/**
	 * The loader is ignored, unlike WebLogic, which names that loader's application.
	 */
	public String getApplicationName(ClassLoader loader)
	{
		return System.getProperty("weblogic.application.name");
	}
}

package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.brivoza.base.install.PackageInfo;
import com.brivoza.system.security.Session;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDBRepositoryImpl;

/**
 * Opens the spec repositories: the locally installed package's, a given package's, a path code's
 * central specs, or a workflow data source's.
 */
public final class JDESpecManager
{
	/**
	 * The class has no fields, so one eagerly made instance serves every caller.
	 */
	private static final JDESpecManager SINGLETON = new JDESpecManager();

	private JDESpecManager()
	{
	}

	public static JDESpecManager getSingleton()
	{
		return SINGLETON;
	}

	/**
	 * The specs of the locally installed package, with the user's own specs when the user has them.
	 */
	public JDESpecRepository connectToLocal(Session session) throws JDESpecException
	{
		// Each call opens a new repository, which the caller owns and must close.
		return new SpecDBRepositoryImpl(session);
	}

	/**
	 * The specs of the package, in the package's data source.
	 */
	public JDESpecRepository connectToRemote(Session session, PackageInfo packageInfo) throws JDESpecException
	{
		// A new repository is opened on every call; closing it is the caller's job.
		return new SpecDBRepositoryImpl(session, packageInfo);
	}

	/**
	 * A path code, whose central specs' data source the path code table (F00942) names.
	 */
	public static final class PathCode
	{
		private final String mPathCode;

		/**
		 * The value is stored as given, so a null comes back from toString.
		 */
		public PathCode(String pathCode)
		{
			mPathCode = pathCode;
		}

		public String toString()
		{
			return mPathCode;
		}
	}

	/**
	 * The name of a data source holding workflow specs.
	 */
	public static final class DataSource
	{
		private final String mName;

		/**
		 * The value is stored as given, so a null comes back from toString.
		 */
		public DataSource(String name)
		{
			mName = name;
		}

		public String toString()
		{
			return mName;
		}
	}
}

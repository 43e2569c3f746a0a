package com.brivoza.base.install;

import com.brivoza.base.util.Statics;
import com.brivoza.base.util.UserLoginInfo;
import com.brivoza.system.lib.JdeIniProperty;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.security.Session;

/**
 * Tells which package the locally installed specs belong to: that of the default path code of
 * jde.ini ([DB SYSTEM SETTINGS] Default PathCode), with the package name and spec data source
 * that the path code's spec.ini names.
 */
public final class PackageInfoManager
{
	private PackageInfoManager()
	{
	}

	/**
	 * The local package info of a signed-on user.
	 */
	public static PackageInfoManager getPackageInfoAccess(Session session)
	{
		// The session is not used, so every caller gets the same local answer, read again from the
		// ini files on each createPackageInfo.
		return new PackageInfoManager();
	}

	/**
	 * The local package info of a user about to sign on.
	 */
	public static PackageInfoManager getPackageInfoAccess(UserLoginInfo loginInfo)
	{
		// As for a session, the login info is not used.
		return new PackageInfoManager();
	}

	/**
	 * @throws JDEPackageInfoException when jde.ini names no path code or spec.ini no package for it
	 */
	public PackageInfo createPackageInfo() throws JDEPackageInfoException
	{
		// The empty default makes a missing key end in the blank check below.
		String pathCode = JdeIniProperty.getProperty(JdeIniProperty.JDEINI_DBSYSTEM, "Default PathCode", "");
		if (Statics.isNullOrBlank(pathCode))
		{
			throw new JDEPackageInfoException("jde.ini names no default path code");
		}
		String packageName = JdeUtil.getLocalSpecPackageName(pathCode);
		String dataSource = JdeUtil.getLocalSpecDataSource(pathCode);
		// Both names are needed; having one without the other is reported the same as having no
		// package.
		if (Statics.isNullOrBlank(packageName) || Statics.isNullOrBlank(dataSource))
		{
			throw new JDEPackageInfoException("No local spec package for path code " + pathCode);
		}
		return new JDEPackageInfo(packageName, dataSource);
	}
}

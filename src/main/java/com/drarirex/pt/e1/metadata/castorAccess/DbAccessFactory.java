package com.drarirex.pt.e1.metadata.castorAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.UserLoginInfo;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.impl.signon.JDBSignon;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.serviceobj.F9200;
import com.brivoza.system.security.Session;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumnDDInfo;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWOLInfo;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariableDDInfo;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateOLInfo;
import com.drarirex.pt.e1.base.metadata.fda.IASVRHeaderOLInfo;
import com.drarirex.pt.e1.metadata.dataAccess.OLRecord;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDBRepositoryImpl;

/**
 * Database look-ups that the spec wrappers make for information that is not in the spec itself:
 * the object librarian record (F9860) of an object, read through the spec repository of the
 * user's sign-on, and the data dictionary item (F9200) of a column or variable. A look-up that
 * finds nothing, or fails, gives null, which the wrappers keep as "no information".
 */
public class DbAccessFactory {

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(DbAccessFactory.class.getName());

	/**
	 * Both the data item and its glossary group are selected, though only the glossary group is
	 * read from the row.
	 */
	private static final JDBField[] DD_FIELDS = {F9200.DATA_ITEM_FIELD, F9200.GLOSSARY_FIELD};

	/**
	 * Only static look-ups are offered, so no instance is ever made.
	 */
	private DbAccessFactory() {
	}

	/**
	 * Looks up the data dictionary information of the item an event rule variable is based on.
	 *
	 * @param dictItem name of the data dictionary item
	 * @param userLoginInfo sign-on to read the data dictionary under
	 */
	public static DSOVariableDDInfo createDSOVariableDDInfo(String dictItem, UserLoginInfo userLoginInfo) {
		return getDDInfo(dictItem, userLoginInfo);
	}

	/**
	 * Looks up the object librarian record of a business view. The record holds the base
	 * language's description only.
	 */
	public static IBSVWOLInfo createBSVWOLInfo(String view, UserLoginInfo userLoginInfo, String language) {
		return getOLInfo(view, userLoginInfo);
	}

	/**
	 * Looks up the data dictionary information of the item a business view column shows.
	 */
	public static IBSVWColumnDDInfo createBSVWColumnDDInfo(String dictItem, UserLoginInfo userLoginInfo) {
		return getDDInfo(dictItem, userLoginInfo);
	}

	/**
	 * Looks up the object librarian record of a data structure template.
	 */
	public static IDSTemplateOLInfo createDSTemplateOLInfo(String template, UserLoginInfo userLoginInfo,
			String productCode) {
		return getOLInfo(template, userLoginInfo);
	}

	/**
	 * Looks up the object librarian record of an application. The record holds the base
	 * language's description only.
	 */
	public static IASVRHeaderOLInfo createASVRHeaderOLInfo(String application, UserLoginInfo userLoginInfo,
			String localeCode) {
		return getOLInfo(application, userLoginInfo);
	}

	/**
	 * The object librarian record of the object, through the locally installed specs' repository
	 * of the user, which signs on for the look-up and off after it.
	 */
	private static OLInfo getOLInfo(String objectName, UserLoginInfo userLoginInfo) {
		// Starts as null so the finally block closes the repository only when its constructor
		// returned.
		SpecDBRepositoryImpl repository = null;
		try {
			repository = new SpecDBRepositoryImpl(userLoginInfo);
			return new OLInfo(repository.getOLRecord(objectName));
		} catch (JDESpecException e) {
			// A spec error is logged and turned into null, so callers see "no information" instead
			// of an exception.
			sE1Logger.warn(25, "No object librarian record for " + objectName, null, null, e);
			return null;
		} finally {
			if (repository != null) {
				repository.close();
			}
		}
	}

	/**
	 * The data dictionary item, read through the user's object configuration; null when the data
	 * dictionary has no such item.
	 */
	private static DDInfo getDDInfo(String dictItem, UserLoginInfo userLoginInfo) {
		// Both start as null so the finally block releases only what was actually opened.
		Session session = null;
		JDBDatabaseAccess access = null;
		try {
			session = JDBSignon.signon(userLoginInfo);
			access = JDBSystem.getLogicalConnection(session, null);
			JDBFieldMap row = access.selectSingleRow(F9200.getInstance(), DD_FIELDS,
					new JDBFieldComparison(F9200.DATA_ITEM_FIELD, JDBComparisonOp.EQ, dictItem), null);
			// The item name kept is the one asked for, not the one read back from the row.
			return row == null ? null : new DDInfo(dictItem, row.getString(F9200.GLOSSARY_FIELD));
		} catch (JDBException e) {
			sE1Logger.warn(25, "No data dictionary item " + dictItem, null, null, e);
			return null;
		} finally {
			// Closing sits in its own try, so a failed close is only logged and the session still
			// signs off.
			try {
				if (access != null) {
					access.close();
				}
			} catch (JDBException e) {
				sE1Logger.warn(25, "Closing the data dictionary access failed.", null, null, e);
			}
			// The connection was obtained from this session, so it is closed first and the session
			// signs off last.
			if (session != null) {
				session.signoff();
			}
		}
	}

	/**
	 * An object librarian record as the wrappers read it: its description (module name), system
	 * code and use.
	 */
	private static class OLInfo implements IBSVWOLInfo, IDSTemplateOLInfo, IASVRHeaderOLInfo {
		/**
		 * One record serves all three interfaces. Every description getter gives the module name,
		 * and both system code getters give the same system.
		 */
		private final OLRecord mRecord;

		OLInfo(OLRecord record) {
			mRecord = record;
		}

		public String getSzDescription() {
			return mRecord.getModuleName();
		}

		public String getSzSystemCode() {
			return mRecord.getSystem();
		}

		public String getSzBusinessViewUse() {
			return mRecord.getFunctionUtility();
		}

		public String getSystemCode() {
			return mRecord.getSystem();
		}

		public String getTemplateDescription() {
			return mRecord.getModuleName();
		}

		public String getApplicationDescription() {
			return mRecord.getModuleName();
		}
	}

	/**
	 * A data dictionary item and its glossary group.
	 */
	private static class DDInfo implements DSOVariableDDInfo, IBSVWColumnDDInfo {
		private final String mItem;
		private final String mGlossaryGroup;

		DDInfo(String item, String glossaryGroup) {
			mItem = item;
			mGlossaryGroup = glossaryGroup;
		}

		/**
		 * For item X with glossary group G this gives "X (glossary group G)". A null glossary
		 * group prints as "null".
		 */
		public String toString() {
			return mItem + " (glossary group " + mGlossaryGroup + ")";
		}
	}
}

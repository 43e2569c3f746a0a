/*
 * Maps one F00950W row, given as a JDBFieldMap, to a WOSecurityEntry subclass through the shared
 * INSTANCE. The subclass is chosen by the numeric value of the row's web object security type.
 * Values 3 and 4 build an access entry, 1 an editor entry and 2 a publish entry. Any other parsed
 * value is logged and rejected with a JDBException, and a type that does not parse is logged at
 * debug level and yields null.
 */
package com.brivoza.database.services.security.wosecurity;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.serviceobj.F00950W;

/**
 * <p>
 * static factory that produces web object security entry objects by user/role
 * or JDE group.
 * </p>
 */
public class WOSecurityDataFactory implements JDBServiceDataFactory
{
	static final JDBServiceDataFactory INSTANCE = new WOSecurityDataFactory();

	/**
	 * @see JDBServiceDataFactory#newObject(JDBFieldMap)
	 */
	public Object newObject(JDBFieldMap aJDBFieldMap) throws JDBException
	{
		
		WOSecurityEntry entry = null;

		// newType returns null for a type column it cannot parse, which sends the row to the
		// debug-log branch below.
		WOSecurityType type = WOSecurityType.newType(
				aJDBFieldMap.getString(F00950W.WOSETY_FIELD));
		if (null != type){
			int securityType = type.getSecurityValue();
			// These case numbers come from getSecurityValue. They are separate from the
			// WOSecurityEntry flag constants that getSecurityFlag takes.
			switch (securityType){

				case 3:
				case 4:// Web Object Access security

					entry = new WOSecurityEntryAccess(
							aJDBFieldMap.getString(F00950W.WOCAT_FIELD),
							aJDBFieldMap.getString(F00950W.WOACCESS_FIELD));
					break;					
					
				case 1://Web Object Editor security

					// Arguments are matched by position. SY becomes the product code and SYR the
					// report code, and WOUPDTPU, WOADDPR and WOADDPU become the reserve,
					// personalize and share flags in that order.
					entry = new WOSecurityEntryEditor(
							aJDBFieldMap.getString(F00950W.WOCAT_FIELD),
							aJDBFieldMap.getString(F00950W.OBNM_FIELD),
							aJDBFieldMap.getString(F00950W.FMNM_FIELD),
							aJDBFieldMap.getString(F00950W.VER_FIELD),
							aJDBFieldMap.getString(F00950W.SY_FIELD),
							aJDBFieldMap.getString(F00950W.SYR_FIELD),
							aJDBFieldMap.getString(F00950W.WOSECLVL_FIELD),
							aJDBFieldMap.getString(F00950W.WOUPDTPU_FIELD),
							aJDBFieldMap.getString(F00950W.WOADDPR_FIELD),
							aJDBFieldMap.getString(F00950W.WOADDPU_FIELD));
					break;
					
				case 2:// Web Object Publish security

					// WOOBNMS supplies the short name, WOBNM the name ID and WOVIEW the publish
					// flag. A value other than "1" there on a *BASE short name also clears base
					// access.
					entry = new WOSecurityEntryPublish(
							aJDBFieldMap.getString(F00950W.WOCAT_FIELD),
							aJDBFieldMap.getString(F00950W.WOOBNMS_FIELD),
							aJDBFieldMap.getString(F00950W.WOBNM_FIELD),
							aJDBFieldMap.getString(F00950W.OBNM_FIELD),
							aJDBFieldMap.getString(F00950W.FMNM_FIELD),
							aJDBFieldMap.getString(F00950W.VER_FIELD),
							aJDBFieldMap.getString(F00950W.SY_FIELD),
							aJDBFieldMap.getString(F00950W.SYR_FIELD),
							aJDBFieldMap.getString(F00950W.WOVIEW_FIELD));
					break;
					
				default:
					//log the unhandled type and reject the row
					sE1Logger.severe(23, 
							"Received unhandled security type (" + type.getTypeString() + 		
							"), user (" + aJDBFieldMap.getString(F00950W.WOUSER_FIELD) +
							")", null,null,null);
					
					// The message names the type string and the row's user, and the same text is
					// logged at severe level first.
					throw new JDBException(JDBErrorCode.SECURITY_ENTRY_VALUE_NOT_VALID, 
							"Received unhandled security type (" + type.getTypeString() + 
							"), user (" + aJDBFieldMap.getString(F00950W.WOUSER_FIELD) +
							")");
			}					

		}
		else {
			//This does not create a new object but... write the row to the log
			sE1Logger.debug(23, "Received unhandled security type (NULL), user (" +
					aJDBFieldMap.getString(F00950W.WOUSER_FIELD) + ")",null,null,null);
		}


		// Null only when the type column did not parse.
		return entry;
	}

	/**
	 * @see JDBServiceDataFactory#getFields()
	 */
	public JDBField[] getFields()
	{
		return F00950W.FIELDS;
	}

	/**
	 * @see JDBServiceDataFactory#getType()
	 */
	public Class getType()
	{
		return WOSecurityEntry.class;
	}

    private static E1Logger sE1Logger =
        JdeLog.getE1Logger(WOSecurityDataFactory.class.getName());
}

/*
 * Turns one F00950 row, given as a JDBFieldMap, into a SecurityEntry subclass chosen by the first
 * character of the row's security type. A single shared INSTANCE serves as the
 * JDBServiceDataFactory. getFields lists the F00950 columns, and getType gives the base class of
 * every non-null result. newObject reads only the columns each subtype needs and passes them, in
 * order, to that subtype's constructor. A type that does not parse yields either an exclusive-row
 * entry or null, while a parsed type whose first character has no case is logged and rejected with
 * a JDBException.
 */
package com.brivoza.database.services.security;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.serviceobj.F00950;

/**
 * This static factory constructs security entries from rows of F00950 security.
 */
class SecurityDataFactory implements JDBServiceDataFactory
{

	/**
	 * Shared instance with no state. It is created before sE1Logger further down is initialized,
	 * so the constructor must not log.
	 */
	static final JDBServiceDataFactory INSTANCE = new SecurityDataFactory();

	/**
	 * Private, so that outside code goes through INSTANCE.
	 */
	private SecurityDataFactory()
	{
		// not accessible
	}

	/**
	 * These are the columns whose values newObject reads back from the field map through the
	 * F00950 column constants.
	 */
	public JDBField[] getFields()
	{
		return F00950.FIELDS;

	}
	
	/**
	 * Every subtype built in newObject extends this class, so callers can cast any non-null result
	 * to it.
	 */
	public Class getType()
	{
		return SecurityEntry.class;
	}

	/**
	 * Returns a new entry or null, and throws JDBException when a parsed type's first character
	 * matches no case below.
	 */
	public Object newObject(JDBFieldMap aFieldMap) throws JDBException
	{
		
		// Stays null when the type column does not parse and the user is not the exclusive marker;
		// in that case the null is returned to the caller.
		SecurityEntry entry = null;

		// A null type means newType could not parse the column value, and control then falls to
		// the exclusive-user check below.
		SecurityType type = SecurityType.newType(aFieldMap.getString(F00950.SECURITY_TYPE_FIELD));
		if (null != type)
		{
			// Only the first character of the type string selects the subtype; any later
			// characters are ignored here.
			char character = type.getTypeString().charAt(0);
			switch (character)
			{
				case '1'://Application action access
					entry = new SecurityEntryAction(
										aFieldMap.getString(F00950.ADD_FLAG_FIELD),
										aFieldMap.getString(F00950.CHANGE_FLAG_FIELD),
										aFieldMap.getString(F00950.COPY_FLAG_FIELD),
										aFieldMap.getString(F00950.DELETE_FLAG_FIELD),
										aFieldMap.getString(F00950.SCROLL_FLAG_FIELD),
										aFieldMap.getString(F00950.SELECT_FLAG_FIELD));
					break;
								
				case '2':// Table column access
					// The data item and object name are trimmed of surrounding spaces, while the
					// flag values are passed exactly as read.
					entry = new SecurityEntryColumn(
										aFieldMap.getString(F00950.ADD_FLAG_FIELD),
										aFieldMap.getString(F00950.CHANGE_FLAG_FIELD),
										aFieldMap.getString(F00950.VIEW_FLAG_FIELD),
										aFieldMap.getString(F00950.DATA_ITEM_FIELD).trim(),
										aFieldMap.getString(F00950.OBJECT_NAME_FIELD).trim());
					break;
								
				case '3'://Application access
				// Types 3 and 9 both build an application entry from the run flag alone.
				case '9':
					entry = new SecurityEntryApplication(
											aFieldMap.getString(F00950.RUN_FLAG_FIELD));
					break;
								
				case '5':// Processing Option Template Access
					entry = new SecurityEntryProcOpt(
										aFieldMap.getString(F00950.CHANGE_FLAG_FIELD),
										aFieldMap.getString(F00950.PROMPT_FOR_VERSION_FLAG_FIELD),
										aFieldMap.getString(F00950.SELECT_FLAG_FIELD),
										aFieldMap.getString(F00950.VIEW_FLAG_FIELD),
										aFieldMap.getString(F00950.COPY_FLAG_FIELD),
										aFieldMap.getString(F00950.CAN_ADD_FIELD),
										aFieldMap.getString(F00950.SCROLL_FLAG_FIELD));
					break;

				case '6': // Exit Access
				{
					// A missing exit ID becomes -1, so the constructor always gets a number; for
					// example, a row with a null exit value yields exitID -1.
					Long longObj = (Long)aFieldMap.getValue(F00950.EXIT_ID_FIELD);
					long exitID = (null == longObj) ? -1L : longObj.longValue();
					entry = new SecurityEntryExit(aFieldMap.getString(F00950.RUN_FLAG_FIELD),exitID);
					break;
				}
				
				case '4':// Table Row Access
					// Row security keeps the raw from and through values together with the
					// exclusive flag, and only the data item is trimmed.
					entry = new SecurityEntryRow(
											aFieldMap.getString(F00950.ADD_FLAG_FIELD),
											aFieldMap.getString(F00950.CHANGE_FLAG_FIELD),
											aFieldMap.getString(F00950.DELETE_FLAG_FIELD),
											aFieldMap.getString(F00950.VIEW_FLAG_FIELD),
											aFieldMap.getString(F00950.DATA_ITEM_FIELD).trim(),
											aFieldMap.getString(F00950.FROM_VALUE_FIELD),
											aFieldMap.getString(F00950.THROUGH_VALUE_FIELD),
											aFieldMap.getString(F00950.EXCLUSIVE_FLAG_FIELD));
					break;
								
				case '8': // Tab Access
				{
					// The tab ID follows the same rule, so a null value becomes -1.
					Long longObj = (Long)aFieldMap.getValue(F00950.TAB_ID_FIELD);
					long tabID = (null == longObj) ? -1L : longObj.longValue();
					entry = new SecurityEntryTab(
									aFieldMap.getString(F00950.CHANGE_FLAG_FIELD),
									aFieldMap.getString(F00950.VIEW_FLAG_FIELD),
									tabID);
					break;
				}

				case 'K':// Process Definition Access
				case 'I':
				case 'C':
				case 'L':
				case 'U':
				{
					// All five letters share one constructor, and a missing object ID becomes -1.
					Long longObj = (Long)aFieldMap.getValue(F00950.OBID_FIELD);
					long obid = (null == longObj) ? -1L : longObj.longValue();
					
					entry = new SecurityEntrySpecialControls(
                            aFieldMap.getString(F00950.CHANGE_FLAG_FIELD),
                            aFieldMap.getString(F00950.VIEW_FLAG_FIELD),
                            aFieldMap.getString(F00950.THROUGH_VALUE_FIELD),
                            obid);
							
					// only the 'K' type carries the encode flag, stored in the delete flag column
					if (character == 'K')
					{
						((SecurityEntrySpecialControls) entry).setEncodeFlagValue(aFieldMap
								.getString(F00950.DELETE_FLAG_FIELD));
					}
					break;
				}

				case 'M': // Miscellaneous Security
							
					entry = new SecurityEntryMisc(
										aFieldMap.getString(F00950.INSTALL_FLAG_FIELD),
										aFieldMap.getString(F00950.RUN_FLAG_FIELD));
					break;

				case 'A': // Activera Application Access Security
							
					entry = new SecurityEntryActivera(
										aFieldMap.getString(F00950.ADD_FLAG_FIELD),
										aFieldMap.getString(F00950.CHANGE_FLAG_FIELD),
										aFieldMap.getString(F00950.COPY_FLAG_FIELD),
										aFieldMap.getString(F00950.DELETE_FLAG_FIELD),
										aFieldMap.getString(F00950.FAST_PATH_FLAG_FIELD),
										aFieldMap.getString(F00950.INSTALL_FLAG_FIELD),
										aFieldMap.getString(F00950.RUN_FLAG_FIELD),
										aFieldMap.getString(F00950.SELECT_FLAG_FIELD),
										aFieldMap.getString(F00950.VIEW_FLAG_FIELD));
					break;

				case 'G':// Media Object Security
							
					entry = new SecurityEntryMediaObject(
										aFieldMap.getString(F00950.ADD_FLAG_FIELD),
										aFieldMap.getString(F00950.CHANGE_FLAG_FIELD),
										aFieldMap.getString(F00950.DELETE_FLAG_FIELD),
										aFieldMap.getString(F00950.VIEW_FLAG_FIELD));
					break;

				case 'S':// PSBF Security
						
					entry = new SecurityEntryPSBF(
										aFieldMap.getString(F00950.RUN_FLAG_FIELD));
					break;

				case 'B':// Data Browser Security
							
					entry = new SecurityEntryDataBrowser(
										aFieldMap.getString(F00950.RUN_FLAG_FIELD),
										aFieldMap.getString(F00950.SELECT_FLAG_FIELD));
					break;
					
				case 'O':// Portal Security
							
					entry = new SecurityEntryPortal(
										aFieldMap.getString(F00950.ADD_FLAG_FIELD),
										aFieldMap.getString(F00950.CHANGE_FLAG_FIELD),
										aFieldMap.getString(F00950.VIEW_FLAG_FIELD),
										aFieldMap.getString(F00950.INSTALL_FLAG_FIELD),
										aFieldMap.getString(F00950.RUN_FLAG_FIELD));
					break;

				default:
					// The same message, naming the character and the row's user, is logged at
					// severe level and then thrown.
					sE1Logger.severe(23, 
							"Received unhandled security type (" + character + 		
							"), user (" + aFieldMap.getString(F00950.USER_FIELD) +
							")", null,null,null);
					throw new JDBException(JDBErrorCode.SECURITY_ENTRY_VALUE_NOT_VALID, 
							"Received unhandled security type (" + character + 
							"), user (" + aFieldMap.getString(F00950.USER_FIELD) +
							")");
			}					

		}
		else if (aFieldMap.getString(F00950.USER_FIELD).trim().equals("EXCLUSIVE"))
		{
			// When the type does not parse, a user value of EXCLUSIVE (after trimming) marks an
			// exclusive-row setting, which is built from the exclusive flag column.
			entry = new SecurityEntryExclusive(aFieldMap.getString(F00950.EXCLUSIVE_FLAG_FIELD));
		}
		else
		{
			//This does not create a new object but... write the row to the log
			sE1Logger.debug(23, "Received unhandled security type (" +
					aFieldMap.getString(F00950.SECURITY_TYPE_FIELD) + 
					"), user (" + aFieldMap.getString(F00950.USER_FIELD) +
					")",null,null,null);
		}

		// Null here means the row was only logged at debug level and produced no entry, so callers
		// must handle a null result.
		return entry;
	}

	/**
	 * This is initialized after INSTANCE in static order, and newObject reads it only once class
	 * initialization has finished.
	 */
	private static E1Logger sE1Logger = JdeLog.getE1Logger(SecurityDataFactory.class.getName());

	/**
	 * Holds the same text that newObject compares the trimmed user field against.
	 */
	public static final String EXCLUSIVE_ROW_SECURITY_USER = "EXCLUSIVE";

}

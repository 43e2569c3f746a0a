/*
 * Supplies the first block of the web client's message table as a static array of two-element
 * rows, each a String key and its String message. getList hands the array to OWResource, which
 * puts these rows ahead of Part2_OWResource's rows in one ListResourceBundle contents array. Since
 * Part2's rows come later, a key defined in both blocks resolves to Part2's text when the bundle
 * is looked up.
 */
package com.brivoza.jas.res;

import java.io.Serializable;

/**
 * Holds the block of key/message pairs of the resource bundle with the report output servlet's
 * messages and the JAS error messages, one JAS_MSG key per error code.
 */
class Part1_OWResource
	implements Serializable
{
	/**
	 * Each row must hold a non-null key at index 0 and a non-null message at index 1, because
	 * ListResourceBundle throws NullPointerException on a null key or value when it loads its
	 * contents. Error-code keys are JAS_MSG followed by the code, with gaps between numbers. A
	 * lookup of an unlisted code such as JAS_MSG7 finds nothing here and throws
	 * MissingResourceException unless Part2_OWResource or a parent bundle supplies it. Messages
	 * are returned exactly as written, including the leading and trailing spaces of codes 341 to
	 * 365.
	 */
	private static Object list[][] = {
		{
			"JAS_UBE_INVALID_USERSESSION", "The user session is not valid. The report can not be found."
		}, {
			"JAS_UBE_INVALID_LOGINCONTEXT", "The login is not valid. The report can not be found."
		}, {
			"JAS_MSG0", "Session expired"
		}, {
			"JAS_MSG1", "Session id is not from the same remote address!"
		}, {
			"JAS_MSG2", "No user id is available for this session"
		}, {
			"JAS_MSG3", "Unknown object was returned"
		}, {
			"JAS_MSG4", "Server could not open OIS in JAS"
		}, {
			"JAS_MSG5", "Security Server unavailable or cannot be reached"
		}, {
			"JAS_MSG6", "User session is null."
		}, {
			"JAS_MSG100", "Can not find \"oneworldnet.properties\""
		}, {
			"JAS_MSG101", "Can not find \"tnsname.ora\""
		}, {
			"JAS_MSG102", "Can not find \"tnsname.sql\""
		}, {
			"JAS_MSG200", "Data is empty"
		}, {
			"JAS_MSG222", "Server is busy, please try again at a later time"
		}, {
			"JAS_MSG300", "Next page id is not valid, or expired"
		}, {
			"JAS_MSG301", "Statement execution failure"
		}, {
			"JAS_MSG302", "Invalid request operation"
		}, {
			"JAS_MSG303", "Business function calls could not be completed"
		}, {
			"JAS_MSG304", "Could not open ObjectInputStream in JDBCProxy"
		}, {
			"JAS_MSG305", "Statement excution failed, all changes are rolled back"
		}, {
			"JAS_MSG306", "No SQL statement is available"
		}, {
			"JAS_MSG307", "Could not open ObjectInputStream in JDEORB"
		}, {
			"JAS_MSG308", "Form not found"
		}, {
			"JAS_MSG309", "BSVW not found"
		}, {
			"JAS_MSG310", "Table Info not found"
		}, {
			"JAS_MSG311", "Data dictionary item info not found"
		}, {
			"JAS_MSG312", "Object is not a RequestObject"
		}, {
			"JAS_MSG313", "Can't get the column count"
		}, {
			"JAS_MSG314", "BSFN call failure"
		}, {
			"JAS_MSG315", "Statement is null after query"
		}, {
			"JAS_MSG316", "Query is empty in getAssociatedText()"
		}, {
			"JAS_MSG319", "UDC DD Invalid"
		}, {
			"JAS_MSG320", "BLANK NOT Allowed"
		}, {
			"JAS_MSG321", "DD RANGELE Failed"
		}, {
			"JAS_MSG322", "DD NRANGE Failed"
		}, {
			"JAS_MSG323", "DD EQ Failed"
		}, {
			"JAS_MSG324", "DD VALUE Failed"
		}, {
			"JAS_MSG325", "DD NE Failed"
		}, {
			"JAS_MSG326", "DD LE Failed"
		}, {
			"JAS_MSG327", "DD GE Failed"
		}, {
			"JAS_MSG328", "DD LT Failed"
		}, {
			"JAS_MSG330", "No Errors"
		}, {
			"JAS_MSG331", "Invalid Password"
		}, {
			"JAS_MSG332", "Change of Password failed"
		}, {
			"JAS_MSG333", "Invalid Security Version"
		}, {
			"JAS_MSG334", "User Logon has been disabled.  Please contain OneWorld administrator"
		}, {
			"JAS_MSG335", "Password was already used previously"
		}, {
			"JAS_MSG336", "Incompatible Security Mode"
		}, {
			"JAS_MSG337", "Unknown User"
		}, {
			"JAS_MSG338", "Password expired.  Do you want to change it now?"
		}, {
			"JAS_MSG339", "Password about to expired, do you want to change it now?"
		}, {
			"JAS_MSG340", "Security Service is down, please contact system adminstrator"
		}, {
			"JAS_MSG341", " Default login failed "
		}, {
			"JAS_MSG342", " Anon access disabled "
		}, {
			"JAS_MSG343", " Create address book number failed "
		}, {
			"JAS_MSG344", " Create OneWorld user failed "
		}, {
			"JAS_MSG345", " Send email failed "
		}, {
			"JAS_MSG346", " JAS database failure "
		}, {
			"JAS_MSG347", " Invalid Token "
		}, {
			"JAS_MSG348", " Expired Token "
		}, {
			"JAS_MSG349", " Role invalid "
		}, {
			"JAS_MSG350", " Read Overall Config Failed "
		}, {
			"JAS_MSG351", " Get Signature Object Failed "
		}, {
			"JAS_MSG360", " Invalid Password Length "
		}, {
			"JAS_MSG361", " Invalid Number of Characters "
		}, {
			"JAS_MSG362", " Invalid Number of Numeric Characters "
		}, {
			"JAS_MSG363", " Invalid Number of Special Characters "
		}, {
			"JAS_MSG364", " Invalid Number of Consecutive Characters "
		}, {
			"JAS_MSG365", " Exceed Daily Password Change "
		}, {
			"JAS_MSG400", "Statement is null after Statement Query"
		}, {
			"JAS_MSG401", "RequestObject is not valid"
		}, {
			"JAS_MSG402", "No more data"
		}, {
			"JAS_MSG403", "Invalid command in JDEORB"
		}, {
			"JAS_MSG404", "Invalid request object"
		}, {
			"JAS_MSG405", "Response is null"
		}, {
			"JAS_MSG431", "Fetch serialized object failed, please contact system administrator."
		}, {
			"JAS_MSG432", "Windows Only Object, Cannot run on Web Client"
		}, {
			"JAS_MSG433", "Invalid Object Name"
		}, {
			"JAS_MSG500", "License Violation"
		}, {
			"JAS_MSG501", "You are not licensed to execute this application. For more information please contact your sales representative"
		}, {
			"JAS_MSG502", "Report license info is missing. Please generate report licensing using Java Generator"
		}
	};

	/**
	 * Returns the array itself, not a copy. OWResource copies only the outer references, so its
	 * rows are these same row arrays. A change to a row made before the bundle first loads its
	 * contents therefore changes what the bundle returns.
	 */
	public static Object[][] getList() {
		return list;
	}
}

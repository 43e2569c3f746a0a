/*
 * Holds a fixed table from integer error codes to English messages, filled once by a static
 * initializer when the class loads. get(int) looks a code up in that table, while get(int,
 * ResourceBundle) ignores the table and reads the message from the bundle under a key built from
 * the code. Both return "UNKNOWN ERROR" when nothing is found.
 */
package com.brivoza.jas;

import java.util.Hashtable;
import java.util.ResourceBundle;

/**
 * Error definitions, error messages, associated codes go here as a hashtable to simplify
 * the referencing and modularity.
 *
 */

public class Errors
{
   /**
    * Keys are boxed Integer values; Integer equality is by value, so a freshly boxed code finds
    * the stored entry. The table is package-visible and not final, so code in this package can
    * change it after loading.
    */
   static Hashtable errors = new Hashtable();

   /**
    * Runs once, at class initialization, before any get call can read the table. Codes are grouped
    * in blocks with gaps, such as 317, 318, 329 and 352 to 359, which have no entry.
    */
   static
   {
      errors.put( new Integer (0), "Session expired" );
      errors.put( new Integer (1), "Session id is not from the same remote address!" );
      errors.put( new Integer (2), "No user id is available for this session" );
      errors.put( new Integer (3), "Unknown object was returned" );
      errors.put( new Integer (4), "Server could not open OIS in JAS" );
      errors.put( new Integer (5), "Security Server unavailable or cannot be reached" );
      errors.put( new Integer (6), "User session is null." );
      errors.put( new Integer (100), "Can not find \"oneworldnet.properties\"");
      errors.put( new Integer (101), "Can not find \"tnsname.ora\"" );
      errors.put( new Integer (102), "Can not find \"tnsname.sql\"" );
      errors.put( new Integer (200), "Data is empty" );
      errors.put( new Integer (222), "Server is busy, please try again at a later time" );
      errors.put( new Integer (300), "Next page id is not valid, or expired" );
      errors.put( new Integer (301), "Statement execution failure" );
      errors.put( new Integer (302), "Invalid request operation" );
      errors.put( new Integer (303), "Business function calls could not be completed" );
      errors.put( new Integer (304), "Could not open ObjectInputStream in JDBCProxy" );
      errors.put( new Integer (305), "Statement excution failed, all changes are rolled back" );
      errors.put( new Integer (306), "No SQL statement is available" );
      errors.put( new Integer (307), "Could not open ObjectInputStream in JDEORB" );
      errors.put( new Integer (308), "Form not found" );
      errors.put( new Integer (309), "BSVW not found" );
      errors.put( new Integer (310), "Table Info not found" );
      errors.put( new Integer (311), "Data dictionary item info not found" );
      errors.put( new Integer (312), "Object is not a RequestObject" );
      errors.put( new Integer (313), "Can't get the column count" );
      errors.put( new Integer (314), "BSFN call failure" );
      errors.put( new Integer (315), "Statement is null after query" );
      errors.put( new Integer (316), "Query is empty in getAssociatedText()" );
      errors.put( new Integer (319), "UDC DD Invalid" );
      errors.put( new Integer (320), "BLANK NOT Allowed" );
      errors.put( new Integer (321), "DD RANGELE Failed" );
      errors.put( new Integer (322), "DD NRANGE Failed" );
      errors.put( new Integer (323), "DD EQ Failed" );
      errors.put( new Integer (324), "DD VALUE Failed" );
      errors.put( new Integer (325), "DD NE Failed" );
      errors.put( new Integer (326), "DD LE Failed" );
      errors.put( new Integer (327), "DD GE Failed" );
      errors.put( new Integer (328), "DD LT Failed" );
      errors.put( new Integer (330), "No Errors" );
      errors.put( new Integer (331), "Invalid Password" );
      errors.put( new Integer (332), "Change of Password failed" );
      errors.put( new Integer (333), "Invalid Security Version" );
      errors.put( new Integer (334), "User Logon has been disabled.  Please contain OneWorld administrator" );
      errors.put( new Integer (335), "Password was already used previously" );
      errors.put( new Integer (336), "Incompatible Security Mode" );
      errors.put( new Integer (337), "Unknown User" );
      errors.put( new Integer (338), "Password expired.  Do you want to change it now?" );
      errors.put( new Integer (339), "Password about to expired, do you want to change it now?" );
      errors.put( new Integer (340), "Security Service is down, please contact system adminstrator" );
      // Messages 341 to 365 carry a leading and trailing space, and get returns them with those
      // spaces intact.
      errors.put( new Integer (341), " Default login failed ");
      errors.put( new Integer (342), " Anon access disabled ");
      errors.put( new Integer (343), " Create address book number failed ");
      errors.put( new Integer (344), " Create OneWorld user failed ");
      errors.put( new Integer (345), " Send email failed ");
      errors.put( new Integer (346), " JAS database failure ");
      errors.put( new Integer (347), " Invalid Token ");
      errors.put( new Integer (348), " Expired Token ");
      errors.put( new Integer (349), " Role invalid ");
      errors.put( new Integer (350), " Read Overall Config Failed ");
      errors.put( new Integer (351), " Get Signature Object Failed ");      
      errors.put( new Integer (360), " Invalid Password Length ");
      errors.put( new Integer (361), " Invalid Number of Characters ");
      errors.put( new Integer (362), " Invalid Number of Numeric Characters ");
      errors.put( new Integer (363), " Invalid Number of Special Characters ");
      errors.put( new Integer (364), " Invalid Number of Consecutive Characters ");
      errors.put( new Integer (365), " Exceed Daily Password Change ");
      
      errors.put( new Integer (400), "Statement is null after Statement Query" );
      errors.put( new Integer (401), "RequestObject is not valid" );
      errors.put( new Integer (402), "No more data" );
      errors.put( new Integer (403), "Invalid command in JDEORB" );
      errors.put( new Integer (404), "Invalid request object" );
      errors.put( new Integer (405), "Response is null" );
      errors.put( new Integer (431), "Fetch serialized object failed, please contact system administrator." );
      errors.put( new Integer (432), "Windows Only Object, Cannot run on Web Client" );  
      errors.put( new Integer (433), "Invalid Object Name" );  
      errors.put( new Integer (500), "License Violation" );  
      errors.put( new Integer (501), "You are not licensed to execute this application. For more information please contact your J.D.Edwards Sales Representative");
      errors.put( new Integer (502), "Report license info is missing. Please generate report licensing using Java Generator");
    }
   
    /**
     * Returns the error message for the code
     */
    public static String get(int code)
    {
      // An unmapped code, such as 317 or a negative value, yields "UNKNOWN ERROR" instead of null,
      // so the result is never null.
      String s = (String)errors.get(new Integer(code));
      if(s == null)
        s = "UNKNOWN ERROR";
      return s;
    }
    
    /**
     * Returns the error message for the specified code using a ResourceBundle.
     */
    public static String get(int code, ResourceBundle rb)
    {
      String adapterId = "JAS_MSG";
      // The key is the prefix followed by the decimal code, so code 347 looks up "JAS_MSG347";
      // containsKey is checked first because ResourceBundle.getString throws
      // MissingResourceException for an absent key. A key missing from the bundle gives "UNKNOWN
      // ERROR" even when the static table has a message for that code.
      String s = rb.containsKey(adapterId + code) ? rb.getString(adapterId + code) : null;
      if(s == null)
        s = "UNKNOWN ERROR";
      return s;
    }
    
}

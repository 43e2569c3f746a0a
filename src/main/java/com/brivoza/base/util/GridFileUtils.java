package com.brivoza.base.util;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

/**
 * Converts between String grids and CSV or tab-delimited text.
 */
public class GridFileUtils
{
    private static E1Logger sE1Logger = JdeLog.getE1Logger(GridFileUtils.class.getName());
    private static final int MAX_RECORDS_ALLOWED = 1000000000;
    private static final int MAX_FIELDS_ALLOWED = 1000000000;
    private static final int FILE_TYPE_CSV = 0;
    private static final int FILE_TYPE_TAB = 1;
    public static final int MODE_EXPORTNONE = 0;
    public static final int MODE_EXPORTEXCEL = 1;
    public static final int MODE_EXPORTWORD = 2;
    public static final int MODE_EXPORTCSV = 3;
    public static final int MODE_EXPORTTAB = 4;
    public static final int MODE_EXPORTEXCELXML = 5;
    public static final int MODE_EXPORTCLIPBOARD = 6;
    public static final int MODE_EXPORTTOEXTGWORKBOOK = 7;
	public static final int MODE_EXPORT_O365_XLSX = 9;	
	public static final int MODE_EXPORT_O365_XLSX_EXTG = 11;
    public static final int MODE_EXPORT_O365_CSV = 10;

    private GridFileUtils()
    {
        super();
    }

    /**
     * Writes the grid to the channel in charSetName. Unlisted modes write zero bytes. Excel XML
     * mode expects the whole document in array[0][0]. Errors are logged, not thrown.
     */
    public final static void outputToFile(String[][] array, FileChannel fchannel, int mode, String charSetName)
    {
        String contents = "";
        switch(mode)
        {
            case MODE_EXPORTTAB:
            case MODE_EXPORT_O365_XLSX:				
            {
                contents = convertArrayToTabDelimited(array);
                break;
            }
            case MODE_EXPORTEXCELXML :
            {
                contents = array[0][0];
                break;
            }
        	case MODE_EXPORTCSV :
			case MODE_EXPORT_O365_CSV:
            {
                contents = convertArrayToCsv(array);
                break;
            }
            default:
            {
                break;
            }
        }
        try
        {
            // prepare for writing
            byte[] buffer = contents.getBytes(charSetName);
            ByteBuffer bbuf=ByteBuffer.allocate(buffer.length);
            for (int i=0; i < buffer.length; i++)
                bbuf.put(buffer[i]);
            // flip sets the limit to the bytes just put, so write sends exactly the encoded text.
            bbuf.flip();
            fchannel.write(bbuf);
            bbuf.clear();
            
        }
        catch (Exception e)
        {
            sE1Logger.severe(5, "GridFileUtils.outputToFile -  " + e.getStackTrace(), null, null, null);
        }
    }

    /**
    * Takes a two-dimensional array of strings and converts the array into comma-separated format.
    * Each record in the array becomes a row in the string. Each column in the array becomes a field
    * in the record. A field can be contained in quatation marks if it contains commas, starts with spaces,
    * or ends with spaces. Quotation marks themselves can be included as part of the field data; inner
    * quote marks are doubled when they are output. When the string is converted back to an array, these
    * quotation marks will be removed.
    * 
    * The implementation of this function was done under the following assumptions:
    * 1) No conversion is done on the Strings (i.e, nothing is combined together)
    * 2) The length of each record in the array is the same (i.e, the length of the first record is the length of each record)
    * 3) The two-dimensional array [][] is organized in row-major order
    * 
    */
    public final static String convertArrayToCsv(String[][] array)
    {
        return convertArrayToGridFile(array, FILE_TYPE_CSV);
    }

    
    /**
    * Same as convertArrayToCsv() except the field delimiter is tabs.
    */
    public final static String convertArrayToTabDelimited(String[][] array)
    {
        return convertArrayToGridFile(array, FILE_TYPE_TAB);
    }

    
    /**
    * See convertArrayToCsv()
    */
    private final static String convertArrayToGridFile(String[][] array, int fileType)
    {
      if(array == null || array.length == 0)
      {
          return "";
      }

      StringBuffer buffer = new StringBuffer();
      final int rows = array.length;
      // Column count comes from the first row. A shorter later row throws
      // ArrayIndexOutOfBoundsException, and extra cells in a longer row are dropped.
      final int cols = array[0].length;

      for(int r = 0; r < rows; r++)
      {
          for(int c = 0; c < cols; c++)
          {
              String field = array[r][c];

              if(null==field)
              	field = "";
              
              boolean encodeField = false;

              // determine if the field needs to be contained in quatation marks
              if(field.indexOf("\"") > -1)
              {
                  encodeField = true;
              }
              else if(field.indexOf("\n") > -1)
              {
                  encodeField = true;
              }
              else if(field.indexOf(((char)0x0D)) > -1)
              {
                  encodeField = true;
              }
              else if(field.trim().equals(field) == false)
              {
                  // Leading or trailing whitespace is quoted so that it survives trimming when the
                  // text is parsed back, e.g. " a" is written as " a" inside quotes.
                  encodeField = true;
              }
              else if(fileType == FILE_TYPE_CSV)
              {
                // Reached only when no earlier test required quotes. Any single hit is enough.
                if(field.indexOf(",") > -1)
                {
                    encodeField = true;
                }
              }
              else if(fileType == FILE_TYPE_TAB)
              {
                  if(field.indexOf("\t") > -1)
                  {
                      encodeField = true;
                  }
              }

              // double the number of quote marks in field
              String encodedField = replaceSubstring(field, "\"", "\"\"");

              // encode the string
              if(encodeField)
              {
                  buffer.append("\"");
              }

              buffer.append(encodedField);

              if(encodeField)
              {
                  buffer.append("\"");
              }

              // append the delimiter if it is needed
              if(c < (cols - 1))
              {
                  if(fileType == FILE_TYPE_CSV)
                  {
                      buffer.append(",");
                  }
                  else if(fileType == FILE_TYPE_TAB)
                  {
                      buffer.append("\t");
                  }
              }
          }

          // add the newline/carriage return sequence
          buffer.append("\r\n");
      }

      return buffer.toString();
    }


    /**
    * Opposite of convertArrayToCsv(). Fields are trimmed; the overloaded variant of this
    * function can leave them untrimmed.
    */
    public final static String[][] convertCsvToArray(String csvData)
    {
        return convertGridFileToArray(csvData,FILE_TYPE_CSV, false);
    }

    /**
    * Opposite of convertArrayToCsv().  <b>This variant of the function allows the user
    * to specify whether keys should be trimmed or not.</b>
    */
    public final static String[][] convertCsvToArray(String csvData, boolean avoidTrimming)
    {
        return convertGridFileToArray(csvData,FILE_TYPE_CSV, avoidTrimming);
    }

    /**
    * Opposite of convertArrayToTabDelimited().
    */

    public final static String[][] convertTabDelimitedToArray(String tabDelimitedData)
    {
       return convertGridFileToArray(tabDelimitedData, FILE_TYPE_TAB, false);
    }

    /**
    * Opposite of convertArrayToTabDelimited().  <b>This variant of the function allows the user
    * to specify whether keys should be trimmed or not.</b>
    */
    public final static String[][] convertTabDelimitedToArray(String tabDelimitedData, boolean avoidTrimming)
    {
        return convertGridFileToArray(tabDelimitedData,FILE_TYPE_TAB, avoidTrimming);
    }
    

    /**
    * See convertCsvToArray().
    */
    private final static String[][] convertGridFileToArray(String dataText, int fileType, boolean avoidTrimming)
    {
        // Null or blank input yields a 0x0 array.
        if(dataText==null || dataText.trim().length()==0)
        {
            return new String[0][0];
        }
        
        String delimiter = ",";
        String data = null;
        if(avoidTrimming)
        {
            data = dataText;
        }
        else
        {
            data = dataText.trim();
        }
        int numCols = 0;

        // store all records and corresponding fields using an object that mimics a record in a string
        ArrayList recordList = new ArrayList();
        Record record = new Record();

        // get the fields, one at a time
        while((data != null) && (data.length() > 0))
        {
            // searching through the newspace
            while(data.length() > 0)
            {
                char a = data.charAt(0);

                // got a carriage return
                if(a == ((char)0x0D))
                {
                  if (avoidTrimming)
                      data = data.substring(1);
                  else
                      data = removeLeadingSpaces(data.substring(1), fileType, avoidTrimming);
                }
                // got a newline
                else if(a == ((char)0x0A))
                {
                  // record must end in newline, so add it to the vector
                  recordList.add(record);
                  record = new Record();

                  // keep track of the max number of fields we have encountered
                  numCols = getTheLargerOf(numCols, record.getFieldCount());

                  // The record limit is checked each time a record is closed by a newline.
                  if(recordList.size() > MAX_RECORDS_ALLOWED)
                  {
                      throw new RuntimeException("GridFileUtils encountered too many records (" + record.getFieldCount() + " > " + MAX_RECORDS_ALLOWED + ")");
                  }
                  if (avoidTrimming)
                    data = data.substring(1);
                  else
                    data = removeLeadingSpaces(data.substring(1), fileType, avoidTrimming);
                }
                // finished searching through the newspace
                else
                {
                    break;
                }
            }

            // nothing follows the last line break, so there is no further record
            if(data.length() == 0 && record.getFieldCount() == 0)
            {
                break;
            }

            // try getting field data
            String field = data;
            int endIndex = 0;
            try
            {
                // Example: for data "a,b" this returns 0, so field is "a" and data becomes ",b".
                // When data starts with a delimiter it returns -1, giving an empty field.
                endIndex = getLastIndexOfFirstField(data, fileType);
                field = data.substring(0, endIndex+1);
                if (avoidTrimming)
                    data = data.substring(endIndex+1);
                else
                    data = removeLeadingSpaces(data.substring(endIndex+1), fileType, avoidTrimming);
            }
            catch (IndexOutOfBoundsException e)
            {
                data = "";
            }

            // add the field to the record
            if (!avoidTrimming)
                field = field.trim();
                            
            record.addField(getUnencodedField(field, avoidTrimming));

            // keep track of num cols
            numCols = getTheLargerOf(numCols, record.getFieldCount());

            // too many fields found
            if(record.getFieldCount() > MAX_FIELDS_ALLOWED)
            {
                throw new RuntimeException("GridFileUtils encountered a record with too many fields (" + record.getFieldCount() + " > " + MAX_FIELDS_ALLOWED + ")");
            }

            if (fileType == FILE_TYPE_TAB)
                delimiter = "\t";
            
            // attempt to determine if this is the end of a record
            if (data.length() == 0)
            {
                // this may be the last field in the record
                // detected this when the length of the data is 0
                recordList.add(record);

                // keep track of num cols
                numCols = getTheLargerOf(numCols, record.getFieldCount());
            }
            else if ((data.charAt(0) == delimiter.charAt(0)))
            {
              // this likely is due to a comma
              // detected this when the length of the data is != 0
              // and the first character is a comma
              if (data.length() > 1)
              {
                if (avoidTrimming)
                    data = data.substring(1);
                else
                    data = removeLeadingSpaces(data.substring(1), fileType, avoidTrimming);
              }
              else if (data.length() == 1)
              {
                // need this case when the first character is a comma and the length is also 1
                data = "";
              }

              // A delimiter was the final character, so the record is closed after its last field.
              if(data.length() == 0)
              {
                  // this is the case where the comma is the last character
                  // hence increment number of fields
                  recordList.add(record);

                  // keep track of num cols
                  numCols = getTheLargerOf(numCols, record.getFieldCount());
              }
            }
          }

          // create an actual array and populate it
          final int rows = recordList.size();
          final int cols = numCols;
          // No records or no fields gives a 0x0 array.
          if(rows == 0 || cols == 0)
              return new String[0][0];

          return getArrayDataFromRecords(rows, cols, recordList);
    }

    /**
    * Creates the actual string array data and returns it.
    * The rows and cols are known up ahead so non-dynamic arrays can be used throughout this function.
    */
    private final static String[][] getArrayDataFromRecords(int rows, int cols, ArrayList recordList)
    {
        // Rows with fewer fields than the widest row are padded with "".
        String[][] array = new String[rows][cols];
        for(int row = 0; row < rows; row++)
        {
            // add the columns/fields into the row
            String[] fields = ((Record)recordList.get(row)).getFields();
            for(int col = 0; col < cols; col++)
            {
                if (col >= fields.length)
                    array[row][col] = "";
                else
                    array[row][col] = fields[col];
            }
        }

        return array;
    }

    /**
    * Returns the larger of the two specified integers.
    * @param x the first integer
    * @param y the second integer
    * @return the larger of the two integers
    */
    private final static int getTheLargerOf(int x, int y)
    {
        return (x > y) ? x : y;
    }


    /**
    * Removes any leading spaces in the specified string.  "Leading spaces" is defined
    * as those starting at the front of the String and continuing until a character
    * that is not a space is encountered.
    * @param data the string to remove leading spaces from
    * @return a new string
    */
    private final static String removeLeadingSpaces(String data, int fileType, boolean avoidTrimming)
    {
        if(data.length() == 0)
            return "";

        char[] chars = data.toCharArray();

        // remove leading spaces
        int index = 0;
        // Carriage returns are always skipped. In CSV mode tabs are skipped as well.
        for(index = 0; index < chars.length; index++)
        {
            if (avoidTrimming)
            {
                // continue the loop if character is a carriage return or if data is a different delimiter
                if(!(chars[index] == ((char)0x0D)) &&
                (!(fileType == FILE_TYPE_CSV && chars[index] == ((char)0x09))))
                {
                    break;
                }
            }
            else
            {
                // continue the loop if character is a space/carriage return or if data is a different delimiter
                if(!(chars[index] == ' ' || chars[index] == ((char)0x0D)) &&
                (!(fileType == FILE_TYPE_CSV && chars[index] == ((char)0x09))))
                {
                    break;
                }
            }
        }

        // index is never negative. Input made entirely of skipped characters becomes "".
        if(index > -1)
        {
            data = data.substring(index);
        }

        return data;
    }

    /**
    * Removes the quatation marks surrounding the specified field and removes doubled quatation marks
    * in the inner part of the field, replacing the doubled quotation marks with single ones.
    * When a field is encoded.  Besides the surrounding quatation marks, inner quatation marks
    * encoded as doubled up: 3.00*35 inches"" prt will be encoded: "3.00*35 inches"""" prt".
    * The last four inner quatation marks are the representation of two inner quatation marks.
    * After removing the starting and ending quatation marks, the Substring to decode the inner
    * quatation marks is: 3.00*35 inches"" pt.
    * 
    * @param data the data for a field (possibly encoded)
    * @return decoded data
    */
    private final static String getUnencodedField(String data, boolean avoidTrimming)
    {
        String unencodedStr = null;
        if (avoidTrimming)
            unencodedStr = data;
        else
            unencodedStr = data.trim();

        // Length must exceed 2, so a bare pair of quotes stays as two quote characters. Example:
        // "a""b" wrapped in quotes decodes to a"b.
        if(unencodedStr.length() > 2 &&
                unencodedStr.charAt(0) == '\"' &&
                unencodedStr.charAt(unencodedStr.length() - 1) == '\"')
        {
            unencodedStr = unencodedStr.substring(1, unencodedStr.length() - 1);

            // fix the quotations marks inside of the field
            unencodedStr = replaceSubstring(unencodedStr, "\"\"", "\"");
        }

        // no other action is neccessary
        return unencodedStr;
    }

    /**
    * In the case where a field is encoded, finds the index where the field really starts
    * by tracking where the last double quotes occur. Example,
    * 3.00*35 inches"" pt
    * will be encoded as:
    * "3.00*35 inches"""" pt"
    * The first and last quotes of the encoded string represent the quotes added because
    * of the field being encoded. Hence, this function removes them. The next two quotes
    * represent an inner double quote of the string. The two quotes following represent
    * another double quote. The final quote represents the last character of the field.
    * So, the FIELD_START should be at the applicable location on the string.
    * If there were four more quotes at the end, then the FIELD_START would have been
    * the last four quotes, not the first four quotes.
    * If the initial value of the field does not have string, then the entire string is returned.
    */
    private final static int getLastIndexOfFirstField(String data, int fileType)
    {
      String str = data;
      int theIndex = 0;
      int index = 1;

      if(str.length() > 0)
      {
          // For a quoted field, adjacent quote pairs are escaped quotes and a lone quote closes
          // the field. Example: for "a""b",c the pair at 2 and 3 is skipped, the closing quote is
          // at 5, the comma is at 6, and the result is 5.
          if(str.charAt(0) == '\"')
          {
              boolean found = false;
              while(!found)
              {
                  int aIndex = str.indexOf("\"", index);

                  int bIndex = str.indexOf("\"", aIndex + 1);

                  // this means that there are no more double quotes left to parse
                  if(aIndex == -1)
                  {
                      found = true;
                  }
                  // we know that the index that we have encountered represent a double quote
                  else if(aIndex + 1 == bIndex)
                  {
                      found = false;
                      index = bIndex + 1;
                  }
                  // found the index that we want the substring to start from
                  else
                  {
                      theIndex = aIndex;
                      found = true;
                  }
              }
          }
      }

        // try to retrieve the index of the end of the actual field
        int fieldmarker = -1;
        if (fileType == FILE_TYPE_CSV)
          fieldmarker = data.indexOf(",", theIndex);
        else if (fileType == FILE_TYPE_TAB)
          fieldmarker = data.indexOf("\t", theIndex);

        // determine the endIndex that will be used
        int endline = data.indexOf("\n", theIndex);
        // a carriage return identifies the end of the field too.
        int endline2 = data.indexOf(((char)0x0D), theIndex);
        // A carriage return that comes before the newline ends the field first.
        if (endline2 != -1) {
        	if (endline2 < endline)
        		endline = endline2;
        }

        // determine the endIndex that will be used, come up with stop index
        int stopIndex = theIndex;
        // The nearer of delimiter and line end decides where the field stops. The returned index
        // is inclusive.
        if((fieldmarker != -1) && (endline != -1))
        {
            if(fieldmarker < endline)
                stopIndex = fieldmarker - 1;
            else
                stopIndex = endline - 1;
        }
        else if((fieldmarker == -1) && (endline == -1))
        {
            // meaning there is no newline and no new field, this is the last field
            stopIndex = data.length() - 1;
        }
        else
        {
            if(fieldmarker != -1)
                stopIndex = fieldmarker - 1;
            else
                stopIndex = endline - 1;
        }

      return stopIndex;
    }

    /**
    * Returns the input string with the old substring instance replaced
    *  by the new new substring
    *  @param str - the input string to be parsed and edited
    *  @param oldString - the substring instance to be replaced
    *  @param newString - the substring to be replacing oldString
    *  @return String - the input string where all instances of oldString are switched with the newString
    */
    private final static String replaceSubstring(String str, String oldString, String newString)
    {
        String ret = str;

        if(ret == null)
            return ret;

        int len = 0; // the length of the newString
        if(newString == null)
        {
          newString = "";
          len = 0;
        }
        else
        {
          len = newString.length();
        }

        if(oldString == null || 0 == oldString.length())
            return ret;

        int x = ret.indexOf(oldString);

        // handle when oldString occurs as first character
        while(x == 0)
        {
          ret = newString + ret.substring(x + oldString.length());
          // Searching from len skips the text just inserted.
          x = ret.indexOf(oldString, len);
        }

        // handle when oldString occurs in middle of other strings
        while(x > 0)
        {
          ret = ret.substring(0, x) + newString + ret.substring(x + oldString.length());
          // Searching from x + len skips the replacement, so replacing a quote with two quotes
          // cannot loop forever.
          x = ret.indexOf(oldString, x + len);
        }

        return ret;
    }


    /**
    * Inner class that mimics a record; it is a container that holds all fields
    * within the same record.
    */
    private final static class Record
    {
        private ArrayList fields = new ArrayList();

        Record()
        {
        }

        void addField(String field)
        {
          if(null==field)
          {
              fields.add("");
          }
          else
          {
              fields.add(field);
          }
        }

        int getFieldCount()
        {
          return fields.size();
        }

        String[] getFields()
        {
            // Returns a fresh array each call. Later addField calls do not affect it.
            String[] ret = new String[fields.size()];
            ret = (String[])fields.toArray(ret);
            return ret;
        }
    }
}

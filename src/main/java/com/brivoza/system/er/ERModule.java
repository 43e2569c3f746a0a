package com.brivoza.system.er;

import com.brivoza.system.er.base.ERException;
import com.brivoza.system.er.base.StopProcessingException;
import com.brivoza.system.er.base.Util;
import com.brivoza.system.er.interfaces.IERModule;
import com.brivoza.system.er.interfaces.IERStateBase;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds event-rule statement blocks keyed by "<objectID>_<eventID>", so a rule set is found by the
 * object and event it belongs to.
 */
public class ERModule implements Serializable, IERModule
{
  private HashMap erHash = new HashMap();

  public void setEventRules(Long objectID, int eventID, StatementBlock sb)
  {
    // Key form must match the one built in hasEventRules, executeEventRules and
    // isIncludedInTransaction; object 42 with event 7 gives "42_7".
    String key = objectID.toString()+"_"+Integer.toString(eventID);
    // A second set for the same object/event replaces the first; a null block makes hasEventRules
    // report false.
    erHash.put(key,sb);
  }

  /**
   * Takes the already-built "<objectID>_<eventID>" key; returns null when no block was stored.
   */
  public Object getEventRules(String key)
  {
    return erHash.get(key);
  }

  /**
   * return true if eventRules exist for the object/event combination.
   * @param objectID
   * @param eventID
   */
  public boolean hasEventRules(Object objectID, int eventID)
  {
    // Uses toString of the object, so any object whose text matches a stored Long finds that
    // Long's rules.
    String key = objectID.toString()+"_"+Integer.toString(eventID);
    if (erHash.get(key)!=null)
    {
      return true;
    }
    return false;
  }

  /**
   * Execute the StatementBlock associated with the specified object/event combination
   * @param sbs
   * @throws ERException
   */
  public void executeEventRules(IERStateBase sbs, Object objectID, int eventID,
                                int counter)
  throws ERException
  {
    String key = objectID.toString()+"_"+Integer.toString(eventID);
    StatementBlock theSB = (StatementBlock)erHash.get(key);
    if(theSB != null)
    {
      // Passed unchanged to every execution of the block; it is never updated inside this loop.
      int originalTranProcessingValue = -1;
      // Runs the block at least once and again while it asks to repeat for selected rows; a block
      // that keeps returning true loops without end.
      do
      {
        //Save a copy of the non detail ER variables coming in.
        Object aboveAppEnv = sbs.getEventScopeVariables();
        try
        {      	
          //Refresh the EventScope Variables.
          sbs.refreshEventScopeVariables();        
          // The event scope variables were saved and refreshed first so each run starts fresh and
          // the caller's copy can be put back afterwards.
          theSB.execute(sbs,objectID,eventID,originalTranProcessingValue);
	}
	catch (StopProcessingException spex)
	{
          //Ok, if the user actually cared they would have added the 
          // handling value set but this is ok, they said processing
          // should stop.
	}
        finally
        {
          // Restore save above/below application environments.
          sbs.setEventScopeVariables(aboveAppEnv);
        }
      } while (theSB.getRepeatForSelected() == true);
    }
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    int hashSize = erHash.size();
    if(hashSize > 0)
    {
      // Keys are sorted so the text output is in a stable order; "42_7" sorts before "5_1" because
      // the comparison is on strings.
      Object[] objectIDs = erHash.keySet().toArray();
      java.util.Arrays.sort(objectIDs);
      String stringRep = toString(objectIDs[0]);
      if(stringRep.length() > 0)
      {
        sb.append("\n\n");
        sb.append(stringRep); 
      }
      // Blocks whose text is empty are left out, so a map full of empty blocks yields an empty
      // string, not "NO ER!".
      for(int j = 1; j < hashSize; j++)
      {
        stringRep = toString(objectIDs[j]);
        if(stringRep.length() > 0)
        {
          sb.append("\n\n");
          sb.append(stringRep);        
        }
      }
    }
    else
    {
      sb.append("NO ER!");
    }
    return sb.toString();
  }
  private String toString(Object objectID)
  {
    Object er = erHash.get(objectID);
    String datastr = String.valueOf(er);
    // Only an empty StatementBlock is dropped; any other value, including null printed as "null",
    // is still written out.
    if((er instanceof StatementBlock) && (datastr.length() == 0))
    {
      return "";
    }
    StringBuffer sb = new StringBuffer(objectID + " ");
    String pad = Util.createPad('\t',0);
    sb.append("{\n");
    sb.append(datastr);
    sb.append(pad);
    sb.append("}");
    return sb.toString();
  }

  /**
   * Return true if the StatementBlock of the object/event combination is included in the transaction
   * @param objectID
   * @param eventID
   */
  public boolean isIncludedInTransaction(Object objectID, int eventID)
  {
    // Returns false when no block exists for the object/event pair.
    String key = objectID.toString()+"_"+Integer.toString(eventID);
    StatementBlock theSB = (StatementBlock)erHash.get(key);
    if(theSB != null)
    {
      return theSB.isIncludedInTransaction();
    }
    return false;
  }

}

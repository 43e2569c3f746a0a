/*
 * Holds an ADF JSESSIONID together with two millisecond times: a touch time stamp and a last
 * keep-alive time. Both times start at the construction time, and each one is moved only through
 * its own setter. toString reports the gap between them in whole seconds.
 */
package com.brivoza.system.kernel;

public class ADFSessionInfo
{

  private String  adfJsession      = null;
  private long    timeStamp       = 0;
  private long    lastKeepAliveTime = 0;


  public ADFSessionInfo(String aJsession)
  {
    //
    //  both the touch time stamp and the keep alive time start at the creation time
    //
    adfJsession = aJsession;
    timeStamp = System.currentTimeMillis();
    lastKeepAliveTime = timeStamp;
  }

  public String toString()
  {
      StringBuffer sb = new StringBuffer(256);

      sb.append("ADF JSessionId: ").append(getAdfJession()).append(" - ");
      sb.append("Last Keep Alive Time: ").append(getLastKeepAliveTime()).append(" - ");
      sb.append("Touch Time Stamp: ").append(getTimeStamp()).append(" - ");
      // The gap is truncated by integer division. For example, a time stamp of 125000 and a
      // keep-alive time of 60000 print as 65 seconds.
      sb.append("Seconds: ").append(((getTimeStamp() - getLastKeepAliveTime()) / 1000));
      
      return sb.toString();
  }
  public void setAdfJession(String adfJsession)
  {
    this.adfJsession = adfJsession;
  }


  public String getAdfJession()
  {
    return adfJsession;
  }


  public void setTimeStamp(long timeStamp)
  {
    this.timeStamp = timeStamp;
  }


  public long getTimeStamp()
  {
    return timeStamp;
  }

  public void setLastKeepAliveTime(long lastKeepAliveTime)
  {
    this.lastKeepAliveTime = lastKeepAliveTime;
  }


  public long getLastKeepAliveTime()
  {
    return lastKeepAliveTime;
  }
  
  
}

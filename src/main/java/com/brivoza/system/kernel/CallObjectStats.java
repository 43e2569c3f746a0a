package com.brivoza.system.kernel;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;

import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;
import javax.management.ObjectName;

/**
 * Holds and updates CallObject statistics.
 *
 */
public class CallObjectStats extends NotificationBroadcasterSupport
implements MBeanRegistration
{

    String bsfnName;

    long maxTime;
    long minTime;
    int calls;        //  number of calls

    long cumTime;
    long firstTime;

    int sysErrors;    //  number of system errors
    int appErrors;    //  number of application errors
    int timeoutErrors;//  number of timeout errors

    private ObjectName objectName = null;

    //----------------------
    // constructor
    //----------------------
    CallObjectStats(String bsfnName)
    {
        this.bsfnName = bsfnName;
        // Starts every counter from its empty state, so a new instance reads like one that was
        // just reset.
        reset();
    }

    //-----------------
    // reset
    //-----------------
    public void reset() {
        // -1 marks max, min and first time as not yet recorded; the getters report these as 0.
        maxTime = -1;
        minTime = -1;
        firstTime = -1;
        calls = 0;
        cumTime = 0;
        sysErrors = 0;
        appErrors = 0;
        timeoutErrors = 0;
    }


    //-----------------
    // update
    //-----------------
    synchronized void
    update(long elapsedTime, int code)
    {

        //  update total calls
        calls++;

        //  do not process timeout durations (they will typically be large)
        if (code != 1000) {
            // The first timed call is kept apart in firstTime and never enters cumTime, maxTime or
            // minTime. A negative first duration is stored as 0, so that firstTime stops being
            // negative and later calls go to the else branch.
            if (firstTime < 0) {
                if (elapsedTime < 0)
                    firstTime = 0;
                else
                    firstTime = elapsedTime;
            }
            else {
                // Reached only from the second timed call on. Timeouts (code 1000) never get here,
                // but they are still counted in calls.
                cumTime += elapsedTime;
                if (elapsedTime > maxTime)
                    maxTime = elapsedTime;
                // minTime starts at -1, so that value has to be caught explicitly or nothing would
                // ever be below it.
                if ((minTime == -1) || (elapsedTime < minTime) )
                    minTime = elapsedTime;
            }

        }

        //  return on no-error
        if ((code == 0) ) return;

        //  use object properties
        if (this.objectName != null) {

            // objectName is set only in preRegister, so this block and its notifications run only
            // after the MBean has been registered.
            String fullInstance = this.objectName.getKeyProperty("instanceName");
            Notification notification = null;
            ObjectName smcNotifName = E1AgentUtils.createObjectNameForSmcNotification(objectName);

            //  classify the return code
            //   - if the code is an application error
            if ( ( code > 0 ) && ( code < 10 )) {
                // Codes 1 to 9 count as application errors, 1000 as a timeout, and every other
                // nonzero code, negative ones included, as a system error. Code 0 has already
                // returned above. The counter is raised before the notification is built, so a
                // failure while building it still leaves the error counted.
                try {
                    appErrors++;
                    if (smcNotifName != null){
                        notification = new Notification("jas.callobject.apperror",
                                                        smcNotifName,
                                                        System.currentTimeMillis(),
                                                        this.toString());
                        notification.setUserData("Instance : " +
                                                 fullInstance + ":" +
                                                 E1Agent.getAgent().getHostName() + ":" +
                                                 E1Agent.getAgent().getJdeHome() + "\r\n" +
                                                 Integer.toString(appErrors));

                    }
                } catch (Throwable ex) {
                }
            }
            else if ( code == 1000 ) {
                try {
                    timeoutErrors++;
                    if (smcNotifName != null){
                        notification = new Notification("jas.callobject.timeouterror",
                                                        smcNotifName,
                                                        System.currentTimeMillis(),
                                                        this.toString());
                        notification.setUserData("Instance : " +
                                                 fullInstance + ":" +
                                                 E1Agent.getAgent().getHostName() + ":" +
                                                 E1Agent.getAgent().getJdeHome() + "\r\n" +
                                                 Integer.toString(timeoutErrors));
                    }
                } catch (Throwable ex) {
                }
            }
            else {//  a system type error
                try {
                    sysErrors++;
                    if (smcNotifName != null){
                        notification = new Notification("jas.callobject.syserror",
                                                        smcNotifName,
                                                        System.currentTimeMillis(),
                                                        this.toString());
                        notification.setUserData("Instance : " +
                                                 fullInstance + ":" +
                                                 E1Agent.getAgent().getHostName() + ":" +
                                                 E1AgentUtils.getJdeAgentHome() + "\r\n" +
                                                 Integer.toString(sysErrors));
                    }
                } catch (Throwable ex) {
                }
            }

            //  send the actual notification to SMC
            sendNotification(notification);

        }

    }

    //-----------------
    // get the call-object name
    //-----------------
    public String
    getName()
    {
        return bsfnName;
    }

    //-----------------
    // Accessors
    //-----------------
    public long
    getFirstTime()
    {
        // Maps the -1 "not recorded" value to 0.
        return firstTime > 0 ? firstTime : 0;
    }

    public long
    getMaxTime()
    {
        // If there is only one valid call then return the first time,
        // this is so that we don't need an extra check below to remove
        // the first time from the max time if there is more than 1 call
        // (note - all times, min, max, avg, etc, exclude the first time)
        if (calls - timeoutErrors == 1)
            return firstTime;
        // With exactly one timed call, maxTime is still -1 and firstTime is the only sample. With
        // none, this returns 0.
        return maxTime > 0 ? maxTime : 0;
    }

    public long
    getMinTime()
    {
        // If there is only one valid call then return the first time,
        // this is so that we don't need an extra check below to remove
        // the first time from the min time if there is more than 1 call
        // (note - all times, min, max, avg, etc, exclude the first time)
        if (calls - timeoutErrors == 1)
            return firstTime;
        return minTime > 0 ? minTime : 0;
    }

    public long
    getAvgTime()
    {   // exclude first time from avg (this will be very large typically),
        // if there is only one call then display the first time as the avg
        long divisor = calls - timeoutErrors - 1;
        // Timed calls after the first one. For example, calls=5 and timeouts=1 gives 3. If the
        // only timed call is the first one, its time is returned, and with no timed calls the
        // result is 0.
        if (divisor == 0)
            return firstTime;
        else if (divisor < 0)
            return 0;
        // Integer division truncates. For example, cumTime=301 with divisor 3 gives 100.
        return cumTime/divisor;
    }

    public int
    getCalls()
    {
        return calls;
    }

    public long
    getCumTime()
    {
        return cumTime;
    }

    public int
    getSysErrors()
    {
        return sysErrors;
    }

    public int
    getAppErrors()
    {
        return appErrors;
    }

    public int
    getTimeoutErrors()
    {
        return timeoutErrors;
    }

    //-----------------------
    // output the given stats to a string (synch'd)
    //-----------------------
    public synchronized String
    toString()
    {

        StringBuffer buf = new StringBuffer(100);
        buf.append(bsfnName);
        buf.append(" First:");
        buf.append(firstTime);
        buf.append(" Max:");
        buf.append(maxTime);
        buf.append(" Min:");
        buf.append(minTime);
        buf.append(" Avg:");
        // This divisor counts the first call, while cumTime does not include it. For example, 5
        // calls, 1 timeout and cumTime 300 give 75 here but 100 from getAvgTime. Max and Min are
        // printed raw, so they can show -1.
        if (calls - timeoutErrors != 0) // protect against divide by zero
            buf.append(cumTime/(calls - timeoutErrors));
        else
            buf.append("0");
        buf.append(" Calls:");
        buf.append(calls);
        buf.append(" SysErr:");
        buf.append(sysErrors);
        buf.append(" AppErr:");
        buf.append(appErrors);
        buf.append(" Timeout:");
        buf.append(timeoutErrors);

        return buf.toString();

    }

    /**
     * Keeps the registered name, which update needs in order to send notifications.
     */
    public ObjectName preRegister(MBeanServer server, ObjectName on) {
        this.objectName = on;
        return on;
    }

    public void postRegister( Boolean b ) {}

    public void preDeregister() {}

    public void postDeregister() {}

}

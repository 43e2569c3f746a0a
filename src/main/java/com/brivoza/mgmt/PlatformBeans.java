/*
 * Creates four bean objects (operating system, runtime, threading and memory) and registers each
 * with the agent server's registry under a "jde:type=..." object name and a short display name.
 * Registration happens once, inside the private constructor, which getInstance runs on its first
 * successful call. The beans are inner classes, so each holds a reference to the enclosing
 * PlatformBeans instance. They answer from System properties, Runtime and the thread-group tree of
 * the current process. Several getters throw UnsupportedOperationException instead of returning
 * data, so callers must expect that.
 */
package com.brivoza.mgmt;

import com.brivoza.mgmt.agent.Server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The MBeans which the agent uses to process JSR-262 platform mbean 
 * requests in the runtime java process.
 * 
 */
public class PlatformBeans 
{
    private static PlatformBeans beans = null;
    
    /**
     * If any registerComponent call throws, the exception reaches getInstance and the singleton
     * field stays null, so the next call attempts all four registrations again.
     */
    private PlatformBeans() throws Exception
    {
        Server.getServer().getRegistry().registerComponent(new OperatingSystemBean(), 
                "jde:type=OperatingSystem", "OperatingSystem");
        Server.getServer().getRegistry().registerComponent(new RuntimeBean(), 
                "jde:type=Runtime", "Runtime");
        Server.getServer().getRegistry().registerComponent(new ThreadBeans(), 
                "jde:type=Threading", "Threading");
        Server.getServer().getRegistry().registerComponent(new MemoryBean(), 
                "jde:type=Memory", "Memory");
    }
    
    /**
     * Returns the singleton instance of the PlatformBeans.
     * 
     * @return  The singleton instance of the PlatformBeans.
     * 
     * @throws Exception  If registering the beans fails.
     */
    public static synchronized PlatformBeans getInstance() throws Exception
    {
        // The method is synchronized, so concurrent first calls cannot each construct an instance
        // and register the beans twice.
        if (beans == null) beans = new PlatformBeans();
        return beans;
    }
    
    /**
     * The runtime MBean which provides JVM information and 
     * access to the system properties.
     * 
     * Basic System Properties are taken from System.getProperties();
     * properties whose names contain "password" are hidden.
     */
    public class RuntimeBean 
    {
        public String getName() 
        {
            throw new UnsupportedOperationException("unsupported method getName()");
        }
    
        public String getVmName() 
        {
            return System.getProperty("java.vm.name");
        }
    
        public String getVmVendor() 
        {
            return System.getProperty("java.vm.vendor");
        }
    
        public String getVmVersion() 
        {
            return System.getProperty("java.vm.version");
        }
    
        public String getSpecName() 
        {
            return System.getProperty("java.vm.specification.name");
        }
    
        public String getSpecVendor() 
        {
            return System.getProperty("java.vm.specification.vendor");
        }
    
        public String getSpecVersion() 
        {
            return System.getProperty("java.vm.specification.version");
        }
    
        public String getManagementSpecVersion() 
        {
            throw new UnsupportedOperationException("unsupported method getManagementSpecVersion()");
        }
    
        public String getClassPath() 
        {
            return System.getProperty("java.class.path");
        }
    
        public String getLibraryPath() 
        {
            return System.getProperty("java.library.path");
        }
    
        public boolean isBootClassPathSupported() 
        {
            throw new UnsupportedOperationException("unsupported method isBootClassPathSupported()");
        }
    
        public String getBootClassPath() 
        {
            throw new UnsupportedOperationException("unsupported method getBootClassPath()");
        }
    
        public List getInputArguments() 
        {
            throw new UnsupportedOperationException("unsupported method getInputArguments()");
        }
    
        public long getUptime() 
        {
            throw new UnsupportedOperationException("unsupported method getUptime()");
        }
    
        public long getStartTime() 
        {
            throw new UnsupportedOperationException("unsupported method getStartTime()");
        }
    
        /**
         * Builds a copy of all system properties, skipping any whose name contains "password" in
         * any letter case; for example "db.Password" and "PASSWORD_FILE" are both left out.
         */
        public Map getSystemProperties() 
        {
            Properties p = System.getProperties();
            HashMap<String, String> map = new HashMap<String, String>(p.size());
            for (Object prop : p.keySet()) if (prop.toString().toLowerCase()
                    .contains("password") == false) map.put(prop.toString(), p.get(prop).toString());
            return map;
        }
        
        public String getSystemProperty(String property) 
        {
            // A name containing "password" returns a fixed mask string, even when no such property
            // is set; other names return the live value, or null if it is unset.
            if (property == null) return null;
            if (property.toLowerCase().contains("password")) return "**********";
            return System.getProperty(property);
        }
        
    }
    
    /**
     * The MBean which monitors thread activity of the server
     * the agent is running in.
     */
    public class ThreadBeans 
    {
        /**
         * Captured when the bean is constructed; resetPeakThreadCount overwrites it with the
         * current count.
         */
        private int maxThreads = getThreadCount();

        /**
         * Climbs parent links from the calling thread's group until getParent returns null, so
         * every count below covers the whole thread tree rather than one subgroup.
         */
        private ThreadGroup getTopThreadGroup() 
        {
            ThreadGroup group = Thread.currentThread().getThreadGroup();
            ThreadGroup parent;
            while ((parent = group.getParent()) != null) group = parent;
            return group;
        }
    
        public int getThreadCount() 
        {
            return getTopThreadGroup().activeCount();
        }
    
        public int getDaemonThreadCount() 
        {
            ThreadGroup group = getTopThreadGroup();
            // activeCount is only an estimate and threads can start between the two calls. The ten
            // extra slots give enumerate room, because it silently drops threads that do not fit
            // in the array.
            Thread threads[] = new Thread[group.activeCount() + 10];
            // The return value is the number of slots actually filled, so the loop reads only that
            // many entries and never reaches the trailing nulls.
            int count = group.enumerate(threads, true);
            int dCount = 0;
            for (int i = 0; i < count; i++) if (threads[i].isDaemon()) dCount++;
            return dCount;
        }
    
        public ThreadInfoBean[] getThreadInfo() 
        {
            int count = getThreadCount();
            List<ThreadInfoBean> beans = new ArrayList<ThreadInfoBean>();
            Thread threads[] = new Thread[getTopThreadGroup().activeCount() + 10];
            count = getTopThreadGroup().enumerate(threads, true);
            for (int i = 0; i < count; i++) 
            {
                try 
                {
                    // If building the info for one thread fails, for example because that thread
                    // has just ended, the thread is skipped. The returned array can therefore be
                    // shorter than the enumerated count.
                    beans.add(new ThreadInfoBean(threads[i]));
                }
                catch (Exception e) {}
            }
            return beans.toArray(new ThreadInfoBean[beans.size()]);
        }
    
        public boolean isThreadCpuTimeSupported() 
        {
            return false;
        }
    
        public boolean isCurrentThreadCpuTimeSupported() 
        {
            return false;
        }
    
        public boolean isThreadCpuTimeEnabled() 
        {
            return false;
        }
    
        public void resetPeakThreadCount() 
        {
            maxThreads = getThreadCount();
        }
    }
    
    /**
     * The OperatingSystem MBean, backed by the system properties
     * of the process the agent is running in.
     */
    public class OperatingSystemBean 
    {
        public String getName() 
        {
            return System.getProperty("os.name");
        }
    
        public String getArch() 
        {
            return System.getProperty("os.arch");
        }
    
        public String getVersion() 
        {
            return System.getProperty("os.version");
        }
    
        /**
         * Asks the running JVM each time rather than caching, so the value can change between
         * calls.
         */
        public int getAvailableProcessors() 
        {
            return Runtime.getRuntime().availableProcessors();
        }
    
    }
    
    /**
     * The MemoryMXBean
     */
    public class MemoryBean 
    {
        public int getObjectPendingFinalizationCount() 
        {
            throw new UnsupportedOperationException("Method not implemented getObjectPendingFinalizationCount()");
        }
    
        public MemoryUsage getHeapMemoryUsage() 
        {
            // Values come from Runtime and are in bytes. With 512 MB total and 200 MB free, this
            // reports 312 MB used, 512 MB committed and maxMemory as the maximum. The first
            // argument is passed as -1.
            return new MemoryUsage(-1, Runtime.getRuntime().totalMemory() 
                    - Runtime.getRuntime().freeMemory(), 
                    Runtime.getRuntime().totalMemory(),
                    Runtime.getRuntime().maxMemory());
        }
    
        public MemoryUsage getNonHeapMemoryUsage() 
        {
            throw new UnsupportedOperationException("Method not implemented getNonHeapMemoryUsage()");
        }
    
        public boolean isVerbose() 
        {
            return false;
        }
    
        public void setVerbose(boolean value) 
        {
            throw new UnsupportedOperationException("Method not implemented setVerbose()");
        }
    
        public void gc() 
        {
            // System.gc only requests a collection, so the call may return before any memory is
            // reclaimed.
            System.gc();
        }
    }
} // PlatformBeans.class

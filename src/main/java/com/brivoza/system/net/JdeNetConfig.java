package com.brivoza.system.net;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Platforms;
import com.brivoza.system.lib.JdeProperty;

/**
 * This class contains network configuration info -- the [JDENET] section 
 * and the JDENET_KERNEL_DEFn sections of the properties. 
 * Any other property keys not defined here in this class will be ignored. 
 * 
 * <br />
 * ServiceNameConnect -- SELF defined service/socket that will be used when dispatch 
 *                              messages to other machine
 *     
 * ServiceNameListen -- SELF defined service/socket that will be used when listener 
 *                              accepts messages from other machine
 * <br />
 * MaxKernelRanges -- number of kernel definitions will be specified
 *     start from 1 rather than 0, default value is 1.
 * <br />
 * maxPoolSize     -- the maximum number of threads in the pool if dedicated thread 
 *                          dispatcher is specified.
 *     default value is 30. 
 *
 */
public class JdeNetConfig {

    //  Service_Name_Connect
    private int serviceNameConnect;
    
    //  Service_Name_Listen
    private int serviceNameListen;
    
    // net host name
    private String netHostName;
    
    // enable network trace
    private String netTrace;
    
    // MaxPoolSize
    private int maxPoolSize;
    
    // Enterprise server time out
    private int enterpriseServerTimeout;
   
    //  MaxKernelRanges
    private int maxKernelType;
    
    //  JDENET_KERNEL_DEF1 --> JDENET_KERNEL_DEF_n
    private JdeNetKernelDef kernelDef[]; // JDENET_KERNEL_DEF1 --> JDENET_KERNEL_DEF_n
    
    private static E1Logger sE1Logger = JdeLog.getE1Logger(JdeNetConfig.class.getName());
    
    /**
     * Default constructor.
     */
    public JdeNetConfig() {
    }
    
    /**
     * Constructor with explicit settings.
     */
    public JdeNetConfig(int serviceNameConnect
                        ,int serviceNameListen
                        ,int maxKernelType
                        ,JdeNetKernelDef[] kernelDef) {
        this.serviceNameConnect = serviceNameConnect;
        this.serviceNameListen = serviceNameListen;
        this.maxKernelType = maxKernelType;
        this.kernelDef = kernelDef;
    }
        
    /**
     * Loads the network properties into this JdeNetConfig object.
     */
    public void load() {
        // Both ports default to 6003 when the property is not set.
        serviceNameConnect = JdeProperty.getProperty("JDENET",
                                        "serviceNameConnect", 6003);
        serviceNameListen = JdeProperty.getProperty("JDENET",
                                        "serviceNameListen", 6003);
        maxPoolSize = JdeProperty.getProperty("JDENET",
                                        "maxPoolSize", 30);
        // The default of 90000 is 90 seconds if read as milliseconds.
        enterpriseServerTimeout = JdeProperty.getProperty("JDENET",
                                        "enterpriseServerTimeout", 90000);
        netTrace = JdeProperty.getProperty("JDENET",
                                        "netTrace", "false");
        
        // On an enterprise server only the host name is read; it is not defaulted.
        if (Platforms.getEntServer())
        {
            // On an enterprise server the kernel definitions are not read, so kernelDef and
            // maxKernelType keep their earlier values.
            netHostName = JdeProperty.getProperty("JDENET",
                    "netHostName", "");
         
          // A null result is replaced with an empty string, so getNetHostName never returns null
          // after load on this path.
          if (null == netHostName) {
            netHostName = "";
          }
           
        }
        else
        {
        

        // Off the enterprise server the host name is always empty.
        netHostName = ""; 
        maxKernelType = JdeProperty.getProperty("JDENET",
                                        "maxKernelRanges", 1);
        // A maxKernelRanges of 0 gives an empty array; a negative value throws
        // NegativeArraySizeException.
        kernelDef = new JdeNetKernelDef[maxKernelType];
        StringBuffer node = null;
        for (int i = 0; i < maxKernelType; i++) {
            // Section names start at 1, so index 0 reads JDENET_KERNEL_DEF1.
            node = new StringBuffer("JDENET_KERNEL_DEF");
            node.append(i +1);
            String jdeNetKernel = node.toString();
            kernelDef[i] = new JdeNetKernelDef();
            String description = JdeProperty.getProperty(jdeNetKernel,"krnlName" ,"XAPI Kernel");
            kernelDef[i].setdescription(description);            
            // The default range 15001 to 15250 applies to every section that has no value of its
            // own.
            int startMessageRange = JdeProperty.getProperty(jdeNetKernel,"startMessageRange" ,15001);
            kernelDef[i].setStartMessageRange(startMessageRange);
            int endMessageRange = JdeProperty.getProperty(jdeNetKernel,"endMessageRange" ,15250);
            kernelDef[i].setEndMessageRange(endMessageRange);
            int maxNumberOfThread = JdeProperty.getProperty(jdeNetKernel,"maxNumberOfThread" ,3);
            kernelDef[i].setMaxNumberOfThread(maxNumberOfThread);
            String processClassName = JdeProperty.getProperty(jdeNetKernel,"processClassName" ,"com.brivoza.runtime.virtual.xapi.PublishedMessageProcessor");
            kernelDef[i].setProcessClassName(processClassName);
            // The dispatch index and active thread count start at zero on each load.
            kernelDef[i].setLastDispatchIndex(0);
            kernelDef[i].setNumActiveThread(0);

            // An instance is created only to check that the class can be built, then dropped;
            // failure is logged and the definition is kept.
            try {
                //Validate the message processor exists.
                Class.forName(kernelDef[i].getProcessClassName()).newInstance();
            } catch (ClassNotFoundException cnfe) {
                sE1Logger.severe(2,"JdeNetConfig: ClassNotFoundException "+cnfe.getMessage()+ " for newInstance, "+processClassName,null,null, cnfe);
            } catch (Exception e) {
                sE1Logger.severe(2,"JdeNetConfig: Exception " + e,null,null, e);
            }
        }
        
         }
    }
    
    /**
     * Accessor for the serviceNameConnect property.
     */
    public int getServiceNameConnect() {
        return serviceNameConnect;
    }
    
    /**
     * Accessor for the serviceNameListen property.
     */
    public int getServiceNameListen() {
        return serviceNameListen;
    }
    
    /**
     * Accessor for the netHostName property.
     */
    public String getNetHostName() {
        return netHostName;
    }
    
    /**
     * Accessor for the netTrace property.
     */
    public String getNetTrace() {
        return netTrace;
    }
    
    /**
     * Accessor for the MaxPoolSize property.
     */
    public int getMaxPoolSize() {
        return maxPoolSize;
    }
    
    /**
     * Accessor for the EnterpriseServerTimeout property.
     */
    public int getEnterpriseServerTimeout() {
        return enterpriseServerTimeout;
    }
    /**
     * Accessor for the maxKernelRanges property.
     */
    public int getMaxKernelType() {
        return maxKernelType;
    }

    /**
     * Accessor for the Kernel Definitions (JDENET_KERNEL_DEF1 --> JDENET_KERNEL_DEF_n).
     */
    public JdeNetKernelDef[] getKernelDefinition() {
        // Null happens before load, or when load ran only the enterprise-server branch; null is
        // still returned after the stack dump.
        if(null==kernelDef) {
            sE1Logger.severe(2,"JdeNetConfig: kernelDef is null! Dumping stack to standard error",null,null, null);
            Thread.dumpStack();
        }
        return kernelDef;
    }

    /**
     * toString method, dump properties for debugging.
     */
    @Override
    public String toString() {
        // Allows about 40 characters per kernel definition so the buffer rarely grows.
        StringBuffer buffer = new StringBuffer(200+(kernelDef == null ? 0 : kernelDef.length*40));
        String newLine = "\n";
        buffer.append("JDENET Configuration:").append(newLine);
        buffer.append("   serviceNameConnect: ").append(serviceNameConnect).append(newLine);
        buffer.append("   serviceNameListen: ").append(serviceNameListen).append(newLine);
        buffer.append("   maxPoolSize: ").append(maxPoolSize).append(newLine);
        buffer.append("   enterpriseServerTimeoutSize: ").append(enterpriseServerTimeout).append(newLine);
        buffer.append("   netTrace: ").append(netTrace).append(newLine);
        buffer.append("   maxKernelType: ").append(maxKernelType).append(newLine);
        // Each definition is printed with a 1-based number, matching its section name.
        if(maxKernelType>0 && null != kernelDef) {
            for(int i=0; i<kernelDef.length; i++) {
                buffer.append("Kernel Definition ").append(i+1).append(":" + newLine).append(kernelDef[i]);
                buffer.append(newLine);
            }
        }
        return buffer.toString();
    }
    
    //  Service_Name_Connect
    
    public void setServiceNameConnect(int serviceConnect) {
        this.serviceNameConnect = serviceConnect;
    }
    
    //  Service_Name_Listen
    
    public void setServiceNameListen(int serviceListen) {
        this.serviceNameListen = serviceListen;
    }

}

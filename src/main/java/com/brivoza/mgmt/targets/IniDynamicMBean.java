package com.brivoza.mgmt.targets;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.targets.depserver.DeploymentServer;
import com.brivoza.mgmt.targets.entserver.EnterpriseServer;
import com.brivoza.mgmt.targets.mgmtconsole.ManagementConsole;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanParameterInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.modelmbean.ModelMBeanAttributeInfo;
import javax.management.modelmbean.ModelMBeanConstructorInfo;
import javax.management.modelmbean.ModelMBeanInfo;
import javax.management.modelmbean.ModelMBeanInfoSupport;
import javax.management.modelmbean.ModelMBeanNotificationInfo;
import javax.management.modelmbean.ModelMBeanOperationInfo;

import oracle.xml.parser.v2.XMLElement;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.modeler.AttributeInfo;
import org.apache.commons.modeler.ManagedBean;

/**
 * This is a base class for a DynamicMBean type that provided direct access to a Management Server to an underlying
 * INI file that contains its configuration.
 */
public class IniDynamicMBean extends NotificationBroadcasterSupport implements DynamicMBean, MBeanRegistration {

  /** The Logger instance for this class. */
  private static Logger logger = Logger.getLogger(IniDynamicMBean.class.getName());

  /** When set, this INI section is read instead of the section configured for the attribute. */
  protected String iniSectionOverride = null;

  /** The JMX ObjectName that will be used when this MBean is registered with the MBeanServer. */
  protected ObjectName objectName;

  /** The filesystem path and name of the INI file from which this MBean exposes the content of an Enterprise Server. */
  protected String filename;

  /** The parser instance being used to manage access to the underlying Enterprise Server INI file. */
  private INIFileParser parser;

  /** The Commons Modeler Managed Bean metadata used to determine the structure of this management MBean. */
  private ManagedBean mb = null;

  /** This property contains an instance of the MBean Server instance that will be used to register MBeans. */
  private MBeanServer mBeanServer = null;

  /** This property contains the ManagedTarget parent object for this IniDynamicMBean. */
  protected ManagedTarget parent = null;

  /** This property contains the E1 Management Target Type associated with this IniDynamicMBean. */
  protected String targetType = null;
  
  /** This property contains the instance name associated with this IniDynamicMBean. */
  protected String instanceName = null;

  /** The time the INI file was last read into memory. */
  protected long lastReadTime = 0;

  /** This property contains a reference to the underlying configuration file on the filesystem. */
  protected File configFile = null;

  /** This property contains the name of the server group that this MBean signifies or contains. */
  protected String serverGroupName = null;

	public final String PASSWORD_MASK = "**********";
	public final int	MIN_3DES_PASS = 12; // minimum length of a 3DES encrypted password
	public final int  MAX_3DES_10_CHAR_ENC_BYTES = 32; // maximum length of a 3DES encrypted password
	
	  String[] iniEntriesToBeCleanedUp = {
	   
	  		"jde.ini:UBE:ubeSendMessage",
	  		"jde.ini:UBE:UbeDBOutputlocation"
	  		};



  // CONSTRUCTORS

  /**
   * Constructs a new IniDynamicMBean that will be managed by the specified ManagedTarget and based on the supplied
   * commons modeler configuration.
   *
   * @param parent a ManagedTarget instance responsible for the MBean being constructed
   * @param metricName the name of the metric associated with this configuration file
   * @throws Exception if the parent is null, the managed bean cannot be found or the configuration file cannot be
   * read or created
   */
  public IniDynamicMBean(ManagedTarget parent, String metricName) throws Exception {
    if (parent == null) {
      throw new IllegalArgumentException("The ManagedTarget parent must be set.");
    }
    this.parent = parent;

    // Determine/record the target name and type
    instanceName = parent.getInstanceName();
    targetType = parent.getTargetType();

    mb = parent.getRegistry().findManagedBean(metricName);
    if (mb == null) {
      throw new Exception("Unable to find the commons modeler managed bean for metric with name '" +
          metricName + ".");
    }

    // Get the full path of the configuration file being managed by this MBean
    String configDir = parent.getConfigDir();
    filename = configDir + File.separatorChar + E1AgentUtils.getField(mb.getFields(), "configFile");
    configFile = new File(filename);

    // The parser may already be shared with other MBeans on the same file, so all reads and writes
    // on it go through synchronized (parser) blocks.
    parser = INIFileParser.getInstance(filename, true);
  }

  /**
   * Constructs a new IniDynamicMBean for the given Enterprise Server with the specified name and based on the
   * supplied commons modeler configuration.
   *
   * @param instanceName the name of the server enviornment associated with this MBean
   * @param targetType the type of the target being managed by this MBean
   * @param filename the name of the INI file being exposed by this IniDynamicMBean
   * @param metricName the name of the metric associated with this configuration file
   * @throws Exception if the managed bean cannot be found or the configuration file cannot be read or created
   */
  public IniDynamicMBean(String instanceName, String targetType, String filename, String metricName) throws Exception {
    this.instanceName = instanceName;
    this.targetType = targetType;

    mb = Server.getServer().getRegistry().findManagedBean(metricName);
    if (mb == null) {
      throw new Exception("Unable to find the commons modeler managed bean for metric with name '" +
          metricName + ".");
    }

    this.filename = filename;
    configFile = new File(filename);

    parser = INIFileParser.getInstance(filename, true);
  }

  /**
   * Constructs a new IniDynamicMBean for the given Server Group within the Management Console with the specified
   * name and based on the supplied commons modeler configuration.
   *
   * @param serverGroupName the name of the server group associated with this MBean
   * @param instanceName the name of the server instance associated with this MBean
   * @param targetType the type of the target being managed by this MBean
   * @param filename the name of the INI file being exposed by this IniDynamicMBean
   * @param metricName the name of the metric associated with this configuration file
   * @param mb the Metric Commons Manage Bean Object
   * @throws Exception if the managed bean is null or the configuration file cannot be read or created
   */
  public IniDynamicMBean(String serverGroupName, String instanceName, String targetType, String filename, String metricName,
                         ManagedBean mb) throws Exception {

    this.serverGroupName = serverGroupName;
    this.instanceName = instanceName;
    this.targetType = targetType;
    this.mb = mb;

    if (mb == null) {
      throw new Exception("Unable to find the commons modeler managed bean for metric with name '" +
          metricName + ".");
    }

    // This IniDynamicMBean represents a grouping of Management Servers that exist within the Management Console
    // so the parent must be the Management Console.
    parent = ManagementConsole.getInstance();

    this.filename = filename;

    configFile = new File(filename);

    parser = INIFileParser.getInstance(filename, true);
  }

  /**
   * Constructs a new IniDynamicMBean used to represent a configuration file maintained by an existing Enterprise Server.
   *
   * @param parent a ManagedTarget instance this IniDynamicMBean will reference as its parent
   * @param instanceName the name of the server instance associated with this MBean
   * @param metricName the name of the metric collected by the underlying Commons Collector
   * @param jdePath the path on the filesystem where this MBean will search for the configuration file
   * @param jdeIni the name of the configuration file this MBean will expose
   * @throws Exception if the parent is null, the managed bean cannot be found or the configuration file cannot be
   * read or created
   */
  public IniDynamicMBean(ManagedTarget parent, String instanceName, String metricName, String jdePath, String jdeIni) throws Exception {
    if (parent == null) {
      throw new IllegalArgumentException("The ManagedTarget parent must be set.");
    }
    this.parent = parent;

    // Determine/record the target name and type
    this.instanceName = instanceName;
    targetType = parent.getTargetType();

    mb = parent.getRegistry().findManagedBean(metricName);
    if (mb == null) {
      throw new Exception("Unable to find the commons modeler managed bean for metric with name '" +
          metricName + ".");
    }

    filename = jdePath + File.separatorChar + jdeIni + "_" +
        E1AgentUtils.getField(mb.getFields(), "configFile");
    configFile = new File(filename);

    parser = INIFileParser.getInstance(filename, true);
  }

  // EXPOSED METHODS

  /**
   * Signals this IniDynamicMBean to reload its representation of the underlying configuration file.
   */
  private void reload() {
    // Check to see if we neeed to reload this file
    if (configFile.lastModified() > lastReadTime) {

      try {
        // Loading and parsing are done under one lock so that a concurrent getValue never sees the
        // cleared vectors that loadFile leaves before parseLines refills them.
        synchronized (parser) {
          parser.loadFile();
          parser.parseLines();
        }
        // The time is taken from the file's own modification time, not the clock. A save by this
        // process also advances it, so the next access rereads the file, including this MBean's
        // own writes.
        lastReadTime = configFile.lastModified();

      } catch (IOException e) {
        logger.log(Level.WARNING,
            "Caught an exception while reloading the contents of the INI file '" + filename +
            "' (" + e.getLocalizedMessage() + ")");
      }
    }
  }

  // DYNAMIC MBEAN IMPLEMENTATIONS

  /**
   * Returns the value of a specific attribute defined for this MBean.
   *
   * @param attributeName The name of the attribute to be retrieved
   * @throws AttributeNotFoundException if the operation did not succeed ( the attribute could not be retrieved)
   * @throws MBeanException if an exception was thrown by the MBean upon trying to retrieve the attribute,
   * it will await any RunTimeException
   */
  public Object getAttribute(String attributeName) throws MBeanException, MBeanException, AttributeNotFoundException {
    // Attributes answered directly by this MBean
    if ("filename".equals(attributeName)) {
      return filename;
    }
    else if ("modelerType".equals(attributeName)) {
      return getClass().getName();
    }

    // For other attributes, retrieve the data from the associated configuration file
    AttributeInfo info = null;
    for (int i=0; i<mb.getAttributes().length; i++) {
      if (mb.getAttributes()[i].getName().equals(attributeName)) {
        info = mb.getAttributes()[i];
        break;
      }
    }
    if (info == null) {
      throw new AttributeNotFoundException("Unable to find attribute named '" + attributeName +
          "' in managed bean '" + mb.getName() + ".");
    }

    reload();

    String value;
    synchronized (parser) {
      // Reads honor iniSectionOverride when it is set. Writes go through getSectionName, which
      // ignores it, so subclasses that want both to follow the override must override
      // getSectionName.
      value = parser.getValue(iniSectionOverride != null ? iniSectionOverride : E1AgentUtils.getField(info, "iniSection"), E1AgentUtils.getField(info, "storedName"));
    }

    // If this data is marked as secured and is encoded, mask it when the tools
    // support encrypted passwords, otherwise decrypt it before returning it.
    if (value != null && value.length() > 0 && Base64.isBase64(value.getBytes())
        && "true".equals(E1AgentUtils.getField(info.getFields(), "secure")))
    {
        try
		{
			// With tools that support encrypted passwords, the stored value is never returned in
			// plain form when it is recognized as encrypted. An AES (V1) value is always masked. A
			// value that V1 cannot decode is masked only when it is at least MIN_3DES_PASS
			// characters long; shorter values are returned as stored.
			if ( CanSupportEncryptedPassword() )
			{
				if ( E1AgentUtils.DecodeBufferV1(value).length()  == 0)
				{
					if ( value.length() >=MIN_3DES_PASS )
					{
						value = PASSWORD_MASK; 
					}					
				}
				else
				{
					value = PASSWORD_MASK;
				}
			}
			else
			{
				// Older tools store 3DES output in Base64, so the stored text is Base64-decoded
				// and decrypted and the clear text is returned to the caller.
				E1Agent.getAgent();
				value = new String(E1Agent.decrypt(Base64.decodeBase64(value.getBytes())));
			}			
        } 
        catch (Exception e) 
        {
			// On a decrypt failure the raw stored value is returned unchanged.
			logger.log(Level.WARNING, "Unable to decrypt the attribute '" + getEntryName(info)
					+ "' to INI file '" + filename , e);
        }
    }
    // The INI value is always text; it is converted to the attribute's declared type here.
    return E1AgentUtils.castToObject(value, info.getType());
  }

  /**
   * Sets the value of a specific attribute of this MBean.
   *
   * @param attribute The identification of the attribute to be set and the new value
   * @throws AttributeNotFoundException if the operation did not succeed ( the attribute could not be set)
   * @throws MBeanException if an exception was thrown by the MBean upon trying to set the attribute,
   * it will await any RunTimeException
   */
  public void setAttribute(Attribute attribute) throws MBeanException, MBeanException, AttributeNotFoundException {
    setAttributeWithUserName(attribute, null); // sets the user name to null
  }

  /**
    * Sets the value of a specific attribute of this MBean.
    *
    * @param attribute The identification of the attribute to be set and the new value
    * @param recordHistory if history is to be recorded
    * @throws AttributeNotFoundException if the operation did not succeed ( the attribute could not be set)
    * @throws MBeanException if an exception was thrown by the MBean upon trying to set the attribute,
    * it will await any RunTimeException
    */
   public void setAttribute(Attribute attribute, boolean recordHistory) throws MBeanException, MBeanException, AttributeNotFoundException {
     setAttributeWithUserName(attribute, null, recordHistory); // sets the user name to null
   }

  /**
   * Sets the value of a specific attribute of this MBean.
   *
   * @param attribute the identification of the attribute to be set and the new value
   * @param userName the user name who set the attribute
   * @throws AttributeNotFoundException if the operation did not succeed ( the attribute could not be set)
   * @throws MBeanException if an exception was thrown by the MBean upon trying to set the attribute,
   * it will await any RunTimeException
   */
 public void setAttributeWithUserName(Attribute attribute, String userName) throws MBeanException, MBeanException, AttributeNotFoundException {
    // invoke the full signture of this method and set the history flag to true
    setAttributeWithUserName(attribute,userName, true);
 }


  /**
   * Sets the value of a specific attribute of this MBean with a specified user name.
   *
   * @param attribute the identification of the attribute to be set and the new value
   * @param userName the user name who set the attribute, null if not known
   * @param recordHistory a flag to bypass history setting
   * @throws AttributeNotFoundException if the operation did not succeed ( the attribute could not be set)
   * @throws MBeanException if an exception was thrown by the MBean upon trying to set the attribute,
   * it will await any RunTimeException
   */
  public void setAttributeWithUserName(Attribute attribute, String userName, boolean recordHistory) throws MBeanException, MBeanException, AttributeNotFoundException {
    if ("filename".equals(attribute.getName())) {
      filename = attribute.getValue().toString();
      reload();
      return;
    }
    else if ("modelerType".equals(attribute.getName())) {
      return;
    }

    // For other attributes, retrieve the data from the associated configuration file
    AttributeInfo info = null;
    for (int i=0; i<mb.getAttributes().length; i++) {
      if (mb.getAttributes()[i].getName().equals(attribute.getName())) {
        info = mb.getAttributes()[i];
        break;
      }
    }
    if (info == null) {
      throw new AttributeNotFoundException("Unable to find attribute named '" + attribute.getName() +
          "' in managed bean '" + mb.getName() + ".");
    }

    boolean secure = "true".equals(E1AgentUtils.getField(info.getFields(), "secure"));
    if (!secure) {
  	logger.log(Level.FINER, "Setting the attribute '" + attribute.getName() + "' to value '" +
  			attribute.getValue() + "' in INI file '" + filename + "'.");
    }

    try {
      String value;
      synchronized (parser) {
        reload();
    	value =  parser.getValue(getSectionName(info), getEntryName(info));		
      }
      
      String current = value;
      
      String newValue = attribute.getValue().toString();      
      
      // A client echoing back PASSWORD_MASK means the password was not edited, so nothing is
      // written. The re-encode token with an empty stored value has nothing to re-encode. getValue
      // returns "" rather than null, so value.length() is safe here.
      if (PASSWORD_MASK.equals(newValue) || (newValue.equals(";;**<ENCODEDECODE>**;;")&& 0 == value.length())) {
    	logger.log(Level.FINE, "Ignoring new Value");
        return;
      }

      // Decode the currently stored secure value
      
      if (null != current && current.length() > 0 && secure && true == Base64.isBase64(current.getBytes()))
		{
			try
			{
				// Values shorter than MIN_3DES_PASS are taken to be plain text and are left as
				// they are.
				if ( current.length() >= MIN_3DES_PASS )
				{
					if ( CanSupportEncryptedPassword() )
					{
						String decoded = E1AgentUtils.DecodeBufferV1(current);
						if ( decoded.length()  == 0)
						{
							// Not AES encoded, fall back to 3DES
							if ( current.endsWith("=") && current.length() <= MAX_3DES_10_CHAR_ENC_BYTES)
							{
								logger.log(Level.FINE, "Encoded using 3DES");
								E1Agent.getAgent();
								current = new String(E1Agent.decrypt(Base64.decodeBase64(current.getBytes())));
							}
						}
						else
						{
							logger.log(Level.FINE, "Encoded using new AES");
							if (newValue == ";;**<ENCODEDECODE>**;;")
								return;
							   
							current = decoded;
						}
					}
					else
					{
						if ( current.endsWith("=") )
						{
							logger.log(Level.FINE, "Encoded using 3DES");
							E1Agent.getAgent();
							current = new String(E1Agent.decrypt(Base64.decodeBase64(current.getBytes())));
						}
					}				
				}
			}
			catch (Exception e)
			{
				logger.log(Level.WARNING, "Unable to decrypt the attribute '" + attribute.getName()
						+ "' to INI file '" + filename,	e);
			}			
		}
		// New secret values are encrypted before they are stored. With tools of 9.2 or later the
		// SiteKey scheme (V3) is used, with 9.1.4 or later AES (V1), and older tools get 3DES in
		// Base64.
		if (null != newValue && newValue.length() > 0 && secure && false == PASSWORD_MASK.equals(newValue)&& false == newValue.equals(";;**<ENCODEDECODE>**;;"))
		{ 
			try
			{
				if (CanSupportEncryptedPassword())
				{
					String encoded ="";
					if (CanSupportSiteKey())
					{
						logger.log(Level.FINE, "Encode using SiteKey");
						encoded = E1AgentUtils.EncodeBufferV3(newValue);
						if (encoded ==""|| encoded.length() == 0)
						{
							logger.log(Level.WARNING, "V3 Encoding Failed. Issue with SiteKey Encryption. Password will not be stored");
						}
					}
					else
					{
						logger.log(Level.FINE, "Encode using AES");
						encoded = E1AgentUtils.EncodeBufferV1(newValue);
					}
					// An empty result means encoding failed; the clear value is never stored.
					if (encoded.length() == 0)
					{
						throw new Exception("Encoding failed");
					}
					newValue = encoded;
				}
				else
				{
					logger.log(Level.FINE, "Encode using 3DES");
					E1Agent.getAgent();
					newValue = new String(Base64.encodeBase64(E1Agent.encrypt(newValue.getBytes())));
				}
			}
			catch (Exception e)
			{
				// newValue still holds the clear text, so nothing is written.
				logger.log(Level.WARNING,"Unable to encrypt the attribute '" + attribute.getName()+ "' to INI file '" + filename+ "', the changes will be lost.", e);
				throw new MBeanException(e);
			}
		}

		// The re-encode token asks for the value already stored to be written again under the
		// current scheme. newValue starts as the stored value, so any branch that does not replace
		// it rewrites the file unchanged.
		if (newValue != null && newValue.equals(";;**<ENCODEDECODE>**;;")&& null!= current && current.length() > 0)
		{
			try
			{
				newValue=value;
				if ( CanSupportEncryptedPassword() && secure)
				{
					if (CanSupportSiteKey())
					{
						logger.log(Level.FINE, "Encode using SiteKey");
						newValue = E1AgentUtils.EncodeBufferV3(current);
						if (newValue ==""|| newValue.length() == 0)
						{
							logger.log(Level.WARNING, "V3 Encoding Failed. Issue with SiteKey Encryption. Password will not be encrypted");
						}
					}
					else
					{
						logger.log(Level.FINE, "Encode using AES");
						newValue = E1AgentUtils.EncodeBufferV1(current);
					}
					if (newValue.length() != 0)
					{
						logger.log(Level.FINE, "Encrypting '" + filename + "'->["+getSectionName(info)+"]," + getEntryName(info));
					}
					else
					{
						// If the new scheme returns nothing, the stored value is written back
						// unchanged.
						newValue = value;
						logger.log(Level.FINE, "Error Encrypting'" + filename + "'->["+getSectionName(info)+"]," + getEntryName(info));
					}
		
				}
				else
				{		 // For pre 9.1.4 tools
					if (secure)
					{
						E1Agent.getAgent();
						newValue = new String(Base64.encodeBase64(E1Agent.encrypt(current.getBytes())));
						logger.log(Level.FINE, "Pre 9.1.4 tools, Encoding (3DES) '" + filename + "'->["+getSectionName(info)+"]," + getEntryName(info));
					}
					
					// For an attribute not marked secure, a value that looks encoded is decoded
					// back to clear text. A value that V1 cannot decode and that ends in "=" is
					// treated as 3DES.
					if ( false == secure && Base64.isBase64(value.getBytes()) )
					{
						if ( value.length() >= MIN_3DES_PASS )
						{
							newValue = E1AgentUtils.DecodeBufferV1(value);
							
							if ( newValue.length()  == 0 && value.endsWith("=") )
							{
								logger.log(Level.FINE, "Pre 9.1.4 tools, Decoding (3DES) '" + filename + "'->["+getSectionName(info)+"]," + getEntryName(info));
								E1Agent.getAgent();
								newValue = new String(E1Agent.decrypt(Base64.decodeBase64(value.getBytes())));
							}					
							else
							{
								logger.log(Level.FINE, "Pre 9.1.4 tools, Decoding (AES) '" + filename + "'->["+getSectionName(info)+"]," + getEntryName(info));
							}
						}else
						{
							logger.log(Level.FINE, "Pre 9.1.4 tools, Pass Len > 11,No Decoding '" + filename + "'->["+getSectionName(info)+"]," + getEntryName(info));
							newValue = value;
						}	
					}
					else
					{
						logger.log(Level.FINE, "Pre 9.1.4 tools, No Decoding '" + filename + "'->["+getSectionName(info)+"]," + getEntryName(info));
						newValue = value;
					}
				}
				
				
			}
			catch (Exception e)
			{
				logger.log(Level.WARNING, "Unable to encrypt/decrypt the attribute '" + attribute.getName()
						+ "' to INI file '" + filename + "', the changes will be lost.", e);
			}

		}
  
      // setValue saves the whole file immediately, because the parser was created with
      // saveOnChange set.
      synchronized (parser) {
        parser.setValue(getSectionName(info), getEntryName(info), newValue);
      }

      // For a secure attribute, resubmitting the stored value unchanged still counts as a change
      // once a SiteKey exists. This is how re-encoding under the SiteKey gets a history entry.
      int changed = 0; 
      if (secure) //password was not modified BUT SiteKey is most likely created
      {
    	  if (value.equals(attribute.getValue().toString()))
    	  {
	    	  if (E1AgentUtils.doesSiteKeyExist())
	    	  {
	    		  changed = 1;	//We need to set changed to 1, so that history entry is created
	    	  }
    	  }
      }
    
      // History and a notification are produced only for registered MBeans (objectName set) that
      // have a parent, and only when recordHistory is true. The decoded old value is compared with
      // the submitted value, not with the encoded text that was written.
      if ( parent != null && recordHistory && objectName != null && (current == null && attribute.getValue() != null || !current.equals(attribute.getValue().toString()) || changed == 1)) {

        XMLElement element = parent.recordHistoricalEvent("configMetricChanged");
        element.setAttribute("objectName", objectName.toString());
        // Secure values never reach the history document; only a placeholder is written.
        if (secure ) {
          element.setAttribute("oldValue", "<encrypted>");
        }
        else {
          element.setAttribute("oldValue", value != null ? value : "[null]");
        }
        if (secure ) {
          element.setAttribute("newValue", "<encrypted>");
        }
        else {
          element.setAttribute("newValue", newValue != null ? newValue : "[null]");
        }
        element.setAttribute("name", info.getName());
        if (userName != null)
          element.setAttribute("userName", userName);

       String field = E1AgentUtils.getField(info, "messageID");
       if (field != null) {
         element.setAttribute("messageID", field);
       }
       // The message ID of the whole managed bean is recorded alongside the one for the attribute,
       // when either is defined.
       String parentField = E1AgentUtils.getField(mb.getFields(), "messageID");
       if (parentField != null) {
         element.setAttribute("parentMessageID", parentField);
       }

       parent.saveHistoryDocument();

       // Notify the registered listeners of the change
       Notification notification = new Notification("Ini.Attribute.Changed", objectName, System.currentTimeMillis(),
          filename);
        sendNotification(notification);
      }
    }
    catch (IOException e) {
      logger.log(Level.WARNING, "Unable to save the attribute '" + attribute.getName() + "' to INI file '" + filename +
          "', the changes will be lost.", e);
      throw new MBeanException(e);
    }
  }

  /**
   * Returns the INI section in which the given attribute is stored.
   */
  protected String getSectionName(AttributeInfo info) {
    return E1AgentUtils.getField(info, "iniSection");
  }

  /**
   * Returns the INI entry name under which the given attribute is stored.
   */
  protected String getEntryName(AttributeInfo info) {
    return E1AgentUtils.getField(info, "storedName");
  }

  /**
   * This method returns the full set of attributes known by this IniDynamicMBean along with their values.
   *
   * @param includeAll if all attributes should be included regardless of permissions settings
   * @param permissions an array of String objects defining the viewPermissions that this MBean is allowed to display.
   *
   * @return a Map object where the keys are the name of the attributes and the values are Attribute objects
   */
  public TreeMap<String, Attribute> getAllAttributes(boolean includeAll, String[] permissions) {
    // Each entry is keyed "section:entry" and holds an Attribute named
    // "key:metricGroup:messageID". For example, attribute "port" stored as Port in [SVR] with
    // group g and no message ID gives key "SVR:Port" and name "port:g:null". Values come from the
    // parser's current copy, without a reload.
    TreeMap map = new TreeMap();

    // Retrieve the MBean information for this MBean used to populate the modeler type, description, etc for the
    // entire group
    MBeanInfo mBeanInfo;
    try {
      // The MBean must already be registered, because its info is fetched back from the server by
      // objectName. On any failure an empty map is returned.
      mBeanInfo = Server.getServer().getMBeanServer().getMBeanInfo(objectName);
    } catch(Exception e) {
      logger.log(Level.WARNING, "Unexpected error accessing MBean server (" + e.getMessage() + ")", e);
      return map;
    }
    ModelMBeanAttributeInfo attributes[] = (ModelMBeanAttributeInfo[])mBeanInfo.getAttributes();
    if (attributes == null) { return map; }

    // Get the master modeler attributes needed later for merges
    String modelerType = null;
    Boolean serverGroupConfigIgnore = false;
    Boolean serverGroupConfigIgnoreMaster = false;

    try {
      modelerType = (String)((ModelMBeanInfo)mBeanInfo).getMBeanDescriptor().getFieldValue("metricGroup");
      // A serverGroupConfigIgnore set on the whole bean applies to every attribute and cannot be
      // turned off per attribute.
      serverGroupConfigIgnoreMaster = Boolean.valueOf((String)((ModelMBeanInfo)mBeanInfo).getMBeanDescriptor().getFieldValue("serverGroupConfigIgnore"));
    } catch (MBeanException e) {
      return map;
    }

    // Create the master map of Attributes
    for (int i=0; i<attributes.length; i++) {
      if ("modelerType".equals(attributes[i].getName())||attributes[i].getName() == null) { continue; }

      String viewPermission = (String)attributes[i].getDescriptor().getFieldValue("viewPermission");
      // Attributes with no viewPermission are always included. Those with one are included only
      // when includeAll is set or the permission is in the list.
      if (!includeAll && viewPermission != null && !hasPermission(permissions, viewPermission)) {
        continue;
      }

      serverGroupConfigIgnore = serverGroupConfigIgnoreMaster || Boolean.valueOf((String)attributes[i].getDescriptor().getFieldValue("serverGroupConfigIgnore"));
      String messageID = (String)attributes[i].getDescriptor().getFieldValue("messageID");

      // This typically a JDE INI abstraction
      String iniSection = (String)attributes[i].getDescriptor().getFieldValue("iniSection");
      String iniEntry = (String)attributes[i].getDescriptor().getFieldValue("storedName");

      // Create a key for this element
      String key = (serverGroupConfigIgnore ? "serverGroupConfigIgnore" + attributes[i].getName() : attributes[i].getName());

      // Only entries with a stored name are mapped
      if(iniEntry != null){
        logger.finest("Creating map entry '" + iniSection + ":" + iniEntry + ", {"+
          key + ":" + modelerType + ":"+ messageID + "," + parser.getValue(iniSection, iniEntry) + "}'");
      map.put(iniSection + ":" + iniEntry,
        new Attribute(key + ":" + modelerType + ":" + messageID,
                      parser.getValue(iniSection, iniEntry)));
        }
    }

    return map;
  }

  /**
   * This method will determine whether the provided permission is among the given set of permissions.
   *
   * @param permissions the list of permissions that should be set in a manner accessible by the caller of this
   * method
   * @param permission the name of the ViewPermission or PerformPermission being checked.
   * @return a boolean value that will be true if the permission is in the list and false if not
   */
  protected boolean hasPermission(String[] permissions, String permission) {
    // A null permission never matches. A null permissions array is not accepted here.
    if (permission == null) { return false; }
    for (int i=0; i<permissions.length; i++) {
      if (permission.equals(permissions[i])) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the value of the specified attributes.
   *
   * @param names the array of the names of the atributes to be read
   * @return the list of the retrieved attributes and their values
   */
  public AttributeList getAttributes(String[] names) {
    // Returns null, not an empty list, when no names are given. Attributes that fail are logged
    // and left out of the result.
    if (names == null || names.length == 0) {
      return null;
    }
    AttributeList list = new AttributeList();

    for (int i=0; i<names.length; i++) {
      try {
        list.add(new Attribute(names[i], getAttribute(names[i])));
      } catch (Exception e) {
        logger.log(Level.WARNING, "Error adding attribute '" + names[i] + "' to list. (" +
            e.getLocalizedMessage() + ")");
      }
    }

    return list;
  }

  /**
   * Sets the values of several attributes of this MBean.
   *
   * @param list the list of attributes to set on this MBean to be set in the MBean.
   * @return the list of the attributes that were set, with their new values
   */
  public AttributeList setAttributes(AttributeList list) {
    // Each attribute is set on its own, and a failure does not stop the rest. The list returned is
    // the input list, whether or not every set succeeded.
    Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      try {
        Attribute attribute = (Attribute)iterator.next();
        setAttribute(attribute);
      } catch (Exception e) {
        logger.log(Level.WARNING, "Error setting attribute. (" + e.getLocalizedMessage() + ")");
      }
    }
    return list;
  }

  /**
   * Invokes an operation on this MBean.
   *
   * @param actionName The name of the action to be invoked
   * @param params An array containing the parameters to be set when the action is invoked
   * @param signature An array containing the signature of the action.
   * @return The object returned by the action, which is represented in the MBean by an object, null for void methods.
   * @throws MBeanException  if an exception is thrown by the MBean's invoked method
   * @throws ReflectionException if an exception is thrown while trying to invoke the method
   */
  public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException {
    // Operations are matched by name and exact signature strings. Anything unmatched, including
    // validateAttribute, returns null without error.
    if ("reload".equals(actionName) && (params == null || params.length == 0)) {
      reload();
    }
    else if ("performDefaultConfig".equals(actionName)
        && signature != null && signature.length == 1
        && "java.lang.String".equals(signature[0])) {
          performDefaultConfig((String)params[0]);
    }
    else if ( "getAllAttributes".equals(actionName)
        && signature != null && signature.length == 2
        && "boolean".equals(signature[0]) && "[Ljava.lang.String;".equals(signature[1])
    ){
      return getAllAttributes(((Boolean)params[0]).booleanValue(), (String[])params[1]);
    }
    else if ( "validateAttribute".equals(actionName)
        && signature != null && signature.length == 1
        && "java.lang.String".equals(signature[0])
    ){
      return null;
    }
    else if ( "setAttributeWithUserName".equals(actionName)
        && signature != null && signature.length == 2
        && "javax.management.Attribute".equals(signature[0])
        && "java.lang.String".equals(signature[1])
    ) {
      try {
        setAttributeWithUserName((Attribute)params[0], (String)params[1]);
      } catch (AttributeNotFoundException e) {
        throw new MBeanException(e);
      }
    }

    return null;
  }

  /**
   * Provides the exposed attributes and operations of this MBean.
   *
   * @return an instance of the MBeanInfo class that provides the description of the object's characteristics
   */
  public MBeanInfo getMBeanInfo()
  {
    ModelMBeanInfo info = mb.createMBeanInfo();

    ModelMBeanOperationInfo operations[];
    // setAttributeWithUserName is appended to the modeler's operations so JMX clients can call it
    // through invoke. If building the new info fails, the modeler's info is returned unchanged.
    operations = new ModelMBeanOperationInfo[info.getOperations().length + 1];
    System.arraycopy(info.getOperations(), 0, operations, 0, info.getOperations().length);
    try {
      operations[info.getOperations().length] = new ModelMBeanOperationInfo
          ("setAttributeWithUserName", "Sets Attribute With User Name",
              new MBeanParameterInfo[] {
                  new MBeanParameterInfo("attribute", "javax.management.Attribute", "Attribute"),
                  new MBeanParameterInfo("userName", "java.lang.String", "User Name")
              }, "java.lang.Object", ModelMBeanOperationInfo.ACTION);

      info = new ModelMBeanInfoSupport(info.getClassName(), info.getDescription(),
          (ModelMBeanAttributeInfo[])info.getAttributes(),
          (ModelMBeanConstructorInfo[])info.getConstructors(),
          operations,
          (ModelMBeanNotificationInfo[])info.getNotifications());

    } catch (Throwable e) {
      // Just leave the info alone in case of error
    }
    return (MBeanInfo) info;
  }

  public ObjectName preRegister(MBeanServer mBeanServer, ObjectName name) throws Exception {

    this.mBeanServer = mBeanServer;
    Hashtable hashtable = new Hashtable();
    hashtable.put("instanceName", instanceName);
    hashtable.put("targetType", targetType);
    hashtable.put("metricType", "config");
    if(serverGroupName != null){
     // Group names are quoted because they may contain characters that are not allowed in an
     // unquoted ObjectName value.
     hashtable.put("groupName", ObjectName.quote(serverGroupName));
    }

    // If the provided ManagedBean has a non-empty MetricGroup, add it to the ObjectName.

    if (mb != null && mb.createMBeanInfo() != null) {
      Object fieldValue = mb.createMBeanInfo().getMBeanDescriptor().getFieldValue("metricGroup");
      // metricGroup becomes a key only when it is non-empty, because an ObjectName key cannot have
      // an empty value.
      if (fieldValue != null && fieldValue.toString().length() > 0) {
        hashtable.put("metricGroup", fieldValue.toString());
      }
    }

    // Setup and return JMX ObjectName for this MBean
    hashtable.put("metricName", mb.getName());
    // Key order does not matter for ObjectName equality. The domain is always "jde".
    this.objectName = new ObjectName("jde", hashtable);
    return this.objectName;
  }

  public void postRegister(Boolean registrationDone) {
    // if the parent extends NotificationListener, register it for this MBean's notifications
    if (parent != null && parent instanceof NotificationListener) {
      // The parent is subscribed with no filter, so it receives every notification this MBean
      // sends.
      addNotificationListener((NotificationListener)parent, null, null);
    }
  }

  public void preDeregister() {
    // if the parent extends NotificationListener, unsubsribe to avoid holding onto a reference to the parent
    if (parent != null && parent instanceof NotificationListener) {
      try {
        removeNotificationListener((NotificationListener)parent);
      } catch (Exception e) {
        logger.fine("Could not remove the notification listener for bean");
      }
    }
  }

  public void postDeregister() {
    // Clearing objectName stops setAttribute from recording history or sending notifications after
    // deregistration.
    mBeanServer = null;
    objectName = null;
  }

  /**
   * This method is invoked to initialize the first time this MBean is declared to the Management Server and
   * is intended to setup any sort of default data when it is first setup.
   *
   * @param mode Name of mode for performing default configuration
   */
  public void performDefaultConfig(String mode){
    // Metadata comes from getMBeanInfo, not the server, so this works before registration.
    // objectName may still be null then.
    ModelMBeanAttributeInfo attributes[] = (ModelMBeanAttributeInfo[])getMBeanInfo().getAttributes();
    if (attributes == null) { return; }

    for (int i=0; i<attributes.length; i++) {
      if ("modelerType".equals(attributes[i].getName())) { continue; }

      // If this entry has a platform defined by the attribute and this is not that plaftorm, skip it
      String iniSection = (String)attributes[i].getDescriptor().getFieldValue("iniSection");
      String iniEntry = (String)attributes[i].getDescriptor().getFieldValue("storedName");
      String platforms=
          (String)attributes[i].getDescriptor().getFieldValue("platforms");

      // Determine if there is a platform defined and if that platform is the target
      // for this configuration. If not, go to the next entry
      String platformId = E1Agent.getAgent().getPlatform();
      // The platform list is matched by substring, so an attribute with no platforms applies
      // everywhere.
      if (platforms == null || ( platforms.indexOf(platformId) != -1)) {

        if (iniSection == null || iniEntry == null) { 
          continue; // Only attributes stored in the INI file are configured
        }

        logger.log(Level.FINEST, "Determining the default value for attribute '" + attributes[i].getName() +
          "' for ini section '" + iniSection + "', entry '" + iniEntry + "'.");
          
          // remove obsolete INI entries
   			  cleanupIniEntries();

    	  boolean bTarget64Bit = false;
    	  boolean fixPathRequired = false;

    	  if(targetType == "entserver")
    	  {
    	    // Determine the bitness of the EnterpriseServer we're managing, so the
    	    // matching default value is used below
    	    if(parent instanceof EnterpriseServer) {
    	      bTarget64Bit = (((EnterpriseServer)parent).isTarget64Bit());
	       		logger.log(Level.FINEST, "Check Enterprise Server target bitness of ini:    "
    	          + ((bTarget64Bit) ? "64-bit" : "32-bit"));

    	 			// The server path entries are reset to their default value when the server requires it
    	 			if(iniSection.equals("SVR") && ((EnterpriseServer)parent).isServerPathIniUpdateRequired()
    	             && (iniEntry.equals("BinPath") ||
    	             iniEntry.equals("ObjectPath")||
    	             iniEntry.equals("LibPath")  ||
    	             iniEntry.equals("LibVPath")   )
    	              )
    	 				{   // Need to store 32-bit entries on such 64-bit platforms
			logger.log(Level.FINEST, "Need to reset the default value for attribute '" + attributes[i].getName() + "' to 32-bit value for pre-9.2.3 release");
    	          fixPathRequired = true;
    	 				}
    	    }
    	  }

    	  String defaultValue = null;
    		   
    	  // Default lookup order for 64-bit Enterprise Server targets is default64.<platform>,
    	  // then default64, then default.<platform>, then default. All other targets start at
    	  // default.<platform>.
    	  if(bTarget64Bit) {    	      

	    	  // If a 64-bit specific default field is provided, use that first	  
	  		  defaultValue = (String) attributes[i].getDescriptor().getFieldValue("default64." + E1Agent.getAgent().getPlatform());
	  		  if(defaultValue == null) {
	  				// If no value found, try the generic bitness specific default
	  				defaultValue = (String) attributes[i].getDescriptor().getFieldValue("default64");
	  		  }
    	  }
    	  
    	  if(!bTarget64Bit || defaultValue == null)
    	  {
    	    defaultValue = (String) attributes[i].getDescriptor().getFieldValue("default." + E1Agent.getAgent().getPlatform());
          if (defaultValue == null) {            
    		    defaultValue = (String) attributes[i].getDescriptor().getFieldValue("default");
          }
          else
          {
            logger.log(Level.FINER, "Using platform specfic value of '" + defaultValue + "'.");
          }
    	  }

    	  
    	  if (defaultValue == null) { // No default value is specfied, do nothing.
          logger.log(Level.FINEST, "There is no default value for attribute '" +
              attributes[i].getName() + "' for ini section '" + iniSection + "', entry '" + iniEntry + "'," +
              " ignoring.");
    	  }
        // If the mode isn't a "resetData" mode and something is set, leave the value alone
        // unless it is marked to be replaced.
        else if (!"resetData".equals(mode) && !"".equals(parser.getValue(iniSectionOverride != null ? iniSectionOverride : iniSection, iniEntry)))
        {
          String replaceOnChange = (String)attributes[i].getDescriptor().
              getFieldValue("replaceOnChangeComponent");
         
          if((replaceOnChange != null && replaceOnChange.equals("true")) || fixPathRequired)
          {
            logger.log(Level.FINEST, "replaceOnChangeComponent is set, Setting the default value for attribute '" +
              attributes[i].getName() + "' to value '" + defaultValue + "'");
          try {
            boolean recordHistory = !"noHistory".equals(mode);
            setAttribute(new Attribute(attributes[i].getName(), E1AgentUtils.castToObject(defaultValue, attributes[i].getType())),
                          recordHistory);
          } catch (Exception e) {
            logger.log(Level.FINE, "Unable to set the default value for object '" +
                objectName + "', attribute '" + attributes[i].getName() + "' to value '" + defaultValue +
                "' (" + e.getMessage() + ")");
          }
        }
      }
      else {
        // Just set the default value
        logger.log(Level.FINEST, "Setting the default value for attribute '" +
        attributes[i].getName() + "' to value '" + defaultValue + "'");
        try {
          boolean recordHistory = !"noHistory".equals(mode);
          setAttribute(new Attribute(attributes[i].getName(), E1AgentUtils.castToObject(defaultValue, attributes[i].getType())),
                        recordHistory);
        } catch (Exception e) {
          logger.log(Level.FINE, "Unable to set the default value for object '" +
              objectName + "', attribute '" + attributes[i].getName() + "' to value '" + defaultValue +
              "' (" + e.getMessage() + ")");
        }
      }

      logger.log(Level.FINER, "Determining the defaultEntryMustContain value for attribute '" +
          attributes[i].getName() + "' for ini section '" + iniSection + "', entry '" + iniEntry + "'.");

      // Determine if there is a value, possibly per platform, that the entry must contain
    	  String defaultEntry = null;
      // After defaults are applied, defaultEntryMustContain names a substring the value must
      // include. It is added only if it is missing.
      defaultEntry = (String)attributes[i].getDescriptor().
        getFieldValue("defaultEntryMustContain." + E1Agent.getAgent().getPlatform());
      if (defaultEntry == null) {
          	defaultEntry = (String)attributes[i].getDescriptor().
          getFieldValue("defaultEntryMustContain");
      } else {
        logger.log(Level.FINER, "Using platform specfic value for defaultEntryMustContain of '" + defaultEntry + "'.");
      }
      
      if (defaultEntry == null) {
        logger.log(Level.FINEST, "There is no defaultEntryMustContain value for attribute '" +
            attributes[i].getName() + "' for ini section '" + iniSection + "', entry '" + iniEntry + "'," +
            " ignoring.");
        continue;
      }

      // Read the current value and ensure that defaultEntry exists in it, if not, add it
      try {
        String currentValue = getAttribute(attributes[i].getName()).toString();
        // The containment test is a plain substring search, so an entry that appears inside a
        // longer token counts as present.
        if (!(currentValue.indexOf(defaultEntry) == -1)) {
          logger.log(Level.FINER, defaultEntry + " for attribute '" +
              attributes[i].getName() + "' for ini section '" + iniSection + "', entry '" + iniEntry + "'" +
              " already exists.  Ignoring");
          continue;
        }

        StringBuffer sb = new StringBuffer(currentValue);

        // Determine if there is a defaultEntryMustContainAndBeBefore, if so, ensure it exists and the defaultEntryMustContain is before it.
        logger.log(Level.FINEST, "Determining the defaultEntryMustContainAndBeBefore value for attribute '" +
              attributes[i].getName() + "' for ini section '" + iniSection + "', entry '" + iniEntry + "'.");

        String defaultEntryBefore = null;
    		
        defaultEntryBefore = (String)attributes[i].getDescriptor().
            getFieldValue("defaultEntryMustContainAndBeBefore." + E1Agent.getAgent().getPlatform());
        if (defaultEntryBefore == null) {
    		  defaultEntryBefore = (String)attributes[i].getDescriptor().getFieldValue("defaultEntryMustContainAndBeBefore");
        }

        if (defaultEntryBefore == null) {
          logger.log(Level.FINEST, "There is no defaultEntryMustContainAndBeBefore value for attribute '" +
              attributes[i].getName() + "' for ini section '" + iniSection + "', entry '" + iniEntry + "'," +
              " ignoring.");

          // With no ordering rule, the entry is appended as-is, with no separator added.
          sb.append(defaultEntry);
        }
        else {
          logger.log(Level.FINE, "Updating the value for object '" + objectName +
                "' to have additional value '" + defaultEntry + "' but that value shall not come before '" +
                defaultEntryBefore + "' in the list of values.");


          int i2 = sb.indexOf(defaultEntryBefore);
          if (i2 == -1) {
            logger.log(Level.FINE, defaultEntryBefore + " not in the list of values.  Appending '" + defaultEntry + "' to the end.");
            sb.append(defaultEntry);
          }
          else {
            // The entry goes in directly before the match. For example, "A,B" with B at
            // index 2 and entry "X," inserts at 2, giving "A,X,B".
            sb.insert(i2, defaultEntry);
          }
        }

        // Put it back here
        setAttribute(new Attribute(attributes[i].getName(), E1AgentUtils.castToObject(sb.toString(), attributes[i].getType())));

      }
      catch (Exception e) {
        logger.log(Level.FINE, "Unable to set the defaultEntryMustContain value for object '" +
            objectName + "', attribute '" + attributes[i].getName() + "' with value '" + defaultEntry);
      }
    }
  }
  }


	/**
	 * This method will decide if the version of the configuration associated
	 * with this IniDynamicMBean is capable of encrypted password or not.
	 * 
	 * @return true if the version is 9.1.4 or later, false otherwise
	 */
	public boolean CanSupportEncryptedPassword()
	{
		// Database and management console targets always support encrypted passwords
		String s = "";
		
		// Database drivers and the management console count as supporting encrypted passwords
		// whatever their version.
		if ("dadriver".equalsIgnoreCase(targetType))
		{
			return true;
		}
		
		if ("oradb".equalsIgnoreCase(targetType))
		{
			return true;
		}	
		
		if ("mgmtconsole".equalsIgnoreCase(targetType))
		{
			return true;
		}	

    if ("mssqldb".equalsIgnoreCase(targetType))
    {
      return true;
    }

    if ("db2db".equalsIgnoreCase(targetType))
    {
      return true;
    }
	
		//Verify if its AS component
		if (! ("sbfserver".equalsIgnoreCase(targetType) 
							|| "webserver".equalsIgnoreCase(targetType) 
							|| "rteserver".equalsIgnoreCase(targetType) 
							|| "entserver".equalsIgnoreCase(targetType)
							|| "restserver".equalsIgnoreCase(targetType)
							|| "adfserver".equalsIgnoreCase(targetType)
							|| "orchestratorstudio".equalsIgnoreCase(targetType)
							|| "collabportal".equalsIgnoreCase(targetType)
							||"depserver".equalsIgnoreCase(targetType)))
		{
			return false;
		}
		
		// version values look like 9.1.0.3, 9.1.4.0 etc
		try 
		{		
				// The Enterprise or Deployment Server reports its own version. Other targets, or
				// an empty version, fall back to scf-manifest.xml under the install path.
				if (targetType == "entserver" && parent instanceof EnterpriseServer) 
				{
					s = ((EnterpriseServer)parent).getVersion();
				}
				else if(targetType == "depserver" && parent instanceof DeploymentServer)
				{
				  s = ((DeploymentServer)parent).getVersion();
				}
				// Fall back to the version in scf-manifest.xml
				if (s == null || s.length() == 0)
				{
					s = (String)E1AgentUtils.extractXMLValue(parent.getInstallPath() + 
							File.separatorChar + "scf-manifest.xml", 
							"/scf-manifest/@version", "java.lang.String", null);
				}
		
				if (s == null || s.length() == 0)
				{
					logger.log(Level.FINE, "CanSupportEncryptedPassword()-> Version is null in scf-manifest.xml");
					return false;
				}
				
				String strVer = s.trim();		
				
				E1AgentUtils.E1ToolsVersion oRequired = new E1AgentUtils.E1ToolsVersion("9.1.4");
				E1AgentUtils.E1ToolsVersion oTemp = new E1AgentUtils.E1ToolsVersion(strVer);
			
				// The result is true for tools 9.1.4 or later. A missing or unparseable version
				// gives false.
				if ( oTemp.compareTo(oRequired) <  0)
				{
					return false;
				}
				else
				{
					return true;
				}
		}
		catch (Exception e) {
    		logger.log(Level.WARNING, "CanSupportEncryptedPassword()->Caught an exception while retrieving the Tools Version", e);
    		return false;
   		}
	}
	/**
	* This method will decide if the version of the configuration associated
	* with this MBean is is capable of using Site Key or not.
	*
	* @return true if the version is 9.2 or later, false otherwise
	*/
	public boolean CanSupportSiteKey()
	{
		String s = "";
		try
		{
		    if (targetType == "entserver" && parent instanceof EnterpriseServer)
		    {
		        s = ((EnterpriseServer)parent).getVersion();
		    }
		    else if(targetType == "depserver" && parent instanceof DeploymentServer)
		    {
		        s = ((DeploymentServer)parent).getVersion();
		    }

		    // Fall back to the version in scf-manifest.xml
		    if (s == null || s.length() == 0)
		    {
		        s = (String)E1AgentUtils.extractXMLValue(parent.getInstallPath() +
		               File.separatorChar + "scf-manifest.xml",
		               "/scf-manifest/@version", "java.lang.String", null);
		    }

		    if (s == null || s.length() == 0)
		    {
		       logger.log(Level.FINE, "CanSupportSiteKey()-> Version is null in scf-manifest.xml");
		       return false;
		    }

		    String strVer = s.trim();

		    E1AgentUtils.E1ToolsVersion oRequired = new E1AgentUtils.E1ToolsVersion("9.2");
		    E1AgentUtils.E1ToolsVersion oTemp = new E1AgentUtils.E1ToolsVersion(strVer);


		    // The result is true for tools 9.2 or later, using the same version sources as
		    // CanSupportEncryptedPassword.
		    if ( oTemp.compareTo(oRequired) <  0)
		    {
		    	return false;
		    }
		    else
		    {
		        return true;
		    }
		}
		catch (Exception e)
		{
		    logger.log(Level.WARNING, "CanSupportSiteKey()->Caught an exception while retrieving the Tools Version", e);
		    return false;
		}

	}
  /**
   * Each entry has the form "file:section:entry". It is deleted only from a parser whose file name
   * ends with that file name, compared case-insensitively.
   */
  public void cleanupIniEntries()
  {		
	  for(String collabSection: iniEntriesToBeCleanedUp)
		{
			StringTokenizer st = new StringTokenizer(collabSection, ":");
			String iniFileName = st.nextToken();
			String section = st.nextToken();
			String entry = st.nextToken();
	
			if (parser.fileName.toLowerCase().endsWith(iniFileName.toLowerCase()))
			{
				try 
				{				
					parser.deleteValue(section, entry);
				} catch (IOException e) {
					logger.log(Level.SEVERE,"Unable to remove "+entry+" from ["+section+"] manual cleanup maybe required.");
				}
			}
		}
	}
  /**
   * A utility class that can read, parse and then write a Windows INI-formatted file.  The class
   * will maintain a copy of the file in memory, listing the file's subjects and their values.
   * After being initialized, a client can query the object to retrieve the values for any
   * specific [subject, variable] combination, and can modify the in memory values.  If the class
   * is constructed with the saveOnChange flag set to true, each set operation on the class will
   * cause a write of the in-memory file to disk.
   */
  public static class INIFileParser {
  
    // The list of lines in the current INI file.
    protected Vector lines;
  
    // The list of data subjects. Each one is unique.
    protected Vector subjects;
  
    // This is a 2-dimensional list.  The i-th item of this list is a list of variable names
    // for the i-th subject.  The j-th item of that sub-list is the name of the j-th variable
    // under the i-th subject.
    protected Vector variables;
    
    // Similar to the variables list, this 2-dimensional list contains the value of each
    // variable.  It corresponds with the variables values so that, for example, values[i][j]
    // is the value of variables[i][j] for the i-th subject.
    protected Vector values;
 
    // Keep the name used to create this instance.
    protected String fileName;
    
    // This boolean will tell the object to save the file
    // every time it changes.
    protected boolean saveOnChange = false;
    
    // Use this hash table to keep track of the objects
    // created on a per-file basis.  See the getInstance
    // method.
  	private static Hashtable parserTable = new Hashtable();
    
    public static INIFileParser getInstance(String filename, boolean saveChanges) throws IOException {
    	INIFileParser parser = null;
      synchronized (INIFileParser.class) {
				// Parsers are cached per lower-cased path, so every MBean naming the same file (in
				// any letter case) shares one parser and one in-memory copy. This is why callers
				// lock on the parser rather than on the MBean.
				if (!parserTable.containsKey(filename.toLowerCase())) {
					parserTable.put(filename.toLowerCase(), new INIFileParser( filename, saveChanges ));
				}
				parser = (INIFileParser)parserTable.get(filename.toLowerCase());
      }
    	return parser;
    }
    
    private INIFileParser( String filename, boolean saveChanges ) throws IOException {
        this.saveOnChange = saveChanges;
        this.fileName = filename;
        // A missing file is created with a single comment line, so the parser always starts from
        // an existing file.
        if ( ( new File( filename ) ).exists() || createFile() ) {
         	loadFile();
        	parseLines();
        }
    }
    
    // Setup the parser's internal data structures by reading the file.
    public synchronized void loadFile() throws IOException {
      lines = new Vector(); // Initiialize
      subjects = new Vector();
      variables = new Vector();
      values = new Vector();

      // Read lines of ini file
		  BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(fileName)));
			String line = "";
			while ((line = in.readLine()) != null) {
				// Lines are trimmed as they are read, so indentation and trailing blanks are not
				// kept when the file is saved.
				lines.addElement(line.trim());
			}

			in.close();
    }
    
    // Create a new blank file.
    protected synchronized boolean createFile() throws IOException {
    	File target = new File( fileName );
    	// The parent directories are created as needed; failing to create them is reported as an
    	// IOException.
    	if (!target.getParentFile().exists()) {
    		if (!target.getParentFile().mkdirs()) {
    			throw new IOException("Unable to create the configuration file '"
  	  			+ target.getAbsolutePath() + "';  verify the operating system user has appropriate privelages.");
    		}
    	}
      DataOutputStream out = new DataOutputStream(new FileOutputStream( target ) );
      out.writeBytes( ";INI File: " + fileName + System.getProperty("line.separator"));
      out.close();
    	return true;
    }

	// Read each of the lines from the file.  The first strings that are parsed in must be subject
	// names so that later additions can be added under their appropriate subjects.  No variables
	// will be added under the empty subject given at the start.
	public synchronized void parseLines() throws IOException {
      Object aLine = null;
		String current_subject = null;
		for (int i = 0; i < lines.size(); i++) {
			aLine = lines.elementAt(i);
			// Assignments before the first section header get a null section, and addValue drops
			// them.
			if (isaSubject((String)aLine)) current_subject = ((String)aLine).substring(1,((String)aLine).length()-1);
			else if (isanAssignment((String)aLine)) addAssignment(current_subject, (String)aLine);
		}
    }
    
    // Add a specific assignment to the internal data structures.
    protected synchronized boolean addAssignment(String subject, String assignment) throws IOException {
    	// The line is split at the first "=", so "a=b=c" gives variable "a" and value "b=c". Lines
    	// with an empty name or value are not recorded.
    	int eqSignLoc = assignment.indexOf("=");
    	String variable = assignment.substring(0,eqSignLoc);
    	String value = assignment.substring(eqSignLoc+1,assignment.length());
    	// Don't allow empty assignments
    	if (value.length() == 0 || variable.length() == 0) return false;
    	return addValue( subject, variable, value, false );    	
    }
    
    // Add a specific value to the internal data structures.  A complete file-schema
    // update is done.  Also, the data is added to the file if that option is enabled.
    public synchronized boolean setValue(String subject, String variable, String value) throws IOException {
			boolean status = addValue( subject, variable, value, true );
			if ( saveOnChange ) saveFile(); // make sure the file is saved.
			return status;
    }

	// Add a specific value to the internal lists.  The subject, variable name and value
	// are passed as Strings.
	protected synchronized boolean addValue(String subj, String var, String value, boolean updateSchema) throws IOException {
		// Null or empty section and variable names are rejected with false, and nothing is stored.
		if (subj == null || subj.length() == 0) return false;
		if (var == null || var.length() == 0) return false;
		if (!subjects.contains(subj)) {
			subjects.addElement(subj);
			variables.addElement(new Vector());
			values.addElement(new Vector());
		}

		int ndx = subjects.indexOf(subj);
		Vector var_list = (Vector)variables.elementAt(ndx);
		Vector val_list = (Vector)values.elementAt(ndx);
		// A repeated variable keeps its first position, and its value is overwritten, so the last
		// assignment in the file wins.
		if (!var_list.contains(var)){
			var_list.addElement(var);
			val_list.addElement(value);
		}
		val_list.setElementAt(value, var_list.indexOf(var));
		if (updateSchema) setLine(subj, var, value);
		return true;
	}

	// Check to see if the given line matches the pattern for a subject.  That is, does it start and end with
	// square brackets?
	protected synchronized boolean isaSubject(String line) {
		return (line.startsWith("[") && line.endsWith("]")) ? true : false;
	}

	// Set the value for the given subject and variable name.  If a line for the variable
	// exists, it is re-written with the new value.  If no such line is designated
	// in the file, this method will insert it.
	protected synchronized void setLine(String subject, String variable, String value) {
		// Determine where to place the value.
		int section_ndx = findSubjectLine( subject );
		if ( section_ndx == -1 ) { // case: ensuring that the subject is valid
			section_ndx = insertNewSubjectInOrder( subject );
		}
		int end_of_section_ndx = endOfSubject( section_ndx );
		int current_assignment_ndx = findAssignmentBetween( variable, section_ndx, end_of_section_ndx );
		// If they want a list of server components, the parsing of the line into value = data
		// will not work.  Just print out the value if they've made it the variable.
		if ("SERVER COMPONENTS".equalsIgnoreCase(subject)) {
			if ( current_assignment_ndx == -1 ) { // case: this doesn't exist, add it to the block.
				insertNewLineBetween( variable,  section_ndx + 1, end_of_section_ndx );
			}
			else { // case: variable exists, modify its value.
				lines.setElementAt( variable, current_assignment_ndx );
			}
			return;	
		}
		// Just an ordinary assignment.
		else if ( current_assignment_ndx == -1 ) { // case: this doesn't exist, add it to the block.
			insertNewLineBetween( variable + "=" + value,  section_ndx + 1, end_of_section_ndx );
		}
		else { // case: variable exists, modify its value.
			lines.setElementAt(variable + "=" + value , current_assignment_ndx );
		}
	}

	// This subject name does not exist in the system.  We are to enter it
	// in a manner that will wind up in alphabetical order.
	protected int insertNewSubjectInOrder( String subject ) {

		// A new section is placed before the first existing header that sorts after it (ignoring
		// case), followed by a blank line. The returned index is the new header's line.
		subject = "[" + subject + "]";
		String current_line = null;
		for ( int i = 0; i < lines.size(); i++ ) {
			current_line = (String)lines.elementAt( i );
			if ( isaSubject( current_line )) {
				if ( subject.compareToIgnoreCase( current_line ) < 0 ) {
					lines.insertElementAt( subject, i );
					lines.insertElementAt( "", i + 1);
					return i;
				}
			}
		}
		// It sorts after all existing subjects, add it at the end.
		lines.addElement(""); 
		addSubjectLine(subject.substring(1, subject.length()-1));
		return lines.size()-1;
	}
	
	// Insert the requested line at the slot between the start position and the end position provided.  The new
	// data will be slotted in in a manner that preserves alphabetical sorting, if needed.
	protected void insertNewLineBetween( String to_place, int start, int stop ) {
		for (int i = start; i < stop; i++ ) {
			// The comparison uses the whole "name=value" line, case-insensitively, against every
			// line in the block, comments included.
			if (to_place.compareToIgnoreCase((String)lines.elementAt(i)) < 0) {
				lines.insertElementAt(to_place, i);
				return;
			}
		}
		lines.insertElementAt(to_place,stop); // place it at the end, just before the buffer line
	}

	// Find the index of the requested variable in the lines list, if it occurs.
	protected synchronized int findAssignmentLine(String subject, String variable) {
		int section_start = findSubjectLine( subject );
		int section_end = endOfSubject( section_start );
		return findAssignmentBetween( variable, section_start, section_end );
	}
	
	protected synchronized int findAssignmentBetween(String variable, int start, int end ) {
		String current_line;
		for (int i = start; i < end; i++ ) {
			current_line =  ((String)lines.elementAt(i));
			// Matching is case-sensitive and requires "=" right after the name, so "Port =1" is
			// not found for "Port".
			if (current_line.startsWith(variable + "=")) {
				return i;
			}
		}
		return -1;
	}
	
	// Add a subject line.
	protected synchronized void addSubjectLine(String subject) {
		lines.addElement("[" + subject + "]");
	}
	
	// Returns the array index of a specific subject.  If the subject is not there, -1 is returned.
	protected synchronized int findSubjectLine(String subject) {
		String subject_finder = "[" + subject + "]";
		for (int i = 0; i < lines.size(); i++) {
			// Section headers must match exactly, including case.
			if (subject_finder.equals((String)lines.elementAt(i))) return i;
		}
		return -1; // did not find it
	}
	
	// Perform a search for the end of the list of a set of assignment.  This position will be just beyond
	// the end of the last assignment, or in the case where no assignments exist just after the subject name.
	protected synchronized int endOfSubject( int start_position ) {
		// The end is just after the last assignment, so comments and blank lines that follow it
		// stay outside the section. A new entry lands before them.
		int end_of_block = start_position + 1;
		if (start_position >= lines.size()) return lines.size();
		for (int i = start_position + 1; i < lines.size(); i++){
			if (isanAssignment((String) lines.elementAt(i))) {
				end_of_block = i + 1;
			}
			if (isaSubject((String) lines.elementAt(i))) return end_of_block;
		}
		return end_of_block;
	}
	
	// Check to see if a given line contains an equal sign and is not a comment.  JDE INIs use
	// this sign between a variable name and its value.  When parsing for assignments, only lines
	// containing it will be taken into consideration.
	protected synchronized boolean isanAssignment(String line) {
		// Only lines starting with ";" or "#" count as comments; any other line holding "=" is an
		// assignment.
		if ((line.indexOf("=") != -1) && !(line.startsWith(";") || line.startsWith("#"))) return true;
		return false;
	}
	
	// Return a copy of the lines in this file.
	public synchronized Vector getLines() {
		return (Vector)(lines.clone());
	}
    
    // Return a list of all the variables in a specific subject area.  The list comes
    // out in the form in which it was originally inserted into the file.
    public synchronized String[] getVariables( String subject ) {
      int subjectNdx = subjects.indexOf( subject );
      if ( subjectNdx != -1 ) {
        Vector var_list = (Vector)variables.elementAt( subjectNdx );
        String[] copy = new String[ var_list.size() ];
        var_list.copyInto( copy );
        return copy;
      }
      return new String[0];
    }
    
    // Return a list of all the subjects in this file.
    public synchronized String[] getSubjects() {
      String [] subjectCopy = new String[subjects.size()];
      subjects.copyInto( subjectCopy );
      return subjectCopy;
    }
    
    // Get the actual text string stored at a [subject variable] slot.
    public synchronized String getValue( String subject, String variable ) {
			int subjectNdx = subjects.indexOf( subject );
			// Missing sections and variables both read as "", never null.
			if ( subjectNdx == -1 ) return "";  // Just return an empty string, not null.
      Vector value_list = (Vector)values.elementAt( subjectNdx );
      int variableNdx = ((Vector)variables.elementAt( subjectNdx )).indexOf( variable );
      return ( variableNdx != -1 )?
              (String)value_list.elementAt( variableNdx ):
              "";
    }
    
    // Remove an assignment from the in-memory representation of this file.  The file is
    // not saved unless saveOnChange is true.
    public synchronized void deleteValue(String subject, String variable) throws IOException {
      int subjectNdx = subjects.indexOf( subject );
      if ( subjectNdx == -1 ) return;
      Vector value_list = (Vector)values.elementAt( subjectNdx );
      Vector variable_list = (Vector)variables.elementAt( subjectNdx );
      int variableNdx = variable_list.indexOf( variable );
      if ( variableNdx != -1 ) {
        value_list.removeElementAt( variableNdx );
        variable_list.removeElementAt( variableNdx );
        int line_ndx = findAssignmentLine( subject, variable );
        if ( line_ndx != -1 ) lines.removeElementAt( line_ndx );
        // Removing the last variable also removes its section, header included.
        if ( variable_list.size() == 0 ) deleteSubject( subject ); // nothing under this subject, remove it.
        if ( saveOnChange ) saveFile(); // make sure the file is saved.
      }
    }
    
    public synchronized void deleteSubject( String subject ) throws IOException {
      int subjectNdx = subjects.indexOf( subject );	    	
      if ( subjectNdx == -1 ) return;
      values.removeElementAt( subjectNdx );
      variables.removeElementAt( subjectNdx );
      subjects.removeElementAt( subjectNdx );
      
      int subject_line = findSubjectLine( subject );
      int end_line = endOfSubject( subject_line );
      // This removes from the header through the last assignment. Comments after the last
      // assignment stay in place.
      for (int i = subject_line; i < end_line; i++ ) {
      	lines.removeElementAt( subject_line );
      }
      if ( saveOnChange ) saveFile(); // make sure the file is saved.
    }
    
    public synchronized void saveFile() throws IOException {
        // Only on Windows is the file written under an exclusive lock; other platforms overwrite
        // it directly.
        if ( E1Agent.getAgent().getPlatform().equals("windows") ) {
        		saveFileWindows();
            return;
        }
	     	DataOutputStream out = new DataOutputStream( new BufferedOutputStream( new FileOutputStream( fileName ) ) );
	  		for (int i = 0; i < lines.size(); i++) {
	    			out.writeBytes( (String)lines.elementAt(i) + System.getProperty("line.separator"));
	  		}
	  		out.close(); // overwrite the old file
    }
    
    public synchronized void saveFileWindows() throws IOException {
        // Write through an exclusive lock on the file channel, staging the content
        // in a temporary file first.
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        Path path = null;
        // Try to lock the file for writing.
        synchronized (this) {
		        IniDynamicMBean.logger.log(Level.FINEST," WRITE = " + fileName + " , LINES = " + lines.size());
	        try {
	        	path = Paths.get(fileName);
            fileChannel = FileChannel.open(path, StandardOpenOption.CREATE, StandardOpenOption.WRITE );
            // tryLock returns null when another process holds the file. A lock already held in
            // this JVM throws instead, which the catch below handles by closing the channel and
            // rethrowing.
            fileLock = fileChannel.tryLock(0, Long.MAX_VALUE, false);
    
            if (fileLock != null && fileLock.isValid()) {
                if (fileLock.isShared()) {
                    // The file lock is not exclusive, fail...
		            	IniDynamicMBean.logger.log(Level.FINEST,"WRITE = LOCK IS NOT EXCLUSIVE " + fileLock);
                    throw new IOException(); 
                }
		        	IniDynamicMBean.logger.log(Level.FINEST,"WRITE = LOCK IS EXCLUSIVE " + fileLock);
            }        	
	        } catch (Exception e ) {
            if (fileLock != null && fileLock.isValid()) {
                fileLock.close();
            }
            // Release the file channel
            if (fileChannel != null && fileChannel.isOpen()) {
                fileChannel.close();
            }
	        	IniDynamicMBean.logger.log(Level.SEVERE," WRITE = " + e.getMessage());
	        	throw e;
	        }

	        // Content is staged in a temporary file and then copied into the locked channel. The
	        // target is truncated only after the full text has been written out.
	        try {
	        	// Write the contents to a temporary file, then copy them to our current file
            File temp = File.createTempFile(path.toFile().getName(), "tmp");
            
            // We want to delete this file no matter what...
            temp.deleteOnExit();
        
            IniDynamicMBean.logger.log(Level.FINEST," WRITE = " + temp.getAbsolutePath());
            
			      DataOutputStream out = new DataOutputStream( new BufferedOutputStream( new FileOutputStream( temp ) ) );
			  		for (int i = 0; i < lines.size(); i++) {
			    			out.writeBytes( (String)lines.elementAt(i) + System.getProperty("line.separator"));
			  		}
			  		out.flush();
            
            // Copy the temporary file over the locked file and close off the locks
            fileChannel.truncate(0);
            fileChannel.transferFrom((new FileInputStream(temp)).getChannel(), 0, temp.length());
            // force(true) flushes both content and metadata, so the new modification time is seen
            // by reload.
            fileChannel.force(true);
            
            // Release the file lock
            if (fileLock != null && fileLock.isValid()) {
                fileLock.close();
            }        	

            // Release the file channel
            fileChannel.close();
            
            out.close();
            
            temp.delete();
	        } catch (Exception e ) {
	            if (fileLock != null && fileLock.isValid()) {
	                fileLock.close();
	            }
	            // Release the file channel
	            if (fileChannel != null && fileChannel.isOpen()) {
	                fileChannel.close();
	            }	        	
	        	IniDynamicMBean.logger.log(Level.SEVERE," WRITE = " + e.getMessage());
	        	throw e;
	        }
        
        }
    }
  }
  
}

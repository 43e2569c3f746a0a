/*
 * Wraps a generated subform proxy record as a form control, inheriting storage of the wrapped
 * object and unmarshalling from FDAControlCbImpl and exposing the proxy's name, application name
 * and control type through IFDASubFormProxy. Every accessor reaches the record through
 * getSubFormProxy. The control type is written only when it differs from the embedded default, so
 * a stored null always reads back as SUBFORMPROXYEMBEDDED.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDASubFormProxy;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBaseType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class FDASubFormProxyCbImpl extends FDAControlCbImpl implements IFDASubFormProxy,
    ICastorWrapper {
  /**
   * Shared factory that hands out a fresh FDASubFormProxyBuilderCbImpl on each call; the parent
   * record argument is ignored.
   */
  public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory() {
    public FDARecordBuilder createMetadataBuilder(IFDARecord parent) {
      return new FDASubFormProxyBuilderCbImpl();
    } // end createMetadataBuilder
    
  };

  private final static E1Logger sE1Logger = JdeLog.getE1Logger(FDASubFormProxyCbImpl.class.getName());
  
  /**
   * Control type reported whenever the wrapped record holds no control type, and never written to
   * it.
   */
  private static final IFDAControl.FDAControlTypes DEFAULT_SUBFORM_TYPE = IFDAControl.FDAControlTypes.SUBFORMPROXYEMBEDDED;

  public FDASubFormProxyCbImpl() {
	this(new FDASubFormProxy());
    if (sE1Logger.isDebug()) {
      sE1Logger.debug(25, "FDASubFormProxyCbImpl called", null, null, null);
    }
  }

  /**
   * No wrapped object is passed to the superclass here; it is filled in by unmarshal, so a failed
   * read leaves no usable record.
   */
  public FDASubFormProxyCbImpl(java.io.Reader stream)
      throws com.drarirex.pt.e1.base.metadata.exception.SerializationException {
    if (sE1Logger.isDebug()) {
      sE1Logger.debug(25, "FDASubFormProxyCbImpl(Reader) called", null, null,
        null);
    }
    unmarshal(stream);
  }

  public FDASubFormProxyCbImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy theSubFormProxy) {
	super(theSubFormProxy);
    if (sE1Logger.isDebug()) {
      sE1Logger.debug(25, "new GridControlCbImpl(FDASubFormProxy)", null, null, null);
    }
  }

  /**
   * Returns castor generated FDASubFormProxy object
   * 
   * @return castor generated FDASubFormProxy object
   */
  private com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy getSubFormProxy() {
    // Assumes the wrapped object is a generated FDASubFormProxy; wrapping any other type makes
    // every accessor throw ClassCastException.
    return  (com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy) getCastorObject();
  }
  
  /**
   * Generate and return the toString method for this object.
   * 
   * @return - The toString output, labelled IFDASubFormProxy
   *         <br>@see com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper
   */
  public String toString() {
    return ReflectionBasedToStringHelper.toString("IFDASubFormProxy", this);
  }

  
  /**
   * Names the generated class that this wrapper's stream form is read as.
   */
  protected Class getClassToUnmarshall() {
    return com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy.class;
  }


@Override
public NID getSubformProxyName() {
    return NID.createNIDNoThrow(getSubFormProxy().getSubFormProxyName());
}


@Override
public void setSubformProxyName(NID theFormName) {
    // A proxy name is mandatory, so null is rejected rather than cleared.
    if (null != theFormName) {
    	getSubFormProxy().setSubFormProxyName(theFormName.toString());
    }
    else
    {
    	throw new IllegalArgumentException("Subform Proxy name should not be null");
    }
}


@Override
public NID getSubformProxyApplicationName() {
    return NID.createNIDNoThrow(getSubFormProxy().getSubFormProxyApp());
}


@Override
public void setSubformProxyApplicationName(NID theAppName) {
    // Unlike the proxy name, null is passed on to the conversion helper instead of being rejected.
    getSubFormProxy().setSubFormProxyApp(DataTypeUtilities.NIDToString(theAppName));
}

public FDAControlTypes getControlType() {
    // A stored null means the default was chosen, either never set or set to the default, null or
    // UNDEFINED.
    if (null == getSubFormProxy().getControlType()) {
      return DEFAULT_SUBFORM_TYPE;
    }
    return FDAControlTypes.getEnumFromLabel(getSubFormProxy().getControlType().toString());
}
 
public void setControlType(FDAControlTypes type) {
	// For example, setting SUBFORMPROXYEMBEDDED stores null and getControlType still returns
	// SUBFORMPROXYEMBEDDED; any other type is stored by its label and read back through
	// getEnumFromLabel.
	if (null != type && FDAControlTypes.UNDEFINED != type && type != DEFAULT_SUBFORM_TYPE) {
		getSubFormProxy().setControlType(FDAControlBaseType.fromValue(type.toString()));
	} else {
		getSubFormProxy().setControlType((FDAControlBaseType)null);
	}
}

} // end FDASubFormProxyCbImpl

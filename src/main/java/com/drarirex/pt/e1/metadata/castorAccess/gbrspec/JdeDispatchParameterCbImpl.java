/*
 * Wraps a generated JdeDispParam and keeps an ERParamCOMCbImpl wrapper over its nested COM
 * parameter. The constructor makes sure that nested parameter exists, so getParameter never
 * returns null, and edits through it reach the object returned by getCastorObject. The two
 * secondary ids and the type kind map 0 to an absent value on write and absent back to 0 on read.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IERParamCOM;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERParamCOM;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.Optional;

/**
 * A dispatch parameter of a method invocation: the COM parameter passed and its secondary type
 * ids. Optional ids equal to their default of 0 are stored as absent.
 */
public class JdeDispatchParameterCbImpl implements ICastorWrapper
{
   private JdeDispParam thisCastorObj = null;
   private ERParamCOMCbImpl parameter;

   public JdeDispatchParameterCbImpl()
   {
      this(new JdeDispParam());
   }

   public JdeDispatchParameterCbImpl(JdeDispParam ip_castorObject)
   {
      super();
      thisCastorObj = ip_castorObject;
      // When the nested parameter is missing, a new wrapper is created and its castor object
      // attached, so the wrapper and the stored parameter are the same object.
      if(null == thisCastorObj.getERParamCOM())
      {
         parameter = new ERParamCOMCbImpl();
         thisCastorObj.setERParamCOM((ERParamCOM)parameter.getCastorObject());
      }
      else
      {
         parameter = new ERParamCOMCbImpl(thisCastorObj.getERParamCOM());
      }
   }

   public IERParamCOM getParameter()
   {
      return parameter;
   }

   public UnsignedInt getParameterType2()
   {
      // An absent id reads as 0, the same value the setter turns into absent.
      return new UnsignedInt(Optional.ofNullable(thisCastorObj.getIdType2()).orElse(0L));
   }

   public void setParameterType2(UnsignedInt paramType)
   {
      // For example, 0 stores null and 5 stores 5L; reading back gives 0 and 5.
      thisCastorObj.setIdType2(paramType.toLong() == 0 ? null : paramType.toLong());
   }

   public UnsignedInt getParameterType3()
   {
      return new UnsignedInt(Optional.ofNullable(thisCastorObj.getIdType3()).orElse(0L));
   }

   public void setParameterType3(UnsignedInt paramType)
   {
      thisCastorObj.setIdType3(paramType.toLong() == 0 ? null : paramType.toLong());
   }

   public int getTypeKind()
   {
      // An absent kind reads as 0.
      return Optional.ofNullable(thisCastorObj.getTypeKind()).orElse(0);
   }

   public void setTypeKind(int typeKind)
   {
      // Non-zero kinds are boxed and stored; 0 is stored as null, matching the getter's default.
      thisCastorObj.setTypeKind(typeKind == 0 ? null : typeKind);
   }

   public Object getCastorObject()
   {
      return thisCastorObj;
   }

   public String toString()
   {
      return ReflectionBasedToStringHelper.toString("JdeDispatchParameter", this);
   }
}

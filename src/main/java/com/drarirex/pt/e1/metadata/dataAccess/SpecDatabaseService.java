/*
 * Converts spec records between database rows and metadata objects, and is the shared base for
 * table-specific subclasses. Writing serializes an IMetaDataObject to UTF-8 XML and deflates it
 * (raw deflate, no zlib header) into a blob column, next to null OMW columns and the primary-key
 * fields the subclass supplies. Reading inflates the blob and deserializes it back into an object
 * of the subclass's spec type. Key selections and sorts are built from a JDESpecKey prefix. Insert
 * and update use the repository's per-user access when present, which writes the signon user into
 * a user column and also filters updates by it. JDBj XML import and export handle a single row
 * through E1CopyTableXML and reuse the same blob handling.
 */
package com.drarirex.pt.e1.metadata.dataAccess;

import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBCompositeSort;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBKeySelection;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSort;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecDBRepository;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.OMWData;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.exception.SerializerNotFoundException;
import com.drarirex.pt.e1.base.metadata.factory.Serializer;
import com.drarirex.pt.e1.base.metadata.factory.SerializerFactory;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.common.utilities.GZIPInflaterInputStream;
import com.drarirex.pt.e1.metadata.dataAccess.dataStructures.POTEXTDatabaseService;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import oracle.e1.database.copytablexml.E1CopyTableXML;
import oracle.e1.database.copytablexml.XMLStreamReaderWrapper;
import oracle.e1.database.copytablexml.XMLStreamWriterWrapper;

public abstract class SpecDatabaseService {
  /**
   * Passed as the nowrap flag to both the Deflater and the Inflater, so the blob holds raw deflate
   * data with no header or checksum; when false, getInflater returns null.
   */
  static final boolean COMPRESSED_SPECS = true;
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(SpecDatabaseService.class.getName()); 
  protected static final String UTF8_ENCODING = "UTF-8";
  /**
   * Static, so one template is shared by every subclass and instance; newUpdateFieldMap builds it
   * the first time it runs, giving every OMWFields alias a null value, and then adds it to each
   * update map.
   */
  protected static JDBFieldAssignment omwFieldMap = null; 
  private static final String JDEVERS_FIELD = "JDEVERS";
  private static final String CRTU_FIELD = "CRTU";
  /**
   * Builds a JDBKeySelection using the key passed in and the column count passed in.
   */
  public JDBKeySelection newKeySelection(JDESpecKey specKey, int columnCount) throws JDESpecException {
      // Builds an equality match on the first columnCount key columns, in alias order, for the RDB
      // index number held by the key; for example a four-column key with columnCount 2 binds
      // aliases[0] and aliases[1] only, giving a partial-key lookup.
      if(sE1Logger.isDebug()){
          StringBuffer sbuf = new StringBuffer(286) ;
          sbuf.append( " Entering newKeySelection with specKey = " + specKey );
          sbuf.append( " ,columnCount = " + columnCount );
          sE1Logger.debug(25,sbuf.toString(), null, null, null);
      }
      
      // Zero means no key restriction, and null is returned instead of an empty selection, so
      // callers must handle a null selection.
      if(columnCount == 0){
          if(sE1Logger.isDebug()){
          sE1Logger.debug(25," Exiting newKeySelection with a null JDBj Key Selection. No column count was specified. ", null, null, null);
          }
          return null;
      }
               
      if(columnCount < 0){
          sE1Logger.severe(25,"column count passed in was negative.",null, null, null);
          throw new IllegalArgumentException("column count passed in was negative.");  
      }
      
      if(specKey == null){
          StringBuffer sbuf = new StringBuffer(286) ;
          sbuf.append( "SpecKey passed in was null. Create a JDESpecKey and populate" );
          sbuf.append( " it with the key values for the first " + columnCount );
          sbuf.append( " number of columns ") ;
          sE1Logger.severe(25,sbuf.toString() ,null, null, null);
          throw new IllegalArgumentException(sbuf.toString());  
      }
      // The upper bound is the key's own column count; negative counts were already rejected
      // above.
      if(columnCount > specKey.getColumnCount()){
          StringBuffer sbuf = new StringBuffer(286) ;
          sbuf.append( "column count passed in exceeds the maximum defined for key (") ;
          sbuf.append( specKey.getColumnCount() + ")");
          sE1Logger.severe(25,sbuf.toString(),null, null, null);
          throw new IllegalArgumentException(sbuf.toString());
      }
      
      JDBFieldAssignment assignment = new JDBFieldAssignment();
      String[] fieldNames = specKey.getColumnAliases();
      JDBKeySelection rc = null;
      try{
           
          for(int i = 0; i < columnCount; i++){
              // Every column in the prefix must hold a value; a gap at position i is reported as
              // IllegalArgumentException rather than JDESpecException.
              if(!specKey.containsValue(i)){
                  sE1Logger.severe(25," Value has not been set for column location = " + i + " in spec key.",null, null, null);
                  throw new IllegalArgumentException(" Value has not been set for column location = " + i + " in spec key.");
              }
              assignment.addField(fieldNames[i], specKey.getValue(i));
          }           
        // The cast requires the key to be a SpecKeyImpl; any other JDESpecKey implementation fails
        // here with ClassCastException, which the JDBException handler does not catch.
        rc = new JDBKeySelection(((SpecKeyImpl)specKey).getRDBIndexNumber(), assignment);
      }catch(JDBException e){
          // JDBj errors from adding fields or building the selection are rethrown with the
          // offending key attached.
          throw new JDESpecException(JDESpecErrorCode.JDBj_KEY_CREATION_FAILURE, specKey);
      }      
      if(sE1Logger.isDebug()){
      sE1Logger.debug(25," Exiting newKeySelection with JDBj Key Selection = " + rc, null, null, null);
      }
      return rc;
  }
  
  /**
   * Builds a JDBSort selection using the specKey and columnCount passed in.
   */
  public JDBSort newKeySortFromKey(JDESpecKey specKey, int columnCount) throws JDESpecException{  
      // Pairs with newKeySelection: the key columns not bound by the selection prefix become
      // ascending sort fields, so rows matched by a partial key come back in key order; with
      // aliases A, B, C, D and columnCount 1 the sort is B, C, D ascending.
      if(sE1Logger.isDebug()){
          StringBuffer sbuf = new StringBuffer(286) ;
          sbuf.append( " Entering newKeySortFromKey with specKey = " + specKey );
          sbuf.append( " ,columnCount = " + columnCount );
          sE1Logger.debug(25,sbuf.toString(), null, null, null);
        }
      // A null return means no sort at all; callers must accept null when the whole key is bound.
      if(columnCount == specKey.getColumnCount()){
       if(sE1Logger.isDebug()){
              sE1Logger.debug(25," Exiting newKeySortFromKey with all the columns in the key being used in the where clause (thus making any sort order not necessary).", null, null, null);
           }
          return null;
      }
      
      if(columnCount < 0){
          sE1Logger.severe(25,"newKeySortFromKey - column count passed in was negative.",null, null, null);
          throw new IllegalArgumentException("newKeySortFromKey - column count passed in was negative.");  
      }
      
      if(specKey == null){
          StringBuffer sbuf = new StringBuffer(286) ;
          sbuf.append( "newKeySortFromKey - SpecKey passed in was null. Create a JDESpecKey" );
          sbuf.append( " and populate it with the key values for the first " + columnCount );
          sbuf.append( " number of columns ") ;
          sE1Logger.severe(25,sbuf.toString() ,null, null, null);
          throw new IllegalArgumentException(sbuf.toString());  
      }
      if(columnCount > specKey.getColumnCount()){
          StringBuffer sbuf = new StringBuffer(286) ;
          sbuf.append( "newKeySortFromKey - column count passed in exceeds") ;
          sbuf.append( " the maximum defined for key (");
          sbuf.append( specKey.getColumnCount() + ")");
          sE1Logger.severe(25,sbuf.toString(),null, null, null);
          throw new IllegalArgumentException(sbuf.toString());
      }
      
          JDBCompositeSort sort = new JDBCompositeSort();
          JDBSortField sortField = null;
          try {
          String[] fieldNames = specKey.getColumnAliases();
          // Starts at the first column the selection leaves unbound and runs to the end of the
          // alias array.
          for(int index = columnCount; index < fieldNames.length; index++) { 
              sortField = new JDBSortField(fieldNames[index], JDBSortDirection.ASCENDING);
              sort.addSort(sortField);
          }
          } catch (JDBException e){
          throw new JDESpecException(JDESpecErrorCode.JDBj_KEY_CREATION_FAILURE, specKey);
          }      
          if(sE1Logger.isDebug()){
              sE1Logger.debug(25," Exiting newKeySortFromKey with JDBj Key Selection = " + sort, null, null, null);
          }
          return sort;
  }
  
  /**
   * Creates an instance of the interface <code>IMetaDataObject</code> that is wrapped in a instance of the interface <code>JDESpecData</code>.
   * 
   * @param totalJDBMap
   *            field map containing all the fields from a spec record of the type represented by this class
   */
   public JDESpecData newSpecData(JDBFieldMap totalJDBMap, JDESpecDBRepository dbRepository) throws JDESpecException {
        // Reads the raw blob bytes and builds the OMW data from the row before any decompression,
        // then inflates and deserializes the blob; SpecDataImpl receives the object, the OMW data
        // and the original compressed bytes.
        if (sE1Logger.isDebug()){
          sE1Logger.debug(25," Entering SpecDatabaseService.newSpecData().",null, null, null);
        }
        // A missing row gives a null result rather than an exception.
        if(null == totalJDBMap){
          if (sE1Logger.isDebug()){
            sE1Logger.debug(25," ExitingSpecDatabaseService.newSpecData() with no data.",null, null, null);
          }
          return null;
        }
        byte[] blobByteArray = null;
        OMWData omwData = null;
        JDESpecData rc = null;
        
        try{
        	// The blob column value is expected to be a byte array; its column name comes from the
        	// subclass.
        	blobByteArray = (byte[])totalJDBMap.getValue(getBlobFieldName());
            omwData = createOMWData(totalJDBMap);            
        }catch(JDBException e){
        	// Errors reading the row itself are reported separately from deserialization errors
        	// below, under the same error code.
        	sE1Logger.severe(25,"Errors extracting data from spec record prior to unmarshaling.", null, null,e);
        	throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
        }
        try{
            IMetaDataObject iMDO = createIMetaDataObject(blobByteArray);
            rc = new SpecDataImpl(iMDO,omwData, blobByteArray);
          if (sE1Logger.isDebug()){
            sE1Logger.debug(25," Exiting SpecDatabaseService.newSpecData() with data.",null, null, null);
          }
                
        }catch(Exception e){      	
          // Dump the decompressed blob contents to the log to help diagnose the failure.
          StringWriter stringWriter = new StringWriter();        	
          // On any deserialization failure, the blob is inflated a second time and copied
          // character by character into a StringWriter so the failing XML can be logged; if that
          // also fails, the second error is logged and the dump stays empty. For example, a null
          // blob throws NullPointerException in getXMLByteStream both times, and the original
          // exception is still the one rethrown.
          try {        		
            // A new inflater is needed because createIMetaDataObject already ended its own in
            // cleanupXMLStreams.
            Inflater inflater = getInflater();
            InputStream in = getXMLByteStream(blobByteArray, inflater);
            // This reader uses the platform default charset, while createIMetaDataObject decodes
            // as UTF-8.
            Reader reader = new BufferedReader(new InputStreamReader(in));
            try {
              int i = reader.read();
              while (-1 != i) {
                stringWriter.write(i);
                i = reader.read();
              }
            }finally {
              // Runs even when reading fails, so the inflater's native memory is released before
              // the failure is logged.
              cleanupXMLStreams(inflater, in, reader);
            }
          }catch(Exception excpt){  
        	StringBuffer sbuf = new StringBuffer(286);
    	    sbuf.append("Unable to create a UTF-16 String from ");
   	        sbuf.append("UTF8");
   	        sbuf.append(" encoded byte array.  Data stored in blob field is not");
   	        sbuf.append(" the correct encoded String (or not a string at all)!");
   	        sE1Logger.severe(25,sbuf.toString() ,null, null, excpt);   	  
          }
            // Logged whether or not the dump succeeded, and the original exception, not the dump
            // error, is wrapped and thrown.
            StringBuffer sbuf = new StringBuffer(286);
          	sbuf.append("Errors unmarshalling the following document: ");
          	sbuf.append(System.getProperty("line.separator"));
          	sbuf.append(stringWriter);
          	sE1Logger.severe(25,sbuf.toString() ,null, null, null);	
          	throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
        }      
        return rc;
   }

   /**
    * Parses a JDBj XML document holding one row of this table into a field map, using the
    * subclass's prefixed column names, types and decimal counts, and then reuses newSpecData to
    * inflate and deserialize the blob. SerializationException passes through unchanged, and any
    * other Throwable, including the IllegalStateException below, is wrapped as JDB_XML_ERROR.
    */
   public IMetaDataObject unmarshalFromJdbXML(Reader in) throws SerializationException {
      XMLStreamReaderWrapper reader = null;
      try{
         // Derive needed data from derived class.
         int[] fieldTypes = getFieldTypes();
         // A subclass that keeps the base null default does not support the JDB XML path and is
         // rejected before any parsing.
         if(fieldTypes==null){
            throw new SerializationException(
               SerializationException.ErrorCode.JDB_XML_ERROR,
               "unmarshalFromJdbXML() - This SpecDatabaseService object does not support JDB_XML (getFieldType() must return non-null).  SpecDatabaseService class - "+getClass().getName());
         }
         // A null name array is treated as a subclass coding error; the Throwable handler below
         // still wraps it as JDB_XML_ERROR.
         String[] fieldNames = getFieldsWithColumnPrefix();
         if(fieldNames==null){
            throw new IllegalStateException(
               "getFieldsWithColumnPrefix() must return non-null for the class, "+getClass().getName());
         }
         int[] displayDecimals = getFieldDisplayDecimals();
         if(fieldTypes==null){
            throw new SerializationException(
               SerializationException.ErrorCode.JDB_XML_ERROR,
               "unmarshalFromJdbXML() - This SpecDatabaseService object does not support JDB_XML (getFieldDisplayDecimals() must return non-null).  SpecDatabaseService class - "+getClass().getName());
         }
         int[] fileDecimals = getFieldFileDecimals();
         if(fieldTypes==null){
            throw new SerializationException(
               SerializationException.ErrorCode.JDB_XML_ERROR,
               "unmarshalFromJdbXML() - This SpecDatabaseService object does not support JDB_XML (getFieldFileDecimals() must return non-null).  SpecDatabaseService class - "+getClass().getName());
         }
         // Create E1CopyTableXML to be used to parse the JDBj XML.
         E1CopyTableXML copyTableXML = 
            new E1CopyTableXML(fieldNames, fieldTypes, displayDecimals, fileDecimals);
         reader = new XMLStreamReaderWrapper(in);
         // The returned array must hold exactly one map, and this is checked after the stream is
         // closed.
         JDBFieldMap[] jdbMaps = 
            copyTableXML.extractXMLToArray(
               reader, 
               0,
               1);
         // Closed directly on success and set to null so the finally block does not close it
         // again; on failure the finally block closes it and only logs errors from closing, so the
         // first exception is kept.
         E1CopyTableXML.closeXMLFile(reader);
         reader = null;
         if(jdbMaps.length!=1){
            throw new SerializationException(
               SerializationException.ErrorCode.JDB_XML_ERROR,
               "unmarshalFromJdbXML() - E1CopyTableXML.extractXMLToArray must return one and only one record.  It returned "+jdbMaps.length+" records.");
         }
         // The XML row must carry the blob column as bytes, because newSpecData inflates it just
         // as it would for a database row.
         return newSpecData(jdbMaps[0],null).getMetaDataObject();
      }catch(SerializationException e){
         throw e;
      }catch(Throwable t){
         throw new SerializationException(
            SerializationException.ErrorCode.JDB_XML_ERROR, t,
            t.getMessage());
      }finally{
         if(reader!=null){
            try{
               reader.close();
            }catch(Throwable t){
               sE1Logger.severe(25, "Errors closing stream wrapper.", null, null, t);
            }
         }
      }
   }
   
   /**
    * Reverse of unmarshalFromJdbXML: builds the full record with newJDBRecord (key fields, null
    * OMW fields, deflated blob) and writes it as a one-row JDBj XML document named after the
    * database object.
    */
   public void marshalToJdbXML(Writer out, IMetaDataObject iMDO) throws SerializationException {
      XMLStreamWriterWrapper writer = null;
      try{
         // Derive needed data from derived class.
         int[] fieldTypes = getFieldTypes();
         if(fieldTypes==null){
            throw new SerializationException(
               SerializationException.ErrorCode.JDB_XML_ERROR,
               "marshalToJdbXML() - This SpecDatabaseService object does not support JDB_XML (getFieldType() must return non-null).  SpecDatabaseService class - "+getClass().getName());
         }
         JDBFieldMap jdbMap = newJDBRecord(iMDO);
         String[] fieldNames = getFieldsWithColumnPrefix();
         if(fieldNames==null){
            throw new IllegalStateException(
               "getFieldsWithColumnPrefix() must return non-null for the class, "+getClass().getName());
         }
         int[] displayDecimals = getFieldDisplayDecimals();
         if(fieldTypes==null){
            throw new SerializationException(
               SerializationException.ErrorCode.JDB_XML_ERROR,
               "unmarshalFromJdbXML() - This SpecDatabaseService object does not support JDB_XML (getFieldDisplayDecimals() must return non-null).  SpecDatabaseService class - "+getClass().getName());
         }
         int[] fileDecimals = getFieldFileDecimals();
         if(fieldTypes==null){
            throw new SerializationException(
               SerializationException.ErrorCode.JDB_XML_ERROR,
               "unmarshalFromJdbXML() - This SpecDatabaseService object does not support JDB_XML (getFieldFileDecimals() must return non-null).  SpecDatabaseService class - "+getClass().getName());
         }
         // Create E1CopyTableXML to be used to write the JDBj XML.
         E1CopyTableXML copyTableXML = 
            new E1CopyTableXML(fieldNames, fieldTypes, displayDecimals, fileDecimals);
         // Only the POTEXT service builds the wrapper with the extra true argument; every other
         // service uses the one-argument constructor.
         if (this instanceof POTEXTDatabaseService){
        	 writer = new XMLStreamWriterWrapper(out,true);
         }else{
        	 writer = new XMLStreamWriterWrapper(out);
         }        
         // Must run before extractArrayToXML; it receives the table name from the subclass's
         // database object.
         E1CopyTableXML.initStreamWriter(
            writer, 
            getDatabaseObject().getName());

         copyTableXML.extractArrayToXML(
            writer, 
            new JDBFieldMap[]{jdbMap}, 
            fieldNames);
         // Closed directly on success and set to null so the finally block only closes the writer
         // after a failure.
         E1CopyTableXML.closeXMLFile(writer);
         writer = null;
      }catch(SerializationException e){
         throw e;
      }catch(Throwable t){
         throw new SerializationException(
            SerializationException.ErrorCode.JDB_XML_ERROR, t,
            t.getMessage());
      }finally{
         if(writer!=null){
            try{
               writer.close();
            }catch(Throwable t){
               sE1Logger.severe(25, "Errors closing stream wrapper.", null, null, t);
            }
         }
      }
   }

   /**
    * Starts from the subclass's primary-key assignment and adds the update fields (OMW columns and
    * blob) to it, so the returned map is that same key map object with the extra fields added.
    */
   public JDBFieldMap newJDBRecord(IMetaDataObject iMDO) throws JDESpecException{
    JDBFieldAssignment pKeyFieldMap =
      newPKeyFieldMap(iMDO);
    try {
      pKeyFieldMap.addFields(newUpdateFieldMap(iMDO));
    } catch (JDBException e) {
      throw new JDESpecException (JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
    }      
    return pKeyFieldMap;
  }
   
   /**
    * Serializes the object to XML with the Java serializer, writes the characters as UTF-8 through
    * a DeflaterOutputStream into a memory buffer, and stores the compressed bytes under the blob
    * column name.
    */
   protected void addBlobField(JDBFieldAssignment jdbFieldAssignment, IMetaDataObject iMDO) throws JDESpecException, JDBException{
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    OutputStreamWriter writer = null;
    try {
     // Serialize the object to XML, deflated into the byte buffer.
      Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, COMPRESSED_SPECS);
      DeflaterOutputStream dos = new DeflaterOutputStream(baos,deflater);        
      writer = new OutputStreamWriter(dos, UTF8_ENCODING);    
     Serializer s = SerializerFactory.getJavaSerializer();
     s.getXMLFromInstance(writer, iMDO);
    }catch (UnsupportedEncodingException e) {
      throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
    }catch (SerializerNotFoundException exception) {
      throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, exception);
    }catch (SerializationException e) {
      throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
    }finally {
      // Closing the writer flushes its buffered characters and finishes the deflate stream; the
      // buffer is read only after this, and without the close the final compressed block would be
      // missing.
      try {
        if (null != writer){
          writer.close(); //writer was already initialized
        }
      }catch (IOException e) {
        // A close failure is only logged, and the blob is still stored with whatever bytes reached
        // the buffer.
        sE1Logger.severe(25,"Error flushing XML writer.",null, null, e);
      }
    }
            
    // Not reached when serialization threw, because that exception has already propagated as
    // JDESpecException.
    jdbFieldAssignment.addField(getBlobFieldName(), baos.toByteArray()); 
  }

  /*
   * Builds the update field map from the (empty) OMW fields and the serialized blob field.
   * Subclasses that store different data in this field map need to override this method.
   */
  public JDBFieldMap newUpdateFieldMap(IMetaDataObject iMDO) throws JDESpecException{      
    // OMW columns are added first and the blob last; subclasses that store other columns override
    // this method.
    JDBFieldAssignment fieldMap = new JDBFieldAssignment(); 
    try {
        if(omwFieldMap == null){
            // The value array matches the alias list in length and holds only nulls, so every OMW
            // column is written empty.
            Object omwValues[] = new Object[OMWFields.ALIASES.length];
            omwFieldMap = new JDBFieldAssignment(OMWFields.ALIASES, omwValues);
        }
        fieldMap.addFields(omwFieldMap);        
        addBlobField(fieldMap, iMDO);        
    } catch (JDBException e) {
      throw new JDESpecException (JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
    }      
    
    return fieldMap;
  }

    
    /**
     * Creates and returns a new tagMathNumeric object based on the long passed in.
     * The value passed in will be converted to a BigDecimal and set as the 
     * BigDecimal value of the tagMathNumeric.
     * 
     * @param longValue - value for the tagMathNumeric.
     * @return tagMathNumeric representation of the long passed in.
     */
    protected tagMathNumeric createMathNumeric(long longValue){
           // Builds a BigDecimal from the long with scale zero; for example 42L becomes 42 with no
           // fractional digits.
           tagMathNumeric tmn =  new tagMathNumeric();
            BigDecimal bDec = new BigDecimal(longValue);
            tmn.setBigDecimalValue(bDec);
        
        return tmn;
    }



  public JDBKeySelection newPKeySelection(IMetaDataObject iMDO) throws JDESpecException {
    // Covers the full primary key taken from the object itself, unlike newKeySelection, which can
    // bind a shorter key prefix.
    return new JDBKeySelection(newPKeyFieldMap(iMDO));
  }
  
  protected abstract JDBFieldAssignment newPKeyFieldMap(IMetaDataObject iMDO) throws JDESpecException;
  
  /**
   * Writes one full record: primary key, null OMW columns and the deflated blob.
   */
  public void insert(JDESpecDBRepository dbRepository, IMetaDataObject iMDO, JDESpecKey key) throws JDESpecException{
    if(null == iMDO){
      throw new IllegalArgumentException("metadataObject cannot be null.");
    }
    JDBFieldMap fieldMap = newJDBRecord(iMDO);
    try {
      long count = 0;
      // When per-user spec access exists, the signon user is written into the user column (CRTU
      // for POTEXT, JDEVERS for the rest) and the row goes through that access instead of general
      // database access.
      if (dbRepository.getUserSpecDBAccess()!=null)
      {
    	  fieldMap = setUserField(fieldMap,dbRepository.getSignonUser());  
    	  count = dbRepository.getUserSpecDBAccess().insert(getDatabaseObject(), fieldMap);
      }
      else
      {    	  
    	  count = dbRepository.getDBAccess().insert(getDatabaseObject(), fieldMap);
      }    
      // Any row count other than exactly one, including zero, is treated as an insert failure.
      if(count != 1) {
        throw new JDESpecException (JDESpecErrorCode.JDBj_INSERT_FAILURE, getSpecType());
      }
    }catch (JDBException e) {
      throw new JDESpecException (JDESpecErrorCode.JDBj_INSERT_FAILURE, e, getSpecType());
    }
  }
  
  /**
   * Returns a new assignment holding all the given fields plus the user column; the caller's map
   * is not passed to addField.
   */
  private JDBFieldMap setUserField(JDBFieldMap fieldMap, String userName) throws JDBException
  {	
	  JDBFieldAssignment fields = new JDBFieldAssignment();
	  fields.addFields(fieldMap);
	  fields.addField(getUserDataItem(), userName);
	  return fields;
  }
	  
  /**
   * POTEXT records use CRTU as their user column and every other spec type uses JDEVERS, both for
   * writing the user and for filtering updates by user.
   */
  protected String getUserDataItem()
  {
	  String userDataItem = JDEVERS_FIELD;
	  if (getSpecType().equals(JdeSpecType.POTEXT))
		  userDataItem = CRTU_FIELD;
	  return userDataItem;
  }
  
  protected JDBSelection createUserSelection(JDBSelection selection, String userName) throws JDBException
  {
	  // Matches rows whose user column equals the signon user; a null base selection gives just
	  // this comparison, otherwise the two are joined in a JDBCompositeSelection.
	  JDBSelection userSelection = new JDBFieldComparison(getUserDataItem(), JDBComparisonOp.EQ, userName);  	 
	  if (selection != null)
	  {	
	  	userSelection = new JDBCompositeSelection(selection, userSelection);
	  }
	  return userSelection;
  }
  
  /**
   * Writes only the non-key fields (OMW columns and blob) to the row found by the object's primary
   * key; with per-user access the selection also requires the user column to equal the signon
   * user, and that user is written back.
   */
  public void update(JDESpecDBRepository dbRepository, IMetaDataObject iMDO, JDESpecKey key) throws JDESpecException{
    JDBFieldMap fieldMap = newUpdateFieldMap(iMDO);
    JDBKeySelection selection = newPKeySelection(iMDO);
    try {
      long count = 0;
      if (dbRepository.getUserSpecDBAccess()!=null)
      {
    	  JDBSelection userSelection = createUserSelection(selection, dbRepository.getSignonUser());
    	  fieldMap = setUserField(fieldMap, dbRepository.getSignonUser());
    	  count = dbRepository.getUserSpecDBAccess().update(getDatabaseObject(), userSelection, fieldMap);	  
      }
      else
      {
    	  count = dbRepository.getDBAccess().update(getDatabaseObject(), selection, fieldMap);
      }  	    	      
      // Exactly one row must change, so a key that matches no row (for example one held under
      // another user) is reported as an update failure.
      if(count != 1) {
        throw new JDESpecException (JDESpecErrorCode.JDBj_UPDATE_FAILURE, getSpecType());
  
      }
    }catch (JDBException e) {
      throw new JDESpecException (JDESpecErrorCode.JDBj_UPDATE_FAILURE, e, getSpecType());
    }
  }

  /**
   * Returns the fields representing the key fields and filters of a composite
   * record, or the only field for a normal record in a Spec Table.
   * 
   * @return  a String array with the fields as described above
   */ 
  public abstract String[] getFields();
  
  /**
   * This method will only be called by the default implementation of 
   * <code>marshalToJdbXML(Writer, IMetaDataObject)</code> 
   * and <code>unmarshalFromJdbXML(Reader)</code>.
   * 
   * @return  the field names - qualified with the record name 
   */
  protected String[] getFieldsWithColumnPrefix(){
  	// The base default of null makes both JDB XML methods throw IllegalStateException, which they
  	// then wrap as JDB_XML_ERROR.
  	return null;
  }
 
  /**
   * This method will only be called by the default implementation of 
   * <code>marshalToJdbXML(Writer, IMetaDataObject)</code> 
   * and <code>unmarshalFromJdbXML(Reader)</code>.
   * 
   * @return  the field types
   */
	public int[] getFieldTypes(){
  	// With the base default of null, both JDB XML methods reject the call with JDB_XML_ERROR
  	// before reading or writing anything.
  	return null;
	}
	
  /**
   * This method will only be called by the default implementation of 
   * <code>marshalToJdbXML(Writer, IMetaDataObject)</code> 
   * and <code>unmarshalFromJdbXML(Reader)</code>.
   * 
   * @return  the number of display decimals for each field
   */
  public int[] getFieldDisplayDecimals(){
  	// Passed to the E1CopyTableXML constructor together with the names, types and file decimals.
  	return null;
  }

  /**
   * This method will only be called by the default implementation of 
   * <code>marshalToJdbXML(Writer, IMetaDataObject)</code> 
   * and <code>unmarshalFromJdbXML(Reader)</code>.
   * 
   * @return  the number of file decimals for each field
   */
  public int[] getFieldFileDecimals(){
  	// Passed to the E1CopyTableXML constructor as its last argument.
  	return null;
  }

  /**
   * Target table for insert and update, and its name becomes the table name in exported JDBj XML.
   */
  public abstract JDBDatabaseObject getDatabaseObject();

  /**
   * Column holding the compressed XML; newSpecData reads it and addBlobField writes it.
   */
  public abstract String getBlobFieldName();
  
  /**
   * Selects the deserialization target, the user column and the spec type attached to insert and
   * update errors.
   */
  public abstract JdeSpecType getSpecType();
  
  /**
   * Pulls the fields out of the originalJdbFieldMap and saves them to an OMWData instance.
   * 
   * @param originalJdbFieldMap - a map of field alias to data.
   * @return an OMWData that contains all the fields necessary for OMW
   * @throws JDBException if a JDBException occurs while using the map passed in.
   */
  protected OMWData createOMWData(JDBFieldMap originalJdbFieldMap) throws JDBException {
    // The default wraps the whole row; subclasses can override it to change which fields become
    // OMW data.
    return new OMWDataImpl(originalJdbFieldMap);
  }
  
  private static Inflater getInflater() {
    // Must match the nowrap setting of the Deflater in addBlobField, or the stored bytes would not
    // inflate.
    boolean nowrap = true;  // this stream doesn't include the zlib headers or checksum, just the compressed data.    
    Inflater inflater = null;
    if (SpecDatabaseService.COMPRESSED_SPECS == true) {
        inflater = new Inflater(nowrap);
    }    
    return inflater;
  }
  
  /**
   * Inflates the blob, decodes it as UTF-8 to match the encoding used by addBlobField, and
   * deserializes it as the subclass's spec type; any failure propagates to newSpecData, which logs
   * the inflated text.
   */
  protected IMetaDataObject createIMetaDataObject(byte[] dataFromBlobField) throws Exception{
      IMetaDataObject iMDO = null;
      Serializer s = SerializerFactory.getJavaSerializer();
      Inflater inflater = getInflater();      
      InputStream in = getXMLByteStream(dataFromBlobField, inflater);    
      Reader reader = new BufferedReader(new InputStreamReader(in, UTF8_ENCODING));
      try {
        iMDO = s.getInstanceFromXML(reader, getSpecType());
      }finally {
        // Runs even when deserialization throws, so the inflater's native memory is freed while
        // the original exception still propagates.
        cleanupXMLStreams(inflater, in, reader);
      }
      return iMDO;      
  }  
  
 private void cleanupXMLStreams(Inflater inflater,
        InputStream in,
        Reader reader) 
 {
   try {
     // The reader is closed before the stream and the inflater is ended last; any error here is
     // logged and printed but swallowed, so it never replaces an exception from the caller's try
     // block.
     reader.close();
     in.close();      
         if (null != inflater){
       inflater.end();
         }
   }catch(Throwable throwable) {
     sE1Logger.severe(25, "Exception thrown while closing xml Streams in a finally block!", null,null,throwable);
     throwable.printStackTrace();
   }           
 }
  
  private InputStream getXMLByteStream(byte[] dataFromBlobField, Inflater inflater){
    // Wraps the whole array; a null blob throws NullPointerException here on the length read.
    ByteArrayInputStream bais = new ByteArrayInputStream(dataFromBlobField,0,dataFromBlobField.length);
    // The returned stream decompresses through the inflater the caller supplies, and the caller
    // ends that inflater through cleanupXMLStreams.
    GZIPInflaterInputStream gzipinput = new GZIPInflaterInputStream(bais, inflater);
    return gzipinput;
  } 

}

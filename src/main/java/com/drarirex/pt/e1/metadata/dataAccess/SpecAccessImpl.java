package com.drarirex.pt.e1.metadata.dataAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBKeySelection;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSort;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecDBRepository;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecResultSet;
import com.drarirex.pt.e1.base.metadata.dataAccess.SpecAccessJDBjMethods;
import com.drarirex.pt.e1.base.metadata.dataAccess.SpecAccessWrite;
import com.drarirex.pt.e1.base.metadata.dataAccess.workflow.WorkflowPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

public class SpecAccessImpl implements JDESpecAccess,
/*********************************************************************************
*																				 *
*   This class provides access to a spec file. It is based on the JDBj            *
*   technology for calling the database objects directly, checking the user      *
*   specs first when they are available.                                          *
* 																				 *  
*********************************************************************************/
																				   SpecAccessJDBjMethods,
																				   SpecAccessWrite
{

  // Constructor
  protected SpecAccessImpl() {
  }

  public 
  SpecAccessImpl( 
    JDESpecDBRepository repository,
    JdeSpecType jdeSpecType )
    throws JDESpecException
  {
    super();

    // The repository supplies every database access used by this class, so it is rejected up front
    // instead of failing later on first use.
    if ( null == repository ) {
      throw new IllegalArgumentException( "SpecAccessImpl() - repository cannot be null." );
    }

    // Initialize instance variables.
    initialize( repository, jdeSpecType );
  }

  protected
  void
  initialize( 
    JDESpecDBRepository repository,
    JdeSpecType jdeSpecType )
    throws JDESpecException
  {
    myRepository = repository;

    // The database service is chosen by spec type and fixes the table, fields, key selections and
    // row conversion for every operation of this instance.
    databaseService = createSpecDatabaseService( jdeSpecType );

    mySpecType = jdeSpecType;
  }

  /**
   * Get the SpecDatabaseService owned by this spec access
   * @return SpecDatabaseService
   */
  protected 
  SpecDatabaseService 
  getDatabaseService() { 
    return databaseService; 
  }

  /**
   * Get the repository owned by this spec access
   * @return JDESpecDBRepository
   */
  protected
  JDESpecDBRepository
  getRepository() {
    return myRepository;
  }

  
  public
  long count()
    throws JDESpecException
  {
    // No key and no selection, so this counts every row, subject to the user spec shadowing rule
    // in countTemplate.
    return count( null, 0, (JDBSelection)null );
  }
  
  /**
   * This method returns the number of rows for a given selection
   * @param selection JDBSelection object.
   * @return The number of rows associated with a given selection.
   * @throws JDESpecException
   */
  public
  long count( 
    JDBSelection selection ) 
    throws JDESpecException 
  {
    return count( null, 0, selection );
  }

  /**
   * This method will recieve the number of rows for a given key . 
   * @param specKey JDESpecKey user defined implementation.
   * @return The number of rows associated with a given key.
   * @throws JDESpecException
   */
  public
  long count( 
    JDESpecKey specKey ) 
    throws JDESpecException 
  {
    // specKey must not be null here, since its column count is read before delegation; the keyless
    // overloads pass null with zero columns instead.
    return count( specKey, specKey.getColumnCount(), (JDBSelection)null );
  }

  /**
   * This method will count the number of rows for a given key.
   * @param specKey JDESpecKey user defined implementation.
   * @param columnsReq Integer will value will dicate the number of keys that 
   *                   you want to consider.
   * @return The number of rows associated with a given key.
   * @throws JDESpecException
   */
  public
  long count( 
    JDESpecKey specKey,
    int        columnsReq ) 
    throws JDESpecException 
  {
    return count( specKey, columnsReq, (JDBSelection)null );
  }

  /**
   * This method will count the number of rows for a given key.
   * @param specKey JDESpecKey user defined implementation.
   * @param selection Selection created by using JDBjDatabaseServices.
   * @return The number of rows associated with a given key.
   * @throws JDESpecException
   */
  public
  long count( 
    JDESpecKey specKey,
    JDBSelection selection ) 
    throws JDESpecException 
  {
    return count( specKey, specKey.getColumnCount(), selection );
  }

  /**
   * This method will count the number of rows for a given key & selection
   * @param specKey JDESpecKey user defined implementation.
   * @param columnsReq int number of key columns to consider
   * @param selection Selection created by using JDBjDatabaseServices.
   * @return The number of rows associated with the key & selection
   * @throws JDESpecException 
   */
  public
  long count( 
    JDESpecKey specKey,
    int columnsReq, 
    JDBSelection selection ) 
    throws JDESpecException 
  {
    if ( sE1Logger.isDebug() ) {
      StringBuffer buffer = new StringBuffer(286);
      buffer.append( " Entering JDESpecAccess.getCount() with specKey = " );
      buffer.append( specKey );
      buffer.append( ",columnCount = " );
      buffer.append( columnsReq );
      buffer.append( ",JDBSelection = " );
      buffer.append( selection );
      sE1Logger.debug( CLASS_ID, buffer.toString(), null, null, null );
    }
    // Combine the key selection (if any) with the input JDBSelection
    JDBCompositeSelection compositeSelection = new JDBCompositeSelection();

    // May return NULL!
    JDBKeySelection keySelection = databaseService.newKeySelection(specKey, columnsReq);
    if ( null != keySelection ) {
      compositeSelection.addSelection( keySelection );
    }
    if ( null != selection ) {
      compositeSelection.addSelection( selection );
    }

    // Perform count
    long rowCount = 0L;
    if ( sE1Logger.isDebug() ) {
      StringBuffer buffer = new StringBuffer(286);
      buffer.append( " Performing JDBj count operation on table = " );
      buffer.append( databaseService.getDatabaseObject() );
      buffer.append( " with selection = " );
      buffer.append( compositeSelection );
      sE1Logger.debug( CLASS_ID, buffer.toString(), null, null, null );
    }

    try {
      // Any JDBj failure, whether from the user spec store or the base table, surfaces as a select
      // failure tagged with this spec type.
      rowCount = countTemplate( compositeSelection, keySelection );
    } catch (JDBException createE) {
      JDESpecException specE = new JDESpecException( JDESpecErrorCode.JDBj_SELECT_FAILURE, createE, mySpecType );
      throw specE;
    }

    if ( sE1Logger.isDebug() ) {
      StringBuffer buffer = new StringBuffer(286);
      buffer.append( " Exiting JDESpecAccess.getCount() with " );
      buffer.append( rowCount );
      buffer.append( " rows.");
      sE1Logger.debug( CLASS_ID, buffer.toString(), null, null, null );
    }

    return rowCount;
  }//count

  /**
   * This method will return all rows.
   * @return Returns a JDESpecResultSet
   * @throws JDESpecException
   */
  public
  JDESpecResultSet select()
    throws JDESpecException
  {
    // No key, selection or sort, so every row is returned in database order, from the user specs
    // if they have any rows.
    return select( null, 0, (JDBSelection)null, (JDBSort) null );
  }

  /**
   * This method will return all rows that are retrieved with provided JDBSelection
   * @param selection Selection created by using JDBjDatabaseServices.
   * @return Returns a JDESpecResultSet
   * @throws JDESpecException
   */
  public
  JDESpecResultSet select( 
    JDBSelection selection ) 
    throws JDESpecException 
  {
    return select( null, 0, selection, (JDBSort) null );
  }

  /**
   * This method will return all row that are retrieved from the key provided
   * @param specKey JDESpecKey users defined key
   * @return Returns a JDESpecResultSet
   * @throws JDESpecException
   */
  public
  JDESpecResultSet select( 
    JDESpecKey specKey )
    throws JDESpecException
  {
    return select( specKey, specKey.getColumnCount(), (JDBSelection) null, (JDBSort) null );
  }

  /**
   * This method will return all row that are retrieved from the key provided
   * @param specKey JDESpecKey users defined key
   * @param columnsReq int,will check the number of coulmns from the key that is required.
   * @return Returns a JDESpecResultSet
   * @throws JDESpecException
   */
  public
  JDESpecResultSet select( 
    JDESpecKey specKey,
    int        columnsReq )
    throws JDESpecException
  {
    return select( specKey, columnsReq, (JDBSelection) null, (JDBSort) null );
  }

  /**
   * This method will return all rows that are retrieved from base on the JDBSort selected
   * @param jdbSort JDBSort of user defined
   * @return All rows in the result set
   * @throws JDESpecException
   */
  public
  JDESpecResultSet select( 
    JDBSort  jdbSort )
    throws JDESpecException
  {
    return select( (JDESpecKey) null, 0, (JDBSelection) null, jdbSort );
  }

  /**
   * This method will return all rows that are retrieved from base on the JDBSort selected
   * & JDBSelection of user defined key
   * @param jdbSort JDBSort of user defined
   * @param selection JDBSelection of user defined key
   * @return All rows in the result set
   * @throws JDESpecException
   */
  public
  JDESpecResultSet select( 
    JDBSelection selection,
    JDBSort      jdbSort )
    throws JDESpecException
  {
    return select( (JDESpecKey) null, 0, selection, jdbSort );
  }

  /**
   * This method will return all rows that are retrieved JDESpecKey of user defined key
   * provided
   * & JDBSelection of user defined key
   * @param specKey JDESpecKey of user defined key
   * @param selection JDBSelection of user defined key
   * @return All rows in the result set
   * @throws JDESpecException
   */
  public
  JDESpecResultSet select( 
    JDESpecKey   specKey,
    JDBSelection selection )
    throws JDESpecException
  {
    return select( specKey, specKey.getColumnCount(), selection, (JDBSort) null );
  }

  /**
   * This method will return all rows that are retrieved JDESpecKey of user defined key
   * provided
   * & resources key provided
   * @param specKey JDESpecKey of user defined key
   * @param columnsReq int this will be the number of keys requires from the key
   * @param selection JDBSelection of user defined key
   * @return All rows in the result set
   * @throws JDESpecException
   */
  public
  JDESpecResultSet select( 
    JDESpecKey   specKey,
    int          columnsReq,
    JDBSelection selection )
    throws JDESpecException
  {
    return select( specKey, columnsReq, selection, (JDBSort) null );
  }

  /**
   * This method will return all rows that are retrieved JDESpecKey of user defined key
   * provided
   * & JDBSort of user defined key
   * @param specKey JDESpecKey of user defined key
   * @param jdbSort JDBSort of user defined key
   * @return Result set
   * @throws JDESpecException
   */
  public
  JDESpecResultSet select( 
    JDESpecKey specKey,
    JDBSort    jdbSort )
    throws JDESpecException
  {
    return select( specKey, specKey.getColumnCount(), (JDBSelection) null, jdbSort );
  }

  /**
   * This method will return all rows that are retrieved JDESpecKey of user defined key
   * provided
   * & JDBSort of user defined key
   * @param specKey JDESpecKey of user defined key
   * @param jdbSort JDBSort of user defined key
   * @param columnsReq int 
   * @return Result set
   * @throws JDESpecException
   */
  public
  JDESpecResultSet select( 
    JDESpecKey specKey,
    int        columnsReq,
    JDBSort    jdbSort )
    throws JDESpecException
  {
    return select( specKey, columnsReq, (JDBSelection) null, jdbSort );
  }

  /**
   * This method will return all rows that are retrieved JDESpecKey of user defined key
   * provided
   * & JDBSelection of user defined key
   * & JDBSort of user defined key
   * @param specKey JDESpecKey of user defined key
   * @param jdbSort JDBSort of user defined key
   * @param selection JDBSelection of user defined key
   * @return Result set
   * @throws JDESpecException
   */
  public
  JDESpecResultSet select(  
    JDESpecKey   specKey,
    JDBSelection selection,
    JDBSort      jdbSort )
    throws JDESpecException
  {
    return select( specKey, specKey.getColumnCount(), selection, jdbSort );
  }

  /**
   * This method will retrieve the User Specs from JDBj call
   * @param selection JDBSelection key of user defined key & UserSpecs
   * @param jdbSort JDBSort key of user defined key & UserSpecs
   */
  private
  JDESpecResultSet userSpecSelectTemplate(
    JDBSelection      selection,
    JDBSort           jdbSort )
    throws JDBException
  {
    JDESpecResultSet jdeSpecResultSet = null;
    JDBDatabaseAccess db = myRepository.getUserSpecDBAccess();

    if ( null != db ) {
      JDBResultSet dbResultSet = null;
      try {
        // The caller's selection is narrowed by the signed-on user, so only that user's rows in
        // the user spec store are read.
        JDBSelection modSelection = databaseService.createUserSelection(selection, myRepository.getSignonUser());
        dbResultSet = db.select(databaseService.getDatabaseObject(), databaseService.getFields(), modSelection, jdbSort);
        jdeSpecResultSet = this.createSpecResultSet(dbResultSet);
      } finally {
        // Close the database result set if it could not be wrapped.
        if (jdeSpecResultSet == null && dbResultSet != null) {
          dbResultSet.close();
          dbResultSet = null;  // Just to truly closeup shop!
        }
        // In case the result set has no rows, close up shop now too
        if (jdeSpecResultSet != null && !jdeSpecResultSet.hasNext()) {
          jdeSpecResultSet.close();
          jdeSpecResultSet = null;  // Just to truly closeup shop!
        }
      }
    }
    return jdeSpecResultSet;

  }

  /**
   * This method will retrieve the User Specs from JDBj call & convert to
   * JDESpecData
   * @param selection JDBSelection key of user defined key & UserSpecs
   * @throws JDBException will be thrown if there a JDBj exeception throw during user
   * JDBj call.
   * @return JDESpecData
   */
  private
  JDESpecData 
  userSpecSelectSingleTemplate(
    JDBSelection selection ) 
    throws JDESpecException, JDBException
  {
    JDESpecData jdeSpecData = null;
    JDBDatabaseAccess db = myRepository.getUserSpecDBAccess();

    if ( null != db ) {
      JDBSelection modSelection = databaseService.createUserSelection(selection, myRepository.getSignonUser());
      JDBFieldMap fieldMap = db.selectSingleRow(databaseService.getDatabaseObject(), databaseService.getFields(), modSelection, null);
      // With a user spec store present, whatever newSpecData builds from the field map is
      // returned, and selectSingleTemplate only falls back when that result is null.
      jdeSpecData = databaseService.newSpecData(fieldMap, myRepository);
    }
    return jdeSpecData;

  }

  /**
   * This method will provide all rows that can be retrieved from the User Specs or
   * the JDBj call
   * JDESpecKey of user defined key provided
   * & JDBSelection of user defined key
   * & JDBSort of user defined key
   * @param specKey JDESpecKey of key provided.
   * @param columnsReq int number of keys necessary.
   * @param selection JDBSelection of user defined key 
   * @param jdbSort JDBSort of user defined key
   * @return Result set of the spec file base on the key provided
   * @throws JDESpecException
   */
  public
  JDESpecResultSet select( 
    JDESpecKey   specKey, 
    int          columnsReq, 
    JDBSelection selection, 
    JDBSort      jdbSort ) 
    throws JDESpecException 
  {
    JDESpecResultSet jdeSpecResultSet = null;

    if ( sE1Logger.isDebug() ) {
      StringBuffer buffer = new StringBuffer(286);
      buffer.append( " Entering JDESpecAccess.select() with specKey = " );
      buffer.append( specKey );
      buffer.append( " ,columnCount = " );
      buffer.append( columnsReq );
      buffer.append( ",JDBSelection = " );
      buffer.append( selection );
      buffer.append( " ,JDBSort = " );
      buffer.append( jdbSort );
      sE1Logger.debug( CLASS_ID, buffer.toString(), null, null, null );
    }

    // Check to see if the user gave us a sort to use, other wise generate
    // one from the input specKey
    JDBSort sort = jdbSort;

    // May return NULL!
    JDBKeySelection keySelection = databaseService.newKeySelection(specKey, columnsReq);
    // The selection objects could be this, a selection or both
    JDBSelection sel;

    // Generate a sort from the key if a user sort was not input
    if ( null == sort && null != keySelection ) {
      sort = databaseService.newKeySortFromKey( specKey, columnsReq );
    }

    // First check to see if the user gave us a user selection
    if ( ( null != selection ) && ( null != keySelection) ) {
      // Combine the key selection (if any) with the input JDBSelection
      JDBCompositeSelection compositeSelection = new JDBCompositeSelection();
      compositeSelection.addSelection( keySelection );
      compositeSelection.addSelection( selection );
      sel = compositeSelection;
    } else {
      if ( null != selection ) {
        sel = selection;
      } else {
        if ( null != keySelection ) {
          sel = keySelection;
        } else {
          sel = null;
        }
      }
    }

    try {
      jdeSpecResultSet = selectTemplate( sel, keySelection, sort );
    } catch (JDBException createE) {
      JDESpecException specE = new JDESpecException( JDESpecErrorCode.JDBj_SELECT_FAILURE, createE, mySpecType );
      throw specE;
    }

    if ( sE1Logger.isDebug() ) {
      sE1Logger.debug( CLASS_ID, " Exiting JDESpecAccess.select() with success.", null, null, null );
    }

    return jdeSpecResultSet;
  }

  public JDESpecData selectSingle( JDESpecKey specKey )
    throws JDESpecException
  {
    // Entry trace
    if ( sE1Logger.isDebug() ) {
      sE1Logger.debug( CLASS_ID, " Entering JDESpecAccess.selectSingle() with specKey = " + specKey, null, null, null );
    }

    // Combine the key selection (if any) into a composite selection

    // May return NULL!
    JDESpecData retValue = null;

    JDBCompositeSelection compositeSelection = new JDBCompositeSelection();

    // specKey must not be null here, since its column count is read before the key selection is
    // built.
    JDBKeySelection keySelection = databaseService.newKeySelection(specKey, specKey.getColumnCount());

    if ( null != keySelection ) {
      compositeSelection.addSelection( keySelection );
    }

    if ( sE1Logger.isDebug() ) {
      StringBuffer buffer = new StringBuffer(286);
      buffer.append( " Performing JDBj fetch single operation on table = " );
      buffer.append( databaseService.getDatabaseObject() );
      buffer.append( " with selection = " );
      buffer.append( compositeSelection );
      sE1Logger.debug( CLASS_ID, buffer.toString(), null, null, null );
    }

    try {
      // An empty composite selection, when no key selection could be built, places no filter on
      // the lookup.
      retValue = selectSingleTemplate( compositeSelection );
    } catch (JDBException createE) {
      JDESpecException specE = new JDESpecException( JDESpecErrorCode.JDBj_SELECT_FAILURE, createE, mySpecType );
      throw specE;
    }

    // Exit trace
    if ( sE1Logger.isDebug() ) {
      sE1Logger.debug( CLASS_ID, " Exiting JDESpecAccess.selectSingle() with success.", null, null, null );
    }

    return retValue;

  }

  /**
   * Creates the database service for the given spec type
   * @return SpecDatabaseService
   */
  protected
  SpecDatabaseService
  createSpecDatabaseService(
    JdeSpecType jdeSpecType ) 
    throws JDESpecException 
  {
    // Get an instance of the database service loader
    SpecDatabaseServiceLoader loader = new SpecDatabaseServiceLoader();
    // Load the SpecDatabaseService that corresponds to this spec access object
    SpecDatabaseService specDatabaseService = loader.loadDatabaseService( jdeSpecType );

    // Return the newly obtained SpecDatabaseService
    return specDatabaseService;
  }

  /**
   * Wraps a JDBj result set into a spec result set
   * @return JDESpecResultSet
   */
  protected
  JDESpecResultSet
  createSpecResultSet(
    JDBResultSet jdbResultSet )
  {
    return new SpecResultSetImpl( jdbResultSet, databaseService, myRepository );
  }

  protected
  long countTemplate(
    JDBSelection compositeSelection,
    JDBSelection keySelection )
    throws JDBException
  {
    long   count = 0L;

    // Perform a count 
    count = userSpecCountTemplate( compositeSelection );
    // We don't have anything from the UserSpec, so get the count from the
    // normal spec.
    if ( 0L == count ) {
      count = myRepository.getDBAccess().count(databaseService.getDatabaseObject(), compositeSelection);
    }

    return count;

  }

  protected
  JDESpecResultSet 
  selectTemplate( 
    JDBSelection compositeSelection, 
    JDBSelection keySelection, 
    JDBSort      sort ) 
    throws JDBException 
  {
    JDESpecResultSet jdeSpecResultSet = null;
    // First check the User Specs for data
    jdeSpecResultSet = userSpecSelectTemplate(compositeSelection, sort);

    // A null result means the user specs either are not configured or matched no rows; the empty
    // user result set was already closed, so the shared spec table is queried instead. User specs
    // therefore shadow the base table wholesale rather than being merged row by row.
    if ( null == jdeSpecResultSet ) {
      // Now perform the selection
      jdeSpecResultSet = createSpecResultSet(myRepository.getDBAccess().select(databaseService.getDatabaseObject(), databaseService.getFields(), compositeSelection, sort));
    } else { 
      if ( sE1Logger.isDebug() ) {
        sE1Logger.debug( CLASS_ID, " userSpecSelectTemplate found records in User Specs.", null, null, null );  
      }
    }

    return jdeSpecResultSet;

  }

  protected
  JDESpecData
  selectSingleTemplate(
    JDBSelection compositeSelection ) 
    throws JDESpecException, JDBException 
  {
    JDESpecData jdeSpecData = null;

    // First check the User Specs for data
    jdeSpecData = userSpecSelectSingleTemplate(compositeSelection);

    // Get the first available row - if any
    // May return NULL!
    if ( null == jdeSpecData ) {
        JDBFieldMap fieldMap = myRepository.getDBAccess().selectSingleRow(databaseService.getDatabaseObject(), databaseService.getFields(), compositeSelection, null);
        jdeSpecData = databaseService.newSpecData(fieldMap, myRepository);
  } else { 
      if ( sE1Logger.isDebug() ) {
          sE1Logger.debug( CLASS_ID, " userSpecSelectSingleTemplate found record in User Specs.", null, null, null );  
      }
  }

  return jdeSpecData;

  }

  /**
   * This method will return a set of JDESpecData that meets the specKey & 
   * columnCount return only the first row.
   * @param specKey JDESpecKey Populated user defined key
   * @param columnCount int column amount to be used
   * @return JDESpecData the first available row found for the populated key
   * @throws JDESpecException
   */
  public
  JDESpecData selectSingle( JDESpecKey specKey, int columnCount )
    throws JDESpecException
  {
    JDESpecResultSet jdeSpecResultSet = null;

    // Get the first available row - if any
    // May return NULL!
    JDESpecData retValue = null;
    try {
      // Get a JDESpecResultSet
      jdeSpecResultSet = select( specKey, columnCount );
      // Get the first available row
      retValue = jdeSpecResultSet.fetchNext();
    } finally {
      // Close up shop
      if ( null != jdeSpecResultSet ) {
        jdeSpecResultSet.close();
        jdeSpecResultSet = null;
      }
    }
    return retValue;
  }

  /**
   *   This method inserts the data into the table specified in the constructor.  
   * @param metaDataObject IMetaDataObject type object to be insered.
   * @throws JDESpecException
   */
  public
  void
  insert(
    IMetaDataObject metaDataObject )
    throws JDESpecException
  {
      // A null workflow key is passed, so the database service handles insertion without any
      // workflow primary key.
      databaseService.insert(myRepository, metaDataObject, null);
  }

  /**
  *   This method inserts the data into the table specified in the constructor.  
  * @param metaDataObject IMetaDataObject type object to be insered.
  * @param key 
  * @throws JDESpecException
  */
  public
  void
  insert( 
  IMetaDataObject metaDataObject, WorkflowPrimarySpecKey key )
  throws JDESpecException {
   databaseService.insert(myRepository, metaDataObject, key);
 }
  
  /**
   * The deleteAll method deletes all the records from the current spec file 
   * @throws JDESpecException
   */ 
  public
  void 
  deleteAll()
    throws JDESpecException
  {

    JDBDatabaseObject dbObject = databaseService.getDatabaseObject();

    // Entry trace
    if ( sE1Logger.isDebug() ) {
      sE1Logger.debug( CLASS_ID, " Entering JDESpecAccess.deleteAll().", null, null, null );
    }

    // Delete all from spec

    // Delete the data, see if using UserSpecs
    try {
      // When user specs are configured only the signed-on user's rows are removed and the base
      // spec table is left alone; otherwise every row of the base table is deleted.
      if ( null != myRepository.getUserSpecDBAccess() ) {
        JDBSelection selection = databaseService.createUserSelection(null, myRepository.getSignonUser());
        myRepository.getUserSpecDBAccess().delete(dbObject, selection);
      } else {
        myRepository.getDBAccess().delete(dbObject, (JDBSelection)null);
      }
    } catch (JDBException createE) {
      JDESpecException specE = new JDESpecException( JDESpecErrorCode.JDBj_DELETE_FAILURE, createE, mySpecType );
      throw specE;
    }

    // Exit trace
    if ( sE1Logger.isDebug() ) {
      sE1Logger.debug( CLASS_ID, " Exiting JDESpecAccess.deleteAll() with success.", null, null, null );
    }

  }

  /**
   * Delete from the spec the specKey passed in.
   * @param specKey JDESpecKey Populated user defined key
   * @throws JDESpecException
   */
  public void delete(JDESpecKey specKey) throws JDESpecException {
      if (null == specKey) {
          throw new IllegalArgumentException("specKey cannot be null.");
      }
      // Uses the key value count rather than the column count, so only the key columns actually
      // populated restrict the delete.
      this.delete(specKey, specKey.getKeyValueCount());
  }

  /**
   * Delete from the spec the specKey passed in.
   * @param specKey JDESpecKey Populated user defined key
   * @param columnCount int column amount to be deleted
   * @throws JDESpecException
   */
  public void delete(JDESpecKey specKey, int columnCount) throws JDESpecException {

      JDBDatabaseObject dbObject = null;
      // Variable to hold the key JDBSelection
      JDBSelection selection = null;

      // Construct the selection
      JDBKeySelection keySelection = databaseService.newKeySelection(specKey, columnCount);

      // Get the associated database object
      dbObject = databaseService.getDatabaseObject();

      // Delete the data, see if using UserSpecs
      try {
          // Deletes go to exactly one store: the signed-on user's rows in the user specs when
          // available, else the base table with the key selection alone.
          if (null != myRepository.getUserSpecDBAccess()) {
              selection = databaseService.createUserSelection(keySelection, myRepository.getSignonUser());
              myRepository.getUserSpecDBAccess().delete(dbObject, selection);
          } else {
              myRepository.getDBAccess().delete(dbObject, keySelection);
          }
      } catch (JDBException createE) {
          JDESpecException specE = new JDESpecException(JDESpecErrorCode.JDBj_DELETE_FAILURE, createE, mySpecType);
          throw specE;
      }
  }

  /**
   * Modifies the current row in the spec file.
   * @param specData IMetaDataObject specData populated data to be used.
   * @throws JDESpecException
   */
  public
  void
  update( IMetaDataObject specData )
    throws JDESpecException
  {
      // A null workflow key is passed, so the database service handles the update without any
      // workflow primary key.
      databaseService.update(myRepository, specData, null);
  }
  
  /**
  * Modifies the current row in the spec file.
  * @param specData IMetaDataObject specData populated data to be used.
  * @param key 
  * @throws JDESpecException
  */
  public
  void
  update( IMetaDataObject specData, WorkflowPrimarySpecKey key )
    throws JDESpecException {
      databaseService.update(myRepository, specData, key);
  }
  

  private long 
  userSpecCountTemplate( 
    JDBSelection selection ) 
    throws JDBException 
  {
    long count = 0;
    // Get the UserSpec database access
    JDBDatabaseAccess dbAccess = myRepository.getUserSpecDBAccess();

    // Without user spec access the count stays zero, which makes countTemplate read the base
    // table.
    if ( null != dbAccess ) {
      JDBSelection modSelection;
      modSelection = databaseService.createUserSelection(selection, myRepository.getSignonUser());

      // Perform the count
      count = dbAccess.count(databaseService.getDatabaseObject(), modSelection);
    }

    return count;
  }

  // Static Members ...
  // Log component id passed to the debug traces
  private static final int CLASS_ID = 25;

  // Static constants
  private static final E1Logger sE1Logger = JdeLog.getE1Logger( SpecAccessImpl.class.getName() );

  // Member Variables
  private JDESpecDBRepository myRepository;
  private JdeSpecType         mySpecType;
  private SpecDatabaseService databaseService;

}

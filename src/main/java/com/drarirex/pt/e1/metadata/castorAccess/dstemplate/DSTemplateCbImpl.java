/*
 * Wraps a generated DSTemplate binding object as an IDSTemplate: typed setters check or normalise
 * values and write them into the bound object, and getters turn the stored strings and longs back
 * into typed values. The bound object's detail, comment and page-title lists are each exposed
 * through an AggregateCollection of wrapper objects built over that list. An instance is either
 * created empty, with all three containers and collections initialised, or filled from XML by
 * unmarshal, which wraps every existing element. marshal writes the bound object out after
 * dropping empty lists. getOLInfo looks up extra template information and caches it in a map
 * shared by all instances.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dstemplate;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateOLInfo;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.DbAccessFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSComment;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSPageTitle;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplate;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplateDetail;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;

/**
 * Data Specification Template Object (DSTEMPLATE) castor binding implementation
 */
public class DSTemplateCbImpl implements IDSTemplate, IMarshaler
{
	/**
	 * Factory that yields DSTEMPLATE objects either parsed from XML or as a fresh builder; both
	 * methods only delegate to constructors.
	 */
	public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory()
	{
		// Create a metadata object representing a DSTEMPLATE object
		public IMetaDataObject createMetadataObject(Reader aXmlReader) throws SerializationException
		{
			return new DSTemplateCbImpl(aXmlReader);
		}

		// Create a new Builder object representing a new DSTEMPLATE object
		public Builder createMetadataBuilder()
		{
			return new DSTemplateBuilderCbImpl();
		}
	};

	/**
	 * Shared by every instance and keyed by the template name text. synchronizedMap makes each
	 * single containsKey, get or put call synchronized, but not a sequence of such calls.
	 */
	private static Map olInfoMap = Collections.synchronizedMap(new HashMap());
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(DSTemplateCbImpl.class.getName());

	/**
	 * The bound object that all getters and setters read and write and that marshal serialises;
	 * unmarshal replaces it wholesale.
	 */
	private DSTemplate theDSTemplate;
	/**
	 * Wrapper views over the bound object's three lists. They stay null until the matching init
	 * method runs, and marshal sets them back to null when they are empty.
	 */
	private AggregateCollection aggregateDSTemplateDetails;
	private AggregateCollection aggregateDSComments;
	private AggregateCollection aggregateDSPageTitles;

	public DSTemplateCbImpl()
	{
		// The isDebug guard skips the debug call entirely when debug logging is off.
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "DSTemplateCbImpl called", null, null, null);
		theDSTemplate = new DSTemplate();

		// The containers must exist before the aggregate collections are built, because each init
		// method reads the list out of its container; swapping these two calls would dereference a
		// null container.
		initCastorCollectionMembers();
		initAggregateCollections();
	}

	public DSTemplateCbImpl(Reader aXmlReader) throws SerializationException
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "DSTemplateCbImpl(Reader) called", null, null, null);
		// The aggregate fields are still null at this point, so the init calls inside unmarshal
		// always create fresh collections.
		unmarshal(aXmlReader);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drarirex.pt.e1.base.metadata.IMetaDataObject#getSpecType()
	 */
	public JdeSpecType getSpecType()
	{
		return JdeSpecType.DSTMPL;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drarirex.pt.e1.base.metadata.IMetaDataObject#getID()
	 */
	public String getID()
	{
		return TypeUtils.getObjectID(this);
	}

	public NID getDsTemplateName()
	{
		return NID.createNIDNoThrow(theDSTemplate.getDsTemplateName());
	}

	public void setDsTemplateName(NID aDsTemplateName)
	{
		if (aDsTemplateName != null)
			theDSTemplate.setDsTemplateName(aDsTemplateName.toString());
		else
			throw new IllegalArgumentException("ds template name should not be null");
	}

	public TemplateType getTemplateType()
	{
		// The stored value is converted through its text label, so this getter relies on a
		// template type having been set or unmarshalled.
		return TemplateType.getEnumFromLabel(theDSTemplate.getTemplateType().toString());
	}

	public void setTemplateType(TemplateType aTemplateType)
	{
		if (aTemplateType != null)
			theDSTemplate.setTemplateType(aTemplateType.toString());
		else
			throw new IllegalArgumentException("template type should not be null");
	}

	public ShortTemplateName getShortTemplateName()
	{
		if (theDSTemplate.getShortTemplateName() != null)
		{
			return new IDSTemplate.ShortTemplateName(theDSTemplate.getShortTemplateName());
		}
		return null;
	}

	public void setShortTemplateName(ShortTemplateName aShortTemplateName)
	{
		// A null or empty name clears the element rather than storing an empty string; unlike the
		// full name and the system code, a non-empty value is stored untrimmed.
		if (aShortTemplateName != null && aShortTemplateName.toString().length() > 0)
			theDSTemplate.setShortTemplateName(aShortTemplateName.toString());
		else
			// Remove this element so it is not marshalled.
			theDSTemplate.setShortTemplateName(null);
	}

	public FullTemplateName getFullTemplateName()
	{

		if (theDSTemplate.getFullTemplateName() != null)
		{
			return new IDSTemplate.FullTemplateName(theDSTemplate.getFullTemplateName());
		}
		return null;
	}

	public void setFullTemplateName(FullTemplateName aFullTemplateName)
	{
		// The length check runs before trimming, so a value of only spaces, such as two blanks,
		// passes the check and is stored as an empty string.
		if (aFullTemplateName != null && aFullTemplateName.toString().length() > 0)
			theDSTemplate.setFullTemplateName(aFullTemplateName.toString().trim());
		else
			// Remove this element so it is not marshalled.
			theDSTemplate.setFullTemplateName(null);
	}

	public SystemCode getSystemCode()
	{
		if (theDSTemplate.getSystemCode() != null)
		{
			return new IDSTemplate.SystemCode(theDSTemplate.getSystemCode());
		}
		return null;
	}

	public void setSystemCode(SystemCode aSystemCode)
	{
		if (aSystemCode != null && aSystemCode.toString().length() > 0)
			theDSTemplate.setSystemCode(aSystemCode.toString().trim());
		else
			// Remove this element so it is not marshalled.
			theDSTemplate.setSystemCode(null);
	}

	public NID getOwner()
	{
		return NID.createNIDNoThrow(theDSTemplate.getOwner());
	}

	public void setOwner(NID anOwner)
	{
		// Unlike the template name, a null owner is accepted and simply clears the stored owner.
		if (anOwner != null)
			theDSTemplate.setOwner(anOwner.toString());
		else
			theDSTemplate.setOwner(null);
	}

	public UnsignedInt getNextItemID()
	{
		return new UnsignedInt(theDSTemplate.getNextItemID());
	}

	public void setNextItemID(UnsignedInt aNextItemID)
	{
		// A non-null value is required here, while getNextItemID wraps whatever the bound object
		// holds.
		if (aNextItemID != null)
			theDSTemplate.setNextItemID(aNextItemID.toLong());
		else
			throw new IllegalArgumentException("ID of the next item should not be null");
	}

	public UnsignedInt getLengthInVersData()
	{
		// An absent length is reported as zero; for example, a template unmarshalled without this
		// attribute returns an UnsignedInt of 0.
		return new UnsignedInt(Optional.ofNullable(theDSTemplate.getLengthInVersData()).orElse(Long.valueOf(0)));
	}

	public void setLengthInVersData(UnsignedInt aLengthInVersData)
	{
		if (aLengthInVersData != null)
			theDSTemplate.setLengthInVersData(aLengthInVersData.toLong());
		else
			throw new IllegalArgumentException("length should not be null");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getDSTemplateDetails()
	 */
	public Collection getDSTemplateDetails()
	{
		// Returns the aggregate itself rather than a copy. After a marshal that found this
		// collection empty, the field is null, and so is the result.
		return aggregateDSTemplateDetails;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getDSComments()
	 */
	public Collection getDSComments()
	{
		return aggregateDSComments;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getDSPageTitles()
	 */
	public Collection getDSPageTitles()
	{
		return aggregateDSPageTitles;
	}

	public void marshal(Writer aWriter) throws SerializationException
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "DSTemplate begin marshal", null, null, null);

		// Empty details, comments, or page titles collections are set to null so that their elements aren't marshaled.
		if ((aggregateDSTemplateDetails != null) && (aggregateDSTemplateDetails.size() == 0))
		{
			if (sE1Logger.isDebug())
				sE1Logger.debug(25, "DSTemplateDetail collection is empty, deleting for marshal", null, null,
					null);
			// Both the bound container and the aggregate field are cleared, so the element is left
			// out of the XML. The aggregate is not rebuilt afterwards, so later getters return
			// null for this list.
			theDSTemplate.setDSTemplateDetails(null);
			aggregateDSTemplateDetails = null;
		}

		if ((aggregateDSComments != null) && (aggregateDSComments.size() == 0))
		{
			if (sE1Logger.isDebug())
				sE1Logger.debug(25, "DSComment collection is empty, deleting for marshal", null, null, null);
			theDSTemplate.setDSComments(null);
			aggregateDSComments = null;
		}

		if ((aggregateDSPageTitles != null) && (aggregateDSPageTitles.size() == 0))
		{
			if (sE1Logger.isDebug())
				sE1Logger.debug(25, "DSPageTitle collection is empty, deleting for marshal", null, null,
					null);
			theDSTemplate.setDSPageTitles(null);
			aggregateDSPageTitles = null;
		}

		// Serialises the bound object, which holds every value the setters have written.
		MarshallingUtility.marshalObject(theDSTemplate, aWriter);
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "DSTemplate end marshal", null, null, null);
	}

	private void initCastorCollectionMembers()
	{
		// Creates the three empty containers a new template needs; the init methods below wrap
		// their inner lists.
		theDSTemplate.setDSTemplateDetails(new DSTemplate.DSTemplateDetails());
		theDSTemplate.setDSComments(new DSTemplate.DSComments());
		theDSTemplate.setDSPageTitles(new DSTemplate.DSPageTitles());
	}

	private void initAggregateCollections()
	{
		initDetailAggregateCollection();
		initCommentAggregateCollection();
		initPageTitleAggregateCollection();
	}

	private void initPageTitleAggregateCollection()
	{
		// Because of the null check, the collection is created only while the field is null; a
		// second call leaves the existing collection and its contents untouched.
		if (aggregateDSPageTitles == null)
		{
			// Create a new array list
			ArrayList theUnderlyingList = new ArrayList();

			// The aggregate receives the wrapper class, a new empty list for the wrappers and the
			// bound object's own element list.
			aggregateDSPageTitles = new AggregateCollection(DSPageTitleCbImpl.class, theUnderlyingList, theDSTemplate
				.getDSPageTitles().getDSPageTitle());
		}
	}

	private void initCommentAggregateCollection()
	{
		if (aggregateDSComments == null)
		{
			// Create a new array list
			ArrayList theUnderlyingList = new ArrayList();

			aggregateDSComments = new AggregateCollection(DSCommentCbImpl.class, theUnderlyingList, theDSTemplate
				.getDSComments().getDSComment());
		}
	}

	private void initDetailAggregateCollection()
	{
		if (aggregateDSTemplateDetails == null)
		{
			// Create a new array list
			ArrayList theUnderlyingList = new ArrayList();

			aggregateDSTemplateDetails = new AggregateCollection(DSTemplateDetailCbImpl.class, theUnderlyingList, theDSTemplate
				.getDSTemplateDetails().getDSTemplateDetail());
		}
	}

	private void unmarshal(Reader aXmlReader) throws SerializationException
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "begin unmarshal", null, null, null);
		// Replaces the bound object with the parsed one. Each of the three container blocks below
		// then follows the same pattern: wrap the existing elements, or create an empty container
		// so that later additions have somewhere to go.
		theDSTemplate = (DSTemplate) MarshallingUtility.unmarshalObject(aXmlReader, DSTemplate.class);

		// make a DSTemplateDetail wrapper objects for the corresponding DSTemplateDetail elements
		if (theDSTemplate.getDSTemplateDetails() != null)
		{
			if (sE1Logger.isDebug())
				sE1Logger
					.debug(25, "populate DSTemplateDetails in wrapper classes", null, null, null);
			// The collection is built before the loop so that getDSTemplateDetails returns a
			// collection to add to.
			initDetailAggregateCollection();
			Iterator detailsIterator = theDSTemplate.getDSTemplateDetails().getDSTemplateDetail().iterator();
			while (detailsIterator.hasNext() == true)
			{
				// Each wrapper keeps a reference to the parsed element itself, so changes made
				// through the wrapper act on the bound object's data.
				DSTemplateDetailCbImpl aDSTemplateDetailWrapper = new DSTemplateDetailCbImpl(
					(DSTemplateDetail) detailsIterator.next());
				getDSTemplateDetails().add(aDSTemplateDetailWrapper);
			}
		}
		else
		{
			// create an empty collection so data can be added
			theDSTemplate.setDSTemplateDetails(new DSTemplate.DSTemplateDetails());
			// An absent details element becomes an empty container, which gives this list the same
			// state as the no-argument constructor.
			initDetailAggregateCollection();
		}

		// make a DSComment wrapper objects for the corresponding DSComment elements
		if (theDSTemplate.getDSComments() != null)
		{
			if (sE1Logger.isDebug())
				sE1Logger.debug(25, "populate DSComments in wrapper classes", null, null, null);
			initCommentAggregateCollection();
			Iterator commentIterator = theDSTemplate.getDSComments().getDSComment().iterator();
			while (commentIterator.hasNext() == true)
			{
				DSCommentCbImpl aDSCommentWrapper = new DSCommentCbImpl((DSComment) commentIterator.next());
				getDSComments().add(aDSCommentWrapper);
			}
		}
		else
		{
			// create an empty collection so data can be added
			theDSTemplate.setDSComments(new DSTemplate.DSComments());
			initCommentAggregateCollection();
		}

		// make a DSPageTitle wrapper objects for the corresponding DSPageTitle elements
		if (theDSTemplate.getDSPageTitles() != null)
		{
			if (sE1Logger.isDebug())
				sE1Logger.debug(25, "populate DSPageTitles in wrapper classes", null, null, null);
			initPageTitleAggregateCollection();
			Iterator pageTitleIterator = theDSTemplate.getDSPageTitles().getDSPageTitle().iterator();
			while (pageTitleIterator.hasNext() == true)
			{
				DSPageTitleCbImpl aDSPageTitleWrapper = new DSPageTitleCbImpl((DSPageTitle) pageTitleIterator.next());
				getDSPageTitles().add(aDSPageTitleWrapper);
			}
		}
		else
		{
			// create an empty collection so data can be added
			theDSTemplate.setDSPageTitles(new DSTemplate.DSPageTitles());
			initPageTitleAggregateCollection();
		}

		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "Existing unmarshal", null, null, null);
	}

	public String toString()
	{

		// Builds the text by reflection under the label IDSTemplate.
		return ReflectionBasedToStringHelper.toString("IDSTemplate", this);
	}

	/**
	 * Looks up the name under the current template name. A result missing its system code or
	 * description is turned into null, which is not cached.
	 */
	public IDSTemplateOLInfo getOLInfo(UserLoginInfo aUserLoginInfo, String aProductCode)
	{
		// The cache key is only the template name text, so a cached result is returned for any
		// user or product code passed later with the same name. The name is read from the bound
		// object on each use.
		IDSTemplateOLInfo aDSTemplateOLInfo = null;
		/* Check if OlInfo exists for this template in cache */
		if (olInfoMap.containsKey(getDsTemplateName().toString()))
			aDSTemplateOLInfo = (IDSTemplateOLInfo) olInfoMap.get(getDsTemplateName().toString());
		else
		{
			/* get the olInfo from db and place it in map */
			aDSTemplateOLInfo = DbAccessFactory.createDSTemplateOLInfo(getDsTemplateName().toString(), aUserLoginInfo, aProductCode);

			// An IDSTemplateOLInfo implementation may be returned even when it is not valid; such an
			// object is not kept in the map.
			if ((aDSTemplateOLInfo != null))
			{
				if ((aDSTemplateOLInfo.getSystemCode() == null) || (aDSTemplateOLInfo.getTemplateDescription() == null))
				{
					aDSTemplateOLInfo = null;
				}
			}

			// A null result is not cached, so a failed or incomplete lookup is tried again.
			if (aDSTemplateOLInfo != null)
			{
				olInfoMap.put(getDsTemplateName().toString(), aDSTemplateOLInfo);
			}
		}
		// Null when the lookup returned null or an incomplete result; otherwise either the cached
		// object or the one just stored.
		return aDSTemplateOLInfo;
	}
}

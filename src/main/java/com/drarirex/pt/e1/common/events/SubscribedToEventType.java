package com.drarirex.pt.e1.common.events;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

import java.io.Serializable;

/**
 * A value object for an event type subscription.
 * 
 * Represents any event type that a connector has subscribed to.
 */
@XmlAccessorType( XmlAccessType.NONE )
public class SubscribedToEventType implements Serializable {
	
	@XmlElement( name = "category" )
	private String mCategory = null;
	@XmlElement( name = "type" )
	private String mType = null;
	
	/**
	 * Constructor.
	 */
	public SubscribedToEventType() {
	}
	
	/**
	 * Constructor.
	 * 
	 * @param category the category to which the subscription applies.
	 * @param type the type to which the subscription applies.
	 */
	public SubscribedToEventType( String category, String type ) {
		mCategory = category;
		mType = type;
	}
	
	/**
	 * Returns the category.
	 * 
	 * @return the category.
	 */
	public String getCategory() {
		return mCategory;	
	}
	
	/**
	 * Returns the type.
	 * 
	 * @return the type.
	 */
	public String getType() {
		return mType;	
	}
	
	@Override
	public boolean equals( Object input ) {
		boolean same = false;
		if( input instanceof SubscribedToEventType ) {
			SubscribedToEventType sete = ( SubscribedToEventType ) input;
			// Throws NullPointerException if the other object's type or category is null, so both
			// fields must be set before comparing or storing in hashed collections.
			same = sete.mType.equals( mType ) && sete.mCategory.equals( mCategory );
		}
		return same;
	}
	
	@Override
	public int hashCode() {
		int hash = 17;
		// Built from category then type with 17 and 37, matching the fields equals compares; a
		// null field throws.
		hash = hash * 37 + mCategory.hashCode();
		hash = hash * 37 + mType.hashCode();
		return hash;
	}
	
	@Override
	public String toString() {
		return "Category: " + mCategory + " Type: " + mType;	
	}
	
	/**
	 * @param category the category to set
	 */
	public void setCategory( String category ) {
		mCategory = category;
	}
	
	/**
	 * @param type the type to set
	 */
	public void setType( String type ) {
		mType = type;
	}
}

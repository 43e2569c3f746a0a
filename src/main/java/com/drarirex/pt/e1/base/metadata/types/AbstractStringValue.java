package com.drarirex.pt.e1.base.metadata.types;

/**
 * Base of the typed string values of the metadata model (names, descriptions, codes). The value is
 * held as given; toString returns it, or "" when it is null, so callers can test its length.
 */
public abstract class AbstractStringValue {

	private final String value;

	protected AbstractStringValue(String value) {
		this.value = value;
	}

	public String toString() {
		return value == null ? "" : value;
	}

	public boolean equals(Object o) {
		// Exact class match keeps value types apart even with equal text; a null value equals an
		// empty one.
		return o != null && o.getClass() == getClass() && toString().equals(o.toString());
	}

	public int hashCode() {
		return toString().hashCode();
	}
}

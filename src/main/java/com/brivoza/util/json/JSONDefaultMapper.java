package com.brivoza.util.json;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.UncheckedIOException;

/**
 * Writes an object (a map, or a bean through its getters) as a JSON string.
 */
public class JSONDefaultMapper {
	/**
	 * One mapper shared by all instances. Jackson's ObjectMapper can write from many threads at
	 * once as long as it is not reconfigured, and nothing here reconfigures it.
	 */
	private static final ObjectMapper sMapper = new ObjectMapper();

	private Object mObject;

	public JSONDefaultMapper(Object pObject) {
		mObject = pObject;
	}

	public String getJSONString() {
		try {
			return sMapper.writeValueAsString(mObject);
		} catch (JsonProcessingException e) {
			// Jackson's checked failure is rethrown unchecked, so callers of getJSONString need no
			// throws clause.
			throw new UncheckedIOException(e);
		}
	}
}

package com.drarirex.pt.e1.metadata.common.utilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Builds the toString text of a metadata object from its instance fields, read by reflection.
 */
public final class ReflectionBasedToStringHelper {

	private ReflectionBasedToStringHelper() {
	}

	/**
	 * @param typeName the name shown for the object, usually its interface name
	 * @param obj the object whose fields are listed
	 * @return typeName[field=value, ...], with the fields of obj's class and its superclasses
	 */
	public static String toString(String typeName, Object obj) {
		StringBuilder sb = new StringBuilder(typeName).append('[');
		String sep = "";
		for (Class c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers())) {
					continue;
				}
				Object value;
				try {
					f.setAccessible(true);
					value = f.get(obj);
				} catch (ReflectiveOperationException | RuntimeException e) {
					value = "?";
				}
				sb.append(sep).append(f.getName()).append('=').append(value);
				sep = ", ";
			}
		}
		return sb.append(']').toString();
	}
}

package com.brivoza.jas.net;

import java.io.Serializable;

/**
 * One call of a method of a JAS server component, by the component's class name.
 */
public class NetRequestCarrier implements Serializable {

	private final String mClassName;
	private final String mMethodName;
	private final Object[] mArgs;

	public NetRequestCarrier(String className, String methodName, Object[] args) {
		mClassName = className;
		mMethodName = methodName;
		// The args array is kept as passed, so later changes to its elements show through getArgs.
		mArgs = args;
	}

	public String getClassName() {
		return mClassName;
	}

	public String getMethodName() {
		return mMethodName;
	}

	public Object[] getArgs() {
		return mArgs;
	}
}

package com.brivoza.jas.net;

/**
 * Carries requests of a web client session to the JAS server's components and returns their
 * answers, one per request.
 */
public interface JASServiceDispatcher {

	/**
	 * callJAS with a single request reads its answer at index zero.
	 */
	Object[] dispatch(long sessionId, NetRequestCarrier[] requests) throws JASServiceException;
}

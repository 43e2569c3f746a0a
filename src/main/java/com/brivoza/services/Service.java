package com.brivoza.services;

/**
 * A service handed out by a ServiceFactory.
 */
public interface Service
{
}

package com.brivoza.mgmt.web;

/**
 * Test stand-in for the management console's web application class, whose presence makes an
 * agent (not started with -Djde.agent.standalone=true) the management console.
 */
public class BaseServlet
{
}

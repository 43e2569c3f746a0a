/*
 * Servlet filter that adds caching headers to every response, plus a set of security headers for
 * one agent type. On the first request it reads the cache lifetime in days from configuration and
 * builds a fixed Expires date and a Cache-Control value. These go into static fields shared by all
 * instances, guarded by a double-checked lock on the class. destroy clears the cached values.
 */
package com.brivoza.util.filters;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.system.lib.JdeProperty;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ExpireHeadersFilter implements Filter {

	private static boolean mEnableCache = false;
	private static String expireDate = null;
	private static String cacheControl = null;
	/**
	 * initialized is set only when the lifetime is positive. With zero or negative days it stays
	 * false, and every request re-reads the property under the lock.
	 */
	private static boolean initialized = false;

    /**
     * <p>Apply filter</p>
     */
    public void doFilter(ServletRequest pRequest, ServletResponse pResponse, FilterChain pChain) throws IOException, ServletException {

        HttpServletResponse httpResponse = (HttpServletResponse) pResponse;
        HttpServletRequest httpRequest = (HttpServletRequest) pRequest;

        if (initialized != true) {
        	synchronized (ExpireHeadersFilter.class) {
        		if (initialized != true) {
        	    	int nCacheStaticContentDays = JdeProperty.getProperty("OWWEB", "CacheStaticContentDays", 30);
        	    	// The default of 30 days gives 86400 * 30 = 2592000 seconds. Above 24855 days
        	    	// the int product overflows: 24856 days wraps to a negative value, which
        	    	// leaves caching off.
        	    	int CACHE_LIFETIME = 60 * 60 * 24 * nCacheStaticContentDays; // in seconds

        	    	if (CACHE_LIFETIME > 0) {

        		    	mEnableCache = true;

        		    	System.out.println("Expire Headers Filter Enabled for " + nCacheStaticContentDays + " Days.");

        		    	// The expiry is fixed once at initialization, so every later response
        		    	// carries the same absolute date rather than one relative to its own time.
        		    	GregorianCalendar nowPlusStaticContentDays = new GregorianCalendar();
        		        nowPlusStaticContentDays.add(Calendar.SECOND, CACHE_LIFETIME );

        		    	// Formats in US English and GMT: abbreviated weekday, two-digit day, month
        		    	// abbreviation, four-digit year, 24-hour time and the zone name.
        		    	SimpleDateFormat HTTP_DATE_FORMAT = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss z", Locale.US);
        		    	HTTP_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT"));
        		    	expireDate = HTTP_DATE_FORMAT.format(nowPlusStaticContentDays.getTime());

        		    	StringBuffer lBuffer = new StringBuffer(50);
        		    	// With 30 days this yields "public, max-age=2592000, s-maxage=2592000".
        		    	lBuffer.append("public, max-age=");
        		    	lBuffer.append(CACHE_LIFETIME);
        		    	lBuffer.append(", s-maxage=");
        		    	lBuffer.append(CACHE_LIFETIME);
        		    	cacheControl = lBuffer.toString();
        		    	System.out.println("Cache-Control Filter Enabled using '" + cacheControl + "'");
        		    	initialized = true;
        	    	}
        		}
        	}
        }

        if (pRequest instanceof HttpServletRequest) {
            final HttpServletRequest lRequest = (HttpServletRequest) pRequest;
            final String lMethod = lRequest.getMethod();
            final String lRequestURI = lRequest.getRequestURI();
            // POSTs to the dummy page end the request here without passing it down the chain
            if (lMethod.equals("POST") && lRequestURI.contains("https_dummy.html")) { 
                return;
            }
        }

        if (mEnableCache) {
    		// addHeader appends rather than replaces, so a value already set elsewhere is kept
    		// alongside these two. The setHeader calls below replace instead.
    		httpResponse.addHeader("Expires", expireDate);
    		httpResponse.addHeader("Cache-Control", cacheControl);
    		
            if (E1Agent.getAgent().getAgentType() == 1) {
            	httpResponse.setHeader("Pragma", "no-cache");
            	httpResponse.setHeader("X-XSS-Protection", "1;mode=block");
            	httpResponse.setHeader("X-Frame-Options", "SAMEORIGIN");
            	
            	httpResponse.setHeader("X-Content-Type-Options", "nosniff");
            	
            	// getSession() creates a session when none exists. The interval is in seconds, as
            	// max-age is: 1800 gives max-age=1800.
            	httpResponse.addHeader("Strict-Transport-Security", "max-age=" + httpRequest.getSession().getMaxInactiveInterval());
            	httpResponse.setHeader("Content-Security-Policy", "default-src 'self' *; script-src 'self' 'unsafe-inline' 'unsafe-eval'; connect-src 'self'; img-src 'self'; style-src 'self' 'unsafe-inline';object-src 'self';frame-ancestors 'none';");
            }
    	}
        
        pChain.doFilter(pRequest, httpResponse);
    }

    /**
     * <p>Before to apply the filter</p>
     */
    public void init(FilterConfig pFilterConfig) {
	}

    /**
     * <p>After to apply the filter</p>
     */
    public void destroy() {
    	// initialized is left true here, so a later doFilter in the same class loader skips setup
    	// and, with mEnableCache false, adds no headers.
    	expireDate = null;
    	cacheControl = null;
    	mEnableCache = false;
	}
}

package com.brivoza.jas.net;

import java.util.Hashtable;

/**
 * The answer to a sign-on, token validation, sign-off or role request: named values such as
 * Sessionid, USER, LONGUSER, PASSWORD, ENVIRONMENT, ROLE, TOKEN and Preference, or Status and
 * ErrorMsg when it failed.
 */
public class LoginResponse extends Hashtable<Object, Object> {
}

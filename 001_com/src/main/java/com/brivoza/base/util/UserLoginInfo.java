package com.brivoza.base.util;

/**
 * The sign-on of a user (user, password or token, environment, role) that spec look-ups run
 * under. The spec wrappers only hand it on to the database look-ups.
 */
public class UserLoginInfo {
}

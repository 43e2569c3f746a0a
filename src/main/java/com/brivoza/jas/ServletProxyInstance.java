package com.brivoza.jas;

import java.util.Hashtable;

/**
 * The JAS server's components, one instance of each, by class name. A component is made the first
 * time it is asked for, with its no-argument constructor.
 */
public class ServletProxyInstance {
  /**
   * Created when the class loads, so getInstance needs no lock.
   */
  private static final ServletProxyInstance sInstance = new ServletProxyInstance();

  private final Hashtable<String, Object> mComponents = new Hashtable<String, Object>();

  public static ServletProxyInstance getInstance() {
    return sInstance;
  }

  /**
   * The component of the class, or null when the class cannot be made.
   */
  public synchronized Object getServerComponent(String className) {
    Object component = mComponents.get(className);
    if (component == null) {
      try {
        // The method's lock makes each class built at most once. A failure caches nothing, so a
        // later call for the class tries again.
        component = Class.forName(className).getDeclaredConstructor().newInstance();
        mComponents.put(className, component);
      } catch (ReflectiveOperationException e) {
        return null;
      }
    }
    return component;
  }
}

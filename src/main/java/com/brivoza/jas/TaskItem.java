package com.brivoza.jas;

import java.util.Arrays;

/**
 * A task of the menu: its name, long name and description, the object, form, version and
 * override it runs, and its task type. Two items are equal when all of these are.
 */
public class TaskItem {
  private String mTaskName;
  private String mLongTaskName;
  private String mDescription;
  private String mObjectName;
  private String mFormName;
  private String mVersion;
  private String mOVRName;
  private String mType;

  public TaskItem() {
  }

  public TaskItem(String taskName, String longTaskName, String description, String objectName, String formName,
      String version, String ovrName, String type) {
    mTaskName = taskName;
    mLongTaskName = longTaskName;
    mDescription = description;
    mObjectName = objectName;
    mFormName = formName;
    mVersion = version;
    mOVRName = ovrName;
    mType = type;
  }

  public String getType() {
    return mType;
  }

  public void setType(String type) {
    mType = type;
  }

  public void setTaskName(String taskName) {
    mTaskName = taskName;
  }

  public void setLongTaskName(String longTaskName) {
    mLongTaskName = longTaskName;
  }

  public void setObjectName(String objectName) {
    mObjectName = objectName;
  }

  public void setFormName(String formName) {
    mFormName = formName;
  }

  public void setVersion(String version) {
    mVersion = version;
  }

  public void setOVRName(String ovrName) {
    mOVRName = ovrName;
  }

  /**
   * Every field, in the order toString prints them. equals and hashCode both compare this array,
   * so two items whose fields are all null are equal and hash alike.
   */
  private String[] values() {
    return new String[] {mTaskName, mLongTaskName, mDescription, mObjectName, mFormName, mVersion, mOVRName, mType};
  }

  /**
   * The setters change fields that feed hashCode, so an item changed while it is a key in a hash
   * map or set is no longer found there.
   */
  public boolean equals(Object other) {
    return other instanceof TaskItem && Arrays.equals(values(), ((TaskItem) other).values());
  }

  public int hashCode() {
    return Arrays.hashCode(values());
  }

  /**
   * The values separated by "|": name, long name, description, object, form, version, override
   * and type.
   */
  public String toString() {
    String[] values = values();
    // The array always has eight entries, so values[0] exists. A null field is written as the text
    // "null", e.g. "A|null|...".
    StringBuffer buf = new StringBuffer(64).append(values[0]);
    for (int i = 1; i < values.length; i++) {
      buf.append('|').append(values[i]);
    }
    return buf.toString();
  }
}

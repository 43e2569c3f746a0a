package com.brivoza.jas;

/**
 * The icon of an application, report or notification: its file name and extension.
 */
public class IconInfo {
  private final String mFileName;
  private final String mExtension;

  public IconInfo(String fileName, String extension) {
    mFileName = fileName;
    mExtension = extension;
  }

  /**
   * The file name with its extension, for example "default_app.png".
   */
  public String toString() {
    // A null name or extension is joined as the text "null", giving for example "null.png".
    return mFileName + "." + mExtension;
  }
}

/*
 * Numbers the ad toolbar's icons by ordinal, so an index taken from ad data maps to one icon.
 */
package com.valriria.util.toolbar;

/**
 * Toolbar icons of an ad, in the order of their index (the ad's categories hold one value per
 * icon).
 */
public enum ToolBarIcon {
  Icon_Url,
  Icon_Download,
  Icon_Phone,
  Icon_FB,
  Icon_Line;

  public static class Init {
    /** Returns null for an index with no icon. */
    public static ToolBarIcon fromIndex(int index) {
      ToolBarIcon[] icons = values();
      // With five icons, indexes 0 to 4 give Icon_Url through Icon_Line, and -1 or 5 give null.
      return index >= 0 && index < icons.length ? icons[index] : null;
    }
  }
}

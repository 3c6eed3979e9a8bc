/*
 * Gives each bindable name one int id, which bindings pass to setVariable and
 * notifyPropertyChanged. The fields are static final ints with constant initializers, so javac
 * copies their values into every class that reads them. After a number changes, classes compiled
 * earlier keep using the old value until they are recompiled.
 */
package tv.cybenex.mobile;

/**
 * Binding variable and observable property ids, in the data-binding compiler's shape (written by
 * hand; the compiler is not run). The numbers are the ones that the binding classes compare against
 * in setVariable and onFieldChange.
 */
public class BR {
  /**
   * Id 0 stands for every property: notifyPropertyChanged with this id tells observers that all
   * values changed.
   */
  public static final int _all = 0;

  public static final int aspectRatio = 2;

  public static final int bitrate = 5;

  public static final int bottom = 6;

  public static final int channelListVisible = 9;

  public static final int channelName = 10;

  public static final int chatVisible = 11;

  public static final int clickListener = 13;

  public static final int controlLocked = 14;

  public static final int data = 16;

  public static final int detail = 17;

  public static final int iconResId = 20;

  public static final int inputText = 24;

  public static final int isLandscape = 31;

  public static final int isSelect = 34;

  public static final int listName = 38;

  public static final int lockScreen = 42;

  public static final int more = 45;

  public static final int playing = 50;

  public static final int qualityIndex = 55;

  public static final int showChannelList = 58;

  public static final int showChat = 59;

  public static final int showControl = 60;

  public static final int showEnded = 61;

  public static final int showError = 63;

  public static final int showInput = 64;

  public static final int showInputButton = 65;

  public static final int showLoading = 66;

  public static final int showLock = 68;

  public static final int showMenu = 69;

  public static final int showPlaybackBar = 71;

  public static final int showQuality = 73;

  public static final int showSetting = 74;

  public static final int showSpeed = 75;

  public static final int speed = 76;

  public static final int subType = 77;

  public static final int title = 79;

  public static final int top = 80;

  /**
   * The ids rise but skip numbers, so no id can be worked out from its neighbours. Each must stay
   * unique, because bindings dispatch on the id's value alone.
   */
  public static final int vodStrType = 88;
}

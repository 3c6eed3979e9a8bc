/*
 * Has one display mode, NORMAL, with no data attached to it.
 */
package com.valriria.enums;

/**
 * How a banner is shown (ValririaADView.setMode).
 */
public enum Orientation {
  NORMAL
}

/*
 * Lists the ad networks as plain constants with no attached data.
 */
package com.valriria.enums;

/**
 * Networks that AdAdapterSelector has an adapter for.
 */
public enum AdNetwork {
  AdMob,
  Ironsrc
}

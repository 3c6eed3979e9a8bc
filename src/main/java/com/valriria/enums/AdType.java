package com.valriria.enums;

/**
 * Format of an ad (AdData.getFormat). No format is named by the SDK's code yet; JsonAdData has
 * none.
 */
public enum AdType {
}

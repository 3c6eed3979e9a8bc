/*
 * Declares an empty final class that holds no state or behavior.
 */
package tv.cybenex.mobile;

public final class PlaceholderHolder {}

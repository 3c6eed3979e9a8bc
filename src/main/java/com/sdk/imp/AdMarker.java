/*
 * Declares an empty interface with no members, usable only as a type tag.
 */
package com.sdk.imp;

public interface AdMarker {
}

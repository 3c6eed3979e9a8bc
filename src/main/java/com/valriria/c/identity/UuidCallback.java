/*
 * Receives the advertising ID from UuidProvider.fetchUuid; the string may be empty.
 */
package com.valriria.c.identity;

public interface UuidCallback {
  void onResult(String uuid);
}

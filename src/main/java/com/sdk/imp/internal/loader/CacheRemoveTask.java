package com.sdk.imp.internal.loader;

/**
 * Clears the stored ads for one key off the calling thread; failures are ignored.
 */
class CacheRemoveTask implements Runnable {
  private final String cacheKey;

  CacheRemoveTask(AdLoadTask task, String key) {
    this.cacheKey = key;
  }

  @Override
  public void run() {
    try {
      AdParamsProvider.getInstance().removeCache(cacheKey);
    } catch (Exception ignored) {
    }
  }
}

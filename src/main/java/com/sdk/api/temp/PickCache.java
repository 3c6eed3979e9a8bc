/*
 * One shared instance holds the map, and every access is synchronized on it. Entries stay until
 * they are removed or replaced by a put under the same key; a key that was never put returns null.
 */
package com.sdk.api.temp;

import com.sdk.imp.internal.loader.AdResponse;

import java.util.HashMap;
import java.util.Map;

/** In-memory cache of ad responses by "placeId_slot". */
public class PickCache {
    private static final PickCache instance = new PickCache();
    private final Map<String, AdResponse> cache = new HashMap<>();

    public static PickCache getInstance() {
        return instance;
    }

    public synchronized AdResponse getCache(String key) {
        return cache.get(key);
    }

    public synchronized void putCache(String key, AdResponse response) {
        cache.put(key, response);
    }

    public synchronized void removeCache(String key) {
        cache.remove(key);
    }
}

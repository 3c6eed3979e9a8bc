package com.sdk.api.temp;

/** Base of the classes that ClassInstantiator creates by name. */
public abstract class CacheableObject {
}

package com.sdk.api.temp;

/** The client side a download reports to (ClientCallbackAdapter wraps one). */
public interface ClientTarget {
}

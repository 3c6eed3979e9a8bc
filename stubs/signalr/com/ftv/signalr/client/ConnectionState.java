// Stand-in (com.ftv.signalr is not served): states of a HubConnection.
package com.ftv.signalr.client;

public enum ConnectionState { Connecting, Connected, Reconnecting, Disconnected }

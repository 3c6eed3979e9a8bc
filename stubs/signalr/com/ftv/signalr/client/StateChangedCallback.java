// Stand-in (com.ftv.signalr is not served): told of every change of a HubConnection's state.
package com.ftv.signalr.client;

public interface StateChangedCallback {
    void stateChanged(ConnectionState oldState, ConnectionState newState);
}

// Stand-in (com.ftv.signalr is not served): a way of carrying hub messages between a HubConnection
// and its server. start() opens it for the negotiated connection query; the listener hears it open,
// each message the server sends and its end.
package com.ftv.signalr.client.transport;

public interface ClientTransport {
    interface Listener {
        void onOpen();
        void onMessage(String json);
        void onClosed(Throwable error);
    }

    void start(String baseUrl, String query, Listener listener);
    void send(String json);
    void abort();
}

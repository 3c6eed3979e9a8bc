// Stand-in (com.ftv.signalr is not served): receives the transports' log lines.
package com.ftv.signalr.client;

public interface Logger {
    void log(String message, LogLevel level);
}

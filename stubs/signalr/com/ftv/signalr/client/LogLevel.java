// Stand-in (com.ftv.signalr is not served): level of a transport log line.
package com.ftv.signalr.client;

public enum LogLevel { Critical, Information, Verbose }

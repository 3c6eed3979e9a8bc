/*
 * Every createSocket overload delegates to the wrapped factory and passes the result through
 * enableTls before returning it; cipher suite queries are forwarded unchanged.
 */
package tv.cybenex.mobile.utils

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Wraps an [SSLSocketFactory] so that every socket it makes has TLS 1.1 and 1.2 enabled, which old
 * platforms (API 19 and below) support but leave off. Without an argument it wraps the default TLS
 * context's factory.
 */
class TlsSocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    /**
     * Initialising with null managers and random source uses the platform's default key, trust and
     * randomness.
     */
    constructor() : this(SSLContext.getInstance("TLS").apply { init(null, null, null) }.socketFactory)

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket =
        enableTls(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String, port: Int): Socket = enableTls(delegate.createSocket(host, port))

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
        enableTls(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket = enableTls(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
        enableTls(delegate.createSocket(address, port, localAddress, localPort))

    private fun enableTls(socket: Socket): Socket {
        // Sockets that are not SSLSockets are returned untouched.
        if (socket is SSLSocket) {
            // Only versions the socket supports are added, so enabledProtocols is never handed an
            // unknown name.
            val wanted = listOf("TLSv1.1", "TLSv1.2").filter { it in socket.supportedProtocols }
            // Protocols already on are kept and duplicates removed: enabled [TLSv1] with support
            // for all three becomes [TLSv1, TLSv1.1, TLSv1.2].
            socket.enabledProtocols = (socket.enabledProtocols.toList() + wanted).distinct().toTypedArray()
        }
        return socket
    }
}

/*
 * Wraps a ClientTarget as a Downloader.DownloadListener, adding no methods.
 */
package com.sdk.api.temp;

class ClientCallbackAdapter implements Downloader.DownloadListener {

    final ClientTarget target;

    ClientCallbackAdapter( final ClientTarget target ) {
        this.target = target;
    }

}

/*
 * Lets OkHttp set ALPN protocols on Bouncy Castle JSSE sockets and read the negotiated protocol
 * back from them. The companion factory matches a socket only when the Bouncy Castle platform is
 * supported and the socket is a BCSSLSocket, and it creates a stateless adapter for it.
 */
package tls

import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLParameters
import org.bouncycastle.jsse.BCSSLSocket
import javax.net.ssl.SSLSocket

internal class BouncyCastleSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun isSupported(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (matchesSocket(sslSocket)) {
            with(sslSocket as BCSSLSocket) {
                val sslParameters: BCSSLParameters = parameters
                // The edited parameters are assigned back so the socket uses the new ALPN list;
                // sockets that don't match are left untouched.
                parameters = sslParameters.apply {
                    applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
                }
            }
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Expects a BCSSLSocket; a null or empty negotiated protocol is returned as null.
        return (sslSocket as BCSSLSocket).applicationProtocol
            .takeIf { !it.isNullOrEmpty() }
    }

    companion object {
        /**
         * Each create call returns a fresh adapter.
         */
        val factory: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                // Same check as isSupported, combined with the socket type.
                return BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return BouncyCastleSocketAdapter()
            }
        }
    }
}

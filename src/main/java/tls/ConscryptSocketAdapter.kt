/*
 * Adapts Conscrypt TLS sockets to OkHttp's SocketAdapter contract by recognizing them, offering
 * ALPN protocol names, and reading back the negotiated one. Under ALPN, configureTlsExtensions
 * must run before the handshake and getSelectedProtocol only gives a result after it. The
 * companion factory lets a deferred adapter check each socket and build this adapter only when
 * Conscrypt is available.
 */
package tls

import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

internal class ConscryptSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun isSupported(): Boolean {
        return ConscryptPlatform.isSupported
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Non-Conscrypt sockets are left unchanged.
        if (matchesSocket(sslSocket)) {
            // Every configured socket also gets session tickets enabled.
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // The protocols are turned into ALPN name strings, keeping the caller's order as the
            // preference order.
            Conscrypt.setApplicationProtocols(sslSocket, Platform.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Returns null for non-Conscrypt sockets instead of failing.
        return if (matchesSocket(sslSocket)) {
            // Unlike the BouncyCastle adapter, an empty result is passed through as is rather than
            // mapped to null.
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }
    }

    companion object {
        val factory: DeferredSocketAdapter.Factory =
            object : DeferredSocketAdapter.Factory {
                override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                    // Same check as isSupported, combined with the socket type.
                    return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
                }

                override fun create(sslSocket: SSLSocket): SocketAdapter {
                    // A new adapter is created for each socket, which costs little because the
                    // adapter has no fields.
                    return ConscryptSocketAdapter()
                }
            }
    }
}

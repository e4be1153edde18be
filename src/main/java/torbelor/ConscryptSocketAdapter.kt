package torbelor

import bd.d_2
import bd.j_2
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

internal class ConscryptSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun isAvailable(): Boolean {
        return d_2.f.c()
    }

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Non-Conscrypt sockets are left unchanged.
        if (matchesSocket(sslSocket)) {
            // Every configured socket also gets session tickets enabled.
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket, j_2.c.b(protocols).toTypedArray())
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Returns null for non-Conscrypt sockets instead of failing.
        return if (matchesSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }
    }

    companion object {
        val factory: SocketAdapterProvider.Factory =
            object : SocketAdapterProvider.Factory {
                override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                    // Same check as isAvailable, combined with the socket type.
                    return d_2.f.c() && Conscrypt.isConscrypt(sslSocket)
                }

                override fun create(sslSocket: SSLSocket): SocketAdapter {
                    return ConscryptSocketAdapter()
                }
            }
    }
}

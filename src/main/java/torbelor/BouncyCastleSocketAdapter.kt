package torbelor

import bd.c_2
import bd.j_2
import org.bouncycastle.jsse.BCSSLParameters
import org.bouncycastle.jsse.BCSSLSocket
import javax.net.ssl.SSLSocket

internal class BouncyCastleSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun isAvailable(): Boolean {
        return c_2.f.b()
    }

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Sockets of any other type are left unchanged.
        if (matchesSocket(sslSocket)) {
            with(sslSocket as BCSSLSocket) {
                // The parameters are read, changed and assigned back, so the socket receives the
                // new protocol list.
                val sslParameters: BCSSLParameters = parameters
                parameters = sslParameters.apply {
                    applicationProtocols = j_2.c.b(protocols).toTypedArray()
                }
            }
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The socket must be a BCSSLSocket. Null and empty results both become null.
        return (sslSocket as BCSSLSocket).applicationProtocol
            .takeIf { !it.isNullOrEmpty() }
    }

    companion object {
        val factory: SocketAdapterProvider.Factory = object : SocketAdapterProvider.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                // Same check as isAvailable, combined with the socket type.
                return c_2.f.b() && sslSocket is BCSSLSocket
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                // A new adapter is created on each call. It holds no state.
                return BouncyCastleSocketAdapter()
            }
        }
    }
}

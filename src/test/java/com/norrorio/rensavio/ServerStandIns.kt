/*
 * Starts the dream server and the ad config server on free ports and publishes their URLs in
 * system properties, which is how the app is pointed at them. stop shuts both servers down and
 * clears the properties. serverDown swaps in a closed port for the duration of a block and then
 * restores the previous URL.
 */
package com.norrorio.rensavio

import adserver.AdConfigServer
import server.DreamServer
import java.net.ServerSocket

/** The dream server and the ad config service stand-ins on 127.0.0.1, with the app pointed at them. */
class ServerStandIns {
    val server: DreamServer = DreamServer.start(0)
    val adServer: AdConfigServer = AdConfigServer.start(0)

    init {
        System.setProperty("dream.server", server.url())
        System.setProperty("ad.server", adServer.url())
    }

    fun stop() {
        server.stop()
        adServer.stop()
        System.clearProperty("dream.server")
        System.clearProperty("ad.server")
    }

    companion object {
        /** Runs [block] with the app pointed at a port where nothing listens, so its requests fail. */
        fun <T> serverDown(block: () -> T): T {
            val server = System.getProperty("dream.server")
            // The socket takes a free port and is closed at once, leaving a port on which
            // connections are refused.
            System.setProperty("dream.server", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
            try {
                return block()
            } finally {
                System.setProperty("dream.server", server)
            }
        }
    }
}

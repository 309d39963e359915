/*
 * Binds the socket path in the filesystem namespace and wraps the bound descriptor as a
 * LocalServerSocket; it also supplies an IO-dispatched coroutine scope for the serving loop.
 */
package com.belreren.vpnlib.shadowsocksr.service.thread

import android.net.LocalServerSocket
import android.net.LocalSocket
import android.net.LocalSocketAddress
import java.io.FileDescriptor
import java.io.IOException
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The local socket at socketPath where the native daemons hand over their sockets to be protected
 * from the VPN; ShadowsocksRSocketLoop serves it while running is true.
 */
class LocalSocketServer(
    val socketPath: String,
    val protectCallback: (Int) -> Boolean
) : CoroutineScope {

    /**
     * Volatile, so a stop requested on one thread is seen by the loop running on another.
     */
    @Volatile
    var running: Boolean = true

    var localServerSocket: LocalServerSocket? = null

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings or the scope.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    fun prepareSocket(): Boolean {
        return try {
            val localSocket = LocalSocket()
            localSocket.bind(LocalSocketAddress(socketPath, LocalSocketAddress.Namespace.FILESYSTEM))
            localServerSocket = LocalServerSocket(localSocket.fileDescriptor)
            true
        } catch (e: IOException) {
            false
        }
    }

    companion object {
        val fdIntMethod: Method by lazy { FileDescriptor::class.java.getDeclaredMethod("getInt$") }
    }
}

/*
 * Serves a local socket that takes one file descriptor from each connecting client, passes its
 * integer value to the server's protectCallback, closes it and replies with one status byte. The
 * LocalSocketServer supplies the socket path, the running flag, the listening socket and the
 * callback. The loop deletes any old socket file, prepares the socket, and then handles clients
 * one at a time until running turns false.
 */
package com.belreren.vpnlib.shadowsocksr.service.thread

import android.net.LocalSocket
import com.lanlevio.shadowsocksr.Native
import java.io.File
import java.io.FileDescriptor
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class ShadowsocksRSocketLoop(private val thread: LocalSocketServer) {
    fun start() {
        try {
            File(thread.socketPath).delete()

            // If the socket cannot be prepared, the loop never starts and the method returns
            // quietly.
            if (!thread.prepareSocket()) {
                return
            }

            while (thread.running) {
                try {
                    val s: LocalSocket? = thread.localServerSocket?.accept()
                    try {
                        val inputStream: InputStream? = s?.inputStream
                        val outputStream: OutputStream? = s?.outputStream

                        // Ancillary descriptors arrive together with data, so a read must happen
                        // before ancillaryFileDescriptors returns them; the byte's value is
                        // ignored.
                        inputStream?.read()
                        val fds = s?.ancillaryFileDescriptors
                        if (fds != null) {
                            val fd: FileDescriptor? = if (fds.isNotEmpty()) fds[0] else null
                            if (fd != null) {
                                // the received descriptor is passed to the protect callback and then closed
                                val id = (LocalSocketServer.fdIntMethod.invoke(fd) as Int)
                                val ret = thread.protectCallback(id)
                                Native.instance.jniclose(id)
                                // The reply byte is 0 when the callback returned true and 1
                                // otherwise; a connection that sent no descriptor gets no reply.
                                outputStream?.write(if (ret) 0 else 1)
                            }
                        }

                        inputStream?.close()
                        outputStream?.close()
                    } catch (_: Throwable) {
                    }
                    // Errors on one connection are swallowed above, so a bad client cannot end the
                    // loop; the client socket is closed in both cases.
                    s?.close()
                } catch (_: IOException) {
                    // the server socket failed, set it up again
                    thread.prepareSocket()
                }
            }
        } catch (_: IOException) {
        }
    }
}

package com.belreren.vpnlib.shadowsocksr.service.thread

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class GuardedProcessStart(
    private val scope: CoroutineScope,
    private val guardedProcess: ProcessRunner,
    private val onExit: (() -> Boolean)?
) {
    /**
     * Blocks the calling thread until the child process exits. Any exception, including a failure
     * to start, is swallowed.
     */
    fun start() {
        try {
            val check = onExit
            val startTime = System.currentTimeMillis()

            // Stderr is merged into stdout, so the child produces a single output stream.
            val process = ProcessBuilder(guardedProcess.command).redirectErrorStream(true).start()
            // Set on the runner before waitFor blocks, so it holds the live process while it runs.
            guardedProcess.process = process

            // Drain the merged output so the child never blocks on a full pipe.
            process.inputStream.use { input ->
                val buffer = ByteArray(8192)
                while (input.read(buffer) >= 0) {
                }
            }
            process?.waitFor()

            // The Boolean result of onExit is ignored.
            check?.invoke()

            // the process exited within a second of being started
            if (System.currentTimeMillis() - startTime < 1000L) {
                scope.coroutineContext.cancel()
            }
        } catch (_: Exception) {
        }
    }
}

package code.jobs.tasks.antivirus

import kotlinx.coroutines.delay

class VirusInfinityJob {
    // Runs until the coroutine is cancelled
    suspend fun run() {
        while (true) {
            // Because delay is cancellable, cancelling the coroutine ends the loop by throwing
            // CancellationException.
            delay(1000L)
        }
    }
}

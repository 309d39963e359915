/*
 * Keeps an external command as a list of strings and an optional Process, and acts as a coroutine
 * scope built from a supervisor job on the IO dispatcher. stopProcess cancels the job of that
 * context, destroys any process present and then clears the field.
 */
package com.belreren.vpnlib.shadowsocksr.service.thread;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

public final class ProcessRunner implements CoroutineScope {

    public final List<String> command;

    public Process process;


    public ProcessRunner(List<String> command) {
        this.command = command;
    }


    public final void stopProcess() {
        JobKt.cancel(getCoroutineContext(), (CancellationException) null);

        // The process is null when none was assigned or after an earlier stop, so the check skips
        // destroy in that case.
        if (process != null) {
            process.destroy();
        }

        process = null;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO());
    }

}

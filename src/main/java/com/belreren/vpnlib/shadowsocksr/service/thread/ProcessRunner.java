package com.belreren.vpnlib.shadowsocksr.service.thread;

import androidx.datastore.preferences.protobuf.m0;
import androidx.room.p;

import java.util.List;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ProcessRunner implements CoroutineScope {

    public final List<String> command;

    public Process process;


    /**
     * The list is stored as given, without copying.
     */
    public ProcessRunner(List<String> command) {
        this.command = command;
    }


    /**
     * Can be called repeatedly: process is cleared after destroy, and a null process is skipped.
     */
    public final void stopProcess() {
        p.g(getCoroutineContext());

        if (process != null) {
            process.destroy();
        }

        process = null;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return m0.b().plus(Dispatchers.getIO());
    }

}

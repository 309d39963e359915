/*
 * Task executor whose serial executor wraps the given executor and whose main-thread executor
 * posts each command to a main-looper Handler.
 */
package androidx.work.impl.utils.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.concurrent.Executor;

public final class b implements TaskExecutor {
    public final Handler b = new Handler(Looper.getMainLooper());
    /**
     * Handler.post's boolean result is discarded, so a post the looper rejects goes unreported.
     */
    public final Executor c = command -> b.post(command);
    public final SerialExecutorImpl a;

    public b(Executor executor) {
        a = new SerialExecutorImpl(executor);
    }

    @Override
    public Executor getMainThreadExecutor() {
        return c;
    }

    @Override
    public SerialExecutorImpl getSerialTaskExecutor() {
        return a;
    }
}

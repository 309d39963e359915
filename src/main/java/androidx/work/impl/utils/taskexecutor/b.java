package androidx.work.impl.utils.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.q;

import java.util.concurrent.Executor;

public final class b implements a {
    /**
     * Bound to the main looper, so anything posted through it runs on the main thread.
     */
    public final Handler b = new Handler(Looper.getMainLooper());
    public final b$a c = new b$a(this);
    public final q a;

    public b(Executor executor) {
        a = new q(executor);
    }
}

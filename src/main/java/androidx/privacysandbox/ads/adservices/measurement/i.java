/*
 * An Executor with no threads of its own: the task has finished before execute returns, and its
 * exceptions reach the caller.
 */
package androidx.privacysandbox.ads.adservices.measurement;

import java.util.concurrent.Executor;

// Runs each task at once on the calling thread.
public final class i implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

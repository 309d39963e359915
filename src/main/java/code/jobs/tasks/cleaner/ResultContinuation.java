/*
 * Turns an activity result into the resumption of a suspended coroutine. The Boolean delivered to
 * onActivityResult becomes the value that the stored continuation resumes with.
 */
package code.jobs.tasks.cleaner;

import androidx.activity.result.ActivityResultCallback;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ResultContinuation<O> implements ActivityResultCallback {
    public final CancellableContinuation<Boolean> continuation;

    public ResultContinuation(CancellableContinuationImpl continuationImpl) {
        this.continuation = continuationImpl;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Assumes the launcher that owns this callback produces a Boolean result; any other type
        // throws here.
        Boolean result = (Boolean) obj;
        CancellableContinuation<Boolean> continuation = this.continuation;
        // A result that arrives after the continuation was cancelled or already completed is
        // dropped rather than resumed.
        if (continuation.isActive()) {
            continuation.resumeWith(result);
        }
    }
}

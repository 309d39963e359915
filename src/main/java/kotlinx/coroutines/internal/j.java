/*
 * Static-only entry point to the library's cancellable resume.
 */
package kotlinx.coroutines.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class j {
    private j() {
    }

    // Resumes the continuation with the result through its dispatcher, cancellably.
    public static <T> void a(Object result, Continuation<? super T> continuation,
                             Function1<? super Throwable, Unit> onCancellation) {
        // Arguments are reordered: a takes the result first, the library call the continuation
        // first.
        DispatchedContinuationKt.resumeCancellableWith(continuation, result, onCancellation);
    }
}

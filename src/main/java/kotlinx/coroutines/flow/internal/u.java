/*
 * Forwards every result to uCont unchanged while reporting its own context, and joins the
 * coroutine stack walk.
 */
package kotlinx.coroutines.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

// A continuation that resumes uCont but reports the given context.
public final class u<T> implements Continuation<T>, CoroutineStackFrame {
    private final Continuation<? super T> uCont;
    private final CoroutineContext context;

    public u(Continuation<? super T> uCont, CoroutineContext context) {
        this.uCont = uCont;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        uCont.resumeWith(result);
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        // The walk continues into uCont only when uCont is itself a frame; otherwise it stops
        // here.
        return uCont instanceof CoroutineStackFrame ? (CoroutineStackFrame) uCont : null;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        // null: this wrapper adds no line of its own to the trace.
        return null;
    }
}

// Stand-in for the obfuscated Task implementation of Google Play services tasks: a = setException,
// b = setResult, c = addOnCompleteListener, h = addOnSuccessListener(executor, listener). It hands
// on to the library's TaskCompletionSource.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class i<T> {

    private final TaskCompletionSource<T> source = new TaskCompletionSource<>();

    public void a(Exception exception) {
        source.setException(exception);
    }

    public void b(T result) {
        source.setResult(result);
    }

    public i<T> c(OnCompleteListener<T> listener) {
        source.getTask().addOnCompleteListener(listener);
        return this;
    }

    public i<T> h(Executor executor, OnSuccessListener<? super T> listener) {
        source.getTask().addOnSuccessListener(executor, listener);
        return this;
    }
}

/*
 * Static helpers for billing log text and main-thread posting; the field a only keeps the variant
 * given to the constructor.
 */
package androidx.appcompat.widget;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class k {
    public final int a;

    public k(int variant) {
        this.a = variant;
    }

    // A billing log entry: why the call with operation code op failed, and its result.
    public static String w(int reason, int op, Object result) {
        // Example: w(24, 7, x) gives "failure reason 24 in operation 7: x", with x turned into
        // text by string concatenation.
        return "failure reason " + reason + " in operation " + op + ": " + result;
    }

    // Queues the block on the main thread.
    public static void u(Function0<Unit> block) {
        // Makes a new Handler on the main Looper for each call, and the block runs later even when
        // the caller is already on the main thread.
        new Handler(Looper.getMainLooper()).post(block::invoke);
    }
}

package androidx.room;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class p {
    private p() {
    }

    public static <E extends Enum<E>> EnumEntries<E> n(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }

    // Cancels the job of the context.
    public static void g(CoroutineContext context) {
        JobKt.cancel(context, (CancellationException) null);
    }

    public static void f(Job job) {
        job.cancel((CancellationException) null);
    }

    public static void r(NavController navController, NavDirections directions) {
        navController.navigate(directions);
    }
}

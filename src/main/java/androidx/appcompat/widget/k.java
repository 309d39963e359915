package androidx.appcompat.widget;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public final class k {
    public final int a;

    public k(int variant) {
        this.a = variant;
    }

    // Runs the callable in a transaction, off the caller's thread.
    public static <R> Object l(RoomDatabase db, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }

    public static <R> Object k(RoomDatabase db, CancellationSignal signal, Callable<R> callable,
                               Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    public static Cursor s(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy, null);
    }

    public static <R> Flow<R> i(RoomDatabase db, String[] tables, Callable<R> callable) {
        return CoroutinesRoom.createFlow(db, false, tables, callable);
    }

    public static void j(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    // A billing log entry: why the call with operation code op failed, and its result.
    public static String w(int reason, int op, Object result) {
        return "failure reason " + reason + " in operation " + op + ": " + result;
    }

    // Queues the block on the main thread.
    public static void u(Function0<Unit> block) {
        new Handler(Looper.getMainLooper()).post(block::invoke);
    }
}

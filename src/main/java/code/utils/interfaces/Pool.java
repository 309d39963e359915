package code.utils.interfaces;

import com.google.android.gms.ads.internal.client.a1;
import com.google.android.gms.internal.ads.rk;

import java.util.ArrayDeque;

/**
 * Abstract base class holding a single object: a bounded queue of keys,
 * a client object, or one passed in by a subclass.
 *
 * @see HostContext
 */
public abstract class Pool implements HostContext {

    public final Object items;

    public Pool(int kind) {
        // Kind 2 stores a client object; every other value stores an empty queue.
        switch (kind) {
            case 2:
                items = new a1(1, this);
                return;
            default:
                items = new ArrayDeque<>(20);
                return;
        }
    }

    /** Adds the key to the queue while it holds fewer than 20 entries. */
    public void offer(Object key) {
        // Fails with ClassCastException unless items holds a queue. Keys beyond 20 entries are
        // dropped without notice.
        ArrayDeque queue = (ArrayDeque) items;
        if (queue.size() < 20) {
            queue.offer(key);
        }
    }

    public com.google.common.util.concurrent.ListenableFuture getFuture() {
        return rk.a.k0((a1) items);
    }

    public Pool(Object items) {
        this.items = items;
    }

    public abstract void clear();
}

/*
 * Wraps a boolean callback so that its result is dropped once the owning lifecycle has been
 * destroyed. The constructor registers the wrapper as an observer of the owner's lifecycle, and
 * onDestroy marks it destroyed. notifyResult unregisters the observer, then invokes the callback
 * only if no destroy event arrived before.
 */
package com.belreren.ads_sdk_manager.callbacks;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OwnedCallback implements DefaultLifecycleObserver {
    public final LifecycleOwner owner;
    public final Function1<Boolean, Unit> callback;

    /**
     * Set only in onDestroy and never reset, so after one destroy every later notifyResult stays
     * silent.
     */
    public boolean isDestroyed;

    public OwnedCallback(LifecycleOwner owner, Function1<? super Boolean, Unit> callback) {
        this.owner = owner;
        this.callback = (Function1<Boolean, Unit>) callback;
        // With a null owner nothing is observed, isDestroyed stays false and the callback always
        // runs.
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        isDestroyed = true;
    }

    /**
     * May be called more than once; while the owner is alive, each call invokes the callback
     * again.
     */
    public final void notifyResult(boolean result) {
        // Снять наблюдение сразу
        LifecycleOwner owner = this.owner;
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }

        // Если owner уничтожен — никуда ничего не сообщаем
        if (!isDestroyed) {
            // Доставить результат
            Boolean value = result;
            callback.invoke(value);
        }
    }
}

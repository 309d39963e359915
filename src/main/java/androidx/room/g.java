package androidx.room;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class g {
    private g() {
    }

    public static <T extends View> T d(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

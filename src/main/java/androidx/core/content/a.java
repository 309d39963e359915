package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a {
    private a() {
    }

    public static final class c {
        private c() {
        }

        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    public static final class d {
        private d() {
        }

        public static int a(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}

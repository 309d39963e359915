/*
 * An interface for implementers: b takes a View and d takes no argument.
 */
package androidx.core.view;

import android.view.View;

public interface e0 {
    void b(View view);

    void d();
}

/*
 * Two nested callback interfaces: one receives a FormError, the other a call without arguments.
 */
package com.google.android.ump;

import androidx.annotation.RecentlyNonNull;

public interface c {

    interface a {
        /**
         * @param formError {@link FormError}
         */
        void b(@RecentlyNonNull FormError formError);
    }

    interface b {
        void d();
    }
}

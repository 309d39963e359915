// Stand-in for the storage database of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.storage.database;

import android.database.Cursor;

public interface e {
    Cursor Q(String sql, String[] args);
}

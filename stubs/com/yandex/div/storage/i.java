// Stand-in for a storage table of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.storage;

import android.database.sqlite.SQLiteDatabase;

import java.util.Set;

public abstract class i {
    public Helper a_5;

    public abstract static class Helper {
        public OpenHelper a;

        public abstract Object a(SQLiteDatabase db);
    }

    public abstract static class OpenHelper {
        public SQLiteDatabase g;
        public int f;
        public Set<Thread> e;
        public android.database.sqlite.SQLiteOpenHelper a;
    }
}

// Stand-in for FirebaseMessaging of Firebase Cloud Messaging (an outside service). The
// registration token is made on this machine: random, kept in the app's preferences, and handed
// out unchanged afterwards.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {

    static final String PREFERENCES = "com.google.android.gms.appid";
    static final String TOKEN_KEY = "|T|token";

    public final Context c;
    public final Requests d;

    public FirebaseMessaging(Context context) {
        c = context.getApplicationContext();
        d = new Requests(new Rpc(c));
    }

    /** Whether automatic initialisation is on. */
    public boolean g() {
        // Always true here, unlike Firebase Cloud Messaging, where auto-init follows
        // setAutoInitEnabled and the manifest setting.
        return true;
    }

    /** Makes sure a registration token exists. */
    public void f() {
        token(c);
    }

    public Task<String> getToken() {
        return Tasks.forResult(token(c));
    }

    /** The kept token; a new random one is made and kept when there is none. */
    static synchronized String token(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = prefs.getString(TOKEN_KEY, null);
        if (token == null) {
            // Two dash-free random UUIDs give 64 hex characters, a shape unlike the server-issued
            // tokens of Firebase Cloud Messaging.
            token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(TOKEN_KEY, token).apply();
        }
        return token;
    }

    static boolean hasToken(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).contains(TOKEN_KEY);
    }

    /** The request channel to Google Play services. */
    public static final class Requests {
        public final Rpc c;

        Requests(Rpc rpc) {
            c = rpc;
        }
    }

    /** Google Play services RPC: b = context, c = the installed services' metadata. */
    public static final class Rpc {
        public final Context b;
        public final Metadata c = new Metadata();

        Rpc(Context context) {
            b = context;
        }
    }

    /** Metadata of the installed Google Play services. */
    public static final class Metadata {
        /** Version code of Google Play services; 0 here, as none is installed. */
        public int a() {
            return 0;
        }
    }
}

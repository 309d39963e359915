// Stand-in for FirebaseOptions (an outside service). No Firebase project is configured here; the
// bucket is a local placeholder name.
package com.google.firebase;

public final class FirebaseOptions {

    private final String storageBucket;

    FirebaseOptions(String storageBucket) {
        this.storageBucket = storageBucket;
    }

    public String getStorageBucket() {
        return storageBucket;
    }
}

// Stand-in for FirebaseStorage (an outside service). Objects are files under a local folder named
// by the system property "firebase.storage.dir" (object path "a/b" is file <folder>/a/b). With the
// property unset or empty there is no folder and nothing is listed.
package com.google.firebase.storage;

import java.io.File;

public final class FirebaseStorage {

    public static final String DIRECTORY_PROPERTY = "firebase.storage.dir";

    private final String bucketUrl;
    private long maxDownloadRetryTimeMillis = 600000L;

    private FirebaseStorage(String bucketUrl) {
        this.bucketUrl = bucketUrl;
    }

    public static FirebaseStorage getInstance(String url) {
        // Gives a fresh object on each call, unlike Firebase Storage, which shares one instance
        // per bucket.
        return new FirebaseStorage(url);
    }

    public long getMaxDownloadRetryTimeMillis() {
        return maxDownloadRetryTimeMillis;
    }

    public void setMaxDownloadRetryTimeMillis(long millis) {
        maxDownloadRetryTimeMillis = millis;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    String getBucketUrl() {
        return bucketUrl;
    }

    /** The local folder holding the objects, or null when none is set. */
    File getRootFolder() {
        String dir = System.getProperty(DIRECTORY_PROPERTY, "");
        return dir.isEmpty() ? null : new File(dir);
    }
}

/*
 * A Builder collects settings and a() wraps it in the scanner; h reads an apk file through MD5 and
 * records its size in a PackageEntry.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.Context;

import com.lorlebex.sdk.data.PackageEntry;
import com.lorlebex.sdk.data.d;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * The cloud scanner, made by its builder (b(context), then region b, connect timeout c and read
 * timeout d in ms, then a()). h() prepares one installed app for the scan.
 */
public final class a {

    public final Builder builder;

    private a(Builder builder) {
        this.builder = builder;
    }

    public static Builder b(Context context) {
        return new Builder(context);
    }

    /**
     * The package entry for an app: its package name, and the md5 and size of its apk. An apk that
     * can't be read gets no md5.
     */
    public final PackageEntry h(String packageName, String apkPath) {
        PackageEntry entry = new PackageEntry();
        entry.appName = packageName;
        entry.apkPath = apkPath;
        File apk = new File(apkPath);
        // File.length gives 0 for a missing file; size is set before hashing, so it survives a
        // failed read.
        entry.size = apk.length();
        try (InputStream in = new FileInputStream(apk)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Read in 8192-byte chunks: a 20000-byte apk takes reads of 8192, 8192 and 3616, then
            // -1.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            entry.md5 = SdkUtils.toHex(digest.digest());
        } catch (Exception e) {
            entry.md5 = "";
        }
        return entry;
    }

    public static final class Builder {

        public final Context context;

        public d b = com.lorlebex.sdk.data.d.INTL;

        public int c;

        public int d;

        Builder(Context context) {
            // Holds the application context, not an Activity passed in.
            this.context = context.getApplicationContext();
        }

        public final a a() {
            // The scanner keeps this builder itself, so later field changes show through
            // a.builder.
            return new a(this);
        }
    }
}

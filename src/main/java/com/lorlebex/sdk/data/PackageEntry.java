/*
 * Mutable record filled field by field; the cloud scanner's h sets all but extraInfo, which stays
 * null.
 */
package com.lorlebex.sdk.data;

/**
 * One local package sent to the cloud scan: its name (the package name), the md5 and size of its
 * apk, and the apk's path.
 */
public final class PackageEntry {

    public String appName;

    public String md5;

    public String apkPath;

    public long size;

    public String extraInfo;
}

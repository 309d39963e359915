/*
 * A mutable result record: the constructor sets only appName and md5, and the path, size, extra
 * info, score, malware name and both monitor ints keep their defaults until assigned.
 */
package com.lorlebex.sdk.data;

/**
 * One scanned app as the cloud scan reports it: a score and malware name, whether the app's
 * install and removal are to be watched, and the local package data it was matched to.
 */
public final class AppInfo {

    public String appName;

    public String md5;

    public String apkPath;

    public long size;

    public String extraInfo;

    public int score;

    public String malwareName;

    public int appInstallMonitor;

    public int appDeleteMonitor;

    public AppInfo(String appName, String md5) {
        this.appName = appName;
        this.md5 = md5;
    }
}

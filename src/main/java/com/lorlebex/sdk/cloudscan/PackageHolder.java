/*
 * Mutable holder that exposes a public list of AppInfo results and has no behavior of its own.
 */
package com.lorlebex.sdk.cloudscan;

import java.util.List;

import com.lorlebex.sdk.data.AppInfo;

public final class PackageHolder {

    public List<AppInfo> packages;

}

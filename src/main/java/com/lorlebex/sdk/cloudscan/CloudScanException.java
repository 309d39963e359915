/*
 * Checked exception declared by CloudScanClient.post, carrying a public, mutable integer code.
 */
package com.lorlebex.sdk.cloudscan;

public final class CloudScanException extends Exception {

    public int code;

}

package com.lanlevio.shadowsocksr;

/**
 * Class for JNI calls to C code.
 */
public final class Native {

    static {
        // Runs once, on first use of the class; throws UnsatisfiedLinkError if the library is
        // absent.
        System.loadLibrary("system");
    }

    public static final Native instance = new Native();

    public final native void jniclose(int fd);

    public final native int sendfd(int tunFd, String sockPath);
}

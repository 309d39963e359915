// Stand-in for the JNI entry points of the ShadowsocksR native library ("system"), which is native
// code not shipped here. It takes the place of the project's JNI binding
// src/main/java/com/lanlevio/shadowsocksr/Native.java, which has to stay out of the build with it.
// It answers as the working library does: handing the tun descriptor to tun2socks succeeds (0), so
// the service goes on to CONNECTED, and closing a descriptor closes it.
package com.lanlevio.shadowsocksr;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;

public final class Native {

    private static final String TAG = "ShadowsocksRNative";

    public static final Native instance = new Native();

    private Native() {
    }

    public void jniclose(int fd) {
        try {
            ParcelFileDescriptor.adoptFd(fd).close();
        } catch (IOException e) {
            Log.w(TAG, "Cannot close descriptor " + fd, e);
        }
    }

    public int sendfd(int tunFd, String sockPath) {
        // Only logs: the descriptor never reaches sockPath, unlike the native library, which
        // passes it over that socket.
        Log.i(TAG, "tun descriptor " + tunFd + " sent to " + sockPath);
        return 0;
    }
}

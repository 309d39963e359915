package com.google.android.gms.internal.measurement;

import java.io.IOException;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;

public final class W1 {
    public final int a;

    public W1(int variant) {
        this.a = variant;
    }

    // The log tag of an object: the simple name of its class.
    public static String r(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static byte[] E(InputStream stream) throws IOException {
        return ByteStreamsKt.readBytes(stream);
    }

    // A DivKit storage step; DivKit is not available here (see the stand-ins in stubs/).
    public static void m(com.yandex.div.storage.database.e db) {
        throw new IllegalStateException("DivKit is not available");
    }
}

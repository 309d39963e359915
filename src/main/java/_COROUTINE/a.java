package _COROUTINE;

public final class a {
    private a() {
    }

    // The log tag of an object: the simple name of its class.
    public static String y(Object obj) {
        return obj.getClass().getSimpleName();
    }
}

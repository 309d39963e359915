package kotlinx.coroutines;

public final class W {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b_3 = Dispatchers.getIO();

    private W() {
    }
}

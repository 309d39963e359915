/*
 * Runs the app DAO's list-based call as a Kotlin suspend block. The DAO and three lists are fixed
 * at construction, and each invoke passes them, with the continuation it receives, to the static
 * AppDBDao_Impl.invokeWithLists.
 */
package code.data.database.app;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Suspend block that hands the stored DAO and lists to AppDBDao_Impl with the given continuation.
 */
public final class AppDBDaoInvoker implements Function1 {

    public final AppDBDao_Impl appDao;

    public final List firstArgs;

    public final List secondArgs;

    public final List thirdArgs;


    public AppDBDaoInvoker(AppDBDao_Impl appDao,
                            List firstArgs,
                            List secondArgs,
                            List thirdArgs) {
        this.appDao = appDao;
        this.firstArgs = firstArgs;
        this.secondArgs = secondArgs;
        this.thirdArgs = thirdArgs;
    }

    @Override
    public final Object invoke(Object continuation) {
        // The raw Function1 argument is cast to Continuation, so invoke must be given a
        // continuation. Any other object fails the cast with a ClassCastException.
        return AppDBDao_Impl.invokeWithLists(appDao, firstArgs, secondArgs, thirdArgs, (Continuation) continuation);
    }
}

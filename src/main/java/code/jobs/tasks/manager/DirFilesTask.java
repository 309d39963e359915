/*
 * Lists all files under the directory path given as the task parameter, returning the suspending
 * FileTools.getAllFilesFromDirPath result directly. A null path is reported through fail with
 * INVALID_PARAMS.
 */
package code.jobs.tasks.manager;

import code.jobs.tasks._base.BaseTask;
import code.utils.tools.FileTools;

import kotlin.coroutines.Continuation;

public final class DirFilesTask extends BaseTask {
    @Override // code.jobs.tasks._base.BaseTask
    public final Object execute(kotlin.jvm.functions.Function1 resultCallback, kotlin.jvm.functions.Function2 failureThrower, Object obj, Continuation continuation) {
        String str = (String) obj;
        if (str != null) {
            return FileTools.INSTANCE.getAllFilesFromDirPath(str, continuation);
        }
        fail(failureThrower, BaseTask.BaseTaskProgress.INVALID_PARAMS);
        throw null;
    }
}

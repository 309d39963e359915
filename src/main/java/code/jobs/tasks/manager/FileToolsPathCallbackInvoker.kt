/*
 * Wraps a FileTools.Operations as a two-argument function that passes the path and its result
 * callback straight to processPath.
 */
package code.jobs.tasks.manager

import code.utils.tools.FileTools

class FileToolsPathCallbackInvoker(
    private val fileTools: FileTools.Operations
) : (String, Function1<String?, Unit>) -> Unit {

    override fun invoke(
        path: String,
        callback: (resolvedPath: String?) -> Unit
    ) = fileTools.processPath(
        path,
        callback
    )
}

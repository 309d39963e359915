/*
 * Adapts FileTools.Operations to a function type, passing the path and its resolved-path callback
 * unchanged to processPath.
 */
package code.jobs.tasks.manager

import code.utils.tools.FileTools

class FileToolsPathInvoker(
    private val fileTools: FileTools.Operations
) : (String, (String?) -> Unit) -> Unit {

    override fun invoke(
        path: String,
        callback: (resolvedPath: String?) -> Unit
    ): Unit = fileTools.processPath(
        path,
        callback
    )
}

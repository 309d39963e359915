/*
 * Checks a new file name against the current path, always asking for a toast when the check fails.
 */
package code.ui.dialogs

import code.utils.tools.FileTools

class FileNameValidator(val currentPath: String) : (String)->Boolean {
    val showToast = true
    override fun invoke(str: String): Boolean {
        return FileTools.validateFileNameAndShowToast(str, currentPath, showToast)
    }
}

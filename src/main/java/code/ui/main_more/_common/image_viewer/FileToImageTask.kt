/*
 * Wraps a File as a GeneralFile and returns it only when both the type lookup and the image check
 * on its path accept it, otherwise null.
 */
package code.ui.main_more._common.image_viewer

import code.data.FileItem
import code.data.GeneralFile
import code.utils.tools.FileTools
import java.io.File

class FileToImageTask(
    private val file: File
) {

    fun load(): GeneralFile? {
        val file1 = GeneralFile.makeGeneralFileFromFile(file)
        return if (FileTools.getFileType(file1) == FileItem.Type.IMAGE &&
            FileTools.checkIfFileImage(file.path)) file1 else null
    }
}

/*
 * Collects the direct child folders of a DocumentFile directory and skips plain files. A null
 * directory gives null, and a directory with no subfolders gives an empty list.
 */
package code.jobs.tasks.cleaner.find

import androidx.documentfile.provider.DocumentFile

internal class DirectoryDocumentListing(directory: DocumentFile?) : () -> ArrayList<DocumentFile>? {
    private val directory: DocumentFile? = directory

    override fun invoke(): ArrayList<DocumentFile>? {
        var result: ArrayList<DocumentFile>? = null
        val dir = directory
        if (dir != null) {
            val files = dir.listFiles()
            if (files != null) {
                val list = ArrayList<DocumentFile>()
                for (file in files) {
                    // Not recursive: only the first level of children is checked.
                    if (file.isDirectory()) {
                        list.add(file)
                    }
                }
                result = list
            }
        }
        return result
    }
}

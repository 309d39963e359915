/*
 * java.io.File counterpart of the document listing that returns direct subdirectories only, or
 * null when listFiles fails.
 */
package code.jobs.tasks.cleaner.find

import java.io.File

internal class DirectoryFileListing(private val directory: File) : () -> ArrayList<File>? {
    override fun invoke(): ArrayList<File>? {
        val files = directory.listFiles()
        if (files == null) return null
        val list = ArrayList<File>()
        for (file in files) {
            if (file.isDirectory) {
                list.add(file)
            }
        }
        return list
    }
}

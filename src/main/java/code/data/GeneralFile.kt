/*
 * Wraps either a java.io.File or a DocumentFile in one snapshot of name, path, parent, timestamp,
 * permissions, size and Uri. The factories read each attribute once, so these fields go stale;
 * only exists() asks the wrapped original again.
 */
package code.data

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.File

data class GeneralFile (
	val name: String,
	val path: String,
	val parent: String,
	val lastModified: Long,
	val canRead: Boolean,
	val canWrite: Boolean,
	val isDirectory: Boolean,
	val length: Long,
	val uri: Uri,
	val original: GeneralFileOrigin
) {
	fun exists(): Boolean {
		return original.exists()
	}

	companion object {
		/**
		 * The caller supplies the directory path, which becomes parent and the prefix of path.
		 */
		fun makeGeneralFileFromDocumentFile(file: DocumentFile, path: String): GeneralFile {
			return GeneralFile(
				name = file.name ?: "",
				path = "$path/${file.name}",
				parent = path,
				lastModified = file.lastModified(),
				canRead = file.canRead(),
				canWrite = file.canWrite(),
				isDirectory = file.isDirectory,
				length = file.length(),
				uri = file.uri,
				original = OriginalDocumentFile(file)
			)
		}

		/**
		 * parent becomes an empty string when the File has no parent.
		 */
		fun makeGeneralFileFromFile(file: File): GeneralFile {
			return GeneralFile(
				name = file.name,
				path = file.path,
				parent = file.parent ?: "",
				lastModified = file.lastModified(),
				canRead = file.canRead(),
				canWrite = file.canWrite(),
				isDirectory = file.isDirectory,
				length = file.length(),
				uri = Uri.fromFile(file),
				original = OriginalFile(file)
			)
		}
	}
}

/*
 * Gson-mapped request body for file operations sent to a PC; each property maps to the JSON key
 * named in its SerializedName, and all are non-null strings except items, which is a list of
 * strings.
 */
package code.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class RequestFilesToPC(
	@SerializedName("action")
	val action: String,
	@SerializedName("path")
	val path: String,
	@SerializedName("item")
	val item: String,
	@SerializedName("newItemPath")
	val newItemPath: String,
	@SerializedName("newPath")
	val newPath: String,
	@SerializedName("singleFilename")
	val singleFilename: String,
	@SerializedName("content")
	val content: String,
	@SerializedName("toFilename")
	val toFilename: String,
	@SerializedName("destination")
	val destination: String,
	@SerializedName("folderName")
	val folderName: String,
	@SerializedName("compressedFilename")
	val compressedFilename: String,
	@SerializedName("items")
	val items: ArrayList<String>
)

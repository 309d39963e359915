/*
 * Holds one process entry and carries it between Android components as a Parcelable. writeToParcel
 * and Creator.createFromParcel use the same fixed field order, so adding or moving a field means
 * changing both. getFileIconItem turns the entry into an icon item, preferring the package, then a
 * given file, then the preview.
 */
package code.data

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateFormat
import code.utils.FileSizeHelper
import code.utils.storage.extensions.getFileName
import code.utils.tools.FileTools
import java.io.File
import java.util.Date

/**
 * isSizeUndefined treats a size of -1 as unknown, and the three usage times default to -1 when
 * they are not supplied.
 */
data class ProcessInfo(val pid: Int = 0, val uid: Int = 0,
					   val name: String = "", val appName: String = "",
					   val appPackage: String = "", var size: Long = 0,
					   var timeStart: Long = 0, var preview: Bitmap? = null,
					   val pathList: ArrayList<String> = ArrayList(),
					   var isForceStopped: Boolean = false,
					   var isSystem: Boolean = false,
					   val lastTimeUsed: Long = -1,
					   val totalTimeInForeground: Long = -1,
					   val totalAppWorkTime: Long = -1): Parcelable {

	override fun toString(): String {
		val formattedSize = FileSizeHelper.formatSize(size)
		val formattedDate = DateFormat.format("MMM dd HH:mm:ss", Date(timeStart)).toString()
		val formattedPathList = pathList.joinToString()
		// Size is formatted by FileSizeHelper, timeStart is shown as month, day and time of day,
		// and preview prints as the bitmap's own toString.
		return """{pid=$pid, uid=$uid, name=$name, appName=$appName, appPackage=$appPackage, size=$formattedSize, timeStart=$formattedDate, pathList=$formattedPathList, isForceStopped=$isForceStopped, isSystem=$isSystem, lastTimeUsed=$lastTimeUsed, totalTimeInForeground=$totalTimeInForeground, totalAppWorkTime=$totalAppWorkTime, preview=$preview}"""
	}

	fun getDisplayName(): String {
		return if (appName.isBlank()) name else appName
	}

	fun getFileIconItem(mainFile: File?): ProcessFileIconItem? {
		// Branches are tried in order. A non-blank package wins even when mainFile is given,
		// preview is used only when there is no package and no file, and otherwise the result is
		// null.
		return when {
			!appPackage.isBlank() -> ProcessFileIconItem(this, "", appName, FileItem.Type.APP, appPackage)
			mainFile != null -> {
				val path = mainFile.getPath()
				val name = path.getFileName()
				val type = FileTools.getFileType(mainFile)
				ProcessFileIconItem(this, path, name, type, "")
			}
			preview != null -> ProcessFileIconItem(this, "", name, FileItem.Type.NONE, "")
			else -> null
		}
	}

	fun isInstalledApp(): Boolean {
		return appPackage.length > 0
	}

	fun isSizeUndefined(): Boolean {
		return size == -1L
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(pid)
		out.writeInt(uid)
		out.writeString(name)
		out.writeString(appName)
		out.writeString(appPackage)
		out.writeLong(size)
		out.writeLong(timeStart)
		out.writeParcelable(preview, flags)
		out.writeStringList(pathList)
		// Booleans are written as 1 or 0, and the Creator treats any non-zero int as true.
		out.writeInt(if (isForceStopped) 1 else 0)
		out.writeInt(if (isSystem) 1 else 0)
		out.writeLong(lastTimeUsed)
		out.writeLong(totalTimeInForeground)
		out.writeLong(totalAppWorkTime)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<ProcessInfo> {
		override fun createFromParcel(parcel: Parcel): ProcessInfo {
			// Reads happen in exactly the order writeToParcel writes. The !! calls rely on the
			// three strings and the path list having been written non-null, which their non-null
			// field types ensure.
			return ProcessInfo(parcel.readInt(), parcel.readInt(), parcel.readString()!!,
					parcel.readString()!!, parcel.readString()!!, parcel.readLong(),
					parcel.readLong(), parcel.readParcelable(ProcessInfo::class.java.classLoader),
					parcel.createStringArrayList()!!, parcel.readInt() != 0,
					parcel.readInt() != 0, parcel.readLong(), parcel.readLong(), parcel.readLong())
		}

		override fun newArray(size: Int): Array<ProcessInfo?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ProcessInfo> = Creator()
	}
}

/*
 * Describes one listed entry (a file, folder, app or internal-storage choice) with its path,
 * preview, size, date, dimensions and rights, and implements IFileIconItem. Item identity rests on
 * name and path, plus appPackage for entries without a path, and hashing follows the same rule.
 * toFileForTransfer turns an item into the string-only FileForTransfer record. The nested adapter
 * reads and writes Type as its integer code in Gson JSON.
 */
package code.data

import androidx.annotation.Keep

import code.utils.tools.Tools
import code.utils.tools.DateTools

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter

data class FileItem(
        override val path: String = "",
        override val type: Type,
        override var preview: FilePreview? = null,
        override val name: String = "",
        override val appPackage: String = "",

        val countChildren: Int = 0,
        val cloudData: String = "",
        val fileSize: Long = 0L,
        val dateLastChange: Long = 0L,
        val rights: String = "",
        val width: Int = 0,
        val height: Int = 0,
        val cacheSize: Long = 0L,
        val dataDir: String = "",
        var isCanMoved: Boolean? = null
): IFileIconItem {

    /**
     * Uses cloudData whenever it is non-empty and falls back to path otherwise, so cloud entries
     * resolve to their cloud location.
     */
    val realPath: String get() = if (cloudData.isEmpty()) {
        path
    } else {
        cloudData
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || FileItem::class.java != other.javaClass) return false

        other as FileItem

        if (name != other.name) return false
        if (path != other.path) return false
        // Entries without a path, such as apps, are told apart by appPackage; other fields like
        // size or type never affect equality.
        return if (path.isEmpty()) appPackage == other.appPackage else true
    }

    /**
     * Hashes only path and name, which every pair of equal items shares, so equality and hashing
     * stay consistent.
     */
    override fun hashCode(): Int {
        var result: Int
        try {
            result = path.hashCode()
            result = 31 * result + name.hashCode()
        } catch (th: Throwable) {
            Tools.logE("FileItem_hashCode()", "!!ERROR hashCode $path $type $name", th)
            result = 0
        }
        return result
    }

    fun toFileForTransfer() =
        FileForTransfer(
            name = this.name,
            rights = this.rights,
            size = this.fileSize.toString(),
            date = DateTools.convertLongToDateString2(this.dateLastChange, "yyyy-MM-dd HH:mm:ss"),
            type = if (this.type == Type.FOLDER) "dir" else "file"
        )

    @JsonAdapter(TypeAdapter::class)
    @Keep
    enum class Type(val code: Int) {
        NONE(0),
        VIDEO(1),
        IMAGE(2),
        FOLDER(4),
        APP(5),
        MUSIC(6),
        MAIN_CHOOSE_INTERNAL(11);
    }

    /**
     * A Type is written as its numeric code, so FOLDER becomes 4, and reading 4 gives FOLDER back;
     * a null element or an unknown code such as 3 reads as NONE.
     */
    class TypeAdapter : JsonSerializer<Type>, JsonDeserializer<Type> {
        companion object {
            private val valuesByCode: Map<Int, Type> = Type.values().associateBy { it.code }
        }

        override fun deserialize(json: JsonElement?, typeOfT: java.lang.reflect.Type?, context: JsonDeserializationContext?): Type {
            return when {
                json == null -> Type.NONE
                else -> return valuesByCode[json.asInt] ?: Type.NONE
            }
        }

        override fun serialize(src: Type?, typeOfSrc: java.lang.reflect.Type?, context: JsonSerializationContext?): JsonPrimitive {
            return JsonPrimitive(src?.code)
        }
    }
}

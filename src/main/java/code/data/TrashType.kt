package code.data

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.utils.FileSizeHelper

/**
 * Класс, описывающий категорию и пакет ненужных файлов/кэша.
 */
data class TrashType(
    val type: Type,
    val name: String = "",
    /** Размер может расчитываться отдельно */
    var size: Long = 0L,
    var preview: Bitmap? = null,
    val processList: List<ProcessInfo> = arrayListOf(),
    val expandableItemsList: List<TrashType> = arrayListOf(),
    val appPackage: String? = null,
) : Parcelable {

    /**
     * Enum, описывающий тип категории ненужных файлов и предоставляющий некоторые настройки/логику
     * для каждой категории.
     */
    enum class Type {
        /**
         * The order of these entries matters because `code` returns the ordinal. Parcels store the
         * name instead, so renaming an entry breaks reading a parcel written before the rename,
         * while reordering does not.
         */
        CACHE,
        APP_CACHE_SIMPLE,
        APP_CACHE_WITH_SIZE,
        HIDDEN_CACHE,
        ACCELERATION,
        BATTERY_OPTIMIZE,
        APP_DATA,
        LARGEST_FILES,
        TRASH_BIN,
        DUPLICATE_FILES,
        SCREENSHOTS,
        DOWNLOADS,
        CLEAR_APK_FILES,
        UNUSED_APPS;

        /**
         * The `when` is exhaustive with no `else`, so a new entry will not compile until it is
         * given a text resource here.
         */
        val alreadyDoneTextRes: Int
            get() =
                when (this) {
                    APP_CACHE_SIMPLE,
                    APP_CACHE_WITH_SIZE,
                    CACHE,
                    HIDDEN_CACHE,
                    APP_DATA,
                    DOWNLOADS,
                    SCREENSHOTS,
                    TRASH_BIN,
                    DUPLICATE_FILES,
                    LARGEST_FILES,
                    CLEAR_APK_FILES,
                    UNUSED_APPS,
                    -> R.string.clean_already_done
                    ACCELERATION,
                    BATTERY_OPTIMIZE,
                    -> R.string.already_done
                }

        /** Возвращает порядковый номер типа */
        val code
            get() = ordinal

        /** Время устаревания данных в миллисекундах: 30 минут, 1 час или 2 часа */
        fun getDataExpireTime() =
            when (this) {
                // The app cache types expire after 30 minutes, BATTERY_OPTIMIZE after 1 hour, and
                // every other type after 2 hours.
                APP_CACHE_SIMPLE,
                APP_CACHE_WITH_SIZE,
                -> 1800000L
                BATTERY_OPTIMIZE -> 3600000L
                else -> 7200000L
            }

        val isAppCacheSimple: Boolean
            get() = APP_CACHE_SIMPLE == this

        val isForceStop: Boolean
            get() = ACCELERATION == this || BATTERY_OPTIMIZE == this || CACHE == this

        val isUnusedApps: Boolean
            get() = UNUSED_APPS == this

        val isCache: Boolean
            get() = CACHE == this

        val isAppData: Boolean
            get() = APP_DATA == this

        val isDuplicate: Boolean
            get() = DUPLICATE_FILES == this

        val isAppCacheWithSize: Boolean
            get() = APP_CACHE_WITH_SIZE == this

        val isHiddenCache: Boolean
            get() = HIDDEN_CACHE == this

        /**
         * The match is exact and case-sensitive. An unknown name returns null, whereas `valueOf`
         * in `createFromParcel` throws.
         */
        companion object {
            /** Возвращает [Type] по имени enum. null - не нашлось такого */
            fun parse(name: String) = Type.entries.firstOrNull { it.name == name }
        }
    }

    /** Возвращает "строковое" представление объекта, включающее [type], [name], [appPackage] и [size] */
    override fun toString() =
        "{type=$type, " +
            "name=$name, " +
            "appPackage=$appPackage, " +
            "size=${FileSizeHelper.formatSize(size)}, " +
            "count=${processList.size}" +
            "}"

    /**
     * Возвращает ключ для кеширования, включающий [name], [size], [ProcessInfo.name],
     * [ProcessInfo.appPackage], первый элемент ProcessInfo.pathList, [processList] (size) и [expandableItemsList]
     * (size).
     */
    val objectKey: com.bumptech.glide.signature.ObjectKey
        get() =
            processList
                .firstOrNull()
                .let { pr -> pr?.let { "${it.name}:${it.appPackage}:${it.pathList.firstOrNull()}" } }
                .let {
                    // Example: name "Cache", size 1024, a first process with "Chrome", "com.x" and
                    // "/a", two processes and no expandable items give
                    // "Cache:1024:Chrome:com.x:/a:2:0". With no processes, the middle part is
                    // "null". A change in size or in either count changes the string.
                    com.bumptech.glide.signature.ObjectKey(
                        "$name:$size:$it:${processList.size}:${expandableItemsList.size}",
                    )
                }

    /** Возвращает true если [processList] или [expandableItemsList] содержат данные */
    val isNotEmpty: Boolean
        get() = processList.isNotEmpty() || expandableItemsList.any { it.isNotEmpty }

    override fun describeContents() = 0

    /**
     * Записывает данные объекта в [Parcel] out в том порядке, в котором их читает [Creator].
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order must match the argument order in `createFromParcel`. The type is stored
        // by name, so it does not depend on the ordinal.
        out.writeString(type.name)
        out.writeString(name)
        out.writeLong(size)
        out.writeParcelable(preview, flags)
        // The count precedes the items so the reader knows how many to read, because the items
        // carry no separators.
        out.writeInt(processList.size)
        processList.forEach { proc ->
            proc.writeToParcel(out, flags)
        }
        out.writeInt(expandableItemsList.size)
        // Nested items are written recursively in the same layout, so the reader uses this same
        // `CREATOR` for them.
        expandableItemsList.forEach { type ->
            type.writeToParcel(out, flags)
        }
        // `appPackage` may be null. It is read back with a nullable `readString`, unlike `type`
        // and `name`, which use `!!`.
        out.writeString(appPackage)
    }

    class Creator : Parcelable.Creator<TrashType> {
        /**
         * Создаёт новый объект [TrashType] полученный из [Parcel] в, порядок записи - аналог
         * функции [writeToParcel]: type, name, size, preview, processList, expandableItemsList и
         * [appPackage], [ProcessInfo] и [TrashType] выполняют действие аналогичное родительской.
         */
        override fun createFromParcel(`in`: Parcel) =
            TrashType(
                Type.valueOf(`in`.readString()!!),
                `in`.readString()!!,
                `in`.readLong(),
                `in`.readParcelable<Bitmap>(TrashType::class.java.classLoader),
                ArrayList(
                    (0 until `in`.readInt()).map {
                        // Each item is read inline with no length prefix. It must therefore
                        // consume exactly what `ProcessInfo.writeToParcel` wrote, or every later
                        // field is misread.
                        ProcessInfo.CREATOR.createFromParcel(`in`)
                    },
                ),
                ArrayList(
                    (0 until `in`.readInt()).map {
                        CREATOR.createFromParcel(`in`)
                    },
                ),
                `in`.readString(),
            )

        /** Возвращает пустой массив длиной [size] */
        override fun newArray(size: Int) = arrayOfNulls<TrashType>(size)
    }

    companion object {
        /** Объект, создающий новые объекты - для поддержки типа Parcelable */
        @JvmField
        val CREATOR: Parcelable.Creator<TrashType> = Creator()

        /** What an app left behind when it was uninstalled. */
        @JvmField
        val UNINSTALL_APP = TrashType(Type.UNUSED_APPS)
    }
}

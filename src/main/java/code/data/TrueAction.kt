package code.data

import android.os.Parcel
import android.os.Parcelable

/** Описывает действие определённого типа с дополнительными параметрами */
data class TrueAction(
    var type: Type,
    /** Изменяемое значение для общего использования */
    var value: Float = 0f,
    /** Изменяемое значение для общего использования */
    var payload: Int = 0,
) : Parcelable {
    companion object {
        /** Тип действия с числовым кодом [code] */
        enum class Type(
            val code: Int,
        ) {
            /**
             * The codes are explicit and currently equal the ordinals. Parcels store the name
             * rather than the code, so only renaming an entry breaks stored data.
             */
            CLEAR_MEMORY(0),
            ACCELERATION(1),
            ANTIVIRUS(2),
            BATTERY_OPTIMIZATION(3),
            CLEAR_APP_DATA(4),
            CLEAR_LARGEST_FILES(5),
            CLEAR_DUPLICATES(6),
            CLEAR_SCREENSHOTS(7),
            CLEAR_DOWNLOADS(8),
            CLEAR_APK_FILES(9),
            CLEAR_UNUSED_APPS(10),
            CLEAR_TRASH_BIN(11),
        }

        @JvmField val CREATOR: Parcelable.Creator<TrueAction> = Creator()
    }

    override fun describeContents() = 0

    /** Записывает в [Parcel] p по очереди type.name, value и payload */
    override fun writeToParcel(p: Parcel, flags: Int) = with(p) {
        // The order must stay in step with `createFromParcel`: name, then value, then payload.
        writeString(type.name)
        writeFloat(value)
        writeInt(payload)
    }

    class Creator : Parcelable.Creator<TrueAction> {
        /**
         * Создаёт и возвращает объект TrueAction из [Parcel] p, в этом порядке действие - чтение по
         * очереди type.name, value и payload
         */
        override fun createFromParcel(p: Parcel) =
            p.run {
                // A null name fails on `!!`, and a name with no matching entry makes `enumValueOf`
                // throw.
                TrueAction(
                    enumValueOf(readString()!!),
                    readFloat(),
                    readInt(),
                )
            }

        /** Возвращает пустой массив длиной [size] */
        override fun newArray(size: Int) = arrayOfNulls<TrueAction?>(size)
    }
}

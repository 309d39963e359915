/*
 * Lists lock kinds with integer codes; Gson serializes each constant as the string form of its
 * code, and parse turns any unknown integer into NONE.
 */
package code.data

import com.google.gson.annotations.SerializedName

enum class LockType(val code: Int) {
    @SerializedName("0")
    NONE(0),
    @SerializedName("1")
    GRAPHIC(1),
    @SerializedName("2")
    PASSWORD(2),
    @SerializedName("3")
    ERROR_SCREEN(3);

    fun isUndefined(): Boolean {
        return this == NONE
    }

    companion object {
        /**
         * Parse an integer code to the LockType enum.
         * @see code
         */
        fun parse(code: Int): LockType {
            // For example, parse(7) or parse(-1) reaches else and gives NONE, the same as
            // parse(0).
            return when (code) {
                1 -> GRAPHIC
                2 -> PASSWORD
                3 -> ERROR_SCREEN
                else -> NONE
            }
        }
    }
}

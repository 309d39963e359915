/*
 * Holds rating-prompt settings read from JSON by Gson and turns the raw repeat string and
 * trueAction flag into typed values.
 */
package code.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RatingConfig(
    @SerializedName("start_day_logic")
    var startDay: Int = 0,

    @SerializedName("repeat_logic")
    var repeat: String = "10,30",

    @SerializedName("with_true_actions")
    var trueAction: Int = 0,

    @SerializedName("button_start_day_show")
    var buttonStartDay: Int = 0
) {
    /**
     * Splits on commas and drops blank or non-numeric pieces, so "10,30" gives [10, 30] and "5,,x"
     * gives [5].
     */
    fun getRepeatsAsList(): List<Int> {
        return repeat
            .split(",")
            .mapNotNull { if (it.isNotBlank()) it.toIntOrNull() else null }
    }

    /**
     * Any nonzero value counts as true, not only 1.
     */
    fun withTrueAction(): Boolean = trueAction != 0
}

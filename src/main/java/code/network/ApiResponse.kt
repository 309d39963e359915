/*
 * Wraps a server reply of status, code and message around a nullable payload of any type T.
 */
package code.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApiResponse<T>(
    @SerializedName("status")
    val status: Int = STATUS_DEFAULT,
    @SerializedName("code")
    val code: Int = CODE_DEFAULT,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("data")
    val data: T?
) {
    /**
     * STATUS_DEFAULT and CODE_DEFAULT are the constructor defaults for status and code; the other
     * constants are fixed numbers that callers compare those fields against.
     */
    companion object {
        // Константы для статуса
        const val STATUS_200 = 200
        const val STATUS_300 = 300
        const val STATUS_FAIL_AUTH = 401
        const val STATUS_400 = 400
        const val STATUS_DEFAULT = 0

        // Константы для кода ошибки
        const val ERROR_PURCHASE_ALREADY_USED = 103
        const val CODE_DEFAULT = 0
    }
}

/*
 * Gson-mapped reply to a PC file request; error defaults to null.
 */
package code.data

import com.google.gson.annotations.SerializedName

data class ResponseFilesToPC(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("error")
    val error: String? = null,
)

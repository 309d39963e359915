package code.data

import com.google.gson.annotations.SerializedName

/**
 * All fields are strings, so size and date are already formatted text.
 */
data class FileForTransfer(
        @SerializedName("name")
        val name: String,

        @SerializedName("rights")
        val rights: String,

        @SerializedName("size")
        val size: String,

        @SerializedName("date")
        val date: String,

        @SerializedName("type")
        val type: String
)

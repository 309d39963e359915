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
) {
    /**
     * The storage roots: permissions carries the entry type ("dir"), the date is the modified one.
     */
    companion object {
        operator fun invoke(name: String, size: String, created: String, modified: String, permissions: String) =
            FileForTransfer(name, "", size, modified.ifEmpty { created }, permissions)
    }
}

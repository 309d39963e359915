/*
 * Represents one ignored-threat record with Gson field names. Equality and hashing use only type
 * and objectId, so two records that differ only in id or date count as the same entry.
 */
package code.data.database.antivirus

import com.google.gson.annotations.SerializedName

data class IgnoredThreatsDB(
        @SerializedName("id") var id: Long = 0,
        @SerializedName("type") var type: Int,
        @SerializedName("object_id") var objectId: String,
        @SerializedName("date") var date: Long) {

    /**
     * Leaving id and date out of the comparison lets list removeAll and contains calls match a
     * record by its threat type and object alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IgnoredThreatsDB

        if (type != other.type) return false
        if (objectId != other.objectId) return false

        return true
    }

    override fun hashCode(): Int {
        // Built from the same two fields as equals, so equal records always hash alike.
        var result = type
        result = 31 * result + objectId.hashCode()
        return result
    }

    override fun toString(): String {
        return "IgnoredThreatsDB(id=$id, type=$type, objectId=$objectId, date=$date)"
    }
}

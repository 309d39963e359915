/*
 * Three file actions, each carrying an int code. The Gson SerializedName annotations make JSON use
 * the strings "0", "1" and "2", matching those codes, instead of the constant names.
 */
package code.data;

import androidx.room.p;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;

public enum FileActionType {
    @SerializedName("0")
    COPY(0),
    @SerializedName("1")
    MOVE(1),
    @SerializedName("2")
    RENAME(2);

    private static final EnumEntries $ENTRIES = p.n(values());
    private final int code;

    FileActionType(int code) {
        this.code = code;
    }

    public static EnumEntries<FileActionType> getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return this.code;
    }
}

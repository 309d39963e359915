/*
 * Shares the IS_APP_ON_FOREGROUND setting through ContentResolver calls. Insert or update with a
 * boolean under isAppOnForeground stores it and calls notifyChange on the given uri. Query answers
 * with a one-row cursor holding 1 or 0. The companion helpers send these calls to CONTENT_URI,
 * writing through insert and reading through query.
 */
package code.data.providers

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import code.utils.interfaces.TaggedMarker
import code.utils.AppSettings.SettingKey.IS_APP_ON_FOREGROUND
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

/**
 * Content Provider that stores and exposes the app's foreground state flag.
 * */
class ForegroundStateContentProvider : ContentProvider() {

    override fun onCreate() = true

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        // The cursor has exactly one column and one row, whatever uri, projection, selection or
        // sort order is passed.
        val matrixCursor = MatrixCursor(arrayOf(COLUMN_NAME))

        // Both an unset and a false setting give 0; only true gives 1.
        val row = arrayOf<Any>(
            if (IS_APP_ON_FOREGROUND.getBoolean(false) == true) {
                1
            } else {
                0
            }
        )

        matrixCursor.addRow(row)

        return matrixCursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // Values without a boolean under the column change nothing and send no notification, yet
        // the uri is still returned.
        values?.getAsBoolean(COLUMN_NAME)?.let {
            IS_APP_ON_FOREGROUND.setValue(it)
            context?.contentResolver?.notifyChange(uri, null)
        }
        return uri
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        values?.getAsBoolean(COLUMN_NAME)?.let {
            IS_APP_ON_FOREGROUND.setValue(it)
            context?.contentResolver?.notifyChange(uri, null)
            // Reports one changed row when a boolean was given, otherwise 0.
            return 1
        }
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        // Clears the setting to null rather than false; query then reports 0.
        IS_APP_ON_FOREGROUND.setValue(null)
        context?.contentResolver?.notifyChange(uri, null)
        return 1
    }

    override fun getType(uri: Uri) = CONTENT_TYPE_FOREGROUND_STATE_ONE

    companion object Static : TaggedMarker {
        private const val AUTHORITY = "antivirus.virus.cleaner.clean.vpn.booster.foregroundstatecontentprovider"
        private const val COLUMN_NAME = "isAppOnForeground"
        private const val CONTENT_TYPE_FOREGROUND_STATE_ONE = "vnd.android.cursor.item/vnd.$AUTHORITY.foregroundstate"

        private val CONTENT_URI = Uri.parse("content://$AUTHORITY/foregroundstate")

        override fun getTAG(): String = W1.r(this)

        /**
         * Gives true for a stored 1 and false for any other number. It gives null when the
         * resolver is null, the query returns no cursor, there is no row or column, or reading
         * throws.
         */
        fun getParamIsAppOnForeground(contentResolver: ContentResolver?): Boolean? {
            var isAppOnForeground: Boolean? = null
            contentResolver?.query(CONTENT_URI, null, null, null, null)?.use {
                try {
                    if (it.moveToFirst()) {
                        val columnIndex = it.getColumnIndex(COLUMN_NAME)
                        if (columnIndex > -1) {
                            isAppOnForeground = (it.getInt(columnIndex) == 1)
                        }
                    }
                } catch (e: Throwable) {
                    Tools.logError(getTAG(), "ERROR!!! getParamIsAppOnForeground()", e)
                }
            }
            return  isAppOnForeground
        }

        fun putParamIsAppOnForeground(contentResolver: ContentResolver, isAppOnForeground: Boolean) {
            ContentValues().let {
                it.put(COLUMN_NAME, isAppOnForeground)
                contentResolver.insert(CONTENT_URI, it)
            }
        }
    }
}

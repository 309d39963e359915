/*
 * Converts dp to pixels, formats byte counts, splits file-size text into value and unit, and reads
 * strings, plurals, colors, dimensions and drawables from the application's resources. Every
 * resource read goes through getResources, which uses AppState.AppProvider.app. Many members are
 * plain aliases that delegate to one another without changing the result. parseFileSize reads a
 * configuration boolean that says whether the unit comes before the number. It then splits the
 * text or matches it with a regex, and passes both parts to orderValueUnit so the number comes
 * first.
 */
package code.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.utils.interfaces.TaggedMarker
import code.utils.tools.Tools
import java.util.regex.Pattern
import com.google.android.gms.internal.measurement.W1

object FileSizeHelper: TaggedMarker {

    override fun getTAG(): String = W1.r(this)

    /**
     * Uses the system density, not a context's: 1.5 dp at density 2.75 gives 4.125 px. The Int
     * forms truncate toward zero.
     */
    @JvmStatic
    fun dpToPx(dp:Float): Float = dp * Resources.getSystem().displayMetrics.density
    fun dpToPx(dp:Int): Int = dpToPxInt(dp)
    @JvmStatic
    fun dpToPxInt(dp:Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
    /**
     * valueUnit is the inversion flag from parseFileSize; when it is false the parts come back in
     * the order given. An empty second part passes the all check, so ("MB", "") becomes ("",
     * "MB").
     */
    fun orderValueUnit(one:String, two:String, valueUnit:Boolean):Pair<String, String?> {
        // Swaps only when the second part is all digits or decimal separators, so ("MB", "12")
        // becomes ("12", "MB") and the number always comes first.
        if (valueUnit && two.all { it.isDigit() || it == '.' || it == ',' }) return Pair(two, one)
        else return Pair(one, two)
    }
    fun formatFileSize(v: Long):String = formatFileSize(AppState.AppProvider.app, v)
    fun formatFileSize(context: Context, v: Long):String = android.text.format.Formatter.formatFileSize(context, v)
    fun getColor(id: Int): Int = getResources().getColor(id)
    fun getDimensionPixelSize(id: Int): Int = getResources().getDimensionPixelSize(id)
    fun getDrawable(id: Int): Drawable? = ResourcesCompat.getDrawable(getResources(), id, null)
    // the quantity is also passed as the only format argument
    fun getQuantityString(id: Int, quantity: Int): String = getResources().getQuantityString(id, quantity, quantity)
    /**
     * Every resource accessor in this object reads through this application object.
     */
    fun getResources(): Resources = AppState.AppProvider.app.resources
    fun getString(@StringRes id: Int): String = getResources().getString(id)
    fun getString(@StringRes id: Int, vararg formatArgs: Any): String = getResources().getString(id, *formatArgs)
    fun getString2(@StringRes id: Int): String = getString(id)
    fun get(@StringRes id: Int): String = getString(id)
    fun string(@StringRes id: Int): String = getString(id)
    fun getStr(@StringRes id: Int): String = getString(id)
    fun getStringResource(@StringRes id: Int): String = getString(id)
    fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any): String = getStringFormatted(id, *formatArgs)
    fun formatString(@StringRes id: Int, vararg formatArgs: Any): String = getStringFormatted(id, *formatArgs)
    fun getQuantityString2(id: Int, quantity: Int): String = getQuantityString(id, quantity)
    fun getColor2(id: Int): Int = getColor(id)
    fun getDimenPx(id: Int): Int = getDimensionPixelSize(id)
    fun dimen(id: Int): Int = getDimensionPixelSize(id)
    fun getResources2(): Resources = getResources()
    fun getAppContext(): Context = AppState.AppProvider.app
    fun getPackageManager(): PackageManager = getAppContext().packageManager
    fun formatSize(v: Long): String = formatFileSize(v)
    fun formatFileSize2(context: Context, v: Long): String = formatFileSize(context, v)
    fun splitValueAndUnit(textFormatWithoutSpace: String): Pair<String, String?> = parseFileSize(textFormatWithoutSpace)
    fun getStringFormatted(@StringRes id: Int, vararg formatArgs: Any):String = getResources().getString(id, *formatArgs)
    /**
     * Example with the flag false: "12 MB" splits into two parts and yields ("12", "MB"); "12MB"
     * has no whitespace, so the regex path gives "12" and "MB". The split is on each single
     * whitespace character, so "12  MB" with two spaces gives three parts and also takes the regex
     * path.
     */
    fun parseFileSize(textFormatWithoutSpace: String): Pair<String, String?> {
        // True means the expected text has the unit first, which selects the letters-then-number
        // pattern.
        val textFormatInversion = getResources().getBoolean(R.bool.text_format_file_size_inversion)
        val parts = textFormatWithoutSpace.split(Regex("\\s")) // находим пробелы
        return if (parts.size == 2) orderValueUnit(parts[0], parts[1], textFormatInversion) else {
            try {
                // The number allows one fractional part after a dot or comma, so "1,5" matches but
                // "1." does not; both patterns are anchored to the whole sanitized string.
                val pattern = if (textFormatInversion)
                    "^([\\p{IsAlphabetic}]+)\\s*(\\d+(?:[.,]\\d+)?)\$" else "^(\\d+(?:[.,]\\d+)?)\\s*([\\p{IsAlphabetic}]+)\$"
                val regex = Pattern.compile(pattern)
                // Removes control, format, line-separator and paragraph-separator characters, such
                // as directional marks, which would otherwise break the anchored match.
                val sanitizedTextSize = Pattern.compile("[\\p{C}\\p{Zl}\\p{Zp}\\p{Cf}]"). // удаляем из строки
                matcher(textFormatWithoutSpace).replaceAll("")
                val textSizeParse = regex.matcher(sanitizedTextSize)

                if (!textSizeParse.find(0))
                    // With no match, the whole input is returned as the value with a null unit,
                    // the same result as the catch branch.
                    Pair(textFormatWithoutSpace, null)
                else orderValueUnit(textSizeParse.group(1), textSizeParse.group(2), textFormatInversion)
            } catch (ex: Throwable) {
                // Any Throwable is logged with the input and the app locale's language instead of
                // being propagated.
                Tools.logMessage(null, "fun parseFileSize(textSize:$textFormatWithoutSpace)")
                Tools.logMessage(null, "language:${Tools.getLocale(AppState.AppProvider.app).language}")
                Tools.logError(getTAG(), "ERROR!!! parseFileSize($textFormatWithoutSpace), language:" +
                        Tools.getLocale(AppState.AppProvider.app).language, ex)
                Pair(textFormatWithoutSpace, null)
            }
        }
    }
}

/*
 * Holds the two navigation flags of the language screen with their defaults and rebuilds them from
 * a Bundle. Equality and hashing use both flags, so two instances with the same values are
 * interchangeable.
 */
package code.ui.main_more.settings.select_language

import android.os.Bundle
import androidx.navigation.NavArgs

class SelectLanguageFragmentArgs(
    val showAppBar: Boolean = true,
    val afterChangeLanguage: Boolean = false
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectLanguageFragmentArgs) return false
        return ((this.showAppBar == other.showAppBar)
            && (this.afterChangeLanguage == other.afterChangeLanguage))
    }

    override fun hashCode(): Int {
        var result = showAppBar.hashCode()
        // Combines the flags as 31 × hash(showAppBar) + hash(afterChangeLanguage), so equal
        // arguments give equal hashes.
        result = 31 * result + afterChangeLanguage.hashCode()
        return result
    }

    override fun toString(): String {
        return ("SelectLanguageFragmentArgs(" +
            "StringShowAppBar=" + showAppBar
            + ", afterChangeLanguage=" + afterChangeLanguage
            + ")")
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectLanguageFragmentArgs {
            @Suppress("NAME_SHADOWING")
            var bundle = bundle
            // Sets the class loader before any values are read from the bundle.
            bundle.classLoader = SelectLanguageFragmentArgs::class.java.classLoader
            val __showAppBar : Boolean
            // The key is the literal text "@string/show_app_bar", so the bundle must use that
            // exact string; if the key is absent, the value falls back to true.
            if (bundle.containsKey("@string/show_app_bar")) {
                __showAppBar = bundle.getBoolean("@string/show_app_bar")
            } else {
                __showAppBar = true
            }
            val __afterChangeLanguage : Boolean
            // A missing key gives false; for example, an empty bundle yields showAppBar = true and
            // afterChangeLanguage = false.
            if (bundle.containsKey("afterChangeLanguage")) {
                __afterChangeLanguage = bundle.getBoolean("afterChangeLanguage")
            } else {
                __afterChangeLanguage = false
            }
            return SelectLanguageFragmentArgs(__showAppBar, __afterChangeLanguage)
        }
    }
}

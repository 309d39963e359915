/*
 * Stateless helpers for number formatting, for listing installed apps with metadata, and for
 * reading Bundle arguments and observing LiveData across API-level and null differences.
 */
package code.utils

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import code.utils.consts.ArgKeys
import java.io.Serializable
import java.text.DecimalFormat

object GeneralUtils {
    fun formatDecimal(pattern: String, value: Float): String {
        val dec = DecimalFormat(pattern)
        return dec.format(value)
    }

    fun getInstalledApps(manager: PackageManager): List<ApplicationInfo> {
        val installedApplications =
            manager.getInstalledApplications(PackageManager.GET_META_DATA)
        return installedApplications
    }

    /**
     * The Bundle key is the key's name. Android 13 (TIRAMISU) and later use the typed
     * getSerializable; earlier versions use the deprecated untyped call with an unchecked cast.
     */
    fun <T : Serializable> Bundle.getSerializableArg(key: ArgKeys, clazz: Class<T>): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializable(key.name, clazz)
        } else {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            (getSerializable(key.name) as? T)
        }
    }

    fun Bundle.getStringArg(key: ArgKeys) : String? = getString(key.name)

    /**
     * A null owner means nothing is observed; otherwise each non-null value reaches observer, and
     * nulls are dropped because no onEmpty is passed.
     */
    fun LiveData<*>.nonNullObserve(owner: LifecycleOwner?, observer: (Any) -> Unit) {
        owner?.let { observe(it, NonNullObserver(this, observer, null)) }
    }
}

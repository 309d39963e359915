/*
 * Exposes the lock-app row binding's inflate function as a static field that Java can read.
 */
package code.list.view.lock

import android.view.LayoutInflater
import android.view.ViewGroup
import code.databinding.ViewLockAppItemBinding

object LockAppItemInflater {
    @JvmField
    val INFLATER: (LayoutInflater, ViewGroup) -> ViewLockAppItemBinding = ViewLockAppItemBinding::inflate
}

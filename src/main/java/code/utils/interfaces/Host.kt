/*
 * Lets views ask for a context without holding a screen directly.
 */
package code.utils.interfaces

import android.content.Context

/**
 * Gives the context of the screen that hosts a view.
 */
interface Host {
    fun getContext(): Context?
}

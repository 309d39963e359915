/*
 * Returns the lorlebex_text string resource id, ignoring the context passed in.
 */
package com.belreren.permissions_manager

import android.content.Context
import antivirus.virus.cleaner.clean.vpn.booster.R

internal object LorlebexTextProvider : Function1<Context, Int> {

    override fun invoke(p1: Context): Int = R.string.lorlebex_text
}

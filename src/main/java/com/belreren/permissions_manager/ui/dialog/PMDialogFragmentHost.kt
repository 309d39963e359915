/*
 * Declares the contract a dialog's host implements, extending Tagged with a FragmentTransaction
 * property.
 */
package com.belreren.permissions_manager.ui.dialog

import com.belreren.permissions_manager.common.Tagged

interface PMDialogFragmentHost : Tagged {
    /**
     * A host side of a dialog is just a tag plus the object returned here.
     */
    val fragmentTransaction: androidx.fragment.app.FragmentTransaction
}

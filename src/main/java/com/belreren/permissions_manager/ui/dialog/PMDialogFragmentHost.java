package com.belreren.permissions_manager.ui.dialog;

import com.belreren.permissions_manager.common.Tagged;

public interface PMDialogFragmentHost extends Tagged {
    /**
     * A host side of a dialog is just a tag plus the object returned here.
     */
    androidx.fragment.app.FragmentTransaction getFragmentManager();
}

/*
 * On every toggle, passes the app-lock switch's checked state to the fragment's presenter as the
 * show-icons setting.
 */
package code.ui.main_protection.lock._self

import android.widget.CompoundButton

class LockSwitchListener(private val fragment: SectionAppLockFragment):CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.presenter.setShowIcons(isChecked)
    }

}

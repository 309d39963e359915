/*
 * Routes a compound button's checked state to an owner chosen by tag. Tag 0 writes the inverse
 * into a DialogPref's canShow. Tag 1 switches a ProtectionFragment feature through its presenter.
 * Any other tag calls a NotificationSettingsBoolItemView's checkedListener.
 */
package code.ui.dialogs

import android.widget.CompoundButton

import code.ui.main_protection._self.ProtectionFragment
import code.ui.widget.settings.NotificationSettingsBoolItemView
import code.utils.AppSettings.DialogPref

// tag selects which kind of owner is held in reference
class CheckedChangeListener(
    val tag: Int,
    val reference: Any?
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(tag){
            // A checked box means "do not show again", so canShow becomes false when checked and
            // true when unchecked.
            0 -> (reference as DialogPref).canShow.update(!isChecked)
            1 -> (reference as ProtectionFragment).getPresenter().switchFeature(isChecked)
            else -> (reference as NotificationSettingsBoolItemView).checkedListener?.invoke(isChecked)
        }
    }
}

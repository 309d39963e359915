/*
 * Rive animation entries, each listing text runs to replace. The one entry swaps the app name, and
 * all entries share one raw resource.
 */
package code.data

import antivirus.virus.cleaner.clean.vpn.booster.R

enum class SysSettingsForSearchingAppEnableSwitchAnimation(
    override val replaceableTexts: List<RiveTextRunName>? = null,
) : IRiveAnimation {
    PermissionSettingsSwitchEnable(
        replaceableTexts = listOf(RiveTextRunName.AppName),
    ),
    ;

    companion object {
        val resId: Int = R.raw.anim_sys_settings_for_searching_app_enable_switch
    }
}

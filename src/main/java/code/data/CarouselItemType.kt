/*
 * Defines three carousel cards and maps each one to its title text, image resource, action button
 * text and trash type, whose already-done text it reuses.
 */
package code.data

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.utils.FileSizeHelper
import code.utils.managers.OptimizationModeManager

enum class CarouselItemType {
    CLEAR, ACCELERATE, BATTERY;

    fun getTitle(): String =
        when(this) {
            CLEAR -> FileSizeHelper.getString2(R.string.cleaning)
            ACCELERATE -> FileSizeHelper.getString2(R.string.running_apps)
            BATTERY -> FileSizeHelper.getString2(R.string.battery_manager)
        }

    fun getImageRes(): Int =
        when(this) {
            CLEAR -> R.drawable.img_broom
            ACCELERATE -> R.drawable.img_running_apps
            BATTERY -> R.drawable.img_battery
        }

    fun getActionButtonTextRes(): Int =
        when(this) {
            CLEAR -> R.string.clear_action
            ACCELERATE -> R.string.manage_processes
            BATTERY -> R.string.analyze
        }

    /**
     * CLEAR follows the current optimization mode, so its type and already-done text can change
     * between calls, while the other two are fixed.
     */
    fun getTrashType(): TrashType.Type =
        when(this) {
            CLEAR -> OptimizationModeManager.getMode().type
            ACCELERATE -> TrashType.Type.ACCELERATION
            BATTERY -> TrashType.Type.BATTERY_OPTIMIZE
        }

    fun getAlreadyDoneTextRes(): Int =
        getTrashType().alreadyDoneTextRes

    companion object {
        /**
         * The display order is fixed as clear, accelerate, battery.
         */
        fun getValuesInOrder(): List<CarouselItemType> = listOf(CLEAR, ACCELERATE, BATTERY)
    }
}

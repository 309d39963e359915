/*
 * Enum constants compare by identity; their ordinals follow the order NORMAL, VIBRATION, SILENT.
 */
package code.utils.tools

/**
 * Ringer mode of a battery power mode.
 */
enum class VolumeMode {
    NORMAL,
    VIBRATION,
    SILENT
}

/*
 * Argument keys shared by intents and fragments.
 */
package code.utils.consts

/**
 * Keys of intent and fragment arguments; the key is the entry's name.
 */
enum class ArgKeys {
    TYPE_NOTIFICATION,
    NAVIGATE_TO,
    IMAGE_FILE
}

/*
 * An enum of the protected screen's display states, from no key, through key entry, to unlocked
 * content.
 */
package code.ui.main_protection.lock._self

/**
 * What a protected screen shows, in LockType order for the key entries: nothing to enter while no
 * key exists, the entry of the key's type while locked, and the unlocked content.
 */
enum class LockFilterOptions {
    NO_KEY,
    ENTER_KEY_GRAPHIC,
    ENTER_KEY_PASSWORD,
    ENTER_KEY_ERROR_SCREEN,
    UNLOCKED
}

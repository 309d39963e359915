package code.utils.managers

/**
 * Names the device security checks (ADB, NFC, Android Beam, screen lock) in their logs.
 */
object DeviceSecurityManager

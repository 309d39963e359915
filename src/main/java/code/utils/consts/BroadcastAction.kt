/*
 * Broadcast actions sent and received within the app.
 */
package code.utils.consts

/**
 * Actions of the app's own broadcasts; each is "<package>.<name>".
 */
enum class BroadcastAction {
    BROADCAST_START_CHECK_NOTIFICATION_SHOW_RECEIVER,
    BROADCAST_BATTERY_SCHEDULE_WITHING_PERIOD,
    BROADCAST_BATTERY_SCHEDULE_OUTSIDE_PERIOD,
    BROADCAST_MANUAL_STOP_APP,
    BROADCAST_MANUAL_STOP_APP_BACK_RECEIVER,
    BROADCAST_BACK_TO_APP_RECEIVER;

    val action: String
        get() = "antivirus.virus.cleaner.clean.vpn.booster.$name"
}

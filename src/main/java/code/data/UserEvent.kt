package code.data

import android.app.usage.UsageEvents

/** Данные о событии использования приложения (пакет, тип, время, класс) */
data class UserEvent(
    /** имя пакета */
    val packageName: String,
    /** тип события использования */
    val eventType: Int,
    /** время события */
    val timeStamp: Long,
    /** имя класса */
    val className: String,
) {

    /** Возвращает удобочитаемое строковое пояснение для [i] */
    private fun getType(i: Int): String {
        // Event types not listed here fall back to their numeric value as text.
        return when (i) {
            UsageEvents.Event.ACTIVITY_RESUMED -> "ACTIVITY_RESUMED"
            UsageEvents.Event.ACTIVITY_PAUSED -> "ACTIVITY_PAUSED"
            UsageEvents.Event.CONFIGURATION_CHANGE -> "CONFIGURATION_CHANGE"
            UsageEvents.Event.ACTIVITY_STOPPED -> "ACTIVITY_STOPPED"
            UsageEvents.Event.DEVICE_SHUTDOWN -> "DEVICE_SHUTDOWN"
            UsageEvents.Event.DEVICE_STARTUP -> "DEVICE_STARTUP"
            UsageEvents.Event.KEYGUARD_SHOWN -> "KEYGUARD_SHOWN"
            UsageEvents.Event.KEYGUARD_HIDDEN -> "KEYGUARD_HIDDEN"
            UsageEvents.Event.FOREGROUND_SERVICE_START -> "FOREGROUND_SERVICE_START"
            UsageEvents.Event.FOREGROUND_SERVICE_STOP -> "FOREGROUND_SERVICE_STOP"
            else -> i.toString()
        }
    }

    /** Сравнивает [event] с текущими данными события, возвращает тру если всё сходится, фолс иначе */
    fun compare(event: UsageEvents.Event): Boolean {
        // All four fields must be equal, and the timestamp must match to the millisecond. A null
        // class name from the event never matches, because `className` here is non-null.
        return event.packageName == packageName &&
            event.eventType == eventType &&
            event.className == className &&
            event.timeStamp == timeStamp
    }

    /** Вычисляет описание типа события; ничего не выводит */
    fun print(TAG: String) {
        getType(eventType)
    }
}

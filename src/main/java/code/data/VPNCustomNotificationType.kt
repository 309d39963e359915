package code.data

/** Перечисление, описывающее все возможные типы оповещений VPN. */
enum class VPNCustomNotificationType {
    /**
     * The order of these entries matters because `id` is the ordinal and `parseById` maps it back.
     */
    VPN_CONNECTING,
    VPN_CONNECT,
    NO_INTERNET,
    VPN_DISABLE,
    TIME_LEFT;

    /**
     * Возвращает индекс текущего типа в рамках всех элементов
     */
    val id
        get() = ordinal

    companion object {
        /** Возвращает тип, соответствующий [value], или тип по умолчанию (TIME_LEFT), если тип не найден */
        fun parseByName(value: String): VPNCustomNotificationType {
            return entries.find { it.name == value } ?: TIME_LEFT
        }

        /** Возвращает тип соответствующий [i] или тип по умолчанию (TIME_LEFT), если не найден */
        fun parseById(i: Int): VPNCustomNotificationType {
            // Negative or too-large ids give TIME_LEFT instead of throwing.
            return entries.getOrNull(i) ?: TIME_LEFT
        }
    }
}

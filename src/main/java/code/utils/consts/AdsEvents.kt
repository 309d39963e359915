/*
 * Holds the five analytics event names for one ad network's init, load and show outcomes, built as
 * ads_<network>_<outcome>; shared instances exist for admob and yandex.
 */
package code.utils.consts

data class AdsEvents(
    val initFailure: StringConfig,
    val loadFailure: StringConfigGroup,
    val loadSuccess: StringConfigEntry,
    val showFailure: StringConfigItem,
    val showSuccess: StringConfigEntry
) {
    companion object {
        /**
         * For example, of("yandex").showFailure is built with "ads_yandex_show_failed".
         */
        private fun of(network: String) = AdsEvents(
            object : StringConfig("ads_${network}_init_failed") {},
            object : StringConfigGroup("ads_${network}_load_failed") {},
            object : StringConfigEntry("ads_${network}_load_success") {},
            object : StringConfigItem("ads_${network}_show_failed") {},
            object : StringConfigEntry("ads_${network}_show_success") {}
        )

        @JvmField
        val adMobListener = of("admob")

        @JvmField
        val yandexListener = of("yandex")
    }
}

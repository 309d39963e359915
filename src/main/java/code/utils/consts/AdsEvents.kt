package code.utils.consts

/**
 * One config value for each ad outcome: init, load and show.
 */
data class AdsEvents(
    val initFailure: StringConfig,
    val loadFailure: StringConfigGroup,
    val loadSuccess: StringConfigEntry,
    val showFailure: StringConfigItem,
    val showSuccess: StringConfigEntry
)

/*
 * Analytics parameter names, each sent as the key string.
 */
package code.utils.consts

/**
 * Parameter names of the analytics events.
 */
enum class EventParam(val key: String) {
    IS_REGION_RU("is_region_ru"),
    HAS_NOTIFY_PERMISSION("has_notify_permission"),
    CONSENT_FAILURE("consent_failure_reason"),
    PRIVACY_CHOICE("privacy_choice"),
    ADS_INIT_FAIL_REASON("ads_init_fail_reason"),
    ADS_LOAD_FAIL_REASON("ads_load_fail_reason"),
    ADS_SHOW_FAIL_REASON("ads_show_fail_reason")
}

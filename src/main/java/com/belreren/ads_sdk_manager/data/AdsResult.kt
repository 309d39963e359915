/*
 * Carries one consent outcome as a plain value, with a readable toString for logs.
 */
package com.belreren.ads_sdk_manager.data

/**
 * The outcome of setting up consent: whether ads may be requested, why, and the form error code if
 * one came. The reasons are told apart by position, so their order matters.
 */
class AdsResult(
    canRequestAdsProp: Boolean,
    val reason: ConsentReason,
    val errorCode: Int? = null
) {
    /**
     * Set once from the constructor argument and never changed.
     */
    val canRequestAds: Boolean = canRequestAdsProp

    enum class ConsentReason {
        ALREADY_INITIALIZED,
        UPDATE_INFO_FAILED,
        LOAD_FORM_FAILED,
        SHOW_FORM_FAILED,
        ALREADY_OBTAINED,
        NOT_REQUIRED,
        FORM_SHOWED
    }

    /**
     * A plain class has no generated toString, so one is written out; for example
     * "AdsResult(canRequestAds=false, reason=LOAD_FORM_FAILED, errorCode=3)".
     */
    override fun toString(): String = "AdsResult(canRequestAds=$canRequestAds, reason=$reason, errorCode=$errorCode)"
}

/*
 * Names three consent purposes with their TCF purpose numbers: 1, 3 and 4.
 */
package com.belreren.ads_sdk_manager.data

/**
 * The consent purposes the ads need, by their number (bit) in the stored TCF purpose consents.
 */
enum class ConsentPurpose(val bit: Int) {
    STORE_AND_ACCESS_INFO_ON_DEVICE(1),
    CREATE_PROFILES_FOR_PERSONALISED_AD(3),
    USE_PROFILES_TO_SELECT_PERSONALISED_AD(4)
}

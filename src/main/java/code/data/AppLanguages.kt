/*
 * Each entry carries a language tag and two display names; ENGLISH is currently the only entry.
 */
package code.data

/**
 * Languages offered on the language screen: BCP 47 tag, name in the language itself, name in
 * English. Only languages the app has texts for belong here.
 */
enum class AppLanguages(val lngCode: String, val title: String, val subTitle: String) {
    ENGLISH("en", "English", "English"),
}

/*
 * Pairs an app package name with its threat count, stored as a Short.
 */
package code.data

data class IconWithBadgeItem(val packageApp: String, val countThreats: Short)

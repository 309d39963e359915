/*
 * Holds an optional list of hidden app packages and a flag that defaults to true.
 */
package code.data

class Params(
    val hiddenAppPackages: List<String>?,
    val needUpdateAfterRemoveFromForceStop: Boolean = true) {
}

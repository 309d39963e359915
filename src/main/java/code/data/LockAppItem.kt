/*
 * Pairs a process with a mutable selection flag, unselected by default.
 */
package code.data

data class LockAppItem(val process: ProcessInfo, var selected: Boolean = false)

/*
 * One selectable cleanup entry: a process, its trash type and a menu flag.
 */
package code.data

data class OptimizationItem(val trashType: TrashType.Type,
                            val processInfo: ProcessInfo, override var selected: Boolean,
                            override val hasMenu: Boolean) : IClearItemModel

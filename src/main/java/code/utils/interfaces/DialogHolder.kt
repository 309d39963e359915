/*
 * Holds a BaseFragment2 in its value property, as a subclass of d.
 */
package code.utils.interfaces

import code.ui._base.BaseFragment2

class DialogHolder(val value: BaseFragment2<*>) : androidx.arch.core.executor.d()

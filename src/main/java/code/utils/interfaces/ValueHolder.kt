/*
 * Holds a BaseActivity in its value property, as a subclass of d.
 */
package code.utils.interfaces

import code.ui._base.BaseActivity

class ValueHolder(val value: BaseActivity<*>) : androidx.arch.core.executor.d()

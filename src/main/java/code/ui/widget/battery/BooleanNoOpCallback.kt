/*
 * Boolean callback that ignores its argument and does nothing.
 */
package code.ui.widget.battery

val BooleanNoOpCallback: Function1<Boolean, Unit> = { _: Boolean -> }

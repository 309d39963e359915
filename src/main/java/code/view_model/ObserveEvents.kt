/*
 * A null view model or event does nothing. Clearing happens only if the event is unchanged after
 * the handler runs, so an event the handler posts itself survives.
 */
package code.view_model

/**
 * Offers the pending event to [handler]. An event the handler accepts (returns true) is consumed;
 * any other stays for the next screen that observes it.
 */
fun observeEvents(viewModel: BatteryStateViewModel?, handler: (BatteryStateViewModel.Event) -> Boolean) {
    val event = viewModel?.event ?: return
    if (handler(event) && event == viewModel.event) viewModel.event = null
}

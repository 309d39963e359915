/*
 * Gives OpenActionViewModel a resetIfMatches helper, usable as an extension in Kotlin and as a
 * plain function, both forwarding to ViewStateUtils.
 */
package code.view_model

/**
 * Offers the pending open action to [openAction]; a handled action is cleared (see ViewStateUtils).
 */
fun OpenActionViewModel?.resetIfMatches(openAction: (OpenActionViewModel.OpenAction) -> Boolean) =
    ViewStateUtils.resetIfMatches(this, openAction)

/**
 * The extension and this function both compile to a static resetIfMatches taking the view model
 * and the lambda, so this one needs a different JVM name.
 */
@JvmName("resetIfMatchesOf")
fun resetIfMatches(viewModel: OpenActionViewModel?, openAction: (OpenActionViewModel.OpenAction) -> Boolean) =
    ViewStateUtils.resetIfMatches(viewModel, openAction)

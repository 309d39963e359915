/*
 * Gives ForceStopOptimizationPresenter a second type name and exposes its ignored-list repository
 * under a shorter property, which reads ignoredListAppDBRepository on each access.
 */
package code.ui.main_optimization._base.optimization_force_stop

import code.data.database.app.IgnoredListAppDBRepository

/**
 * The force-stop optimization presenter, under the name its ignored-list actions use.
 */
typealias BaseForceStopOptimizationPresenter<V, TProcessData> = ForceStopOptimizationPresenter<V, TProcessData>

val ForceStopOptimizationPresenter<*, *>.ignoredListRepository: IgnoredListAppDBRepository
    get() = ignoredListAppDBRepository

/*
 * Helpers and listeners for Rive animation views. playAnimation starts a named animation once and,
 * when given onEnd, hooks an AnimationStopListener to it. The listener classes share
 * AnimationListenerBase, which filters notifications by animation name and runs the action either
 * directly or posted to a Handler. The stop and loop variants remove themselves after the first
 * match, while AnimationEventListener stays registered until its user removes it.
 */
package code.utils.extensions

import android.os.Handler
import android.view.View
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.LinearAnimationInstance
import app.rive.runtime.kotlin.core.Loop
import app.rive.runtime.kotlin.core.PlayableInstance
import code.data.IRiveAnimation

/**
 * Plays the animation once; onEnd runs when it stops (posted to handler when one is given).
 */
fun RiveAnimationView.playAnimation(animation: IRiveAnimation, handler: Handler?, onEnd: (() -> Unit)?) {
    // The same name both plays the animation and filters its stop.
    val name = animation.name
    if (onEnd != null) {
        // The listener is registered before play so it is already in place for the stop of this
        // run.
        registerListener(AnimationStopListener(this, name, handler, onEnd))
    }
    play(name, Loop.ONESHOT)
}

/**
 * Shows the animation while its owner is shown and stops it when the owner is hidden.
 */
fun RiveAnimationView.animateVisibility(owner: View, visibility: Int) {
    // Both conditions must hold, so a VISIBLE request while the owner is hidden still stops the
    // animation. The stop branch leaves this view's visibility as it is.
    if (visibility == View.VISIBLE && owner.isShown) {
        this.visibility = View.VISIBLE
    } else {
        stop()
    }
}

/**
 * Base of the listeners below: each hears only the animation with the given name (any animation
 * when the name is null) and runs its action on the handler, or at once without one.
 */
abstract class AnimationListenerBase(
    protected val view: RiveAnimationView,
    private val animationName: String?,
    private val handler: Handler?,
    private val action: () -> Unit,
) : RiveFileController.Listener {

    /**
     * A named filter never matches an instance that is not a LinearAnimationInstance, because the
     * safe cast yields null.
     */
    protected fun matches(animation: PlayableInstance): Boolean =
        animationName == null || (animation as? LinearAnimationInstance)?.name == animationName

    protected fun runAction() {
        // With a handler, the action runs later on the handler's thread; without one, it runs at
        // once on the thread that sent the notification.
        if (handler != null) handler.post { action() } else action()
    }

    /**
     * These empty defaults let each subclass override only the events it needs.
     */
    override fun notifyPlay(animation: PlayableInstance) {}
    override fun notifyPause(animation: PlayableInstance) {}
    override fun notifyStop(animation: PlayableInstance) {}
    override fun notifyLoop(animation: PlayableInstance) {}
    override fun notifyStateChanged(stateMachineName: String, stateName: String) {}
}

/** Runs the action once, when the animation stops, and then stops listening. */
class AnimationStopListener(
    view: RiveAnimationView,
    animationName: String?,
    handler: Handler?,
    action: () -> Unit,
) : AnimationListenerBase(view, animationName, handler, action) {
    override fun notifyStop(animation: PlayableInstance) {
        if (!matches(animation)) return
        // Unregistering before the action runs means a replay started from the action is not
        // caught again by this listener.
        view.unregisterListener(this)
        runAction()
    }
}

/** Runs the action once, when the looping animation ends a loop, and then stops listening. */
class AnimationLoopListener(
    view: RiveAnimationView,
    animationName: String?,
    handler: Handler?,
    action: () -> Unit,
) : AnimationListenerBase(view, animationName, handler, action) {
    override fun notifyLoop(animation: PlayableInstance) {
        if (!matches(animation)) return
        // Same order as the stop listener, so the action runs once even though the animation keeps
        // looping.
        view.unregisterListener(this)
        runAction()
    }
}

/** Runs the action on every play, stop and loop of the animation and keeps listening. */
class AnimationEventListener(
    view: RiveAnimationView,
    animationName: String?,
    handler: Handler?,
    action: () -> Unit,
) : AnimationListenerBase(view, animationName, handler, action) {
    /**
     * This listener never unregisters itself and fires for every matching event until it is
     * removed from the view.
     */
    override fun notifyPlay(animation: PlayableInstance) {
        if (matches(animation)) runAction()
    }

    override fun notifyStop(animation: PlayableInstance) {
        if (matches(animation)) runAction()
    }

    override fun notifyLoop(animation: PlayableInstance) {
        if (matches(animation)) runAction()
    }
}

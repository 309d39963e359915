// Stand-in for RiveAnimationView of the Rive Android runtime (a native renderer, not used here).
// It shows a plain, empty placeholder. Each played animation counts as lasting ANIMATION_MILLIS:
// a one-shot one then stops, a looping one reports a loop and goes on until stop(). Listeners hear
// of play, loop and stop as they would from the real view.
package app.rive.runtime.kotlin

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RawRes
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.Direction
import app.rive.runtime.kotlin.core.FileAssetLoader
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.LinearAnimationInstance
import app.rive.runtime.kotlin.core.Loop

open class RiveAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    companion object {
        const val ANIMATION_MILLIS = 1000L
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = LinkedHashSet<RiveFileController.Listener>()

    var assetLoader: FileAssetLoader? = null
        @JvmName("assignAssetLoader") set

    val playingAnimations: HashSet<LinearAnimationInstance> = LinkedHashSet()

    fun setAssetLoader(loader: FileAssetLoader?) {
        assetLoader = loader
    }

    /**
     * The resource, artboard, state machine and fit are ignored in this stub, which only starts a
     * named animation when autoplay is set; the Rive runtime loads the .riv raw resource and draws
     * it.
     */
    fun setRiveResource(
        @RawRes resId: Int,
        artboardName: String? = null,
        animationName: String? = null,
        stateMachineName: String? = null,
        autoplay: Boolean = true,
        fit: Fit = Fit.CONTAIN,
    ) {
        stop()
        if (autoplay && animationName != null) {
            play(animationName)
        }
    }

    /** A placeholder has no text runs to change. */
    fun setTextRunValue(textRunName: String, textValue: String) {
    }

    fun registerListener(listener: RiveFileController.Listener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: RiveFileController.Listener) {
        listeners.remove(listener)
    }

    fun play(
        animationName: String,
        loop: Loop = Loop.AUTO,
        direction: Direction = Direction.AUTO,
        isStateMachine: Boolean = false,
        settleInitialState: Boolean = true,
    ) {
        playingAnimations.firstOrNull { it.name == animationName }?.let { finish(it) }
        val instance = LinearAnimationInstance(animationName, loop, direction)
        playingAnimations.add(instance)
        listeners.toList().forEach { it.notifyPlay(instance) }
        schedule(instance)
    }

    fun stop() {
        playingAnimations.toList().forEach { finish(it) }
    }

    private fun schedule(instance: LinearAnimationInstance) {
        mainHandler.postDelayed({
            if (instance in playingAnimations) {
                // Loop.AUTO counts as one-shot in this stub, whereas the Rive runtime then uses
                // the loop mode stored with the animation.
                if (instance.loop == Loop.LOOP || instance.loop == Loop.PINGPONG) {
                    listeners.toList().forEach { it.notifyLoop(instance) }
                    if (instance in playingAnimations) schedule(instance)
                } else {
                    finish(instance)
                }
            }
        }, ANIMATION_MILLIS)
    }

    private fun finish(instance: LinearAnimationInstance) {
        if (playingAnimations.remove(instance)) {
            listeners.toList().forEach { it.notifyStop(instance) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mainHandler.removeCallbacksAndMessages(null)
        playingAnimations.clear()
    }
}

// Stand-in for LinearAnimationInstance of the Rive Android runtime (a native renderer, not used
// here): a named animation being played.
package app.rive.runtime.kotlin.core

class LinearAnimationInstance(val name: String, val loop: Loop, val direction: Direction) : PlayableInstance

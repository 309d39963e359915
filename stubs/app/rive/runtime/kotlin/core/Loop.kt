// Stand-in for Loop of the Rive Android runtime (a native renderer, not used here).
package app.rive.runtime.kotlin.core

enum class Loop { ONESHOT, LOOP, PINGPONG, AUTO }

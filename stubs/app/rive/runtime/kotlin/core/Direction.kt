// Stand-in for Direction of the Rive Android runtime (a native renderer, not used here).
package app.rive.runtime.kotlin.core

enum class Direction { BACKWARDS, FORWARDS, AUTO }

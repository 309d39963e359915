// Stand-in for Fit of the Rive Android runtime (a native renderer, not used here).
package app.rive.runtime.kotlin.core

enum class Fit { FILL, CONTAIN, COVER, FIT_WIDTH, FIT_HEIGHT, NONE, SCALE_DOWN }

// Stand-in for TextValueRunException of the Rive Android runtime (a native renderer, not used
// here).
package app.rive.runtime.kotlin.core.errors

class TextValueRunException(message: String) : RuntimeException(message)

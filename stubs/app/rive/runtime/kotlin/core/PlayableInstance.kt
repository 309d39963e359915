// Stand-in for PlayableInstance of the Rive Android runtime (a native renderer, not used here).
package app.rive.runtime.kotlin.core

interface PlayableInstance

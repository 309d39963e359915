// Stand-in for FileAssetLoader of the Rive Android runtime (a native renderer, not used here).
package app.rive.runtime.kotlin.core

abstract class FileAssetLoader {
    abstract fun loadContents(asset: FileAsset, inBandBytes: ByteArray): Boolean
}

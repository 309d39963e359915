// Stand-in for FileAsset of the Rive Android runtime (a native renderer, not used here): an asset
// a .riv file asks for; with no renderer, decoding only keeps the bytes.
package app.rive.runtime.kotlin.core

class FileAsset(val name: String) {

    var bytes: ByteArray? = null
        private set

    /**
     * Always succeeds in this stub; the Rive runtime decodes the bytes natively and can return
     * false.
     */
    fun decode(bytes: ByteArray): Boolean {
        this.bytes = bytes
        return true
    }
}

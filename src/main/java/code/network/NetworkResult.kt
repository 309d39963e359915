/*
 * Represents a network outcome as either Success, holding possibly null data, or Error, holding an
 * optional throwable and message, each with a readable toString.
 */
package code.network

sealed class NetworkResult<out R> {
    data class Success<out R>(val data: R?) : NetworkResult<R>()
    data class Error(val error: Throwable? = null, val message: String? = null) : NetworkResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[error=$error, message=$message]"
        }
    }
}

/*
 * Reads the stored lock type and key, then completes cachedSession on the main thread with true
 * only when the lock type is NONE.
 */
package code.ui.main_protection._self

import code.data.LockType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProtectionPresenter2.getLockAppsParameters() {
    val typeAndKey = lockKeyDBRepository.getTypeAndKey()
    withContext(Dispatchers.Main) {
        cachedSession.complete(LockType.NONE == typeAndKey.first)
    }
}

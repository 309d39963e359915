package code.data.database.lock

import code.data.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LockDBRepositoryTest {
    @Test
    fun storesReadsBackAndDeletesALockedApp() = runBlocking {
        val repository = LockDBRepository(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).lockDBDao())
        repository.addAll(listOf(LockDB(lockedAppPackage = "com.example.one"), LockDB(lockedAppPackage = "com.example.two")))
        assertEquals(listOf("com.example.one", "com.example.two"), repository.getAllPackageNames().sorted())
        assertEquals(1, repository.delete("com.example.one"))
        assertEquals(1, repository.getItemsCount())
    }
}

/*
 * Checks that the lock repository stores locked apps, reads their package names back and deletes
 * one by package name, with the counts it reports. The database is the app's shared instance, so
 * every check is made relative to the rows found before the test writes.
 */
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
        // The repository wraps the lock DAO of the singleton database built for the Robolectric
        // application.
        val repository = LockDBRepository(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).lockDBDao())
        // The database instance outlives a test, so rows that other tests stored may be there.
        val before = repository.getAllPackageNames()
        repository.addAll(listOf(LockDB(lockedAppPackage = "com.example.one"), LockDB(lockedAppPackage = "com.example.two")))
        // Both sides are sorted, so the check does not depend on the order in which rows come
        // back.
        assertEquals((before + listOf("com.example.one", "com.example.two")).sorted(), repository.getAllPackageNames().sorted())
        // delete returns the number of removed rows, which is exactly one here.
        assertEquals(1, repository.delete("com.example.one"))
        // Two rows were added and one removed, so the count is one more than before; with 3 rows
        // already stored it must be 4.
        assertEquals(before.size + 1, repository.getItemsCount())
    }
}

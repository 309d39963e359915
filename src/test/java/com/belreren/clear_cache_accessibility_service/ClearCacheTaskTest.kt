/*
 * Checks how ClearCacheTask counts the results of force-stop work. A hand-written ProgressListener
 * records every progress report, and the task is started on two package names. Finish reports are
 * then sent through ClearCacheTask.sendFinishWorkWithApp and delivered by draining the main
 * looper, after which totalActions and bytesFreed are read.
 */
package com.belreren.clear_cache_accessibility_service

import android.content.Context
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClearCacheTaskTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Receives the id, usedTried and processInfo of each report, flattened in order; maxTries is
     * not kept.
     */
    private val progress = mutableListOf<Any>()

    private val host = object : ProgressListener {
        override fun getContext() = this@ClearCacheTaskTest.context
        override fun getRootNode() = NotificationParams(1, "work", "group")
        override fun reset() {}
        // Casts each work item to String, so the list given to setupParams must hold package
        // names; any other item throws ClassCastException.
        override fun getItemPackage(item: Any?) = item as String
        override fun resetFlag() {}
        override fun onProgress(id: Long, usedTried: Long, maxTries: Long, processInfo: Any) {
            progress.addAll(listOf(id, usedTried, processInfo))
        }
    }

    @Test
    fun finishedForceStopsAreCountedBySuccessReceiverAndFailuresAreNot() {
        assertNotNull(Robolectric.buildService(ClearCacheAccessibilityService::class.java).create().get())
        Prefs.init(context)
        val task = ClearCacheTask(host)
        task.actionDelayMillis = 0
        task.setupParams(ServiceMode.FORCE_STOP_ACTION, mutableListOf("com.example.one", "com.example.two"), 2)
        task.startAction()
        // The first report must come synchronously from startAction: id 1, no tries used yet, and
        // the first package as its process info.
        assertEquals(listOf(1L, 0L, "com.example.one"), progress)

        ClearCacheTask.sendFinishWorkWithApp(context, true, 1, "com.example.one")
        shadowOf(Looper.getMainLooper()).idle()
        // Trace: a success with 1 for the first package moves totalActions from 0 to 1 and
        // bytesFreed to 1.
        assertEquals(1, task.totalActions)
        assertEquals(1L, task.bytesFreed)

        ClearCacheTask.sendFinishWorkWithApp(context, false, 1, "com.example.two")
        shadowOf(Looper.getMainLooper()).idle()
        // Trace: a failure for the second package brings totalActions back from 1 to 0, while
        // bytesFreed stays at 1.
        assertEquals(0, task.totalActions)
        assertEquals(1L, task.bytesFreed)
    }
}

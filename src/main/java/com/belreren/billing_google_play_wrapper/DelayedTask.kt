/*
 * Wraps one of two kinds of work in a Runnable: the constructor used sets taskType, and run
 * dispatches on it. For a PurchaseProcessor, it waits delayMillis on the running thread and then
 * invokes the processor.
 */
package com.belreren.billing_google_play_wrapper

import com.yandex.mobile.ads.impl.oe

class DelayedTask: Runnable {

    private val delayMillis: Long
    private val task: Any
    private val taskType: Int


    constructor(delayMillis: Long, task: PurchaseProcessor) {
        this.taskType = 0
        this.delayMillis = delayMillis
        this.task = task
    }

    constructor(task: oe.a, delayMillis: Long) {
        this.taskType = 1
        this.task = task
        this.delayMillis = delayMillis
    }


    override fun run() {
        if (taskType == 0) {
            (task as () -> Unit).run {
                // Errors of the delayed task are ignored.
                try {
                    try {
                        // An interrupt only ends the wait early; the task is still invoked
                        // afterwards.
                        Thread.sleep(delayMillis)
                    } catch (ex: InterruptedException) {
                    }
                    invoke()
                } catch (ex: Throwable) {
                }
            }

        } else oe.a.f(task as oe.a, delayMillis)
    }
}

package code.jobs.services

/** A service that does its work in the foreground, one intent at a time. */
typealias ManualStopAction = WorkerIntentService

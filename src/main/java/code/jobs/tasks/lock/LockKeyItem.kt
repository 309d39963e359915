package code.jobs.tasks.lock

import code.data.LockType

/** The lock type and its key as stored. */
typealias LockKeyItem = Pair<LockType, String>

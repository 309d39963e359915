package code.jobs.tasks.cleaner

/** The app cache cleaner as the clear-cache screen gets it. */
class TrashFinder : ClearAppCacheTask()

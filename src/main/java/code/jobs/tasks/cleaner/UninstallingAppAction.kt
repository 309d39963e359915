package code.jobs.tasks.cleaner

/** Told the name and package of the app about to be uninstalled. */
interface UninstallingAppAction : (String, String?) -> Unit

package code.utils.interfaces

/**
 * Marks a listener that lives in an activity; it gives access to the host's lifecycle and context.
 */
interface ActivityInterface : LifecycleOwnerHost

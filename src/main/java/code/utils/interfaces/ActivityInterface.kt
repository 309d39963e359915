package code.utils.interfaces

/**
 * Marks a listener that lives in an activity.
 */
interface ActivityInterface

package code.utils.interfaces

/**
 * Owner of the app's single manager instances, handed to their factories.
 */
interface ISingletonManager

/*
 * Lets code name Job as q0; both are the same type.
 */
package kotlinx.coroutines

typealias q0 = Job

/*
 * Lets lock-related code refer to ServiceType under this name.
 */
package code.jobs.services

typealias LockServiceAction = ServiceType

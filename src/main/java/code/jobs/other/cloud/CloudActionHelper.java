/*
 * Empty marker type passed as the helper argument to most cloud operations.
 */
package code.jobs.other.cloud;

public interface CloudActionHelper {}

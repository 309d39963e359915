package code.di

/**
 * What screens and services are handed to take their dependencies from.
 */
interface ActivityComponentHolder

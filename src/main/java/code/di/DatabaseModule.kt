package code.di

/**
 * Module of the database bindings: the DAO factories of the graph take it to say where a DAO
 * comes from; the database itself is AppDatabase.getInstance.
 */
open class DatabaseModule

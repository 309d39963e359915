package kotlinx.coroutines.internal

// A segment of a concurrent linked list.
abstract class w

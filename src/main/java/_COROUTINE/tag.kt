package _COROUTINE

// The log tag of the receiver: the simple name of its class.
fun Any.tag(): String = javaClass.simpleName

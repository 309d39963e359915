package _COROUTINE

// The log tag of an object: the simple name of its class.
fun tagOf(obj: Any): String = obj.javaClass.simpleName

package kotlinx.coroutines

typealias G = CoroutineScope

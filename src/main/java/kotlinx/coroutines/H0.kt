package kotlinx.coroutines

typealias H0 = CompletableJob

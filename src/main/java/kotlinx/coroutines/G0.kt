package kotlinx.coroutines

typealias G0 = Job

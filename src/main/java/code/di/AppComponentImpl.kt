/*
 * Wraps one AppComponent built from the given module and exposes it read-only. Each new instance
 * builds a new graph.
 */
package code.di

/**
 * The application's dependency graph as the Application holds it: built once from the module
 * (and again when the API client changes).
 */
class AppComponentImpl(appModule: AppModule) {

    val appComponentImpl: AppComponent = AppComponent(appModule)
}

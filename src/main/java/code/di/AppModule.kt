/*
 * Provides the Application and its context from AppState.AppProvider.app. Nothing is cached here,
 * so each call reads that holder again and sees whatever application it currently holds.
 */
package code.di

import android.app.Application
import android.content.Context
import code.utils.AppState

/**
 * Root module of the graph: the application and its context, plus the database bindings.
 */
class AppModule : DatabaseModule() {

    fun provideApplication(): Application = AppState.AppProvider.app

    fun provideContext(): Context = AppState.AppProvider.app.applicationContext
}

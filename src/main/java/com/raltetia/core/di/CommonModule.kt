/*
 * Dagger module that binds process-wide singletons: the IO and Main coroutine dispatchers, each
 * told apart by a RoktDispatcher qualifier, an application CoroutineScope that runs on the Main
 * dispatcher, and the process Lifecycle from ProcessLifecycleOwner.
 */
package com.raltetia.core.di

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
object CommonModule {
    /**
     * The scope below shares this handler, so an uncaught exception from a coroutine launched in
     * that scope has its stack trace printed instead of reaching the thread's default handler.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
        Log.d("com.raltetia.core.common", Unit.toString())
    }

    @RoktDispatcher(niaDispatcher = RoktDispatchers.IO)
    @Provides
    @Singleton
    fun providesIODispatcher(): CoroutineDispatcher = Dispatchers.IO

    @RoktDispatcher(niaDispatcher = RoktDispatchers.MAIN)
    @Provides
    @Singleton
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @Provides
    @Singleton
    fun applicationScope(@RoktDispatcher(niaDispatcher = RoktDispatchers.MAIN) mainDispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + mainDispatcher + coroutineExceptionHandler)

    @Provides
    @Singleton
    fun processLifecycle(): Lifecycle =
        ProcessLifecycleOwner.get().lifecycle
}

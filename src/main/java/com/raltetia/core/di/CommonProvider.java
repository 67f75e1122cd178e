/*
 * Lists the shared dependencies the common component exposes: context, lifecycle observer, IO and
 * main dispatchers, application scope and font path map. The two dispatchers share one type and
 * are told apart only by their RoktDispatcher qualifier.
 */
package com.raltetia.core.di;

import android.content.Context;

import com.raltetia.core.utilities.RoktLifeCycleObserver;

import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public interface CommonProvider {
    @NotNull
    Context getContext();

    @NotNull
    RoktLifeCycleObserver getRoktLifeCycleObserver();

    @NotNull
    @RoktDispatcher(niaDispatcher = RoktDispatchers.IO)
    CoroutineDispatcher getCoroutineIODispatcher();

    @NotNull
    @RoktDispatcher(niaDispatcher = RoktDispatchers.MAIN)
    CoroutineDispatcher getCoroutineMainDispatcher();

    @NotNull
    CoroutineScope getApplicationScope();

    @NotNull
    @FontFilePathMap
    Map<String, String> getFontMap();
}

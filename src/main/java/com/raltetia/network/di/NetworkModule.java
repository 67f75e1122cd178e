/*
 * Dagger module that exposes the data-source interface by binding it to its implementation, and
 * pulls in the base network bindings.
 */
package com.raltetia.network.di;

import com.raltetia.network.RoktNetworkDataSource;
import com.raltetia.network.RoktNetworkDataSourceImpl;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Module(
    includes = {
        BaseNetworkModule.class
    }
)
public interface NetworkModule {
    // Singleton scope means every injection of the interface shares one implementation instance.
    @Binds()
    @Singleton()
    @NotNull()
    public abstract RoktNetworkDataSource binds(@NotNull()
    RoktNetworkDataSourceImpl implementation);
}

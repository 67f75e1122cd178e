/*
 * Declares the Singleton-scoped component built from a CommonProvider and a DataProvider. It
 * serves the objects of AppProvider and fills the injectable members of a
 * RoktInternalImplementation through inject.
 */
package com.raltetia.roktsdk.di.application;

import com.raltetia.core.di.CommonProvider;
import com.raltetia.data.api.DataProvider;
import com.raltetia.roktsdk.RoktInternalImplementation;

import dagger.Component;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Singleton
@Component(
        dependencies = {
                CommonProvider.class,
                DataProvider.class
        }
)
public interface ApplicationComponent extends AppProvider {
    

    void inject(@NotNull RoktInternalImplementation roktInternalImplementation);
}

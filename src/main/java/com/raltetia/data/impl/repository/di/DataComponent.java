/*
 * Declares the singleton-scoped data component, which depends on CommonProvider and exposes the
 * getters inherited from DataProvider; DaggerDataComponent implements it.
 */
package com.raltetia.data.impl.repository.di;

import com.raltetia.core.di.BaseUrl;
import com.raltetia.core.di.CommonProvider;
import com.raltetia.core.di.TestEnvironmentHeader;
import com.raltetia.core.models.PartnerAppConfig;
import com.raltetia.data.api.DataProvider;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Component(
        modules = {DataModule.class},
        dependencies = {CommonProvider.class}
)
@Singleton
public abstract interface DataComponent extends DataProvider {
    
    @Component.Factory
    public abstract interface Factory {
        
        /**
         * Takes the CommonProvider plus three bound values. The two strings share the type String
         * and are told apart by the BaseUrl and TestEnvironmentHeader qualifiers.
         */
        @NotNull
        public abstract DataComponent create(@NotNull
        CommonProvider provider, @BindsInstance
        @NotNull
        PartnerAppConfig config, @BaseUrl
                @BindsInstance
        @NotNull
        String baseUrl, @TestEnvironmentHeader
                @BindsInstance
        @NotNull
        String header);
    }
}

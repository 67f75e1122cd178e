/*
 * Declares the singleton Dagger component built from CommonModule, whose factory takes the context
 * and font path map as bound instances exposed through CommonProvider.
 */
package com.raltetia.core.di;

import android.content.Context;

import dagger.BindsInstance;
import dagger.Component;

import java.util.Map;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Component(modules = {CommonModule.class})
@Singleton
public interface CommonComponent extends CommonProvider {
    @Component.Factory
    public interface Factory {
        @NotNull
        CommonComponent create(@BindsInstance @NotNull Context context, @NotNull @FontFilePathMap @BindsInstance Map<String, String> map);
    }
}

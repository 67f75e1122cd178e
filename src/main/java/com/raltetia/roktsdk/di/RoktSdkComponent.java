/*
 * Declares the SDK-scoped component that layers per-run values on top of an AppProvider. Its
 * factory takes the AppProvider as a component dependency plus three bound instances, and its
 * getters expose the view model and those bound values.
 */
package com.raltetia.roktsdk.di;

import com.raltetia.core.di.ExecuteId;
import com.raltetia.core.di.PartnerInfo;
import com.raltetia.core.di.PluginId;
import com.raltetia.core.di.SdkScoped;
import com.raltetia.roktsdk.PartnerDataInfo;
import com.raltetia.roktsdk.di.application.AppProvider;
import com.raltetia.roktsdk.ui.RoktViewModel;

import dagger.BindsInstance;
import dagger.Component;

import org.jetbrains.annotations.NotNull;

/*
    SDK-scoped dagger component, built on top of the application-level AppProvider
*/
@SdkScoped
@Component(
        dependencies = {AppProvider.class},
        modules = {
                NavigationModule.class,
                SdkModule.class
        }
)
public interface RoktSdkComponent extends SdkProvider {

    @NotNull
    RoktViewModel getRoktViewModel();

    @PluginId
    @NotNull
    String getPluginId();

    @PartnerInfo
    @NotNull
    PartnerDataInfo getPartnerInfo();

    @Component.Factory
    interface Factory {
        /**
         * pluginId and executeId are both plain Strings told apart only by their qualifiers, so
         * swapping the two arguments still compiles but binds each value under the other's key.
         */
        @NotNull
        RoktSdkComponent create(@NotNull AppProvider appProvider,
                                @BindsInstance @PartnerInfo @NotNull PartnerDataInfo partnerDataInfo,
                                @BindsInstance @PluginId @NotNull String pluginId,
                                @BindsInstance @ExecuteId @NotNull String executeId
        );
    }
}

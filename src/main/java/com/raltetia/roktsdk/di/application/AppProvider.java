/*
 * Lists the application-wide objects the SDK-scoped component may draw on. These are everything
 * from DataProvider and CommonProvider, plus device configuration, the font family store, the
 * application state repository and the SDK config. ApplicationComponent extends this interface, so
 * that component can be handed to the factory of RoktSdkComponent.
 */
package com.raltetia.roktsdk.di.application;

import com.raltetia.core.di.CommonProvider;
import com.raltetia.core.models.RoktSdkConfig;
import com.raltetia.core.utilities.FontFamilyStore;
import com.raltetia.data.api.DataProvider;
import com.raltetia.roktsdk.ApplicationStateRepository;
import com.raltetia.roktsdk.DeviceConfigurationProvider;

import org.jetbrains.annotations.NotNull;

/*
Application-level dependencies exposed to the SDK-scoped component
*/
public interface AppProvider extends DataProvider, CommonProvider {

    @NotNull
    DeviceConfigurationProvider getDeviceConfigurationProvider();

    @NotNull
    FontFamilyStore getFontFamilyStore();

    @NotNull
    ApplicationStateRepository getApplicationStateRepository();

    @NotNull
    RoktSdkConfig getRoktSdkConfig();
}

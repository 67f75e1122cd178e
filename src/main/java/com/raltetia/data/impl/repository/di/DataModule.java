/*
 * Maps each repository interface, and the data binding interface, to its implementation class, so
 * a request for the interface is served by the implementation. It also pulls in NetworkModule's
 * bindings. Every binding is marked Singleton, so within one DataComponent each interface resolves
 * to a single shared instance.
 */
package com.raltetia.data.impl.repository.di;

import com.raltetia.data.api.RoktDataBinding;
import com.raltetia.data.api.RoktDiagnosticRepository;
import com.raltetia.data.api.RoktEventRepository;
import com.raltetia.data.api.RoktFontRepository;
import com.raltetia.data.api.RoktInitRepository;
import com.raltetia.data.api.RoktLayoutRepository;
import com.raltetia.data.api.RoktSignalTimeOnSiteRepository;
import com.raltetia.data.api.RoktSignalViewedRepository;
import com.raltetia.data.impl.repository.RoktDiagnosticRepositoryImpl;
import com.raltetia.data.impl.repository.RoktEventRepositoryImpl;
import com.raltetia.data.impl.repository.RoktFontRepositoryImpl;
import com.raltetia.data.impl.repository.RoktInitRepositoryImpl;
import com.raltetia.data.impl.repository.RoktLayoutRepositoryImpl;
import com.raltetia.data.impl.repository.RoktSignalTimeOnSiteRepositoryImpl;
import com.raltetia.data.impl.repository.RoktSignalViewedRepositoryImpl;
import com.raltetia.data.impl.repository.mapper.RoktDataBindingImpl;
import com.raltetia.network.di.NetworkModule;

import dagger.Binds;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

/**
 * Including NetworkModule adds its bindings to any component that installs this module, as
 * DataComponent does.
 */
@dagger.Module(
        includes = {NetworkModule.class}
)
public abstract interface DataModule {
    
    // Binds adds no code of its own: a request for RoktLayoutRepository is served by whatever
    // builds RoktLayoutRepositoryImpl, and Singleton caches the result once per component.
    @NotNull
    @Binds
    @Singleton
    public abstract RoktLayoutRepository bindsLayout(@NotNull
    RoktLayoutRepositoryImpl layoutRepository);
    
    // Because this binding is scoped, every consumer of RoktEventRepository in one component
    // shares one event repository, including the signal repositories.
    @NotNull
    @Binds
    @Singleton
    public abstract RoktEventRepository bindsEvent(@NotNull
    RoktEventRepositoryImpl eventRepository);
    
    // The event repository is built with this scoped diagnostic binding, so it shares the
    // diagnostic instance exposed by the component.
    @NotNull
    @Binds
    @Singleton
    public abstract RoktDiagnosticRepository bindsDiagnostic(@NotNull
    RoktDiagnosticRepositoryImpl diagnosticRepository);
    
    @NotNull
    @Binds
    @Singleton
    public abstract RoktInitRepository bindsInit(@NotNull
    RoktInitRepositoryImpl initRepository);
    
    @NotNull
    @Binds
    @Singleton
    public abstract RoktFontRepository bindsFont(@NotNull
    RoktFontRepositoryImpl fontRepository);
    
    // Requests for the RoktDataBinding interface resolve to RoktDataBindingImpl.
    @NotNull
    @Binds
    @Singleton
    public abstract RoktDataBinding bindsDataBinding(@NotNull
    RoktDataBindingImpl dataBinding);
    
    @NotNull
    @Binds
    @Singleton
    public abstract RoktSignalTimeOnSiteRepository bindsSignalTimeOnSite(@NotNull
    RoktSignalTimeOnSiteRepositoryImpl signalTimeOnSiteRepository);
    
    @NotNull
    @Binds
    @Singleton
    public abstract RoktSignalViewedRepository bindsSignalViewed(@NotNull
    RoktSignalViewedRepositoryImpl signalViewedRepository);
}

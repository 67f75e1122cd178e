package com.raltetia.data.api;

import com.raltetia.core.di.BaseUrl;
import com.raltetia.core.di.TestEnvironmentHeader;

import org.jetbrains.annotations.NotNull;

/**
 * Contract defining access to all data repositories within the Rokt SDK.
 * 
 * This interface provides a centralized way to access various data repositories
 * for layout, event, initialization, font, diagnostic and signal operations.
 */
public interface DataProvider {
    
    /**
     * Returns the layout repository for managing layout data operations.
     * 
     * @return The RoktLayoutRepository instance
     */
    @NotNull RoktLayoutRepository getLayoutRepository();
    
    /**
     * Returns the event repository for managing event operations.
     * 
     * @return The RoktEventRepository instance
     */
    @NotNull RoktEventRepository getEventRepository();
    
    /**
     * Returns the initialization repository for managing SDK initialization.
     * 
     * @return The RoktInitRepository instance
     */
    @NotNull RoktInitRepository getInitRepository();
    
    /**
     * Returns the font repository for managing font operations.
     * 
     * @return The RoktFontRepository instance
     */
    @NotNull RoktFontRepository getFontRepository();
    
    /**
     * Returns the diagnostic repository for managing diagnostic operations.
     * 
     * @return The RoktDiagnosticRepository instance
     */
    @NotNull RoktDiagnosticRepository getDiagnosticRepository();
    
    /**
     * Returns the Rokt API's base URL
     */
    @BaseUrl @NotNull String getBaseUrl();
    
    /**
     * Returns the test environment header value
     */
    @NotNull @TestEnvironmentHeader String getHeader();
    
    /**
     * Returns the repository for viewed signals.
     */
    @NotNull RoktSignalViewedRepository getRoktSignalViewedRepository();
    
    /**
     * Returns the repository for time-on-site signals.
     */
    @NotNull RoktSignalTimeOnSiteRepository getRoktSignalTimeOnSiteRepository();
}

package com.raltetia.data.api;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Url;

/**
 * Repository interface for managing custom font downloads.
 * 
 * This repository provides methods for downloading custom fonts from remote URLs.
 */
public interface RoktFontRepository {
    
    /**
     * Downloads a custom font from the specified URL.
     * 
     * This method retrieves font data from the given URL and returns it as a flow
     * of response body data.
     * 
     * @param url The complete URL from which to download the custom font
     * @return Flow emitting the font response body data
     */
    @Nullable
    Object getCustomFont(
            @NotNull @Url String url,
            @NotNull Continuation<? super Flow<? extends ResponseBody>> continuation
    );
}

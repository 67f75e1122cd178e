package com.raltetia.data.api;

import com.raltetia.core.model.init.InitResponseModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Repository interface for managing Rokt SDK initialization operations.
 */
public interface RoktInitRepository {
    
    /**
     * Initializes the Rokt SDK.
     * 
     * @return Flow emitting the init response model
     */
    @Nullable
    Object init(
            @NotNull Continuation<? super Flow<InitResponseModel>> continuation
    );
}

/*
 * Declares the coroutine-based network operations the rest of the program depends on. They cover
 * loading an experience for a layout request, an init call, sending diagnostics and event batches,
 * and fetching a font body by URL. The session id given to the experience and posting calls may be
 * null.
 */
package com.raltetia.network;

import com.raltetia.network.api.LayoutRequest;
import com.raltetia.network.api.NetworkInitResponse;
import com.raltetia.network.model.NetworkExperienceResponse;
import com.raltetia.network.model.diagnostic.NetworkDiagnosticRequest;
import com.raltetia.network.model.event.NetworkEventRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Url;

public interface RoktNetworkDataSource {
    /**
     * Results arrive through the Continuation, and the Object return lets the call suspend rather
     * than block the calling thread.
     */
    @Nullable
    public abstract Object getExperience(@NotNull LayoutRequest request, @Nullable String sessionId, @NotNull kotlin.coroutines.Continuation<? super NetworkExperienceResponse> $completion);

    @Nullable
    public abstract Object init(@NotNull Continuation<? super NetworkInitResponse> $completion);

    @Nullable
    public abstract Object postDiagnostics(@NotNull NetworkDiagnosticRequest diagnosticRequest, @Nullable String session, @NotNull Continuation<? super Unit> $completion);

    @Nullable
    public abstract Object getCustomFont(@Url @NotNull String fontUrl, @NotNull Continuation<? super ResponseBody> $completion);

    @Nullable
    public abstract Object postEvents(@NotNull java.util.List<NetworkEventRequest> events, @Nullable String sessionId, @NotNull Continuation<? super Unit> $completion);
}

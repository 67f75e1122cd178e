/*
 * Retrofit service describing the HTTP endpoints. Relative paths resolve against the client's base
 * URL, request bodies are serialized by the configured converter, and the optional session id
 * travels as a header.
 */
package com.raltetia.network.api;

import com.raltetia.network.model.NetworkExperienceResponse;
import com.raltetia.network.model.diagnostic.NetworkDiagnosticRequest;
import com.raltetia.network.model.event.NetworkEventRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

public interface RoktApi {
    /**
     * Returns the full Response rather than only the body, so callers can inspect the status code
     * and headers. A null sessionId makes Retrofit leave the header out.
     */
    @retrofit2.http.POST(value = "v1/experiences")
    @Nullable
    public abstract Object experience(@retrofit2.http.Header(value = "rokt-session-id") @Nullable
    String sessionId, @retrofit2.http.Body @NotNull
    LayoutRequest layout, @NotNull Continuation<? super Response<NetworkExperienceResponse>> $completion);

    @retrofit2.http.POST(value = "v1/diagnostics")
    @Nullable
    public abstract Object postDiagnostics(@retrofit2.http.Header(value = "rokt-session-id") @Nullable
    String sessionId, @retrofit2.http.Body @NotNull
    NetworkDiagnosticRequest requestBodyJson, @NotNull Continuation<? super Unit> $completion);

    @retrofit2.http.Streaming()
    @retrofit2.http.GET()
    @Nullable
    public abstract Object getCustomFont(@retrofit2.http.Url() @NotNull
    String fontUrl, @NotNull Continuation<? super ResponseBody> $completion);

    @retrofit2.http.GET(value = "v1/init")
    @Nullable
    public abstract Object init(@NotNull Continuation<? super NetworkInitResponse> $completion);

    @retrofit2.http.POST(value = "v2/events")
    @Nullable
    public abstract Object postEvents(@retrofit2.http.Header(value = "rokt-session-id") @Nullable
    String sessionId, @retrofit2.http.Body @NotNull
    java.util.List<NetworkEventRequest> events, @NotNull Continuation<? super Unit> $completion);
}

package com.raltetia.core.data.api;

public final class R {
    private R() {
    }
}

package com.raltetia.core.utilities;

/**
 * An empty final class that declares no members, so it provides nothing.
 */
public final class PreferenceUtilKt {}

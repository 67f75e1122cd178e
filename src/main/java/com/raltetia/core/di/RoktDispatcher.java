/*
 * Qualifier selecting which coroutine dispatcher to inject, chosen by the niaDispatcher value.
 */
package com.raltetia.core.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
public @interface RoktDispatcher {
    RoktDispatchers niaDispatcher();
}

package com.raltetia.core.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

import kotlin.annotation.AnnotationRetention;

/**
 * Marks code as within the lifetime of the SDK
 */
@Retention(RetentionPolicy.RUNTIME)
@Scope
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
public @interface SdkScoped {
}

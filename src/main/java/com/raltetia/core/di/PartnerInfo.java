package com.raltetia.core.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

/**
 * Qualifier for Dagger to identify partnerInfo injection.
 */
@Retention(RetentionPolicy.CLASS)
@Qualifier
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface PartnerInfo {
}

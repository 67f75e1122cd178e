/*
 * Declares an empty final class with no fields or methods.
 */
package com.raltetia.data.impl.repository;

public final class SessionStoreKt {
}

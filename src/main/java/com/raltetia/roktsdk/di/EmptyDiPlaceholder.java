/*
 * Declares an empty final class with no members, fields or behaviour.
 */
package com.raltetia.roktsdk.di;

public final class EmptyDiPlaceholder {

}

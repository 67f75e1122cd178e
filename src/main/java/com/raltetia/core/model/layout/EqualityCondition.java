/*
 * Two-valued condition, Is and IsNot, with ordinals 0 and 1 in that order.
 */
package com.raltetia.core.model.layout;

public enum EqualityCondition {Is, IsNot}

/*
 * Two layout kinds, INNER and OUTER, with no data or behaviour attached.
 */
package com.raltetia.data.impl.repository.mapper;

public enum LayoutType {
    INNER,
    OUTER,
}

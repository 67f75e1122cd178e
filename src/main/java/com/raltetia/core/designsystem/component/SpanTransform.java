/*
 * Lists the text case transforms a span can request, including none.
 */
package com.raltetia.core.designsystem.component;

public enum SpanTransform {
    Capitalize,
    UpperCase,
    Lowercase,
    None
}

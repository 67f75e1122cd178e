/*
 * Holds two placeholder tokens, each wrapped in %^ and ^%, for the current position and the total
 * offer count.
 */
package com.raltetia.core.utilities;

import org.jetbrains.annotations.NotNull;

public final class UtilsKt {
    @NotNull
    public static final String CURRENT_POSITION_PLACEHOLDER = "%^CURRENT_OFFER^%";
    @NotNull
    public static final String TOTAL_OFFERS_PLACEHOLDER = "%^TOTAL_OFFERS^%";
}

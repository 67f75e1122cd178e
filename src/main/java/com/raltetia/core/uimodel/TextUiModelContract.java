/*
 * Read-only contract for a text model: per-state styling blocks that are never null, and per-state
 * property blocks that may be null.
 */
package com.raltetia.core.uimodel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TextUiModelContract {
    @NotNull
    List<BasicStateBlockUiModel<TextStylingUiModel>> getStyling();

    @Nullable
    List<BasicStateBlockUiModel<GeneralPropertiesUiModel>> getProperties();
}

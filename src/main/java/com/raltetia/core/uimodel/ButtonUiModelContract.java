/*
 * Read-only contract for a button model: its child models, plus per-state blocks of properties,
 * vertical alignment and horizontal arrangement.
 */
package com.raltetia.core.uimodel;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ButtonUiModelContract {
    /**
     * Only this getter may return null.
     */
    @Nullable
    List<BasicStateBlockUiModel<GeneralPropertiesUiModel>> getProperties();

    @NotNull
    List<UiModel> getChildren();

    @NotNull
    List<BasicStateBlockUiModel<Alignment.Vertical>> getVerticalAlignments();

    @NotNull
    List<BasicStateBlockUiModel<Arrangement.Horizontal>> getHorizontalArrangements();
}

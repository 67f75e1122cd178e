/*
 * Compose helper that remembers a MarketingOfferState across recompositions and rebuilds it only
 * when the width changes; the outer replaceable group and trace calls wrap that remember step so
 * the composer can track this call site.
 */
package com.raltetia.marketing.impl.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.DpSize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MarketingOfferStateKt {
  @Composable
  @NotNull
  public static final MarketingOfferState rememberMarketingOfferState_UBP6k7g(long width, int columnSize,
      @Nullable Composer composer, int changed) {
    composer.startReplaceableGroup(-1144857661);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1144857661, changed, -1, "com.raltetia.marketing.impl.ui.rememberMarketingOfferState (MarketingOfferState.kt:8)");
    }

    // width is the packed DpSize value; boxing it lets composer.changed compare it with the value
    // stored at the previous composition.
    DpSize size = DpSize.box_impl(width);
    composer.startReplaceableGroup(1157296644);
    boolean sizeChanged = composer.changed(size);
    Object remembered = composer.rememberedValue();
    // Recreate the state only when the size changes
    if (sizeChanged || remembered == Composer.Companion.getEmpty()) {
      // columnSize is not compared, so a call with a new columnSize but the same width gets back
      // the previously remembered state.
      remembered = new MarketingOfferState(width, columnSize, null);
      composer.updateRememberedValue(remembered);
    }
    composer.endReplaceableGroup();

    MarketingOfferState state = (MarketingOfferState) remembered;
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }

    // Closes the group opened at the start; start and end calls here must stay paired in this
    // order for the composer to keep its slots aligned.
    composer.endReplaceableGroup();
    return state;
  }
}

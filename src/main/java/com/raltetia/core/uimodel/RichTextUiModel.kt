/*
 * Describes rich text as a value: general properties, text styling, separate link styling and a
 * link target, exposed through TextUiModelContract.
 */
package com.raltetia.core.uimodel

import com.raltetia.core.ui.LinkTarget

data class RichTextUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    override val styling: List<BasicStateBlockUiModel<TextStylingUiModel>>,
    val linkStyling: List<BasicStateBlockUiModel<TextStylingUiModel>>,
    val linkTarget: LinkTarget,
) : UiModel(), TextUiModelContract

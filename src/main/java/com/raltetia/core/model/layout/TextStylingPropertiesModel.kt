/*
 * Describes how a layout element's text is styled, with each property optional apart from
 * horizontal alignment.
 */
package com.raltetia.core.model.layout

/**
 * Only horizontalTextAlign must be given; fontStyle defaults to Normal, while every other unset
 * property stays null.
 */
data class TextStylingPropertiesModel(
    val textColor: ThemeColorModel? = null,
    val fontSize: Float? = null,
    val fontFamily: String? = null,
    val fontWeight: FontWeightModel? = null,
    val lineHeight: Float? = null,
    val horizontalTextAlign: HorizontalTextAlign,
    val baselineTextAlign: BaselineTextAlign? = null,
    val fontStyle: FontStyleModel? = FontStyleModel.Normal.INSTANCE,
    val textTransform: TextTransform? = null,
    val letterSpacing: Float? = null,
    val textDecoration: TextDecorationModel? = null,
    val lineLimit: Int? = null,
)

/*
 * Background color and image are both optional, so an instance with neither set is valid.
 */
package com.raltetia.core.model.layout

data class BackgroundPropertiesModel(val backgroundColor: ThemeColorModel? = null, val backgroundImage: BackgroundImageModel? = null)

/*
 * Shows a remote image for an ImageUiModel, styled by the state block that getStateBlockElement
 * picks for the pseudo-state and the clamped index. The URL goes into a Coil ImageRequest with
 * crossfade, which AsyncImage loads through the loader held by LocalRoktImageLoader. A remembered
 * flag set from onError stops drawing the image after a failed load.
 */
package com.raltetia.core.uicomponent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.raltetia.core.uicomponent.image.LocalRoktImageLoader
import com.raltetia.core.uimodel.ImageUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.getStateBlockElement

@Composable
fun ImageComponent(
    uiModel: ImageUiModel,
    index: Int,
    pseudoState: PseudoState,
    modifier: Modifier = Modifier,
) {
    // Clamp the index to the last available properties entry
    val updatedIndex = if (index > (uiModel.properties?.size ?: 0) - 1) {
        // An index past the end falls back to the last properties entry, or to 0 when properties
        // is null or empty; for example, three entries and index 5 give 2.
        if (!uiModel.properties.isNullOrEmpty()) (uiModel.properties?.size ?: 0) - 1 else 0
    } else {
        index
    }
    val stateBlockElement = getStateBlockElement(pseudoState, updatedIndex, uiModel.properties)

    // An empty URL renders nothing: no request is made and no failure state is created.
    if (uiModel.url.isEmpty()) {
        return
    }

    // Hides the image once loading has failed
    var loadFailed by remember { mutableStateOf(false) }

    // Once onError sets the flag, recomposition skips AsyncImage, so a broken image takes no
    // space.
    if (!loadFailed) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(uiModel.url)
                .crossfade(true).build(),
            contentDescription = uiModel.alt,
            imageLoader = LocalRoktImageLoader.current,
            modifier = modifier
                .then(stateBlockElement?.modifier ?: Modifier)
                .semantics(mergeDescendants = false) {
                    role = Role.Image
                },
            onError = { loadFailed = true },
            alignment = uiModel.alignment,
            contentScale = uiModel.scale,
        )
    }
}

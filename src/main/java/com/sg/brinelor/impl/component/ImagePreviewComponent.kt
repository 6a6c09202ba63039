/*
 * Builds one list of models, Uri values first and then String addresses, and pages through it with
 * a HorizontalPager. Each page is an AsyncImage fitted inside the black screen.
 */
package com.sg.brinelor.impl.component

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import com.sg.brisarex.utils.antiShakeClickable

/**
 * Full-screen pictures to swipe through, the local ones ([imageUriList]) before the remote ones
 * ([imageUrlList]); a tap closes the preview.
 */
@Composable
fun ImagePreviewComponent(imageUriList: List<Uri>?, imageUrlList: List<String>?, onClose: () -> Unit) {
    // A null list counts as empty; when both are null, the pager has no pages.
    val images: List<Any> = imageUriList.orEmpty() + imageUrlList.orEmpty()
    // The page count is read from images.size through this lambda.
    val pagerState = rememberPagerState { images.size }
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize().background(Color.Black)) { page ->
        AsyncImage(
            model = images[page],
            contentDescription = null,
            modifier = Modifier.fillMaxSize().antiShakeClickable { onClose() },
            contentScale = ContentScale.Fit
        )
    }
}

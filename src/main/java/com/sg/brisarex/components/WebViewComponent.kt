/*
 * Keeps one WebView per context, with JavaScript and DOM storage on. Its chrome client reports
 * progress and titles, and back presses go to onClose. The view is destroyed when it leaves
 * composition. A url is loaded again only when the url passed in differs from the one last loaded.
 */
package com.sg.brisarex.components

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A WebView showing [url] inside the app. Back is handed to [onClose] with the view, which may go
 * back in its history; load progress (0 to 100) and page titles are reported as they arrive.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewComponent(
    ctx: Context,
    modifier: Modifier,
    url: String,
    onClose: (WebView?) -> Unit,
    updateProgress: (Int) -> Unit,
    onTitleReceived: (String) -> Unit
) {
    // Keyed on ctx: a new context makes a new WebView.
    val webView = remember(ctx) {
        WebView(ctx).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) = updateProgress(newProgress)
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    // Null or empty titles are dropped, so the caller keeps the title it already
                    // shows.
                    if (!title.isNullOrEmpty()) onTitleReceived(title)
                }
            }
        }
    }
    // While this is composed, back always comes here; going back in the page history is left to
    // onClose.
    BackHandler { onClose(webView) }
    DisposableEffect(webView) {
        onDispose { webView.destroy() }
    }
    // A one-element array holds the last loaded url without causing recomposition. For example, an
    // update with the same url does nothing, while a new url is loaded once and stored.
    val loadedUrl = remember(webView) { arrayOf(url) }
    // The factory loads the first url, and update loads only the later ones.
    AndroidView(factory = { webView.apply { loadUrl(url) } }, modifier = modifier, update = {
        if (loadedUrl[0] != url) {
            loadedUrl[0] = url
            it.loadUrl(url)
        }
    })
}

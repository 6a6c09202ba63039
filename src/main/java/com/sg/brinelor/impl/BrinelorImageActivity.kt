/*
 * Hosts an image preview: the router injects both list fields, then the root composable passes
 * them to ImagePreviewComponent, whose close callback finishes the activity.
 */
package com.sg.brinelor.impl

import android.net.Uri
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.sg.brisarex.base.BaseActivity
import com.sg.brinelor.impl.component.ImagePreviewComponent
import com.sg.brinelor.impl.vm.BrinelorViewModel
import com.therouter.router.Autowired

class BrinelorImageActivity : BaseActivity() {

    val viewModel by viewModels<BrinelorViewModel>()

    /**
     * Either list may stay null when no matching argument arrives.
     */
    @Autowired
    var imageUriList: List<Uri>? = null

    @Autowired
    var imageUrlList: List<String>? = null

    @Composable
    override fun ActivityRootComponent() {
        ImagePreviewComponent(imageUriList, imageUrlList) {
            finish()
        }
    }
}

/*
 * Shows a full-screen white page driven by two observable states of the view model: the course
 * list and a loading flag. Reading them through collectAsState makes the composable recompose
 * whenever either emits, so the list and the loading indicator follow the model. Tapping a course
 * opens a video page, and the list component is handed a callback that asks the model for courses.
 * Stopping the activity also calls VoiceUtils.stop.
 */
package com.sg.meldario.impl

import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sg.brisarex.base.BaseActivity
import com.sg.brisarex.components.LoadingComponent
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.brisarex.utils.VoiceUtils
import com.sg.meldario.api.bean.CourseItemBean
import com.sg.meldario.impl.component.CourseComponent
import com.sg.meldario.impl.vm.CourseListViewModel
import com.sg.brinelor.api.navigateToBrinelorVideoPage
import com.sg.zalroren.R
import com.sg.beldelix.ApplicationUtils

class CourseListActivity : BaseActivity() {
    /**
     * Created lazily by viewModels and kept by the framework across configuration changes of this
     * activity.
     */
    val viewModel by viewModels<CourseListViewModel>()

    @Composable
    override fun ActivityRootComponent() {
        // Reading value below subscribes this composable, so each new list triggers recomposition.
        val courseList = viewModel.courseList.collectAsState()
        val isLoading = viewModel.isLoading.collectAsState()
        // Box draws its children in order, so the loader and back arrow are drawn on top of the
        // column.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The init callback calls getAllCourseList with the fixed argument 1, and
                // navigation uses the application context rather than this activity.
                CourseComponent(
                    list = courseList.value,
                    clickCallBack = { item: CourseItemBean? ->
                        // Open the course video only when the item has a url
                        item?.url?.let { url ->
                            navigateToBrinelorVideoPage(
                                context = ApplicationUtils.context,
                                title = item.title ?: "",
                                videoUrl = url
                            )
                        }
                    },
                    initDataCallBack = { viewModel.getAllCourseList(1) }
                )
            }
            // Rendered only while the flag is true, at the box's top-start position over the list.
            if (isLoading.value) {
                LoadingComponent(Modifier.size(20.dp), true, Color.Transparent, Color.Red, "")
            }
            // statusBarsPadding keeps the arrow clear of the status bar, and tapping it finishes
            // this activity.
            Image(
                painter = painterResource(R.drawable.ic_arrow_left),
                contentDescription = null,
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(start = 10.dp, top = 8.dp)
                    .size(26.dp)
                    .antiShakeClickable { finish() },
            )
        }
    }

    /**
     * Runs whenever the activity stops being visible, so VoiceUtils.stop is called even when the
     * app only moves to the background.
     */
    override fun onStop() {
        super.onStop()
        VoiceUtils.stop()
    }
}

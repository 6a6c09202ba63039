/*
 * Shows a dialect picker over a half-transparent black backdrop and takes its list and current
 * choice from the view model's state flows. onCreate loads the dialect data after the base setup.
 * The composable collects both flows, so the picker redraws whenever either one changes. A
 * selection is written back through the view model, and dismissing the picker finishes the
 * activity.
 */
package com.sg.brinelor.impl

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.sg.brisarex.base.BaseActivity
import com.sg.brinelor.impl.component.DialectSelection
import com.sg.brinelor.impl.vm.BrinelorViewModel

class BrinelorDialectActivity : BaseActivity() {

    val viewModel: BrinelorViewModel by lazy { BrinelorViewModel() }

    @Composable
    override fun ActivityRootComponent() {
        val dialectList by viewModel.dialectList.collectAsState()
        val dialect by viewModel.selectDialect.collectAsState()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(.5f)),
            contentAlignment = Alignment.Center
        ) {
            DialectSelection(
                visible = true, list = dialectList,
                data = dialect,
                onDismiss = { finish() },
                onDialectSelected = { dialect -> viewModel.setSelectDialect(dialect) }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the list that the picker collects. Until this runs, the picker shows the flow's
        // initial value.
        viewModel.initDialectData()
    }
}

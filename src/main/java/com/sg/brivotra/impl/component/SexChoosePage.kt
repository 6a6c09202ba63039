/*
 * Shows a full-screen white page where a sex value is picked and then saved. The pick lives in
 * local state seeded from defaultSex; SexChooseComponent's callback overwrites it, and clicking
 * the button hands the current value to clickListener, so the caller hears nothing before that
 * click.
 */
package com.sg.brivotra.impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sg.brisarex.components.BaseBtnComponent
import com.sg.brisarex.components.SexChooseComponent
import com.sg.brisarex.utils.antiShakeClickable

@Composable
fun SexChoosePage(
    defaultSex: Int,
    clickListener: (sex: Int) -> Unit
) {
    // remember has no key, so the parameter is read only on first composition; a later defaultSex
    // from the caller does not reset the pick.
    var defaultSex by remember {
        mutableStateOf(defaultSex)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this box all leftover height, pushing the button and the 60dp spacer to
        // the bottom.
        Box(
            modifier = Modifier
                .padding(top = 50.dp)
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            SexChooseComponent(defaultSex, 1) {
                defaultSex = it
            }
        }
        // Height follows width: on a 400dp-wide screen the padded width is 360dp, so height is 360
        // × 72 / 403 ≈ 64dp.
        BaseBtnComponent(
            text = "保存",
            color = Color.Black,
            backgroundColor = Color(0xFFFCE300),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .aspectRatio(403f / 72f)
                .antiShakeClickable { clickListener(defaultSex) },
        )
        Spacer(modifier = Modifier.height(60.dp))
    }
}

@Preview
@Composable
fun SexChoosePagePreView() {
    SexChoosePage(defaultSex = 1) {

    }
}

/*
 * Shows a full-screen page where the user picks a sex value and then either confirms it or skips.
 * The page holds the current choice in local Compose state, starting from the value passed in.
 * SexChooseComponent reads that state and writes changes back into it. The confirm button sends
 * whatever value is held at click time to the caller. The skip text only notifies the caller and
 * passes no value. A one-time callback fires when the page first enters composition.
 */
package com.sg.welrovan.impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.components.BaseBtnComponent
import com.sg.brisarex.components.SexChooseComponent
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.zalroren.R

@Composable
fun SexChoosePage(
    initialSex: Int,
    clickListener: (Int) -> Unit,
    skipCallBack: () -> Unit,
    launcherEventCallBack: () -> Unit
) {
    // Keying on Unit runs launcherEventCallBack once, when the page first enters composition, and
    // not again on recomposition.
    LaunchedEffect(Unit){
        launcherEventCallBack()
    }
    // initialSex is read only on the first composition; if the caller later passes a different
    // value, the held choice is not reset.
    var sex by remember { mutableStateOf(initialSex) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(Color.Transparent, Color.White)
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this box all height left over in the column, which pushes the
            // button, skip text and spacers to the bottom.
            Box(
                modifier= Modifier
                    .padding(top = 100.dp)
                    .fillMaxWidth()
                    .weight(1f), contentAlignment = Alignment.TopStart){
                // Each selection writes into sex, which recomposes the page so the button later
                // sends the newest value.
                SexChooseComponent(sex, 1){
                    sex = it
                }
            }

            val nextStep = stringResource(id = R.string.next_step)
            // The aspect ratio fixes height from width, so a 360dp-wide screen minus 40dp padding
            // gives 320 / 5.5972223 ≈ 57dp.
            BaseBtnComponent(
                text = nextStep,
                backgroundColor = Color(0xFFFCE300),
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .aspectRatio(5.5972223f)
                    .antiShakeClickable { clickListener(sex) },
                color = Color.Black
            )
            Spacer(modifier = Modifier.height(19.dp))
            val skip = stringResource(id = R.string.text_skip)
            Text(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .align(Alignment.CenterHorizontally)
                    .antiShakeClickable {
                        // Skipping calls back without the current selection.
                        skipCallBack()
                    },
                text = skip,
                color = colorResource(id = R.color.color_FF212121),
                fontSize = 22.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.height(60.dp))
        }
    }
}


/**
 * Previews the page with 1 as the starting selection and no-op callbacks.
 */
@Composable
@Preview()
fun SexChoosePagePreView() {
    SexChoosePage(1, clickListener = {}, skipCallBack = {}, launcherEventCallBack = {})
}

/*
 * Lays out the account-deletion page inside the shared root frame: a titled back bar, an
 * explanation, and a red warning, with the two choices pushed to the bottom. Keeping the account
 * is the prominent yellow button. Deleting is a faded line of text under it, and each reports to
 * its own callback.
 */
package com.sg.melberio.ach.impl.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.brisarex.components.BaseBtnComponent
import com.sg.brisarex.components.BaseRootComponent
import com.sg.brisarex.components.TopBar
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.zalroren.R

/** The account-deletion page: what deleting means, a button to keep the account and one to delete it. */
@Composable
fun LogoutComponent(onBackClick: () -> Unit, onCancelClick: () -> Unit, onConfirmClick: () -> Unit) {
    BaseRootComponent {
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            // The title, the texts and both labels all come from string resources, so their
            // wording is set there.
            TopBar(stringResource(R.string.text_logout_title), onBackClick)
            Text(stringResource(R.string.text_logout_desc), Modifier.padding(20.dp), color = Color(0xFF191919), fontSize = 18.sp)
            Text(stringResource(R.string.text_logout_warning), Modifier.padding(horizontal = 20.dp), color = Color(0xFFFF4142), fontSize = 16.sp)
            // The spacer takes all leftover height, pinning the two choices to the bottom of the
            // page whatever the text lengths.
            Spacer(Modifier.weight(1f))
            // Height follows width through the aspect ratio. On a 360 dp screen the button is 284
            // dp wide after the 38 dp side padding, so it is about 50.7 dp tall. The padding comes
            // before the click modifier, so those margins are not clickable.
            BaseBtnComponent(
                text = stringResource(R.string.text_cancel_logout),
                color = Color.Black,
                backgroundColor = Color(0xFFFCE300),
                modifier = Modifier.padding(horizontal = 38.dp).fillMaxWidth().aspectRatio(5.5972223f).antiShakeClickable { onCancelClick() }
            )
            // The padding is applied before the click modifier, so the 20 dp above and 40 dp below
            // are not part of the tap area.
            Text(
                stringResource(R.string.text_confirm_logout),
                Modifier.padding(top = 20.dp, bottom = 40.dp).antiShakeClickable { onConfirmClick() },
                color = Color(0xFF191919).copy(alpha = 0.5f),
                fontSize = 16.sp
            )
        }
    }
}

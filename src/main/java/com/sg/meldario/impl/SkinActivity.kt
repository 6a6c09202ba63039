/*
 * Shows a list of keyboard skins. A tap on a skin does one of three things, depending on the
 * input-method state held in the view model: it opens the system input-method settings, opens the
 * input-method picker, or applies the skin and shows a text field where the user can try it. The
 * Compose root collects the view model's StateFlows, and a LaunchedEffect keyed on isShowSkinTry
 * shows or hides the input overlay and the soft keyboard. onCreate registers a receiver for
 * input-method changes and a lifecycle-independent "keyboard_close" observer, and onDestroy
 * removes both. onResume rechecks the state and, when the user returns from settings with the
 * state still 0, opens the picker.
 */
package com.sg.meldario.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sg.brisarex.base.BaseActivity
import com.sg.brisarex.components.LoadingComponent
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.brisarex.utils.VoiceUtils
import com.sg.meldario.impl.component.SkinScreen
import com.sg.meldario.impl.vm.SkinViewModel
import com.sg.welrovan.api.bean.SkinItemBean
import com.sg.welrovan.api.launcherProvider
import com.sg.zalroren.R
import com.sg.beldelix.ApplicationUtils
import com.sg.beldelix.hideSoftKeyboard
import com.sg.beldelix.showSoftKeyboard
import kotlinx.coroutines.delay

internal class SkinActivity : BaseActivity() {


    /**
     * Obtained through viewModels(), so the same instance is shared by the composables and the
     * lifecycle callbacks and survives configuration changes.
     */
    val viewModel by viewModels<SkinViewModel>()


    @Composable
    override fun ActivityRootComponent() {
        // Each collectAsState recomposes this function whenever its flow emits, so the UI always
        // reflects the view model.
        val skinList by viewModel.skinList.collectAsState()
        val selectSkinBean by viewModel.selectSkin.collectAsState()
        val isLoading by viewModel.isLoading.collectAsState()
        val currImeState by viewModel.currImeState.collectAsState() // 0: 未启用， 1：未选中， 2：启用并选中
        val isShowSkinTry by viewModel.isShowSkinTry.collectAsState()
        // remember keeps one FocusRequester across recompositions. The text field attaches it and
        // the LaunchedEffect below requests focus through it.
        val focusRequester = remember { FocusRequester() }
        // The controller can be null, which is why every use below is a safe call.
        val keyboard = LocalSoftwareKeyboardController.current
        val content by viewModel.content.collectAsState()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF7F7F9)),
            contentAlignment = Alignment.TopStart
        ) {
            // Height comes from width through aspectRatio, height = width / 1.6996047; a
            // 400dp-wide screen gives about 235dp.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.6996047f),
                painter = painterResource(id = R.drawable.ht_course_topbg),
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )
            // The top padding pushes the content down so it starts over the lower part of the
            // background image drawn above.
            Column(
                modifier = Modifier
                    .padding(top = 123.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Image(
                    modifier = Modifier.padding(start = 20.dp),
                    painter = painterResource(id = R.drawable.ht_skin_topbg),
                    contentDescription = null
                )


                Spacer(modifier = Modifier.height(57.dp))
                // The click callback passes the tapped item together with currImeState as read in
                // this composition, so the branch taken in onSkinItemSelected follows the latest
                // collected state.
                SkinScreen(
                    list = skinList,
                    bean = selectSkinBean,
                    initDataCallBack = {
                        refreshSkinList()
                    },
                    skinClickCallBack = {
                        onSkinItemSelected(it, currImeState)
                    }
                )
            }
            // Placed after the Column in the Box, so the back arrow draws above the content;
            // statusBarsPadding keeps it below the status bar.
            Image(
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(start = 10.dp, top = 35.dp)
                    .size(26.dp)
                    .antiShakeClickable {
                        closeActivity()
                    },
                painter = painterResource(id = R.drawable.ic_arrow_left),
                contentDescription = null
            )

// 键盘输入框
            var showInputBox by remember { mutableStateOf(false) }
            // Restarts whenever isShowSkinTry changes, and cancels a run still in progress, for
            // example one waiting in delay.
            LaunchedEffect(isShowSkinTry) {
                // On false, the keyboard is hidden both through the Compose controller and through
                // the helper, then the overlay is removed.
                if (!isShowSkinTry) {
                    keyboard?.hide()
                    hideSoftKeyboard(this@SkinActivity)
                    showInputBox = false
                    return@LaunchedEffect
                }

                // The overlay must be composed first so the field that carries focusRequester
                // exists. The 100ms delay lets it attach before requestFocus is called.
                showInputBox = true
                delay(100)
                focusRequester.requestFocus()
                keyboard?.show()
                // A failure in the helper is only printed; the overlay stays open.
                try {
                    showSoftKeyboard(this@SkinActivity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (showInputBox) {
                // A semi-transparent full-screen layer with the input row pinned to the bottom;
                // tapping the dimmed area ends the try mode.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.5f))
                        .antiShakeClickable {
                            dismissSkinTry()
                        },
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .background(colorResource(R.color.color_FFFFFFFF))
                            .padding(start = 20.dp, top = 15.dp, bottom = 5.dp)
                            .navigationBarsPadding(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {

                        // The field is controlled: each edit goes to the view model through
                        // updateContent and returns through the content flow, so text cleared in
                        // the view model also clears here.
                        val textFieldValue = content
                        OutlinedTextField(
                            value = textFieldValue,
                            onValueChange = {
                                updateContent(it)
                            },
                            modifier = Modifier
                                .weight(1f)
                                .focusRequester(focusRequester)
                                .border(
                                    width = 1.dp,
                                    color = colorResource(R.color.color_FF212121).copy(alpha = 0.25f),
                                    shape = RoundedCornerShape(25.dp)
                                ),
                            textStyle = TextStyle(fontSize = 14.sp),
                            placeholder = {
                                Text(text = "请输入")
                            },
                            singleLine = true,
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedBorderColor = Color.Transparent,
                                unfocusedBorderColor = Color.Transparent
                            ),
                        )
                        Spacer(Modifier.width(5.dp))
                        // The "关闭" label ends the try mode the same way as tapping the dimmed
                        // area.
                        Text(
                            text = "关闭", modifier = Modifier
                                .padding(horizontal = 10.dp)
                                .antiShakeClickable {
                                    resetSkinTryInput()
                                },
                            color = colorResource(R.color.color_FF212121),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    }


                }

            }

            // Drawn last and centred, so the indicator sits above the list and the overlay while
            // isLoading is true.
            if (isLoading) {
                LoadingComponent(
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.Center),
                    true,
                    backgroundColor = Color.Transparent,
                    indicatorColor = Color.Red,
                    ""
                )
            }
        } // Box

    }

    /**
     * Set only when the user is sent to the input-method settings; onResume reads it and resets it
     * so the follow-up picker opens once.
     */
    var isIntoImeSetting = false
    /**
     * The tapped item is used only in the else branch. In states 0 and 1 the tap just leads the
     * user to enable or select the input method.
     */
    private fun onSkinItemSelected(it: SkinItemBean, currentTheme: Int) {
        when (currentTheme) {
            //0到设置页面
            0 -> {
                isIntoImeSetting = true
                launcherProvider?.jumpToImeSetting(ApplicationUtils.context)
            }
            //1打开输入法选择页面
            1 -> {
                openImeSelector()
            }
            //其他设置皮肤
            else -> {
                // The callback passed here is what opens the try overlay, so the text field
                // appears only after the view model has handled the selection.
                viewModel.setSelectSkin(it) {
                    showSkinTry()
                }
            }
        }
    }

    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                // Any input-method switch triggers a new state check, so the next skin tap takes
                // the branch that matches the current input method.
                Intent.ACTION_INPUT_METHOD_CHANGED -> {
                    //输入法切换
                    viewModel.checkImeState()
                }
            }
        }
    }

    private fun openImeSelector() {
        launcherProvider?.openImeSelector(ApplicationUtils.context)
    }

    private fun refreshSkinList() {
        viewModel.getSkinList()
    }

    private fun closeActivity() {
        finish()
    }

    private fun showSkinTry() {
        viewModel.setIsShowSkinTry(true)
    }

    /**
     * Held in a field because removeObserver needs the same instance that was passed to
     * observeForever; a new lambda would not be removed.
     */
    val imeCloseObserver = Observer<Boolean> { success ->
        onImeClosed(success)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_INPUT_METHOD_CHANGED)
        // Registered for the whole life of the activity, not only while it is visible;
        // unregistered in onDestroy.
        registerReceiver(receiver, filter)


        // observeForever ignores the lifecycle, so events arrive even while the activity is
        // stopped until the observer is removed in onDestroy.
        LiveEventBus.get<Boolean>("keyboard_close").observeForever(imeCloseObserver)
    }

    override fun onDestroy() {
        super.onDestroy()

        unregisterReceiver(receiver)
        LiveEventBus.get<Boolean>("keyboard_close").removeObserver(imeCloseObserver)
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkImeState()
        // Runs only after a trip to the settings page that left the state at 0. The flag is
        // cleared first so later resumes do not reopen the picker.
        if (viewModel.currImeState.value == 0 && isIntoImeSetting) {
            isIntoImeSetting = false
            viewModel.delay(300) {
                openImeSelector()
            }

        }

        // Hides any soft keyboard left open when the activity comes back to the foreground.
        hideSoftKeyboard(this)
    }

    override fun onStop() {
        super.onStop()
        // Stops playback through VoiceUtils whenever the activity is no longer visible.
        VoiceUtils.stop()
    }

    /**
     * Closing the overlay also empties the text, so the next try starts with a blank field.
     */
    private fun dismissSkinTry() {
        viewModel.setIsShowSkinTry(false)
        viewModel.setContent("")
    }

    private fun resetSkinTryInput() {
        viewModel.setIsShowSkinTry(false)
        viewModel.setContent("")
    }

    private fun updateContent(it: String) {
        viewModel.setContent(it)
    }

    /**
     * The success flag is ignored: any "keyboard_close" event, true or false, clears the text and
     * closes the try overlay.
     */
    private fun onImeClosed(success: Boolean) {
        viewModel.setContent("")
        viewModel.setIsShowSkinTry(false)
    }
}

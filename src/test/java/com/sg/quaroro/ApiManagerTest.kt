/*
 * Checks ApiManager.safeExecute against the test backend, which Backend.startApp points ApiClient
 * at before each test. The call helper runs one Retrofit call to completion and returns what the
 * success and error callbacks received, so each test can assert which side was reached. The cases
 * cover a login whose token is kept and sent on the next call, a reply with a non-zero code, an
 * error page not in the app's reply format, and a multipart upload.
 */
package com.sg.quaroro

import com.sg.brivotra.api.bean.CustomerDataBean
import com.sg.brivotra.impl.api.MineApi
import com.sg.melberio.ach.impl.api.AccountApi
import com.sg.melberio.ach.impl.cache.AccountCacheUtils
import com.sg.melberio.api.bean.UserInfoBean
import com.sg.quaroro.api.ApiClient
import com.sg.quaroro.api.ApiManager
import com.sg.quaroro.model.ApiResponse
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiManagerTest {

    private val account = lazy { ApiClient.getService(AccountApi::class.java) }

    @Before
    fun setUp() = Backend.startApp()

    private fun <T> call(task: retrofit2.Call<ApiResponse<T>>): Pair<T?, ApiResponse<T>?> {
        var data: T? = null
        var error: ApiResponse<T>? = null
        // Both callbacks write to these locals, so whichever does not fire leaves its side null.
        runBlocking { ApiManager.safeExecute(task, { data = it }, { error = it }) }
        return data to error
    }

    @Test
    fun loginReplyIsParsedAndItsTokenIsSentWithTheNextCall() {
        val device = mapOf("device_info" to mapOf("android_id" to "device-1"), "os_type" to 1)
        val (user, error) = call<UserInfoBean>(account.value.deviceLogin(device))
        assertNull(error)
        assertNotNull(user!!.accountId)
        assertNotNull(AccountCacheUtils.userToken)

        // The token login only succeeds when the stored token comes back in Authorization.
        val (again, againError) = call<UserInfoBean>(account.value.tokenLogin(device))
        assertNull(againError)
        assertEquals(user.accountId, again!!.accountId)
    }

    @Test
    fun aNonZeroCodeReachesTheErrorPathWithTheAppsMessage() {
        val wrongCaptcha = mapOf("phone_number" to "13800000000", "captcha" to "000000")
        val (user, error) = call<UserInfoBean>(account.value.phoneLogin(wrongCaptcha))
        assertNull(user)
        assertEquals(100011, error!!.code)
        assertEquals("验证失败", error.message)
    }

    @Test
    fun anErrorPageThatIsNotTheAppsReplyReachesTheErrorPath() {
        // Every path under this base is the stand-in's plain-text 404 page.
        Backend.startApp(Backend.baseUrl + "missing/")
        // The plain-text 404 body is not in the app's reply format, so the code checked is 9999
        // rather than one sent by the server.
        val (user, error) = call<UserInfoBean>(account.value.deviceLogin(mapOf("os_type" to 1)))
        assertNull(user)
        assertEquals(9999, error!!.code)
    }

    @Test
    fun feedbackGoesUpAsAMultipartForm() {
        // The device login first gives the client a token, which the feedback call then sends.
        call<UserInfoBean>(account.value.deviceLogin(mapOf("device_info" to mapOf("android_id" to "device-2"))))
        val text = "text/plain".toMediaType()
        val image = MultipartBody.Part.createFormData("file", "a.png", byteArrayOf(1, 2, 3).toRequestBody("image/png".toMediaType()))
        val (data, error) = call<CustomerDataBean>(
            ApiClient.getService(MineApi::class.java).complaintsrichtext("1".toRequestBody(text), "键盘很好用".toRequestBody(text), listOf(image))
        )
        assertNull(error)
        assertNotNull(data)
    }
}

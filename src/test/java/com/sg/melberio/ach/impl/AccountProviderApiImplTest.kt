/*
 * Checks that isVip() follows the expire_time, in seconds, of the pay info cached by
 * VipCacheUtils. The value -1 counts as permanent, a future time as active, and a past time or 0
 * as not a member. Each case overwrites the cached pay info before asking, so no case depends on
 * the one before it.
 */
package com.sg.melberio.ach.impl

import com.sg.melberio.api.getAccountProvider
import com.sg.synerel.api.bean.PayInfoBean
import com.sg.synerel.impl.cache.VipCacheUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountProviderApiImplTest {

    @Test
    fun membershipFollowsTheExpiryOfThePayInfo() {
        val account = getAccountProvider()!!
        val nowSeconds = System.currentTimeMillis() / 1000
        fun vipWith(expireTime: Long): Boolean {
            VipCacheUtils.putPayInfoToLocal(PayInfoBean(expire_time = expireTime))
            return account.isVip()
        }
        assertTrue("permanent", vipWith(-1L))
        assertTrue("an hour left", vipWith(nowSeconds + 3600))
        assertFalse("expired a second ago", vipWith(nowSeconds - 1))
        assertFalse("never paid", vipWith(0L))
    }
}

/*
 * Gives Gson the generic type List<CommonListBean> for deserializing JSON lists.
 */
package com.sg.dalsalix

import com.sg.meldario.api.bean.CommonListBean
import com.google.gson.reflect.TypeToken

private class KeyboardCommonListTypeToken : TypeToken<List<CommonListBean>>()

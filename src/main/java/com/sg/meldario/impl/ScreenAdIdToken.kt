/*
 * Gson TypeToken that captures the full AppConfigBean type for deserialization.
 */
package com.sg.meldario.impl

import com.sg.welrovan.api.bean.AppConfigBean
import com.google.gson.reflect.TypeToken

class ScreenAdIdToken : TypeToken<AppConfigBean>()

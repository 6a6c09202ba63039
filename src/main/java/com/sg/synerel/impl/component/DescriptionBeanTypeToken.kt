package com.sg.synerel.impl.component

import com.sg.synerel.api.bean.DescriptionBean

import org.sg.support.TypeToken

/** Type token for deserializing a DescriptionBean from JSON. */
private class DescriptionBeanTypeToken : TypeToken<DescriptionBean>()

package com.sg.synerel.impl.component

import com.sg.synerel.api.bean.DescriptionBean

import com.google.gson.reflect.TypeToken

/**
 * Type token for deserializing a DescriptionBean from JSON. The subclass pins DescriptionBean as
 * TypeToken's type argument, which stays readable at runtime.
 */
class DescriptionBeanTypeToken : TypeToken<DescriptionBean>()

package com.sg.synerel.impl.component

import com.sg.synerel.api.bean.DescriptionBean

import org.sg.support.TypeCapture

/**
 * Type token for deserializing a DescriptionBean from JSON. The subclass pins DescriptionBean as
 * TypeCapture's type argument, which stays readable at runtime.
 */
class DescriptionBeanTypeToken : TypeCapture<DescriptionBean>()

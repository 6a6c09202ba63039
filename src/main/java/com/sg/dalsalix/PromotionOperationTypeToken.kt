package com.sg.dalsalix

import org.sg.support.TypeToken

/**
 * Subclassing records the String type argument for later deserialization.
 */
private class PromotionOperationTypeToken : TypeToken<String>()

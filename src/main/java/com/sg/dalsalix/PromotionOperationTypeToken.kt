/*
 * Provides a Gson type token that describes plain String values.
 */
package com.sg.dalsalix

import com.google.gson.reflect.TypeToken

private class PromotionOperationTypeToken : TypeToken<String>()

package org.sg.support

// Part of the stand-in for the CSJ/Pangle ad SDK, which is not served: the second names under
// which the app's code uses two of its types.

typealias AdSdk = TTAdSdk

typealias CsjAdError = AdError

package org.sg.support

// Served libraries that the code imports under renamed names: each name stands for the real class.

typealias Jsoipqvnqsts = com.google.gson.Gson

typealias Hwxhbfmkjsvn<T> = com.google.gson.reflect.TypeToken<T>

typealias HideBarMode = com.gyf.immersionbar.BarHide

typealias LottieKeyPath = com.airbnb.lottie.model.KeyPath

typealias LottiePropertyKeys = com.airbnb.lottie.LottieProperty

typealias JsonObjectBuilder = com.google.gson.JsonObject

package org.sg.support

// Served libraries that the code imports under renamed names: each name stands for the real class.

// Gson
typealias Gson = com.google.gson.Gson
typealias Jsoipqvnqsts = com.google.gson.Gson
typealias JsonConverter = com.google.gson.Gson
typealias TypeToken<T> = com.google.gson.reflect.TypeToken<T>
typealias Hwxhbfmkjsvn<T> = com.google.gson.reflect.TypeToken<T>
typealias GenericType<T> = com.google.gson.reflect.TypeToken<T>
typealias TypeCapture<T> = com.google.gson.reflect.TypeToken<T>
typealias JsonName = com.google.gson.annotations.SerializedName
typealias JsonKey = com.google.gson.annotations.SerializedName
typealias SerializedKey = com.google.gson.annotations.SerializedName
typealias JsonObjectBuilder = com.google.gson.JsonObject
typealias Zalsdsfhjiyb = com.google.gson.JsonObject
typealias Orxvbjwfolfa = com.google.gson.JsonArray

// Retrofit
typealias Kgwcldfqjqsq = retrofit2.Retrofit
typealias Jjzoqtshanxq = retrofit2.Retrofit.Builder
typealias Xhzxddicsheq = retrofit2.converter.gson.GsonConverterFactory
typealias CancelableTask<T> = retrofit2.Call<T>
typealias Ahzqrhvtstuh<T> = retrofit2.Call<T>
typealias Post = retrofit2.http.POST
typealias Lolqbpckqogn = retrofit2.http.POST
typealias RequestPath = retrofit2.http.POST
typealias Endpoint = retrofit2.http.POST
typealias Get = retrofit2.http.GET
typealias Cungeqhpmivm = retrofit2.http.GET
typealias Body = retrofit2.http.Body
typealias Fwbuuszdxfde = retrofit2.http.Body
typealias Header = retrofit2.http.Header
typealias Headers = retrofit2.http.Headers
typealias Multipart = retrofit2.http.Multipart
typealias Part = retrofit2.http.Part
typealias Mwohzbbsendl = retrofit2.http.Path

// ImmersionBar
typealias HideBarMode = com.gyf.immersionbar.BarHide

// Lottie
typealias LottieKeyPath = com.airbnb.lottie.model.KeyPath
typealias LottiePropertyKeys = com.airbnb.lottie.LottieProperty

package org.sg.support

// Served libraries that the code imports under renamed names: each name stands for the real class.

typealias Jsoipqvnqsts = com.google.gson.Gson

typealias Hwxhbfmkjsvn<T> = com.google.gson.reflect.TypeToken<T>

/*
 * Parses JSON strings into objects with Gson, either by a reified generic type or by an explicit
 * Class.
 */
package br.com.talbetra.testutils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T: Any> convertStringToObject(item: String): T{
    val gson = Gson()
    // The anonymous TypeToken subclass keeps generic arguments, such as List<Item>, that a plain
    // Class would lose.
    return gson.fromJson(item, object : TypeToken<T>() {}.type)
}

fun <T> String.fromJsonSafe(type: Class<T>): T {
    return Gson().fromJson(this, type)
}

inline fun <reified T : Any> String.transformToObject(): T {
    return Gson().fromJson(this, object : TypeToken<T>() {}.type)
}

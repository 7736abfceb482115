package app.storeconfig

import com.google.gson.reflect.TypeToken

import talbetra.com.napps.model.config.ColorConfig

/**
 * Fixes the type argument to List<ColorConfig>. Its type is what StoreConfigRepository passes to
 * fromJson.
 */
class ColorConfigListTypeToken : TypeToken<List<ColorConfig>>()

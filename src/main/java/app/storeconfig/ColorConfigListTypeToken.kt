package app.storeconfig

import g9.f_2

import talbetra.com.napps.model.config.ColorConfig

/**
 * Fixes the type argument to List<ColorConfig>. Its d is what StoreConfigRepository passes to
 * fromJson.
 */
class ColorConfigListTypeToken : f_2<List<ColorConfig>>()

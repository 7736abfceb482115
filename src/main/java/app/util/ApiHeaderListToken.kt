package app.util

import com.google.gson.reflect.TypeToken
import talbetra.com.napps.model.api.ApiHeader

/** Gson type of the stored header list (Prefs_.headers). */
class ApiHeaderListToken : TypeToken<List<ApiHeader>>()

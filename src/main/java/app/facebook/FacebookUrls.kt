package app.facebook

import com.facebook.d_2

object FacebookUrls {

  @JvmStatic
  fun getMobileHost(): String {
    return "m.%s".format(d_2.r_3)
  }

  @JvmStatic
  fun getGraphUrl(): String {
    return "https://graph.%s".format(d_2.f())
  }

  @JvmStatic
  fun getMobileFallbackHost(): String {
    return "m.%s".format(d_2.q)
  }
}

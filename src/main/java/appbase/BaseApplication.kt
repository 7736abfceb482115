package appbase

import android.app.Application

/**
 * The app's base Application, which CustomApplication extends.
 */
open class BaseApplication : Application()

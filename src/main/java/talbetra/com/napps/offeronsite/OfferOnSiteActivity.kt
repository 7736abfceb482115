package talbetra.com.napps.offeronsite

import androidx.appcompat.app.AppCompatActivity

/**
 * The on-site offer screen. The product list, sub-home and product screens open it with a plain
 * Intent after tagging the SELECT_ICON on-site event. What it shows (a web page, judging by the
 * presenter offerOnSiteModule offers it) is given by no file, so it opens empty.
 */
class OfferOnSiteActivity : AppCompatActivity()

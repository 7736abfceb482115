/*
 * Reads and writes customer data kept in Prefs_ as JSON through Gson: the customer, the store
 * config, the color config, the API headers and the user preference list. Beside these sit small
 * URL, text, screen and fragment helpers. Preferences follow one path. saveCustomer merges the
 * locally stored list (from getUserPreferences) into the server customer and stores the customer
 * JSON. saveUserPreferences then keeps the entries for this store, moves back any positional group
 * that the server list lacks, and writes userPreferences. Preferences are grouped by the positions
 * 0 and 1 that are passed to filterPushPreferences.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.util.DisplayMetrics
import androidx.fragment.app.Fragment
import br.com.talbetra.banner.presentation.ui.carousel.CarouselHelper
import talbetra.com.napps.model.checkout.Address
import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.bravovel.domain.usecase.MergePreferencesUseCase
import br.com.talbetra.bravovel.domain.usecase.MergePreferencesUseCaseImpl
import br.com.talbetra.uicomponents.text.TextUtils
import br.com.talbetra.user.model.Preference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.shoestock.R
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.model.api.ApiHeader
import talbetra.com.napps.model.config.ColorConfig
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.model.register.CustomerResponse
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

/**
 * class to get Customer informations
 */
object CustomerPreferences {
    /**
     * getGson creates this instance on its first call and returns the same one after that. Most
     * methods here take a Gson parameter instead; removeHeader uses both.
     */
    private lateinit var gson: Gson
    private var initialized = false

    /** Set while RestClient rewrites the saved affiliate request, so concurrent responses skip it. */
    var updatingNsaf = false
    /**
     * Used only by saveCustomer to combine local and server preferences.
     */
    private val mergePreferencesUseCase: MergePreferencesUseCase = MergePreferencesUseCaseImpl()

    @JvmStatic
    fun getGson(): Gson {
        if (!initialized) {
            gson = Gson()
            initialized = true
        }
        return gson
    }

    /**
     * @param prefs [Prefs_]
     * @return customer address [Address]
     */
    @JvmStatic
    fun getAddress(prefs: Prefs_, gson: Gson): Address? {
        // Null whenever the stored customer is missing or cannot be parsed.
        getCustomer(prefs, gson)?.let { return it.address }
        return null
    }

    /**
     * @param prefs [Prefs_]
     * @return customer email [String]
     */
    @JvmStatic
    fun getUnmaskedEmail(prefs: Prefs_): String? = prefs.unmaskedEmail().get()

    /**
     * @param prefs [Prefs_]
     * @return whether the customer has a name [Boolean]
     */
    @JvmStatic
    fun hasUserName(prefs: Prefs_): Boolean = !TextUtils.isNullOrEmpty(prefs.userName().get())

    /**
     * @param prefs [Prefs_]
     * @return customer [CustomerResponse]
     */
    @JvmStatic
    fun getCustomer(prefs: Prefs_, gson: Gson): CustomerResponse? {
        val customerJson = prefs.user().get()
        // Gson returns null for a null stored string; malformed JSON throws, and that is caught
        // here and also yields null.
        return try {
            gson.fromJson(customerJson, CustomerResponse::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns -1 both for a null context and when the package lookup throws.
     */
    @JvmStatic
    fun getVersionCode(context: Context?): Int {
        context?.let {
            return try {
                val pInfo: PackageInfo = it.packageManager.getPackageInfo(it.packageName, 0)
                pInfo.versionCode
            } catch (e: Exception) {
                -1
            }
        }
        return -1
    }

    /**
     * True only when the config sets appVersion.android above versionCode; e.g. 120 against an
     * installed 118 gives true. A versionCode of -1 from a failed lookup is below any non-negative
     * configured version.
     */
    @JvmStatic
    fun isAppUpdateRequired(config: StoreConfig?, versionCode: Int): Boolean {
        config?.let {
            val data = it.configuration?.app
            return data?.appVersion?.android != null && data.appVersion.android > versionCode
        }
        return false
    }

    @JvmStatic
    fun getStoreConfig(prefs: Prefs_, gson: Gson): StoreConfig? {
        return try {
            gson.fromJson(prefs.storeConfig().get(), StoreConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns 0 for a null activity; otherwise the height in pixels reported by the default
     * display's metrics.
     */
    @JvmStatic
    fun getScreenHeight(activity: Activity?): Int {
        activity?.let { activity ->
            return DisplayMetrics().let {
                activity.windowManager.defaultDisplay.getMetrics(it)
                it.heightPixels
            }
        }
        return 0
    }

    @JvmStatic
    fun isHttpUrl(url: String): Boolean {
        val pattern = Pattern.compile("^(http|https):\\/\\/.*")
        val matcher = pattern.matcher(url)
        return matcher.matches()
    }

    /**
     * Finds the first code of three and four upper-case letters or digits joined by "-", plus up
     * to two "-" groups of two or three. The code must be followed by the end, "?" or "/". For
     * example, "/produto/ABC-1234-01?cor=2" gives "ABC-1234-01"; with no match the input is
     * returned unchanged.
     */
    @JvmStatic
    fun extractSku(sku: String): String {
        val pattern = Pattern.compile("([0-9A-Z]{3}-[0-9A-Z]{4}(-[0-9A-Z]{2,3}){0,2})($|\\?|\\/)")
        val matcher = pattern.matcher(sku)
        return if (matcher.find()) matcher.group(1) else sku
    }

    @JvmStatic
    fun isListEmpty(list: List<*>?): Boolean {
        return list == null || list.isEmpty()
    }

    /**
     * Null when no customer can be read. "false" when no NEWSLETTER preference is found. Otherwise
     * the first value of the first matching preference.
     */
    @JvmStatic
    fun getNewsletterStatus(ctx: Context, prefs: Prefs_, gson: Gson): String? {
        getCustomer(prefs, gson)?.let {
            val newsletterStatus =
                filterPreferencesByType(ctx, it.person?.preferences, "NEWSLETTER")
            return if (isListEmpty(newsletterStatus)) "false" else newsletterStatus!![0].values[0]
        }
        return null
    }

    /**
     * List.remove drops only the first header equal to ApiHeader(name, ""), under ApiHeader's
     * equality. When nothing is stored, or the list ends up empty, the headers pref is set to null
     * rather than to an empty JSON list.
     */
    @JvmStatic
    fun removeHeader(name: String?, prefs: Prefs_?, gson: Gson) {
        if (prefs == null) return
        val type = object : TypeToken<List<ApiHeader>>() {}.type
        val headersJson = prefs.headers().getOr(null)
        val headers: MutableList<ApiHeader>? = if (!TextUtils.isNullOrEmpty(headersJson)) {
            gson.fromJson<MutableList<ApiHeader>>(headersJson, type).apply {
                this.remove(ApiHeader(name, ""))
            }
        } else {
            null
        }
        if (isListEmpty(headers)) prefs.headers().put(null) else prefs.headers()
            .put(getGson().toJson(headers))
    }

    /**
     * All five checks must hold, so a fragment that is added but hidden still counts as inactive.
     */
    @JvmStatic
    fun isFragmentActive(fragment: Fragment?) =
        fragment != null && fragment.isAdded && !fragment.isDetached && !fragment.isRemoving && fragment.isVisible

    /**
     * An empty path gives "", an http(s) path is returned as is, and anything else is appended to
     * domain with no separator added; e.g. "d" and "/p" give "d/p".
     */
    @JvmStatic
    fun buildUrl(domain: String?, path: String?): String {
        if (TextUtils.isNullOrEmpty(path)) return ""
        if (isHttpUrl(path!!)) return path
        return "$domain$path"
    }

    /**
     * Keeps the part before the first "?"; a null input stays null.
     */
    @JvmStatic
    fun stripQuery(params: String?) = params?.split("?")?.get(0)

    /**
     * URLs that already contain "resize=" are left alone. Otherwise "ims=544x" is added as a new
     * query, so "img.jpg" gives "img.jpg?ims=544x", or appended with "&", so "img.jpg?v=2" gives
     * "img.jpg?v=2&ims=544x".
     */
    @JvmStatic
    fun withImageSize(url: String?): String? {
        var imageUrl = url
        imageUrl?.let {
            if (!it.contains("resize=")) {
                val paramSize = "ims=544x"
                imageUrl =
                    if (it.contains("?")) {
                        "$it&$paramSize"
                    } else {
                        "$it?$paramSize"
                    }
            }
        }
        return imageUrl
    }

    /**
     * Only the first character is upper-cased; the rest keeps its case, and null or empty text
     * gives "".
     */
    @JvmStatic
    fun capitalize(text: String?): String = text?.let {
        if (it.isNotEmpty()) it[0].uppercaseChar() + it.substring(1) else ""
    } ?: ""

    /**
     * Spaces become "-", the text is lower-cased, and NFD splits accented letters so the non-ASCII
     * marks can be removed. For example, "12" and "Tênis Azul" give "12:tenis-azul".
     */
    @JvmStatic
    fun slugify(id: String?, name: String?): String {
        if (id == "" || name == "") return ""
        return Normalizer.normalize("$id:$name".replace(" ", "-").lowercase(Locale.getDefault()), Normalizer.Form.NFD)
            .replace("[^\\p{ASCII}]".toRegex(), "")
    }

    /**
     * Returns an empty list when the stored JSON cannot be parsed.
     */
    @JvmStatic
    fun getColorsConfig(prefs: Prefs_, gson: Gson): List<ColorConfig> {
        val colorsConfigJson = prefs.colorsConfig().get()
        return try {
            gson.fromJson(colorsConfigJson, object : TypeToken<List<ColorConfig>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            mutableListOf<ColorConfig>()
        }
    }

    /**
     * Returns 0 for an empty array, an empty value or no match, so 0 is also the result for a real
     * match at the first index. For example, ["S","M"] with "m" gives 1, and with "xl" gives 0.
     */
    @JvmStatic
    fun indexOfIgnoreCase(
        list: Array<String>,
        value: String?
    ): Int = if (list.isEmpty() || value.isNullOrEmpty()) 0 else list.indexOfFirst {
        it.lowercase(Locale.getDefault()) == value.lowercase(Locale.getDefault())
    }.run {
        if (this == -1) 0 else this
    }

    /**
     * Saves the customer, merging the locally stored preferences with the ones from the server,
     * and stores the user preferences when the customer has any
     * @param prefs - [Prefs_]
     * @param customer - [CustomerResponse] from the server
     * @param gson - Gson instance
     */
    @JvmStatic
    fun saveCustomer(
        prefs: Prefs_,
        customer: CustomerResponse?,
        gson: Gson
    ) {
        // The merge runs before the customer is written, so the stored JSON already holds the
        // merged preferences and register = true. A null customer is still written, as Gson's
        // "null".
        customer?.let {
            if (customer.person != null) {
                val localState = getUserPreferences(prefs, gson)
                val mergedState = mergePreferencesUseCase.execute(
                    localState,
                    customer.person.preferences
                )
                customer.person.preferences = mergedState
                customer.person.register = true
            }
        }
        prefs.user().put(gson.toJson(customer))
        // Either check guarantees that customer, person and preferences are non-null, which the !!
        // below depend on.
        if(hasPreferences(customer) || hasFilledPreferences(customer))
            saveUserPreferences(prefs, customer!!.person!!.preferences, gson)
    }

    /**
     * True when the preferences hold at least one entry at position 0.
     */
    @JvmStatic
    fun hasPreferences(customer: CustomerResponse?): Boolean {
        return customer != null && customer.person != null && customer.person.preferences != null && !isListEmpty(
            filterPushPreferences(customer.person.preferences, 0)
        )
    }

    /**
     * True when some preference has a non-empty value list in which every value is non-null and
     * non-blank.
     */
    @JvmStatic
    fun hasFilledPreferences(customer: CustomerResponse?): Boolean {
        return customer != null && customer.person != null && customer.person.preferences != null && customer.person.preferences.any {
            it.values.isNotEmpty() && it.values.all { it != null && !it.isBlank() }
        }
    }

    @JvmStatic
    fun saveUserPreferences(prefs: Prefs_, preferencesList: List<Preference>?, gson: Gson) {
        // Keeps entries that have at least one non-empty value and whose storeId equals this app's
        // storeId string resource.
        val filteredPreferences = preferencesList?.filter {
            it.values.any { it != null && it.isNotEmpty() } &&
                    it.storeId == CustomApplication.getInstance()
                        .getString(R.string.storeId)
        }?.toMutableList()

        val localState = getUserPreferences(prefs, gson)

        // Position 1 entries, and below them position 0 entries, are taken from the local state
        // only when the filtered server list has none of that position.
        moveMissingPreferences(localState, filteredPreferences, 1)

        //Check if missing pushTypes from cloud
        moveMissingPreferences(localState, filteredPreferences, 0)

        prefs.userPreferences().put(
            gson.toJson(
                filteredPreferences ?: emptyList<Preference>(),
                object : TypeToken<List<Preference>>() {}.type
            )
        )
    }

    /**
     * An empty stored string makes Gson return null, which is replaced by an empty list.
     */
    @JvmStatic
    fun getUserPreferences(prefs: Prefs_, gson: Gson): MutableList<Preference> {
        val type = object : TypeToken<List<Preference>>() {}.type
        val preferences: List<Preference> =
            gson.fromJson<List<Preference>>(prefs.userPreferences().getOr(""), type) ?: emptyList()

        //Map local push preferences
        val app = CustomApplication.getInstance()
        val isPushEnabled = CarouselHelper.isStoreFeatureEnabled(31)
        val isWhatsAppEnabled = CarouselHelper.isStoreFeatureEnabled(33)
        // Starts from the position 0 entries. When isPushEnabled is on and there are none, two
        // defaults are added, each with value "regular" and this storeId. When it is off they are
        // all cleared. Position 1 entries are appended after them only when isWhatsAppEnabled is
        // on.
        return filterPushPreferences(preferences, 0)
            .toMutableList().also {
                if (isPushEnabled) {
                    if (it.size == 0) {
                        val promotionsPreference = Preference().apply {
                            this.type = "pushPromotions"
                            values = mutableListOf("regular")
                            storeId = app.getString(R.string.storeId)
                        }
                        val recommendationsPreference = Preference().apply {
                            this.type = "pushRecommendations"
                            values = mutableListOf("regular")
                            storeId = app.getString(R.string.storeId)
                        }
                        it.addAll(
                            listOf(
                                promotionsPreference,
                                recommendationsPreference
                            )
                        )
                    }
                } else {
                    it.clear()
                }
                if (isWhatsAppEnabled) {
                    it.addAll(filterPushPreferences(preferences, 1))
                }
            }
    }

    /**
     * This function checks if preferences of a given position (type) exist on server data (cloud)
     * and, if not, moves the local ones of that position to it
     * @param localState - list of all app preferences
     * @param serverState - list of preferences from server
     * @param position - position to check (0 = push preferences)
     */
    @JvmStatic
    fun moveMissingPreferences(
        localState: MutableList<Preference>,
        serverState: MutableList<Preference>?,
        position: Int
    ) {
        // Nothing moves when the server already has any entry of this position. Otherwise the
        // local entries of that position are appended to serverState and removed from localState,
        // so each entry ends up in only one of the two lists.
        if (filterPushPreferences(serverState!!, position).isNullOrEmpty()) {
            val missingPush = filterPushPreferences(localState, position).orEmpty()
            if (missingPush.isNotEmpty()) {
                serverState.addAll(missingPush)
                localState.removeAll(missingPush)
            }
        }
    }
}

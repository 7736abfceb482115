/*
 * Reads the user from two stores: identity and address fields come from the customer that
 * CustomerPreferences reads from prefs, while the name, token, unmasked email and location fields
 * read prefs keys directly. The customer getter calls CustomerPreferences on every access, so this
 * class holds no copy of the user. The var properties write straight through to prefs.
 */
package user

import android.content.Context
import app.util.CustomerPreferences
import br.com.talbetra.user.UserRepository
import br.com.talbetra.user.model.Preference
import com.google.gson.Gson
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.model.register.CustomerResponse

/**
 * The logged-in user as the app stores it: the customer JSON and the user fields of the
 * preferences. Values missing from both read as empty.
 */
class UserRepositoryImpl(
    private val context: Context,
    private val prefs: Prefs_,
    private val gson: Gson
) : UserRepository {

    /**
     * Read again on each access; when it is null, each customer-based field falls back to an empty
     * string.
     */
    private val customer: CustomerResponse?
        get() = CustomerPreferences.getCustomer(prefs, gson)

    override val userId: String
        get() = customer?.uuid ?: ""

    override val userName: String
        get() = prefs.userName().getOr("")

    override val userEmail: String
        get() = customer?.email ?: ""

    override val city: String
        get() = customer?.address?.city ?: ""

    override val uf: String
        get() = customer?.address?.state ?: ""

    override val accessToken: String
        get() = prefs.accessToken().getOr("")

    /**
     * Falls back to the string "false", not to an empty string, when no newsletter status comes
     * back.
     */
    override val userAllowEmailMarketing: String
        get() = CustomerPreferences.getNewsletterStatus(context, prefs, gson) ?: "false"

    override val cpf: String
        get() = customer?.person?.cpf ?: ""

    // The stored customer carries no company registration number.
    override val cnpj: String
        get() = ""

    override val userUnmaskedEmail: String
        get() = prefs.unmaskedEmail().getOr("")

    override val gender: String
        get() = customer?.person?.gender ?: ""

    override var currentCityCode: Int
        get() = prefs.currentCityCode().getOr(0)
        set(value) = prefs.currentCityCode().put(value)

    override var currentPostalCode: String
        get() = prefs.currentPostalCode().getOr("")
        set(value) = prefs.currentPostalCode().put(value)

    /**
     * Unlike the other prefs reads, this one has no default, so it can be null.
     */
    override var currentUF: String?
        get() = prefs.currentUF().get()
        set(value) = prefs.currentUF().put(value)

    override var eligibleFreeShipping: Boolean
        get() = prefs.eligibleFreeShipping().getOr(false)
        set(value) = prefs.eligibleFreeShipping().put(value)

    override var userListPreference: Int
        get() = prefs.userPreferredListType().getOr(0)
        set(value) = prefs.userPreferredListType().put(value)

    override val bravoVel: List<Preference>
        get() = CustomerPreferences.getUserPreferences(prefs, gson)
}

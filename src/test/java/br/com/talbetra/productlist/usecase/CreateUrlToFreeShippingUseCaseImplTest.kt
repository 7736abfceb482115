/*
 * Drives the free-shipping URL builder with a reflection proxy for toggles, a fake user that
 * carries only a postal code and an eligibility flag, and the real postal-code sanitizer. The
 * cases show the URL changing only when both toggles are on, the user is eligible and the code is
 * non-empty. The free argument decides whether freeShipping=true follows the sanitized zipCode.
 */
package br.com.talbetra.productlist.usecase

import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.domain.postalcode.SanitizePostalCodeUseCaseImpl
import br.com.talbetra.user.UserRepository
import br.com.talbetra.user.model.Preference
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class CreateUrlToFreeShippingUseCaseImplTest {

    /** Fake toggles: only the names in [on] answer true. */
    private fun toggles(vararg on: String) = Proxy.newProxyInstance(
        ToggleRepository::class.java.classLoader, arrayOf(ToggleRepository::class.java)
    ) { _, method, _ -> method.name in on } as ToggleRepository

    /**
     * Only the postal code and eligibility vary between cases; every other profile member is fixed
     * to an empty, zero or null value.
     */
    private class FakeUser(
        override var currentPostalCode: String,
        override var eligibleFreeShipping: Boolean
    ) : UserRepository {
        override val userId = ""
        override val userName = ""
        override val userEmail = ""
        override val city = ""
        override val uf = ""
        override val accessToken = ""
        override val userAllowEmailMarketing = ""
        override val cpf = ""
        override val cnpj = ""
        override val userUnmaskedEmail = ""
        override val gender = ""
        override var currentCityCode = 0
        override var currentUF: String? = null
        override var userListPreference = 0
        override val bravoVel = emptyList<Preference>()
    }

    /**
     * Both toggle names the builder must find on; a test passes just one of them to show that one
     * alone leaves the URL untouched.
     */
    private val bothToggles = toggles("freeShippingFilter", "postalCodePromotionToggle")

    private fun create(user: UserRepository, toggles: ToggleRepository = bothToggles, free: Boolean = true, url: String = "/l/tenis?q=run") =
        CreateUrlToFreeShippingUseCaseImpl(toggles, user, SanitizePostalCodeUseCaseImpl()).execute(free, url)

    @Test
    fun eligibleUserGetsTheSanitizedZipCodeAndTheFreeShippingFlag() {
        // The dash is stripped from 01310-100, the existing query gets &zipCode, and free=true
        // adds &freeShipping=true; without a query and with free false, ? starts zipCode and no
        // flag follows.
        assertEquals("/l/tenis?q=run&zipCode=01310100&freeShipping=true", create(FakeUser("01310-100", true)))
        assertEquals("/l/tenis?zipCode=01310100", create(FakeUser("01310-100", true), free = false, url = "/l/tenis"))
    }

    @Test
    fun urlIsKeptForAnIneligibleUserOrWithoutZipCode() {
        assertEquals("/l/tenis?q=run", create(FakeUser("01310-100", false)))
        assertEquals("/l/tenis?q=run", create(FakeUser("", true)))
    }

    @Test
    fun urlIsKeptUnlessBothTogglesAreOn() {
        assertEquals("/l/tenis?q=run", create(FakeUser("01310-100", true), toggles("freeShippingFilter")))
    }
}

/*
 * Checks that GetUtmCampaignFromDeeplinkUseCaseImpl, a suspending invoke run here under
 * runBlocking, returns a link's utm_campaign query value, or empty text when the link has none.
 */
package br.com.talbetra.domain.campaign

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetUtmCampaignFromDeeplinkUseCaseImplTest {

    private val useCase = GetUtmCampaignFromDeeplinkUseCaseImpl()

    @Test
    fun utmCampaignIsReadFromTheLink() = runBlocking {
        assertEquals("black_friday", useCase("https://loja.com/tenis?utm_source=x&utm_campaign=black_friday"))
    }

    @Test
    fun linkWithoutUtmCampaignGivesEmptyText() = runBlocking {
        // A plain campaign parameter is not read as the utm one.
        assertEquals("", useCase("https://loja.com/tenis?campaign=x"))
    }
}

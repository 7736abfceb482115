/*
 * Checks CreateUrlToNetsGoUseCaseImpl: with its flag true it appends promocoes=netsgo-app after &
 * when the path already has a query and after ? when it has none; with the flag false the path is
 * kept.
 */
package br.com.talbetra.domain.search

import org.junit.Assert.assertEquals
import org.junit.Test

class CreateUrlToNetsGoUseCaseImplTest {

    private val create = CreateUrlToNetsGoUseCaseImpl()

    @Test
    fun filterIsAppendedWithTheRightSeparator() {
        assertEquals("/s?q=bola&promocoes=netsgo-app", create("/s?q=bola", true))
        assertEquals("/s?promocoes=netsgo-app", create("/s", true))
    }

    @Test
    fun urlIsKeptWhenNetsGoIsOff() {
        assertEquals("/s?q=bola", create("/s?q=bola", false))
    }
}

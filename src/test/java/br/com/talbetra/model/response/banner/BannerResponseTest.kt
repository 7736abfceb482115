/*
 * Checks transformTo on a list of BannerResponse. An image-list banner becomes one banner per
 * image, each titled with the headline. A single-image banner is read from its data fields, and
 * only the first response in the list is converted.
 */
package br.com.talbetra.model.response.banner

import org.junit.Assert.assertEquals
import org.junit.Test

class BannerResponseTest {

    @Test
    fun imageListGivesOneBannerPerImage() {
        val response = BannerResponse(id = "b1", data = BannerDataResponse(type = IMAGE_LIST_TYPE, headline = "Ofertas",
            images = listOf(BannerImage("a.jpg", "/a", "A", true), BannerImage("b.jpg", "/b"))))

        val banners = listOf(response).transformTo()

        assertEquals(listOf("a.jpg", "b.jpg"), banners.map { it.data.image })
        assertEquals(listOf("/a", "/b"), banners.map { it.data.target })
        // A BannerImage built without the external flag gives false.
        assertEquals(listOf(true, false), banners.map { it.data.isUrlExternal })
        // Every banner from the list takes the response's headline as its title.
        assertEquals(listOf("Ofertas", "Ofertas"), banners.map { it.title })
    }

    @Test
    fun singleImageBannerIsReadFromItsData() {
        val response = BannerResponse(id = "b1", data = BannerDataResponse(type = IMAGE_TYPE, urlImage = "a.jpg", urlTarget = "/a", alt = "Tênis"))

        val banner = listOf(response).transformTo().single()

        assertEquals("b1", banner.id)
        assertEquals("a.jpg", banner.data.image)
        assertEquals("/a", banner.data.target)
        assertEquals("Tênis", banner.data.description)
    }

    @Test
    fun onlyTheFirstResponseCountsAndUnknownTypesGiveNothing() {
        val video = BannerResponse(data = BannerDataResponse(type = "VIDEO"))
        val image = BannerResponse(data = BannerDataResponse(type = IMAGE_TYPE))

        // The VIDEO type comes first and gives nothing, and the IMAGE_TYPE response after it is
        // never read.
        assertEquals(0, listOf(video, image).transformTo().size)
        // A response built with all defaults also gives an empty list.
        assertEquals(0, listOf(BannerResponse()).transformTo().size)
    }
}

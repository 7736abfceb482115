/*
 * Checks ImageUrlUtils. addResize appends ims=544x after ? or & unless the URL already has a
 * resize. getImageUrl prefixes relative paths with the endpoint, keeps absolute ones, and gives
 * empty text for null.
 */
package br.com.talbetra.core.image

import org.junit.Assert.assertEquals
import org.junit.Test

class ImageUrlUtilsTest {

    @Test
    fun resizeIsAddedWithTheRightSeparatorUnlessPresent() {
        assertEquals("a.jpg?ims=544x", ImageUrlUtils.addResize("a.jpg"))
        assertEquals("a.jpg?v=1&ims=544x", ImageUrlUtils.addResize("a.jpg?v=1"))
        assertEquals("a.jpg?resize=10", ImageUrlUtils.addResize("a.jpg?resize=10"))
    }

    @Test
    fun relativePathsGetTheEndpoint() {
        assertEquals("https://img.com/a.jpg", ImageUrlUtils.getImageUrl("https://img.com", "/a.jpg"))
        assertEquals("http://cdn.com/a.jpg", ImageUrlUtils.getImageUrl("https://img.com", "http://cdn.com/a.jpg"))
        assertEquals("", ImageUrlUtils.getImageUrl("https://img.com", null))
    }
}

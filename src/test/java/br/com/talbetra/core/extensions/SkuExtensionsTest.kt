/*
 * Checks that extractSkuParent keeps a SKU's first three dash-separated chunks and leaves a
 * shorter SKU as it is.
 */
package br.com.talbetra.core.extensions

import org.junit.Assert.assertEquals
import org.junit.Test

class SkuExtensionsTest {

    @Test
    fun childSkuIsCutToItsFirstThreeChunks() {
        assertEquals("ABC-123-XY", "ABC-123-XY-40".extractSkuParent())
    }

    @Test
    fun skuWithFewerThanThreeChunksIsKept() {
        assertEquals("ABC-123", "ABC-123".extractSkuParent())
    }
}

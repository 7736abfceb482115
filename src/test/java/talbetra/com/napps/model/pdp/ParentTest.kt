/*
 * Round-trips a Parent holding a flavor and one stamp through Java serialization in memory and
 * checks both fields read back equal. writeObject throws if any object reachable from the parent
 * is not serializable.
 */
package talbetra.com.napps.model.pdp

import br.com.talbetra.model.response.stamp.StampResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class ParentTest {

    @Test
    fun aParentWithAFlavorAndStampsSerializes() {
        val parent = Parent().apply {
            flavor = Flavor("F1", "Morango")
            stamps = listOf(StampResponse(name = "Frete grátis"))
        }

        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(parent) }.toByteArray()
        val read = ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as Parent

        assertEquals(parent.flavor, read.flavor)
        assertEquals(parent.stamps, read.stamps)
    }
}

/*
 * A marker type that implements Serializable but holds no fields or behaviour.
 */
package productlist.analytics2

import java.io.Serializable

class EmptySerializable: Serializable

package app.zenledor

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.constraintlayout.widget.ConstraintAttribute
import app.koin.viewmodel.KoinViewModelFactory
import br.com.talbetra.model.domain.stamp.StampDomain
import com.appsflyer.R
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.events.Subscriber
import com.google.zxing.common.BitArray
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Assorted static helpers: debug logging, view lookup, Reed-Solomon bit handling,
 * reflective attribute setting and view model creation.
 */
open class FiamUtils : ComponentFactory<Any?> {
    companion object {
        private const val FIAM_TAG = "FIAM.Display"

        /**
         * s1 must be as long as s2 or one longer, else this throws; "ace" and "bd" give "abcde".
         */
        @JvmStatic
        fun interleave(s1: String, s2: String): String {
            val diff = s1.length - s2.length
            if (diff < 0 || diff > 1) {
                throw IllegalArgumentException("Invalid input received")
            }

            val result = StringBuilder(s1.length + s2.length)
            for (i in s1.indices) {
                result.append(s1[i])

                // When s1 is one longer, its last character has no partner from s2.
                if (s2.length > i) {
                    result.append(s2[i])
                }
            }
            return result.toString()
        }

        /**
         * Sets the concentric square rings around the centre point and the marks at three of
         * the outer corners.
         */
        @JvmStatic
        fun fillSymmetricPoints(bitMatecice: BitMatrix, x: Int, y: Int) {
            // The centre is (x, x) and y is the outer radius; rings are drawn at offsets 0, 2, 4,
            // … below y, so offset 0 sets only the centre.
            var offset = 0
            while (offset < y) {
                for (i in x - offset..x + offset) {
                    bitMatecice.set(i, x - offset)
                    bitMatecice.set(i, x + offset)
                    bitMatecice.set(x - offset, i)
                    bitMatecice.set(x + offset, i)
                }
                offset += 2
            }
            // Three bits at (x-y, x-y), two at (x+y, x-y) and one beside (x+y, x+y).
            bitMatecice.set(x - y, x - y)
            bitMatecice.set(x - y + 1, x - y)
            bitMatecice.set(x - y, x - y + 1)
            bitMatecice.set(x + y, x - y)
            bitMatecice.set(x + y, x - y + 1)
            bitMatecice.set(x + y, x + y - 1)
        }

        /**
         * Searches the subtrees of the parent's children for the resourceID and returns the
         * first view found. The parent itself is not checked.
         *
         * @param parent view to search through
         * @param resourceID resource to look for
         *
         * @return the view with the given resource id in the parent hierarchy
         */
        @JvmStatic
        fun findViewByIdRecursive(parent: View?, resourceID: Int): View? {
            // A plain view returns null even if its own id matches.
            if (parent !is ViewGroup) return null

            for (index in 0 until parent.childCount) {
                // findViewById also matches the child itself; the first match in child order wins.
                val view = parent.getChildAt(index).findViewById<View>(resourceID)
                if (view != null) return view
            }

            return null
        }

        /**
         * Decodes the `errorBits` with the given word size and performs
         * Reed-Solomon error correction on them
         *
         * @param errorBits raw bits that need to be decoded using Reed-Solomon codes
         * @param encodeRedundancy total number of encoded bits
         * @param wordSize size of each word
         *
         * @return [BitArray] object representing the decoded bits after the error correction.
         */
        @JvmStatic
        fun decodeReedSolomonBits(errorBits: BitArray, encodeRedundancy: Int, wordSize: Int): BitArray {
            // Integer division, so trailing bits short of a full word are never read.
            val errorWordsCount = errorBits.size / wordSize

            // Unsupported sizes throw before any bits are read.
            val genericGF = when (wordSize) {
                4 -> GenericGF.AZTEC_PARAM
                6 -> GenericGF.AZTEC_DATA_6
                8 -> GenericGF.AZTEC_DATA_8
                10 -> GenericGF.AZTEC_DATA_10
                12 -> GenericGF.AZTEC_DATA_12
                else -> throw IllegalArgumentException("Unsupported word size $wordSize")
            }

            val decoder = ReedSolomonDecoder(genericGF)
            // With encodeRedundancy 40, wordSize 8 and 24 input bits: 5 slots, 3 filled, and the 2
            // zero slots are the count given to decode.
            val messageWordCount = encodeRedundancy / wordSize
            val message = IntArray(messageWordCount)
            for (index in 0 until errorWordsCount) {
                // Reads each word most significant bit first: bits 1,0,1,1 with wordSize 4 give
                // 11.
                message[index] = (0 until wordSize).fold(0) { acc, currBit ->
                    val isAddBit = errorBits.get((index * wordSize) + currBit)
                    acc + (if (isAddBit) 1 shl (wordSize - currBit - 1) else 0)
                }
            }

            // The returned bits are built from message after this call.
            decoder.decode(message, messageWordCount - errorWordsCount)
            val remainder = encodeRedundancy % wordSize

            return BitArray().apply {
                // Leading zeros make the output exactly encodeRedundancy bits long: 42 with
                // wordSize 8 gives 2 zeros plus 40 bits.
                appendBits(0, remainder)
                message.forEach { data -> appendBits(data, wordSize) }
            }
        }

        /**
         * Adds the padding for a word as expected by the Reed Solomon operation, where some words can
         * be all ones or all zeroes.
         */
        @JvmStatic
        fun reencodeWithPadding(wordBits: BitArray, wordSize: Int): BitArray {
            val input = BitArray().apply {
                val size = wordBits.size
                // All bits set except the lowest: wordSize 6 gives 62 (111110).
                val allOnes = (1 shl wordSize) - 2

                var i = 0
                while (i < size) {
                    var value = 0
                    for (j in 0 until wordSize) {
                        val index = i + j
                        // Positions past the end read as 1, so a short final word is padded with
                        // ones.
                        if (index >= size || wordBits.get(index)) {
                            value = value or (1 shl (wordSize - 1 - j))
                        }
                    }

                    // Only the top wordSize - 1 bits are compared.
                    val trimmedValue = value and allOnes
                    // Top bits all ones: the low bit is written as 0, and the step back makes the
                    // dropped bit start the next word; 1111 in size 4 writes 1110 and moves 3
                    // bits.
                    if (trimmedValue == allOnes) {
                        appendBits(trimmedValue, wordSize)
                        i -= 1
                    } else if (trimmedValue == 0) {
                        // Top bits all zero: the low bit is forced to 1 and only wordSize - 1 bits
                        // are consumed; 0000 writes 0001.
                        appendBits(value or 1, wordSize)
                        i -= 1
                    } else appendBits(value, wordSize)

                    i += wordSize
                }
            }
            return input
        }

        @JvmStatic
        fun hasClientSegmentation(stamps: List<StampDomain?>?): Boolean {
            // A null list gives false; null elements never match.
            return stamps?.any { stampDomain ->
                "CLIENT_SEGMENTATION" == stampDomain?.type
            } ?: false
        }

        @JvmStatic
        fun logDebug(msg: String) {
            // FIAM.Display logs below INFO only after its level is lowered, for example with
            // setprop log.tag.FIAM.Display DEBUG.
            if (Log.isLoggable(FIAM_TAG, Log.DEBUG)) {
                Log.d(FIAM_TAG, msg)
            }
        }

        @JvmStatic
        fun logHeader(msg: String) = logDebug("============ $msg ============")
        @JvmStatic
        fun logFloat(msg: String, value: Float) = logDebug("$msg: $value")
        @JvmStatic
        fun logFloatPair(msg1: String, value1: Float, value2: Float) =
            logDebug("$msg1: ($value1, $value2)")

        @JvmStatic
        fun logInfo(msg: String) {
            // INFO passes for any tag unless its level has been raised.
            if (Log.isLoggable(FIAM_TAG, Log.INFO)) Log.i(FIAM_TAG, msg)
        }

        /**
         * Creates a view model of type [VM] using [KClass] from the [scope] if one isn't
         * already stored in the [store].
         *
         * @param clazz [KClass] of the [ViewModel] to be created
         * @param store [ViewModelStore] of owner
         * @param key not used; the provider's default key applies
         * @param extras [CreationExtras] to pass to the [ViewModelProvider.Factory]
         * @param qualifier optional [Qualifier] to multiple constructors
         * @param scope [Scope] to be used for this creation
         * @param parameters possible [ParametersDefinition] to create a ViewModel
         */
        @JvmStatic
        fun <VM : ViewModel> createViewModel(
            clazz: KClass<VM>,
            store: ViewModelStore,
            key: String?,
            extras: CreationExtras,
            qualifier: Qualifier? = null,
            scope: Scope,
            parameters: ParametersDefinition? = null
        ): VM {
            val javaClass = clazz.java
            val creator = KoinViewModelFactory(
                clazz,
                scope,
                qualifier,
                parameters
            )

            // A view model already stored under the class's default key is returned; the factory
            // runs only on a miss.
            return ViewModelProvider(store, creator, extras).get(javaClass)
        }

        /**
         * Creates a job without a parent; the given parent and flags are ignored.
         */
        @JvmStatic
        fun createJob(parent: Job?, flags: Int): CompletableJob {
            return Job(null)
        }

        @JvmStatic
        fun checkElementNotNull(element: Any?, index: Int): Any {
            // Element 3 being null gives the message "at index 3".
            if (element == null) {
                throw NullPointerException("at index " + index)
            }
            return element
        }

        /**
         * Checks the first [count] elements for null and returns the same array.
         */
        @JvmStatic
        fun checkElementsNotNull(elements: Array<Any?>, count: Int): Array<Any?> {
            // Only the first count elements are checked; a count above the array size throws.
            for (index in 0 until count) {
                checkElementNotNull(elements[index], index)
            }
            return elements
        }

        /**
         * Calls the view's `set<name>` setter with [values] converted to the attribute's type.
         * Colour channels are gamma-encoded from linear values before being packed as ARGB.
         * The attribute's name is not public in the library, so its own method does the work.
         */
        @JvmStatic
        fun setInterpolatedValue(attribute: ConstraintAttribute, view: View, values: FloatArray) {
            attribute.setInterpolatedValue(view, values)
        }

        /**
         * Clamps [value] to 0..255 without branching.
         */
        @JvmStatic
        fun clampColor(value: Int): Int {
            // Negatives are masked to 0 first; excess stays only when negative, so 300 gives 255,
            // -5 gives 0, 100 stays 100.
            val excess = (value and (value shr 31).inv()) - 255
            return (excess and (excess shr 31)) + 255
        }

        /**
         * Styleable attributes of a coordinator layout.
         */
        @JvmField
        val coordinatorAttrs = intArrayOf(R.attr.keylines, R.attr.statusBarBackground)

        /**
         * LayoutParams attributes of a coordinator layout child: gravity, anchor, behavior,
         * inset edges and keyline.
         */
        @JvmField
        val layoutParamsAttrs = intArrayOf(
            android.R.attr.layout_gravity,
            R.attr.layout_anchor,
            R.attr.layout_anchorGravity,
            R.attr.layout_behavior,
            R.attr.layout_dodgeInsetEdges,
            R.attr.layout_insetEdge,
            R.attr.layout_keyline
        )

        /**
         * Word sizes in bits, each one accepted by [decodeReedSolomonBits].
         */
        @JvmField
        val lengthTable =
            intArrayOf(
                /*000*/ 4, 6, 6, 8,
                /*004*/ 8, 8, 8, 8,
                /*008*/ 8, 10, 10, 10,
                /*012*/ 10, 10, 10, 10,
                /*016*/ 10, 10, 10, 10,
                /*020*/ 10, 10, 10, 12,
                /*024*/ 12, 12, 12, 12,
                /*028*/ 12, 12, 12, 12,
                /*032*/ 12
            )
    }

    /**
     * Creates the analytics connector from the container, as the analytics connector registrar does.
     */
    override fun create(container: ComponentContainer): Any? {
        return AnalyticsConnectorImpl.getInstance(
            container.get(FirebaseApp::class.java),
            container.get(Context::class.java),
            container.get(Subscriber::class.java)
        )
    }
}

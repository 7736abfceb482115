/*
 * Wraps a java.util.regex Matcher as a Kotlin MatchResult. The range, value and groups are read
 * from the matcher on each access rather than copied. next() searches with a fresh matcher over
 * the same input, so this result keeps describing its own match.
 */
package kotlin.text

import java.util.regex.Matcher

class MatcherMatchResult(
        val matcher: Matcher,
        private val input: CharSequence
) : MatchResult {
    // cached list of the group values
    var groupValuesCache: List<String>? = null

    override val groups: MatchGroupCollection = object : AbstractCollection<MatchGroup?>(), MatchGroupCollection {

        override val size: Int get() = matcher.groupCount() + 1

        override fun get(index: Int): MatchGroup? {
            // Matcher.start returns -1 for a group that did not take part in the match, which
            // makes the range start negative.
            val range = matcher.start(index) until matcher.end(index)
            if (range.start < 0) {
                // Group is missing
                return null
            }
            val groupValue: String = matcher.group(index)
            return MatchGroup(groupValue, range)
        }

        override fun isEmpty(): Boolean = false

        override fun iterator(): Iterator<MatchGroup?> {
            // The indices include group 0, so a pattern with two groups yields three entries.
            val indices = 0..size - 1
            return indices.asSequence().map(::get).iterator()
        }

    }

    override val range: IntRange
        get() = matcher.start() until matcher.end()

    override val value: String
        get() = matcher.group()

    override val groupValues: List<String>
        get() {
            if (groupValuesCache == null) {
                groupValuesCache = object : AbstractList<String>() {
                    override val size: Int get() = groups.size
                    override fun get(index: Int): String = matcher.group(index) ?: ""
                }
            }
            return groupValuesCache!!
        }

    override fun next(): MatchResult? {
        // Step past an empty match so the search moves forward.
        val nextIndex = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        // Once the search would start past the end of the input, no further match is possible.
        if (nextIndex > input.length) return null
        val nextMatcher = matcher.pattern().matcher(input)
        return if (nextMatcher.find(nextIndex)) MatcherMatchResult(nextMatcher, input) else null
    }
}

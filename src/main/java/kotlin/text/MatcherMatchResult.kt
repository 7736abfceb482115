package kotlin.text

import java.util.regex.Matcher

class MatcherMatchResult(
        val matcher: Matcher,
        input: CharSequence
) : MatchResult {
    // cached list of the group values
    var groupValuesCache: List<String>? = null

    override val groups: MatchGroupCollection = object : AbstractCollection<MatchGroup?>(), MatchGroupCollection {

        // Plus one for group 0, the whole match, which groupCount leaves out.
        override val size: Int get() = matcher.groupCount() + 1

        override fun get(index: Int): MatchGroup? {
            // Matcher gives start -1 for a group that took no part in the match.
            val range = matcher.start(index) until matcher.end(index)
            if (range.start < 0) {
                // Group is missing
                return null
            }
            val groupValue: String = matcher.group(index)
            return MatchGroup(groupValue, range)
        }

        // Group 0 always exists, so this is never empty.
        override fun isEmpty(): Boolean = false

        override fun iterator(): Iterator<MatchGroup?> {
            val indices = 0..size - 1
            return indices.asSequence().map(::get).iterator()
        }

    }
}

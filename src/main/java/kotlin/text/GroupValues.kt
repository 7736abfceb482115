/*
 * Presents a matcher's groups as a list of strings, with group 0 as the whole match and unmatched
 * groups as empty strings.
 */
package kotlin.text

class GroupValues(val matchResult: MatcherMatchResult) : AbstractList<String>() {

    override val size: Int get() = matchResult.matcher.groupCount() + 1

    override fun get(index: Int): String {
        val group: String? = matchResult.matcher.group(index)
        return group ?: ""
    }
}

package enumentries

/**
 * Read-only list of an enum's constants in ordinal order, as enumEntries builds it.
 */
interface EnumEntries<E : Enum<E>> : List<E>

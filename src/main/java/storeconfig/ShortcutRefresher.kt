package storeconfig

/**
 * Rebuilds the app's launcher shortcuts (API 25 and above).
 */
interface ShortcutRefresher {
    operator fun invoke()
}

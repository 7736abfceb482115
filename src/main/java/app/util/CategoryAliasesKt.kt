/*
 * Exposes the category alias table, which CategoryAliasesInitializer builds on first access; every
 * later read shares that same instance.
 */
package app.util

val aliases: MutableMap<String, String> by lazy(CategoryAliasesInitializer)

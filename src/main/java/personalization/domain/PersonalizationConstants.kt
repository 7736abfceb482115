/*
 * Personalization type codes that PersonalizationFilterImpl keeps; every other type is dropped.
 */
package personalization.domain

object PersonalizationConstants {

    val allowedTypes: List<String> = listOf("NOME_CAMISA", "NUMERO_CAMISA")
}

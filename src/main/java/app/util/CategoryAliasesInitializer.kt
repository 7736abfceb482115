/*
 * Supplies the lookup table behind the lazy aliases map. It maps category slugs onto one canonical
 * category key, covering several spellings, singular and plural forms, and Spanish variants.
 */
package app.util

internal object CategoryAliasesInitializer : () -> MutableMap<String, String> {

    /**
     * Each canonical key also maps to itself, so looking up a slug that is already canonical
     * returns it unchanged. Keys are lowercase, unaccented and hyphenated, so "tenis-deportivos"
     * resolves to "tenis" and "outlet" to "oferta". Slugs that are not listed give null from the
     * map.
     */
    override fun invoke(): MutableMap<String, String> =
            mutableMapOf("masculino" to "homens", "homens" to "homens", "homem" to "homens",
                    "hombres" to "homens", "hombre" to "homens", "feminino" to "mulheres",
                    "mulheres" to "mulheres", "mulher" to "mulheres", "mujeres" to "mulheres",
                    "infantil" to "criancas", "criancas" to "criancas", "crianca" to "criancas",
                    "ninos" to "criancas", "roupas" to "roupas", "roupa" to "roupas",
                    "moda" to "roupas", "calcados" to "tenis", "calcado" to "tenis", "tenis" to "tenis",
                    "zapatillas" to "tenis", "tenis-deportivos" to "tenis",
                    "esportes" to "esportes", "esporte" to "esportes", "deportes" to "esportes",
                    "ofertas" to "oferta", "oferta" to "oferta", "outlet" to "oferta",
                    "acessorios" to "acessorios", "acessorio" to "acessorios",
                    "bolsas-e-acessorios" to "acessorios", "bebes" to "bebes", "bebe" to "bebes",
                    "beleza" to "beleza", "casa" to "casa", "marcas" to "marcas",
                    "marca" to "marcas")
}

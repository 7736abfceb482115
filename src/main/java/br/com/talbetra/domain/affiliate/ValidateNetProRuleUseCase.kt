package br.com.talbetra.domain.affiliate

interface ValidateNetProRuleUseCase {
    fun execute(deeplink: String, callback: (String) -> Unit)
}

/*
 * Accepts a user identifier only when it is non-empty and TextUtils accepts it as an email
 * address, a CPF or a CNPJ.
 */
package app.forgotpassword

import br.com.talbetra.uicomponents.text.TextUtils

class CpfCnpjEmailValidator : UserIdentifierValidator {
    override fun execute(user: String): Boolean {
        val isValidCpf = TextUtils.isValidCpf(user)
        // The CNPJ check runs only when the CPF check fails.
        val isValidCnpj = isValidCpf || TextUtils.isValidCNPJ(user)
        val not_null_empty = !TextUtils.isNullOrEmpty(user)
        val is_cpf_cnpj = isValidCpf || isValidCnpj
        val valid = not_null_empty && (TextUtils.isValidEmailAddress(user) || is_cpf_cnpj)

        return valid
    }
}

/*
 * Maps a NetPro response to its domain model; a missing configuration or list becomes empty.
 */
@file:JvmName("NetProDomainKt")

package br.com.talbetra.model.domain.affiliate

import br.com.talbetra.model.response.affiliate.NetProConfigurationResponse

fun NetProConfigurationResponse.transformToNetProDomain() =
    NetProDomain(this.configuration?.netPro.orEmpty())

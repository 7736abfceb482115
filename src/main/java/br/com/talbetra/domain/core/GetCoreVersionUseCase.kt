package br.com.talbetra.domain.core

/**
 * Bound as a single in domainModule; no caller uses a member of it yet.
 */
interface GetCoreVersionUseCase

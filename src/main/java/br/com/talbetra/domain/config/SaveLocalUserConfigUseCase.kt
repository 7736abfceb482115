package br.com.talbetra.domain.config

/**
 * Bound as a single in domainModule; no caller uses a member of it yet.
 */
interface SaveLocalUserConfigUseCase

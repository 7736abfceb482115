package br.com.talbetra.domain.user

/**
 * Bound as a single in domainModule; no caller uses a member of it yet.
 */
interface GetUserSessionUseCase

package br.com.talbetra.domain.push

/**
 * Bound as a single in domainModule; no caller uses a member of it yet.
 */
interface DeletePushTokenUseCase

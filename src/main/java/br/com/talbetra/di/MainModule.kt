/*
 * Groups the preferences, remote data source, repository and domain modules into one list so they
 * can be loaded together.
 */
package br.com.talbetra.di

import app.injection.preferencesModule
import br.com.talbetra.domain.di.domainModule
import br.com.talbetra.remotedatasource.di.remoteDataSourceModule
import br.com.talbetra.repository.di.repositoryModule

val mainModuleList = listOf(
    preferencesModule,
    remoteDataSourceModule,
    repositoryModule,
    domainModule
)

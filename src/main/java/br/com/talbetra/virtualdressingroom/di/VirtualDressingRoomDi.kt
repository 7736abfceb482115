/*
 * Registers the dressing-room objects with Koin. The repository is a factory, so each request
 * builds a new repository wired to a fresh remote data source and session store. The manager is
 * one shared instance.
 */
package br.com.talbetra.virtualdressingroom.di

import br.com.talbetra.virtualdressingroom.VirtualDressingRoomManager
import br.com.talbetra.virtualdressingroom.repository.VirtualDressingRoomRepository
import br.com.talbetra.virtualdressingroom.repository.VirtualDressingRoomRepositoryImpl
import br.com.talbetra.virtualdressingroom.repository.remote.VirtualDressingRoomRemoteDataSourceImpl
import app.data.dressingroom.VirtualDressingRoomSessionStore
import talbetra.com.napps.localdatasource.SchedulerStrategies
import org.koin.dsl.module

val virtualDressingRoomModule = module {

    factory<VirtualDressingRoomRepository> {
        VirtualDressingRoomRepositoryImpl(
            remoteDataSource = VirtualDressingRoomRemoteDataSourceImpl(
                context = get(), service = get(), schedulerStrategies = SchedulerStrategies()
            ),
            localDataSource = VirtualDressingRoomSessionStore(get())
        )
    }

    single {
        // Both constructor arguments are resolved from the Koin graph by type.
        VirtualDressingRoomManager(get(), get())
    }
}

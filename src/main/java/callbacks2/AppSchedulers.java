/*
 * Singleton holder for the io and main RxJava schedulers, each injected by name; the compute
 * scheduler is accepted by the constructor but not stored.
 */
package callbacks2;

import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class AppSchedulers {

    public final Scheduler ioScheduler;
    public final Scheduler mainScheduler;

    @Inject
    public AppSchedulers(@Named("io") Scheduler ioScheduler, @Named("compute") Scheduler ignoredComputeScheduler,
                  @Named("main") Scheduler mainScheduler) {

        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }
}

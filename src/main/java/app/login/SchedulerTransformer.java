/*
 * Puts the injected SchedulerStrategies on a Single when used in compose. schedulerType is stored,
 * but every value takes the same single branch, so the result is always applyScheduler on the
 * receiver.
 */
package app.login;

import br.com.talbetra.core.rx.SchedulerStrategies;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class SchedulerTransformer implements SingleTransformer {
    public final int schedulerType;
    public final SchedulerStrategies schedulerStrategies;

    public SchedulerTransformer(SchedulerStrategies schedulerStrategies, int schedulerType) {
        this.schedulerType = schedulerType;
        this.schedulerStrategies = schedulerStrategies;
    }

    @Override
    public final SingleSource apply(Single receiver) {
        switch (this.schedulerType) {
            default: {
                return this.schedulerStrategies.applyScheduler(receiver);
            }
        }
    }
}

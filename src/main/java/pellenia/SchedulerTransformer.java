/*
 * A SingleTransformer that applies a scheduler strategy to a Single, with id deciding where the
 * strategy comes from. Ids 0 and 1 cast reference to SchedulerStrategies and use it directly. Any
 * other id casts reference to DeepLinkHandler and uses its schedulers field.
 */
package pellenia;

import br.com.talbetra.core.rx.SchedulerStrategies;

import app.launch.DeepLinkHandler;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

@SuppressWarnings({"unused", "javadoc"})
public final class SchedulerTransformer implements SingleTransformer {
    public final int id;
    public final Object reference;
    public SchedulerTransformer(Object reference, int id) {
        this.id = id;
        this.reference = reference;
    }

    @Override
    public final SingleSource apply(Single single) {
        int i = this.id;
        // Ids 0 and 1 run the same code. For them, reference must be a SchedulerStrategies, or the
        // cast throws ClassCastException.
        if (i == 0) {
            SchedulerStrategies strategies = (SchedulerStrategies) this.reference;
            return strategies.applyScheduler(single);
        }
        else if (i == 1) {
            SchedulerStrategies strategies = (SchedulerStrategies) this.reference;
            return strategies.applyScheduler(single);
        }
        else {
            DeepLinkHandler handler = (DeepLinkHandler) this.reference;
            return handler.schedulers.applyScheduler(single);
        }
    }
}

/*
 * Adapts a Single by dispatching on kind. Kinds 0 to 3 pass it to applyScheduler on a
 * SchedulerStrategies target, and any other kind passes it to scheduleRequestCredentials on a
 * BaseActivity target.
 */
package app.checkout;

import br.com.talbetra.core.rx.SchedulerStrategies;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import talbetra.com.napps.core.BaseActivity;

@SuppressWarnings("rawtypes")
public final class SchedulerTransformer implements SingleTransformer {
  public final int kind;
  public final Object target;
  @Override
  public final SingleSource apply(Single single) {
    switch (kind) {
       case 0: return ((SchedulerStrategies) target).applyScheduler(single);
       case 1: return ((SchedulerStrategies) target).applyScheduler(single);
       case 2: return ((SchedulerStrategies) target).applyScheduler(single);
       case 3: return ((SchedulerStrategies) target).applyScheduler(single);
       default: return ((BaseActivity) target).scheduleRequestCredentials(single);
    }
  }

  /**
   * The target must be of the class that kind selects, or apply throws ClassCastException when the
   * stream is composed.
   */
  public SchedulerTransformer(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}

/*
 * A Kotlin Function1 whose behaviour is picked by kind. Kind 0 returns its argument unchanged. Any
 * other kind casts the argument to Boolean and returns Unit.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PassThroughFunction implements Function1 {

  public static final PassThroughFunction IDENTITY = new PassThroughFunction(0);
  public static final PassThroughFunction UNIT = new PassThroughFunction(1);

  public final int kind;
  public PassThroughFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(final Object param) {
    switch (kind) {
      case 0:
        return param;
      default:
        // A non-null argument that is not a Boolean throws ClassCastException here.
        final Boolean it = (Boolean) param;
        return Unit.INSTANCE;
    }
  }
}

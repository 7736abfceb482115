/*
 * Adapts a Kotlin Function1 to two CustomApplication callbacks. The constructor's type picks the
 * target, and invoke casts the incoming value to what that callback takes, then returns
 * Unit.INSTANCE.
 */
package talbetra.com.napps.core;

import com.salesforce.marketingcloud.messages.iam.InAppMessageManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomApplicationFunction implements Function1 {

   public final int type;
   public final CustomApplication app;


   public CustomApplicationFunction(CustomApplication application, int type) {
      this.type = type;
      this.app = application;
   }

   @Override
      public final Object invoke(Object value) {
      // type selects which application callback receives the value
      switch(this.type) {
      case 0:
         this.app.initInAppMessageManager((InAppMessageManager)value);
         return Unit.INSTANCE;
      // Every type other than 0 lands here, so the value must be a String or the cast throws
      // ClassCastException.
      default:
         this.app.invokeSaveUnmaskedEmail((String)value);
         return Unit.INSTANCE;
      }
   }
}

package app.login;

import org.koin.core.parameter.ParametersHolderKt;

import app.launch.DeepLinkHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The id picks the action. Ids 3 and 4 hand the target to Koin as the injection parameter; any
 * other id marks the launch handler's remote config as loaded and lets it finish when ready.
 */
public final class ShowPopupAction implements Function0 {
    public final Object target;
    public final int id;

    public ShowPopupAction(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 3:
            case 4:
                return ParametersHolderKt.parametersOf(target);
            default:
                DeepLinkHandler handler = (DeepLinkHandler) target;
                handler.storeConfigLoaded = true;
                handler.tryFinish();
                return Unit.INSTANCE;
        }
    }
}

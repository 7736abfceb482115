package talbetra.com.napps.core;

public final class CustomApplication_ extends CustomApplication {

    private static CustomApplication INSTANCE_;

    /**
     * Set in onCreate before super.onCreate runs, so it is null until the application is created.
     */
    public static CustomApplication getInstance() {
        return INSTANCE_;
    }

    @Override
    public void onCreate() {
        INSTANCE_ = this;
        super.onCreate();
    }

}

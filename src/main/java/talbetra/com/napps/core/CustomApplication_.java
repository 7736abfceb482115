package talbetra.com.napps.core;

/**
 * The generated Application subclass the manifest names; getInstance() is CustomApplication's own
 * (static, set in its onCreate).
 */
public class CustomApplication_ extends CustomApplication {
}

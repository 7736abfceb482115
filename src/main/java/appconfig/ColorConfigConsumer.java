package appconfig;

import io.reactivex.functions.Consumer;

import java.util.List;

import talbetra.com.napps.model.config.ColorConfig;

/**
 * Receives the colour list ConfigService fetched and has the host save it.
 */
public class ColorConfigConsumer implements Consumer<List<ColorConfig>> {
    public final ConfigHost host;

    public ColorConfigConsumer(ConfigHost host) {
        this.host = host;
    }

    @Override
    public void accept(List<ColorConfig> colorsConfig) {
        host.saveColorsConfig(colorsConfig);
    }
}

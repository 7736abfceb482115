package appconfig;

import android.content.Context;

import java.util.List;

import talbetra.com.napps.model.config.ColorConfig;

/**
 * What ConfigService offers the config consumers: a Context, the saved colour list and the
 * hooks that store new colours and redraw the notification badge.
 */
public interface ConfigHost {
    Context getContext();

    List<ColorConfig> getColorsConfig();

    void updateNotificationBadge();

    void saveColorsConfig(List<ColorConfig> colorsConfig);
}

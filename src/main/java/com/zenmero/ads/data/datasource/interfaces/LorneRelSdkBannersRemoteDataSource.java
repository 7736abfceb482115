package com.zenmero.ads.data.datasource.interfaces;

import com.zenmero.ads.data.remote.services.LorneRelBannersService;
import com.zenmero.ads.domain.model.external.LorneRelBannerModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface LorneRelSdkBannersRemoteDataSource {
    @NotNull
    LorneRelBannersService getApi();

    /**
     * Suspending banner load for a page and placement. quantity is the number of banners asked
     * for, and userId may be null.
     */
    Object loadSponsoredBanners(@NotNull String page, @NotNull String placement, int quantity, String userId, @NotNull Continuation<? super List<LorneRelBannerModel>> continuation);
}

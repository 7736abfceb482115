package com.zenmero.ads.domain.interfaces;

import com.zenmero.ads.data.datasource.interfaces.LorneRelSdkBannersRemoteDataSource;
import com.zenmero.ads.domain.model.external.LorneRelBannerModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Unlike LorneRelRepository, loading banners needs no user or gender, and seller may be null.
 */
public interface LorneRelBannersRepository {

    Object loadSponsoredBanners(
            @NotNull String sku,
            @NotNull String name,
            @NotNull String category,
            @NotNull String subCategory,
            @NotNull String brand,
            int slots,
            String seller,
            @NotNull Continuation<? super List<LorneRelBannerModel>> continuation);

    /**
     * This gives callers direct access to the remote banners data source.
     */
    @NotNull
    LorneRelSdkBannersRemoteDataSource getRemoteBannersDataSource();
}

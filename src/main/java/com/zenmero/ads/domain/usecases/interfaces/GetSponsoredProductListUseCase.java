package com.zenmero.ads.domain.usecases.interfaces;

import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct;
import com.zenmero.ads.domain.model.internal.SponsoredProductList;
import com.zenmero.ads.domain.model.internal.User;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Both overloads mirror the repository methods with the same parameters and the same nullability.
 * Seller and gender are the only criteria that may be null, and the User is required.
 */
public interface GetSponsoredProductListUseCase {

    Object getSponsoredProductList(
            @NotNull String sku,
            @NotNull String name,
            @NotNull String category,
            @NotNull String subCategory,
            @NotNull String brand,
            int slots,
            String seller,
            String gender,
            @NotNull User user,
            @NotNull Continuation<? super List<LorneRelCarouselProduct>> continuation);

    Object getSponsoredProductList(@NotNull SponsoredProductList sponsoredProductList,
            @NotNull Continuation<? super List<LorneRelCarouselProduct>> continuation);
}

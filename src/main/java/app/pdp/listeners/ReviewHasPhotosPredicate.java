/*
 * Stateless java.util.function predicate, shared through INSTANCE, that accepts a ReviewDomain
 * only when its photo list is non-empty.
 */
package app.pdp.listeners;

import java.util.List;
import java.util.function.Predicate;

import talbetra.com.napps.pdp.domain.ReviewDomain;

public final class ReviewHasPhotosPredicate implements Predicate {
    public static final ReviewHasPhotosPredicate INSTANCE = new ReviewHasPhotosPredicate();

    @Override
    public final boolean test(Object item) {
        ReviewDomain review = (ReviewDomain) item;
        List<String> photos = review.getPhotos();
        return !photos.isEmpty();
    }
}

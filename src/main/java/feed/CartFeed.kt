package feed

import app.webview.analytics.FeatureFlags

/**
 * The cart screen's hold on the web view's analytics events, built once the cart's views are
 * bound (CartFragment_).
 */
class CartFeed(val featureFlags: FeatureFlags)

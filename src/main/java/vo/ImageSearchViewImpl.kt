package vo

import talbetra.com.napps.network.api.service.ServicesRetrofit

/**
 * Image search through the app's API service; the picture is uploaded with service.searchImage.
 */
class ImageSearchViewImpl(val service: ServicesRetrofit) : ImageSearchView

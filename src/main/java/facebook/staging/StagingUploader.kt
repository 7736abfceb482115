/*
 * Builds a Graph API POST to "me/staging_resources" that uploads one image as the "file"
 * parameter, always labelled image/png. A file Uri is opened as a read-only ParcelFileDescriptor,
 * while a content Uri is wrapped directly. The caller's callback gets the response.
 */
package facebook.staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import java.io.File
import java.io.FileNotFoundException
import com.facebook.HttpMethod

object StagingUploader {
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun newStagingResourceRequest(accessToken: AccessToken?, imageUri: Uri, callback: GraphRequest.Callback?): GraphRequest {
        val name = "file"
        val uriPath = imageUri.path

        // The scheme check ignores case, so "FILE" also matches. A file Uri whose path is null
        // falls through to the content check and then to the exception.
        if ("file".equals(imageUri.scheme, true) && uriPath != null) {
            // Opening the file here throws FileNotFoundException before any request is built.
            val descriptor = ParcelFileDescriptor.open(
                File(uriPath), ParcelFileDescriptor.MODE_READ_ONLY
            )
            val pfd = GraphRequest.ParcelableResourceWithMimeType(descriptor, "image/png")
            val parameters = Bundle(1)
            parameters.putParcelable(name, pfd)

            return GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
        } else if ("content".equals(imageUri.scheme, true)) {
            // Content Uris are passed on as they are
            val pfd = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
            val parameters = Bundle(1)
            parameters.putParcelable(name, pfd)

            return GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
        }

        // Any scheme other than file or content, such as http, ends here.
        throw FacebookException("The image Uri must be either a file:// or content:// Uri")
    }
}

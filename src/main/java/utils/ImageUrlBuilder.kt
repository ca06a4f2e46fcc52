package utils

/** Full image URLs from the image paths the backend gives (covers, story images). */
object ImageUrlBuilder {

    /** Where images are served from: the app's own assets, on this machine. */
    const val IMAGE_HOST = "file:///android_asset/images/"

    /** An empty or missing path gives "", which loads nothing. */
    fun buildImageUrl(path: String?): String = if (path.isNullOrEmpty()) "" else IMAGE_HOST + path.trimStart('/')

    /** The reader API's credentials as the settings hold them (plain placeholders), handed on as given. */
    fun build(value: String): String = value
}

package utils

import android.widget.ImageView
import com.audiencemedia.app2022.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/** Loads images into views with Glide, showing the placeholder until (or unless) the image arrives. */
object ImageLoader {

    fun loadImage(imageView: ImageView, url: String?, transformation: BitmapTransformation? = null) {
        val request = Glide.with(imageView).load(url).placeholder(R.drawable.issue_cover_placeholder)
        (if (transformation != null) request.transform(transformation) else request).into(imageView)
    }
}

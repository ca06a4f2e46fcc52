/*
 * Binds one item of the storefront banner pager: a LinearLayout root holding a single image view.
 * inflate builds the item from its layout and passes it to bind. bind finds the image by id and
 * throws with its resource name if it is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2022.R;

/**
 * View binding for views in layout storefront_banner_pager_item.xml
 */
public final class StorefrontBannerPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  private StorefrontBannerPagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorefrontBannerPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is detached and its root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorefrontBannerPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated item root. The check below attaches it
    // only on request and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.storefront_banner_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorefrontBannerPagerItemBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, any break from this block means the image was missing and id holds its id.
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // The cast requires the item root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new StorefrontBannerPagerItemBinding((LinearLayout) rootView, bannerImage);
    }
    // Resolves the image id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the featured-articles page, a RelativeLayout root holding a RecyclerView, a
 * SwipeRefreshLayout, a ViewStub and a view wrapped as an ErrorViewBinding. inflate builds the
 * layout and passes the root to bind, which finds each view in turn and stops at the first missing
 * id with a NullPointerException naming it. The ViewStub is kept as the raw view, while the view
 * at viewstub_error_view is exposed only through its own binding object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2022.R;

public final class FeaturedArticlesPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Kept as the ViewStub itself; the reference is taken at bind time, so it does not follow
   * whatever the stub is later replaced with.
   */
  @NonNull
  public final ViewStub viewstubEmptyView;

  /**
   * Built from the view found at viewstub_error_view, which must exist as a child when bind runs.
   */
  @NonNull
  public final ErrorViewBinding viewstubErrorView;

  private FeaturedArticlesPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ViewStub viewstubEmptyView, @NonNull ErrorViewBinding viewstubErrorView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewstubEmptyView = viewstubEmptyView;
    this.viewstubErrorView = viewstubErrorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedArticlesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedArticlesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_featured_articles_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedArticlesPageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewstub_empty_view;
      ViewStub viewstubEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (viewstubEmptyView == null) {
        break missingId;
      }

      id = R.id.viewstub_error_view;
      View viewstubError = ViewBindings.findChildViewById(rootView, id);
      if (viewstubError == null) {
        break missingId;
      }
      // Called only after the null check, so ErrorViewBinding.bind never gets null.
      ErrorViewBinding viewstubErrorView = ErrorViewBinding.bind(viewstubError);

      return new FeaturedArticlesPageBinding((RelativeLayout) rootView, recyclerView,
          swipeRefreshLayout, viewstubEmptyView, viewstubErrorView);
    }
    // For example, if recycler_view is missing the block breaks at once and the message names
    // recycler_view; none of the other three ids are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

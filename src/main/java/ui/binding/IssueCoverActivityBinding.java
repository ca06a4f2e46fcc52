/*
 * bind finds the included app bar by its include id and passes that view to AppBarBinding.bind for
 * the toolbar, then finds the cover image. A missing include or image throws with that id's name.
 * A missing toolbar inside the include throws from AppBarBinding.bind, naming the toolbar's id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2022.R;

/**
 * Binds activity_issue_cover: the app bar over the issue's cover image.
 */
public final class IssueCoverActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ImageView coverImageview;

  private IssueCoverActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull ImageView coverImageview) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coverImageview = coverImageview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueCoverActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueCoverActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_issue_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueCoverActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      // The include's id app_bar replaced the AppBarLayout's own id, which is why the outer lookup
      // uses app_bar and the nested bind takes the root by cast.
      AppBarBinding appBar = AppBarBinding.bind(appBarView);

      id = R.id.cover_imageview;
      ImageView coverImageview = ViewBindings.findChildViewById(rootView, id);
      if (coverImageview == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after both children are found, so a missing
      // child is reported first.
      return new IssueCoverActivityBinding((CoordinatorLayout) rootView, appBar, coverImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

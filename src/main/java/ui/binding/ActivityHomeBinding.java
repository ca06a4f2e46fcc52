/*
 * Exposes the views of the home screen layout, which is rooted in a CoordinatorLayout, as typed
 * fields: a bottom navigation bar, a content container, a nested coordinator, a fragment container
 * and a view pager. inflate builds the tree from the layout resource and delegates to bind. bind
 * finds the five children in a fixed order and throws as soon as one is absent, naming it by
 * resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2022.R;
import com.calnovo.baseapplication.base.presentation.custom.CalnovoBottomNavigationView;
import com.calnovo.baseapplication.home.presentation.view.activity.HomeViewPager;

/**
 * View binding for views in layout activity_home.xml
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CalnovoBottomNavigationView bottomBar;

  @NonNull
  public final RelativeLayout content;

  /**
   * A separate CoordinatorLayout found by id inside the tree. It is distinct from the private root
   * even though both have the same type.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final HomeViewPager viewpager;

  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CalnovoBottomNavigationView bottomBar, @NonNull RelativeLayout content,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull HomeViewPager viewpager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.content = content;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the new tree without a parent. The caller attaches it, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind expects.
    // Attachment happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to a single error path while id still holds
    // the id being searched at that moment.
    missingId: {
      id = R.id.bottom_bar;
      CalnovoBottomNavigationView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // This id is taken from a different generated resource class than the other lookups. Only
      // the integer value matters to findChildViewById.
      id = com.facebook.R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.viewpager;
      HomeViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all five views were found. The cast requires the root to be a
      // CoordinatorLayout.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, bottomBar, content,
          coordinatorLayout, fragmentContainer, viewpager);
    }
    // Looks up the name of the id that failed, so the thrown message reads as a resource name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

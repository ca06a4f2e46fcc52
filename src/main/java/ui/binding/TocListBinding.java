/*
 * Finds four named children under a CoordinatorLayout root; two of them are plain views wrapped
 * into nested bindings through AppBarBinding.bind and ErrorViewBinding.bind. inflate builds the
 * layout and defers to bind. bind returns only when every lookup succeeds and otherwise throws
 * NullPointerException naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2022.R;

/**
 * Binds activity_toc_list: the app bar, the pull-to-refresh grid of an issue's stories and the
 * error view that covers the grid when it has nothing to show.
 */
public final class TocListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ErrorViewBinding viewstubErrorView;

  private TocListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ErrorViewBinding viewstubErrorView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewstubErrorView = viewstubErrorView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TocListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_toc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TocListBinding bind(@NonNull View rootView) {
    int id;
    // Unlike IssueListBinding, this method looks up the app bar first, so if both the app bar and
    // the list are missing, the error names app_bar.
    missingId: {
      id = R.id.app_bar;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so anything AppBarBinding.bind
      // throws surfaces before the remaining ids are checked.
      AppBarBinding appBar = AppBarBinding.bind(appBarView);

      id = R.id.recycler_view;
      // recycler_view is the same id constant that IssueListBinding and TitledRecyclerViewBinding
      // use. The lookup is limited to this root, so the other layouts do not interfere.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewstub_error_view;
      View viewstubError = ViewBindings.findChildViewById(rootView, id);
      if (viewstubError == null) {
        break missingId;
      }
      ErrorViewBinding viewstubErrorView = ErrorViewBinding.bind(viewstubError);

      return new TocListBinding((CoordinatorLayout) rootView, appBar, recyclerView,
          swipeRefreshLayout, viewstubErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name of id, so it names the missing layout entry,
    // such as one ending in id/swipe_refresh_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

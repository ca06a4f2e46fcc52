/*
 * Builds a typed handle on the issue-list screen, either by inflating its layout or by taking an
 * already inflated root, and finds each required child by id. Both inflate overloads end in bind,
 * which does every lookup in a fixed order and throws NullPointerException naming the first id it
 * cannot find, so a returned binding never holds a null field. The toolbar and error-view children
 * are passed to AppBarBinding.bind and ErrorViewBinding.bind, so their nested bindings are built
 * in the same pass.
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
 * Binds activity_issue_list: the app bar, the pull-to-refresh list of issues and the error view
 * that covers the list when it has nothing to show.
 */
public final class IssueListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppBarBinding toolbarIssueListId;

  @NonNull
  public final ErrorViewBinding viewstubErrorView;

  private IssueListBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppBarBinding toolbarIssueListId,
      @NonNull ErrorViewBinding viewstubErrorView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarIssueListId = toolbarIssueListId;
    this.viewstubErrorView = viewstubErrorView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below still lets a non-null parent supply layout params. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_issue_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this block leaves id at
    // the first missing view, and the code after the block can name it.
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

      id = R.id.toolbar_issue_list_id;
      View toolbarIssueList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIssueList == null) {
        break missingId;
      }
      AppBarBinding toolbarIssueListId = AppBarBinding.bind(toolbarIssueList);

      id = R.id.viewstub_error_view;
      View viewstubError = ViewBindings.findChildViewById(rootView, id);
      if (viewstubError == null) {
        break missingId;
      }
      ErrorViewBinding viewstubErrorView = ErrorViewBinding.bind(viewstubError);

      // The cast runs after every lookup, so a missing child is reported before a root that is not
      // a CoordinatorLayout throws ClassCastException.
      return new IssueListBinding((CoordinatorLayout) rootView, recyclerView, swipeRefreshLayout,
          toolbarIssueListId, viewstubErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the sign-in fragment layout, rooted in a LinearLayout, to a scroll view, a recycler view
 * for auth options and two title text views. inflate builds the tree from the layout resource and
 * delegates to bind. bind finds each child in order and throws on the first absent one, naming its
 * resource.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.R;

/**
 * View binding for views in layout fragment_signin.xml
 */
public final class FragmentSigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final RecyclerView fragmentSigninAuthOptionsRv;

  @NonNull
  public final TextView signInSubtitle;

  @NonNull
  public final TextView signInTitle;

  private FragmentSigninBinding(@NonNull LinearLayout rootView, @NonNull ScrollView content,
      @NonNull RecyclerView fragmentSigninAuthOptionsRv, @NonNull TextView signInSubtitle,
      @NonNull TextView signInTitle) {
    this.rootView = rootView;
    this.content = content;
    this.fragmentSigninAuthOptionsRv = fragmentSigninAuthOptionsRv;
    this.signInSubtitle = signInSubtitle;
    this.signInTitle = signInTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind gets the layout root. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(com.audiencemedia.app2022.R.layout.fragment_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to search for, so breaking out of this block leaves the
    // failing id for the error path.
    missingId: {
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.audiencemedia.app2022.R.id.fragment_signin_auth_options_rv;
      RecyclerView fragmentSigninAuthOptionsRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSigninAuthOptionsRv == null) {
        break missingId;
      }

      id = com.audiencemedia.app2022.R.id.sign_in_subtitle;
      TextView signInSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (signInSubtitle == null) {
        break missingId;
      }

      id = com.audiencemedia.app2022.R.id.sign_in_title;
      TextView signInTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInTitle == null) {
        break missingId;
      }

      // Reached only when all four children exist. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentSigninBinding((LinearLayout) rootView, content,
          fragmentSigninAuthOptionsRv, signInSubtitle, signInTitle);
    }
    // Turns the id of the first missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

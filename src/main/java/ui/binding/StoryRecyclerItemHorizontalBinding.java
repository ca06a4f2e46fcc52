/*
 * Binds the horizontal story card used in lists. It exposes eleven required children under a
 * MaterialCardView root: cover image views and their wrapper, a reading-time icon and text labels
 * for title, excerpt, section, issue, publication and reading time. inflate builds the layout and
 * hands its root to bind. bind looks up each child by id in declaration order and throws on the
 * first that is absent. The root is not searched for but cast from the given view, and the private
 * constructor keeps every instance coming from bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2022.R;
import com.google.android.material.card.MaterialCardView;
import com.calnovo.core.presentation.view.ImageViewCroppedTop;

public final class StoryRecyclerItemHorizontalBinding implements ViewBinding {
  /**
   * Card root returned by getRoot; unlike the square item, this card is not exposed as a separate
   * public field.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView readingTimeIv;

  /**
   * Cover view of the project's own ImageViewCroppedTop type; its lookup casts to that type, so a
   * plain ImageView under story_cover would throw ClassCastException.
   */
  @NonNull
  public final ImageViewCroppedTop storyCover;

  /**
   * Required separately from storyCover; bind fails if either is absent.
   */
  @NonNull
  public final ImageView storyCoverPlaceholder;

  /**
   * Container found by its own id; both cover views are looked up from the root, not from inside
   * this frame.
   */
  @NonNull
  public final FrameLayout storyCoverWrapper;

  @NonNull
  public final TextView storyExcerpt;

  @NonNull
  public final TextView storyHeadingSeparation;

  @NonNull
  public final TextView storyIssueName;

  @NonNull
  public final TextView storyPublicationName;

  @NonNull
  public final TextView storyReadingTime;

  @NonNull
  public final TextView storySection;

  @NonNull
  public final TextView storyTitle;

  private StoryRecyclerItemHorizontalBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView readingTimeIv, @NonNull ImageViewCroppedTop storyCover,
      @NonNull ImageView storyCoverPlaceholder, @NonNull FrameLayout storyCoverWrapper,
      @NonNull TextView storyExcerpt, @NonNull TextView storyHeadingSeparation,
      @NonNull TextView storyIssueName, @NonNull TextView storyPublicationName,
      @NonNull TextView storyReadingTime, @NonNull TextView storySection,
      @NonNull TextView storyTitle) {
    this.rootView = rootView;
    this.readingTimeIv = readingTimeIv;
    this.storyCover = storyCover;
    this.storyCoverPlaceholder = storyCoverPlaceholder;
    this.storyCoverWrapper = storyCoverWrapper;
    this.storyExcerpt = storyExcerpt;
    this.storyHeadingSeparation = storyHeadingSeparation;
    this.storyIssueName = storyIssueName;
    this.storyPublicationName = storyPublicationName;
    this.storyReadingTime = storyReadingTime;
    this.storySection = storySection;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryRecyclerItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the root keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryRecyclerItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the card root rather than the parent, so bind receives
    // the card.
    View root = inflater.inflate(R.layout.story_recycler_item_horizontal, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryRecyclerItemHorizontalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The first lookup decides the first failure; if reading_time_iv is missing, the error names
      // it even when later views are missing too.
      id = R.id.reading_time_iv;
      ImageView readingTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (readingTimeIv == null) {
        break missingId;
      }

      id = R.id.story_cover;
      // Each lookup's generic result is cast to the variable's type, so a mismatch throws
      // ClassCastException rather than the missing-view error.
      ImageViewCroppedTop storyCover = ViewBindings.findChildViewById(rootView, id);
      if (storyCover == null) {
        break missingId;
      }

      id = R.id.story_cover_placeholder;
      ImageView storyCoverPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (storyCoverPlaceholder == null) {
        break missingId;
      }

      id = R.id.story_cover_wrapper;
      FrameLayout storyCoverWrapper = ViewBindings.findChildViewById(rootView, id);
      if (storyCoverWrapper == null) {
        break missingId;
      }

      id = R.id.story_excerpt;
      TextView storyExcerpt = ViewBindings.findChildViewById(rootView, id);
      if (storyExcerpt == null) {
        break missingId;
      }

      id = R.id.story_heading_separation;
      TextView storyHeadingSeparation = ViewBindings.findChildViewById(rootView, id);
      if (storyHeadingSeparation == null) {
        break missingId;
      }

      id = R.id.story_issue_name;
      TextView storyIssueName = ViewBindings.findChildViewById(rootView, id);
      if (storyIssueName == null) {
        break missingId;
      }

      // After ten misses at most one id is reported: for example, with story_publication_name and
      // story_title both absent, only story_publication_name appears in the message.
      id = R.id.story_publication_name;
      TextView storyPublicationName = ViewBindings.findChildViewById(rootView, id);
      if (storyPublicationName == null) {
        break missingId;
      }

      id = R.id.story_reading_time;
      TextView storyReadingTime = ViewBindings.findChildViewById(rootView, id);
      if (storyReadingTime == null) {
        break missingId;
      }

      id = R.id.story_section;
      TextView storySection = ViewBindings.findChildViewById(rootView, id);
      if (storySection == null) {
        break missingId;
      }

      id = R.id.story_title;
      TextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      // Cast to MaterialCardView only after all eleven lookups succeed; a root of another type
      // throws ClassCastException here.
      return new StoryRecyclerItemHorizontalBinding((MaterialCardView) rootView, readingTimeIv,
          storyCover, storyCoverPlaceholder, storyCoverWrapper, storyExcerpt, storyHeadingSeparation,
          storyIssueName, storyPublicationName, storyReadingTime, storySection, storyTitle);
    }
    // getResourceName returns the full package:type/entry name of the last id assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

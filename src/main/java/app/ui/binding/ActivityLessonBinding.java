package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford3000.vocabulary.builder.R;

/**
 * A view binding class for the layout: activity_lesson.xml.
 * This class holds references to the views
 * that have ids defined in the layout file.
 */
public final class ActivityLessonBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout, and it has no separate public field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Reference to the {@code adsContent} view that is a FrameLayout.
   */
  @NonNull
  public final FrameLayout adsContent;

  /**
   * Reference to the {@code rcv_lesson} view that is a RecyclerView.
   */
  @NonNull
  public final RecyclerView rcvLesson;

  /**
   * Reference to the {@code toolbar} view that is an included layout.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityLessonBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adsContent,
      @NonNull RecyclerView rcvLesson, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.adsContent = adsContent;
    this.rcvLesson = rcvLesson;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lesson, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adsContent;
      FrameLayout adsContent = ViewBindings.findChildViewById(rootView, id);
      if (adsContent == null) {
        break missingId;
      }

      id = R.id.rcv_lesson;
      RecyclerView rcvLesson = ViewBindings.findChildViewById(rootView, id);
      if (rcvLesson == null) {
        break missingId;
      }

      // The toolbar id marks an included layout. It is found as a plain View, then bound by
      // ToolbarBinding.bind.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException
      // after every lookup has passed.
      return new ActivityLessonBinding((LinearLayout) rootView, adsContent, rcvLesson,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

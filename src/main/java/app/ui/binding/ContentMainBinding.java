package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import oxford3000.vocabulary.builder.R;

/**
 * A view binding class for the layout: content_main.xml.
 * This class holds references to the views
 * that have ids defined in the layout file.
 */
public final class ContentMainBinding implements ViewBinding {
  /**
   * getRoot returns this ConstraintLayout, and it has no separate public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Reference to the {@code adsContainer} view that is a FrameLayout.
   */
  @NonNull
  public final FrameLayout adsContainer;

  /**
   * Reference to the {@code bottomNavView} view that is a BottomNavigationView.
   */
  @NonNull
  public final BottomNavigationView bottomNavView;

  /**
   * Only bind calls this, after both lookups succeed, so neither field is ever null.
   */
  private ContentMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adsContainer,
      @NonNull BottomNavigationView bottomNavView) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.bottomNavView = bottomNavView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A missing child leaves its id in id and jumps past the return to the exception below.
    missingId: {
      id = R.id.adsContainer;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.bottomNavView;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      // The cast runs after both lookups. When AppBarMainBinding reaches this layout through its
      // contentMain include, the include's root must be a ConstraintLayout or this throws
      // ClassCastException.
      return new ContentMainBinding((ConstraintLayout) rootView, adsContainer, bottomNavView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

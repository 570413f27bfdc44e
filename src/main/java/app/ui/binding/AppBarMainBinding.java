package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import oxford3000.vocabulary.builder.R;
import oxford3000.vocabulary.common.customview.CustomTextView;

/**
 * A view binding class for the layout: app_bar_main.xml.
 * This class holds references to the views
 * that have ids defined in the layout file.
 */
public final class AppBarMainBinding implements ViewBinding {
  /**
   * getRoot returns this CoordinatorLayout, and it has no separate public field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Reference to the {@code appBar} view that is a AppBarLayout.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Reference to the {@code contentMain} view that is a included layout.
   */
  @NonNull
  public final ContentMainBinding contentMain;

  /**
   * Reference to the {@code toolbar} view that is a Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Reference to the {@code toolbar_title} view that is a CustomTextView.
   */
  @NonNull
  public final CustomTextView toolbarTitle;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ContentMainBinding contentMain, @NonNull Toolbar toolbar,
      @NonNull CustomTextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentMain = contentMain;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // contentMain is an included layout. The View found here goes to ContentMainBinding.bind,
      // which requires it to be a ConstraintLayout holding adsContainer and bottomNavView.
      id = R.id.contentMain;
      View contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      // If adsContainer or bottomNavView is missing, ContentMainBinding.bind throws with that id,
      // and toolbar and toolbar_title below are never checked.
      ContentMainBinding binding_contentMain = ContentMainBinding.bind(contentMain);

      // Here toolbar is a plain Toolbar found directly, not an included layout bound separately as
      // in ActivityTestBinding.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      CustomTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new AppBarMainBinding((CoordinatorLayout) rootView, appBar, binding_contentMain,
          toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

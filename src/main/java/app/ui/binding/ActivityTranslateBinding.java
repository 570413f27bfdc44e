package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oxford3000.vocabulary.builder.R;

/**
 * A view binding class for the layout: activity_translate.xml.
 * This class holds references to the views
 * that have ids defined in the layout file.
 */
public final class ActivityTranslateBinding implements ViewBinding {
  /**
   * getRoot returns this. Unlike ActivityTestBinding, the root has no public field of its own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Reference to the {@code tabLayout} view that is a TabLayout.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Reference to the {@code topView} view that is a LinearLayout.
   */
  @NonNull
  public final LinearLayout topView;

  /**
   * Reference to the {@code viewPager} view that is a ViewPager2.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout topView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive LayoutParams for the root while the
    // returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A missing child leaves its id in id and jumps past the return to the exception below.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException, even after all three lookups pass.
      return new ActivityTranslateBinding((ConstraintLayout) rootView, tabLayout, topView,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

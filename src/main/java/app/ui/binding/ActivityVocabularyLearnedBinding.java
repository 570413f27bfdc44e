package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oxford3000.vocabulary.builder.R;

/**
 * A view binding class for the layout: activity_vocabulary_learned.xml.
 * This class holds references to the views
 * that have ids defined in the layout file.
 */
public final class ActivityVocabularyLearnedBinding implements ViewBinding {
  /**
   * getRoot returns this RelativeLayout, and it has no separate public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Reference to the {@code adsContent} view that is a FrameLayout.
   */
  @NonNull
  public final FrameLayout adsContent;

  /**
   * Reference to the {@code tab_lay_our} view that is a TabLayout.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Reference to the {@code toolbar} view that is an included layout.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Reference to the {@code view_pager} view that is a ViewPager2.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityVocabularyLearnedBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsContent, @NonNull TabLayout tabLayout, @NonNull ToolbarBinding toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adsContent = adsContent;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVocabularyLearnedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVocabularyLearnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vocabulary_learned, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVocabularyLearnedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adsContent;
      FrameLayout adsContent = ViewBindings.findChildViewById(rootView, id);
      if (adsContent == null) {
        break missingId;
      }

      // The field tabLayout is looked up under the id tab_lay_our. The two names differ, so search
      // the layout for tab_lay_our.
      id = R.id.tab_lay_our;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The toolbar id marks an included layout. It is found as a plain View, then bound by
      // ToolbarBinding.bind.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // An exception from ToolbarBinding.bind leaves this method before view_pager is checked, so
      // a fault inside the include hides a missing view_pager.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, or it throws ClassCastException
      // after every lookup has passed.
      return new ActivityVocabularyLearnedBinding((RelativeLayout) rootView, adsContent, tabLayout,
          binding_toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

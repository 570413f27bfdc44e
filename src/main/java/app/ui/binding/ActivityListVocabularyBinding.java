package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import oxford3000.vocabulary.builder.R;

/**
 * A view binding class for the layout: activity_list_vocabulary.xml.
 * This class holds references to the views
 * that have ids defined in the layout file.
 */
public final class ActivityListVocabularyBinding implements ViewBinding {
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
   * Reference to the {@code empty_img} view that is a ImageView.
   */
  @NonNull
  public final ImageView emptyImg;

  /**
   * Reference to the {@code menu} view that is a FloatingActionMenu.
   */
  @NonNull
  public final FloatingActionMenu menu;

  /**
   * Reference to the {@code menu_filter} view that is a FAB.
   */
  @NonNull
  public final FloatingActionButton menuFilter;

  /**
   * Reference to the {@code menu_only_words_learned} view that is a FAB.
   */
  @NonNull
  public final FloatingActionButton menuOnlyWordsLearned;

  /**
   * Reference to the {@code menu_show_all} view that is a FAB.
   */
  @NonNull
  public final FloatingActionButton menuShowAll;

  /**
   * Reference to the {@code rcv_list_vocabulary} view that is a RecyclerView.
   */
  @NonNull
  public final RecyclerView rcvListVocabulary;

  /**
   * Reference to the {@code toolbar} view that is an included layout.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The three FAB parameters share a type, so swapping two of them still compiles but makes the
   * fields hold the wrong buttons.
   */
  private ActivityListVocabularyBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsContent, @NonNull ImageView emptyImg,
      @NonNull FloatingActionMenu menu, @NonNull FloatingActionButton menuFilter,
      @NonNull FloatingActionButton menuOnlyWordsLearned, @NonNull FloatingActionButton menuShowAll,
      @NonNull RecyclerView rcvListVocabulary, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.adsContent = adsContent;
    this.emptyImg = emptyImg;
    this.menu = menu;
    this.menuFilter = menuFilter;
    this.menuOnlyWordsLearned = menuOnlyWordsLearned;
    this.menuShowAll = menuShowAll;
    this.rcvListVocabulary = rcvListVocabulary;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list_vocabulary, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListVocabularyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Only the first missing view is reported, and the lookups after it are not run.
    missingId: {
      id = R.id.adsContent;
      FrameLayout adsContent = ViewBindings.findChildViewById(rootView, id);
      if (adsContent == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.menu;
      FloatingActionMenu menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menu_filter;
      FloatingActionButton menuFilter = ViewBindings.findChildViewById(rootView, id);
      if (menuFilter == null) {
        break missingId;
      }

      id = R.id.menu_only_words_learned;
      FloatingActionButton menuOnlyWordsLearned = ViewBindings.findChildViewById(rootView, id);
      if (menuOnlyWordsLearned == null) {
        break missingId;
      }

      id = R.id.menu_show_all;
      FloatingActionButton menuShowAll = ViewBindings.findChildViewById(rootView, id);
      if (menuShowAll == null) {
        break missingId;
      }

      id = R.id.rcv_list_vocabulary;
      RecyclerView rcvListVocabulary = ViewBindings.findChildViewById(rootView, id);
      if (rcvListVocabulary == null) {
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

      // The cast needs the layout root to be a RelativeLayout, or it throws ClassCastException
      // after every lookup has passed.
      return new ActivityListVocabularyBinding((RelativeLayout) rootView, adsContent, emptyImg,
          menu, menuFilter, menuOnlyWordsLearned, menuShowAll, rcvListVocabulary, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

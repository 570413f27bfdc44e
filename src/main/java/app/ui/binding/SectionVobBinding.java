/*
 * Binds the fragment_section_vob layout to an object holding its ConstraintLayout root, one
 * ImageView and one RecyclerView. inflate builds the tree and calls bind, which looks up the image
 * first and then the list. If either is missing, bind throws with the name of the first missing
 * view; otherwise it casts the root and builds the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford3000.vocabulary.builder.R;

public final class SectionVobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyImg;

  /**
   * Found under rcv_list_vocabulary; nothing here sets an adapter or layout manager, so the caller
   * has to attach both before any items can appear.
   */
  @NonNull
  public final RecyclerView rcvListVocabulary;

  private SectionVobBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyImg,
      @NonNull RecyclerView rcvListVocabulary) {
    this.rootView = rootView;
    this.emptyImg = emptyImg;
    this.rcvListVocabulary = rcvListVocabulary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionVobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionVobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself, and parent only contributes layout
    // params; the addView below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.fragment_section_vob, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent makes this call
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionVobBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.rcv_list_vocabulary;
      RecyclerView rcvListVocabulary = ViewBindings.findChildViewById(rootView, id);
      if (rcvListVocabulary == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other type throws ClassCastException
      // even though both lookups succeeded.
      return new SectionVobBinding((ConstraintLayout) rootView, emptyImg, rcvListVocabulary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

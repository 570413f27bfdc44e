/*
 * Binds the fragment_detail_word layout under a RelativeLayout root, exposing thirteen required
 * descendants, including a CardView section, a FrameLayout and a plain View. inflate only creates
 * and optionally attaches the tree. bind walks the ids in field order, stops at the first one that
 * yields null and throws with its resource name. As a result, a returned instance never has an
 * empty field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford3000.vocabulary.builder.R;
import oxford3000.vocabulary.common.customview.CustomTextView;

public final class FragmentDetailWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionView;

  /**
   * Only the FrameLayout reference is bound; bind adds nothing to it.
   */
  @NonNull
  public final FrameLayout adsContent;

  @NonNull
  public final CustomTextView btnMarkDone;

  @NonNull
  public final CustomTextView btnShare;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final RecyclerView rcvExample;

  @NonNull
  public final CardView section1;

  @NonNull
  public final CustomTextView tvLevelWord;

  @NonNull
  public final CustomTextView tvMeaning;

  @NonNull
  public final CustomTextView tvMeaningTranslate;

  @NonNull
  public final CustomTextView tvWord;

  @NonNull
  public final CustomTextView tvWordTranslate;

  /**
   * Typed as the base View class, so any widget carrying the id view satisfies the lookup; no
   * narrower cast is applied.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Fourteen parameters in the same order as the fields; bind passes them by position, so
   * reordering either side silently swaps same-typed views such as tvWord and tvWordTranslate
   * without a compile error.
   */
  private FragmentDetailWordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionView, @NonNull FrameLayout adsContent,
      @NonNull CustomTextView btnMarkDone, @NonNull CustomTextView btnShare,
      @NonNull ImageView imgSound, @NonNull RecyclerView rcvExample, @NonNull CardView section1,
      @NonNull CustomTextView tvLevelWord, @NonNull CustomTextView tvMeaning,
      @NonNull CustomTextView tvMeaningTranslate, @NonNull CustomTextView tvWord,
      @NonNull CustomTextView tvWordTranslate, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.adsContent = adsContent;
    this.btnMarkDone = btnMarkDone;
    this.btnShare = btnShare;
    this.imgSound = imgSound;
    this.rcvExample = rcvExample;
    this.section1 = section1;
    this.tvLevelWord = tvLevelWord;
    this.tvMeaning = tvMeaning;
    this.tvMeaningTranslate = tvMeaningTranslate;
    this.tvWord = tvWord;
    this.tvWordTranslate = tvWordTranslate;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached tree; equivalent to calling the three-argument form with
    // a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the add happens explicitly below; a supplied parent is still
    // used for layout params. A true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_detail_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if both section_1 and tv_word are absent, the exception
      // names section_1.
      id = R.id.action_view;
      LinearLayout actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.adsContent;
      FrameLayout adsContent = ViewBindings.findChildViewById(rootView, id);
      if (adsContent == null) {
        break missingId;
      }

      id = R.id.btnMarkDone;
      CustomTextView btnMarkDone = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkDone == null) {
        break missingId;
      }

      id = R.id.btnShare;
      CustomTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.img_sound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      id = R.id.rcv_example;
      RecyclerView rcvExample = ViewBindings.findChildViewById(rootView, id);
      if (rcvExample == null) {
        break missingId;
      }

      id = R.id.section_1;
      CardView section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = R.id.tv_level_word;
      CustomTextView tvLevelWord = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelWord == null) {
        break missingId;
      }

      id = R.id.tv_meaning;
      CustomTextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tv_meaning_translate;
      CustomTextView tvMeaningTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaningTranslate == null) {
        break missingId;
      }

      id = R.id.tv_word;
      CustomTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_translate;
      CustomTextView tvWordTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTranslate == null) {
        break missingId;
      }

      // The id view is looked up last; its absence is reported only when all twelve earlier views
      // exist.
      id = R.id.view;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast only now, after every child is found, so a wrong root type surfaces as
      // ClassCastException only once all ids resolve.
      return new FragmentDetailWordBinding((RelativeLayout) rootView, actionView, adsContent,
          btnMarkDone, btnShare, imgSound, rcvExample, section1, tvLevelWord, tvMeaning,
          tvMeaningTranslate, tvWord, tvWordTranslate, viewDivider);
    }
    // Converts the last id attempted into a package:type/entry name for the message, so the thrown
    // error points at the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_daily layout, whose LinearLayout root must hold ten required children found
 * by id. inflate creates the tree and defers to bind, which also stores the root itself in the
 * container field. Construction happens only through bind, so any instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford3000.vocabulary.builder.R;
import oxford3000.vocabulary.common.customview.CustomTextView;

public final class FragmentDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under btnMarkDone must be a TextView or a subclass; the compiler-inserted cast
   * at the assignment in bind throws ClassCastException otherwise.
   */
  @NonNull
  public final TextView btnMarkDone;

  /**
   * Not a separate child: bind stores the root here, so container and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final RecyclerView rcvExample;

  @NonNull
  public final LinearLayout sectionTop;

  @NonNull
  public final CustomTextView tvLevelWord;

  @NonNull
  public final CustomTextView tvMeaning;

  @NonNull
  public final CustomTextView tvMeaningTranslate;

  @NonNull
  public final CustomTextView tvPartOfSpeech;

  @NonNull
  public final CustomTextView tvWord;

  @NonNull
  public final CustomTextView tvWordTranslate;

  /**
   * Private, so instances come only from bind, after all twelve references have been checked.
   */
  private FragmentDailyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMarkDone,
      @NonNull LinearLayout container, @NonNull ImageView imgSound,
      @NonNull RecyclerView rcvExample, @NonNull LinearLayout sectionTop,
      @NonNull CustomTextView tvLevelWord, @NonNull CustomTextView tvMeaning,
      @NonNull CustomTextView tvMeaningTranslate, @NonNull CustomTextView tvPartOfSpeech,
      @NonNull CustomTextView tvWord, @NonNull CustomTextView tvWordTranslate) {
    this.rootView = rootView;
    this.btnMarkDone = btnMarkDone;
    this.container = container;
    this.imgSound = imgSound;
    this.rcvExample = rcvExample;
    this.sectionTop = sectionTop;
    this.tvLevelWord = tvLevelWord;
    this.tvMeaning = tvMeaning;
    this.tvMeaningTranslate = tvMeaningTranslate;
    this.tvPartOfSpeech = tvPartOfSpeech;
    this.tvWord = tvWord;
    this.tvWordTranslate = tvWordTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true, parent must be
    // non-null because addView is then called on it directly.
    View root = inflater.inflate(R.layout.fragment_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id naming the view that was missing;
      // moving an assignment below its search would misreport the name.
      id = R.id.btnMarkDone;
      TextView btnMarkDone = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkDone == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, unless the btnMarkDone
      // lookup above has already broken out of the block.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.img_sound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      id = R.id.rcv_example;
      // bind only finds the RecyclerView and sets no adapter on it; filling the list is left to
      // the caller.
      RecyclerView rcvExample = ViewBindings.findChildViewById(rootView, id);
      if (rcvExample == null) {
        break missingId;
      }

      id = R.id.sectionTop;
      LinearLayout sectionTop = ViewBindings.findChildViewById(rootView, id);
      if (sectionTop == null) {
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

      id = R.id.tv_part_of_speech;
      CustomTextView tvPartOfSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvPartOfSpeech == null) {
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

      return new FragmentDailyBinding((LinearLayout) rootView, btnMarkDone, container, imgSound,
          rcvExample, sectionTop, tvLevelWord, tvMeaning, tvMeaningTranslate, tvPartOfSpeech,
          tvWord, tvWordTranslate);
    }
    // The id captured at the break is resolved to its resource name, so the NullPointerException
    // text identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

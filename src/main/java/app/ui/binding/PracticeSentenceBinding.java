/*
 * Holds typed references to the views of the fragment_practice_sentence layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes it
 * to bind. bind resolves thirteen child views by id in a fixed order, then casts the root to
 * ScrollView and passes everything to the private constructor. If any lookup returns null, bind
 * stops at that view and throws with its resource name, so an instance exists only when every
 * field is non-null. All fields are final and set once, so each instance points at exactly one
 * inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford3000.vocabulary.builder.R;
import oxford3000.vocabulary.common.customview.CustomTextView;

public final class PracticeSentenceBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind also uses it as the view whose descendants are searched.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomTextView btnOpenLevelA1A2;

  @NonNull
  public final CustomTextView btnOpenLevelB1B2;

  @NonNull
  public final CustomTextView btnOpenLevelC1C2;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final CardView cardLayout2;

  @NonNull
  public final CustomTextView labelAcademic;

  @NonNull
  public final CustomTextView labelGeneral;

  @NonNull
  public final CustomTextView labelMyVocabulary;

  /**
   * rlGeneralMode is a RelativeLayout while rlAcademicMode and rlMyVocabularyMode are
   * LinearLayouts, so code that handles the three alike must use a shared supertype such as
   * ViewGroup.
   */
  @NonNull
  public final LinearLayout rlAcademicMode;

  @NonNull
  public final RelativeLayout rlGeneralMode;

  @NonNull
  public final LinearLayout rlMyVocabularyMode;

  /**
   * Bound from the id tv_number_ecademic_learned, so the field name and the resource name differ.
   */
  @NonNull
  public final CustomTextView tvNumberAcademicLearned;

  @NonNull
  public final CustomTextView tvNumberWordLearned;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PracticeSentenceBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextView btnOpenLevelA1A2, @NonNull CustomTextView btnOpenLevelB1B2,
      @NonNull CustomTextView btnOpenLevelC1C2, @NonNull CardView cardLayout,
      @NonNull CardView cardLayout2, @NonNull CustomTextView labelAcademic,
      @NonNull CustomTextView labelGeneral, @NonNull CustomTextView labelMyVocabulary,
      @NonNull LinearLayout rlAcademicMode, @NonNull RelativeLayout rlGeneralMode,
      @NonNull LinearLayout rlMyVocabularyMode, @NonNull CustomTextView tvNumberAcademicLearned,
      @NonNull CustomTextView tvNumberWordLearned) {
    this.rootView = rootView;
    this.btnOpenLevelA1A2 = btnOpenLevelA1A2;
    this.btnOpenLevelB1B2 = btnOpenLevelB1B2;
    this.btnOpenLevelC1C2 = btnOpenLevelC1C2;
    this.cardLayout = cardLayout;
    this.cardLayout2 = cardLayout2;
    this.labelAcademic = labelAcademic;
    this.labelGeneral = labelGeneral;
    this.labelMyVocabulary = labelMyVocabulary;
    this.rlAcademicMode = rlAcademicMode;
    this.rlGeneralMode = rlGeneralMode;
    this.rlMyVocabularyMode = rlMyVocabularyMode;
    this.tvNumberAcademicLearned = tvNumberAcademicLearned;
    this.tvNumberWordLearned = tvNumberWordLearned;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root itself rather than parent; parent, when
    // non-null, still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_practice_sentence, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeSentenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup jumps past the constructor call with id still holding the failing id. For
    // example, if label_general is absent, the first six lookups succeed, id is left at
    // R.id.label_general, and the exception names that resource.
    missingId: {
      id = R.id.btn_open_level_a1_a2;
      // findChildViewById searches only beneath rootView's children, so an id on the root itself
      // is not matched. The result type is inferred from the local variable, so a view of another
      // class fails with ClassCastException.
      CustomTextView btnOpenLevelA1A2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLevelA1A2 == null) {
        break missingId;
      }

      id = R.id.btn_open_level_b1_b2;
      CustomTextView btnOpenLevelB1B2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLevelB1B2 == null) {
        break missingId;
      }

      id = R.id.btn_open_level_c1_c2;
      CustomTextView btnOpenLevelC1C2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLevelC1C2 == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardLayout2;
      CardView cardLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout2 == null) {
        break missingId;
      }

      id = R.id.label_academic;
      CustomTextView labelAcademic = ViewBindings.findChildViewById(rootView, id);
      if (labelAcademic == null) {
        break missingId;
      }

      id = R.id.label_general;
      CustomTextView labelGeneral = ViewBindings.findChildViewById(rootView, id);
      if (labelGeneral == null) {
        break missingId;
      }

      id = R.id.label_my_vocabulary;
      CustomTextView labelMyVocabulary = ViewBindings.findChildViewById(rootView, id);
      if (labelMyVocabulary == null) {
        break missingId;
      }

      id = R.id.rl_academic_mode;
      LinearLayout rlAcademicMode = ViewBindings.findChildViewById(rootView, id);
      if (rlAcademicMode == null) {
        break missingId;
      }

      id = R.id.rl_general_mode;
      RelativeLayout rlGeneralMode = ViewBindings.findChildViewById(rootView, id);
      if (rlGeneralMode == null) {
        break missingId;
      }

      id = R.id.rl_my_vocabulary_mode;
      LinearLayout rlMyVocabularyMode = ViewBindings.findChildViewById(rootView, id);
      if (rlMyVocabularyMode == null) {
        break missingId;
      }

      id = R.id.tv_number_ecademic_learned;
      CustomTextView tvNumberAcademicLearned = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberAcademicLearned == null) {
        break missingId;
      }

      id = R.id.tv_number_word_learned;
      CustomTextView tvNumberWordLearned = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberWordLearned == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type fails here with
      // ClassCastException even after all children were found.
      return new PracticeSentenceBinding((ScrollView) rootView, btnOpenLevelA1A2,
          btnOpenLevelB1B2, btnOpenLevelC1C2, cardLayout, cardLayout2, labelAcademic,
          labelGeneral, labelMyVocabulary, rlAcademicMode, rlGeneralMode, rlMyVocabularyMode,
          tvNumberAcademicLearned, tvNumberWordLearned);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; if the id
    // is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

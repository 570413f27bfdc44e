/*
 * Binds the fragment_practice_meaning layout, whose root must be a ScrollView, to thirteen typed
 * fields. These are three btnOpenLevel text views, two CardViews, three labels, three LinearLayout
 * rows and two tvNumber text views. bind resolves them one by one and returns only when all exist;
 * otherwise it throws naming the first absent id. The inflate overloads feed it freshly inflated
 * views, and bind can also wrap a tree inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford3000.vocabulary.builder.R;
import oxford3000.vocabulary.common.customview.CustomTextView;

public final class FragmentPracticeMeaningBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The three btnOpenLevel fields are CustomTextView, not buttons; bind sets no listeners on them.
   */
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

  @NonNull
  public final LinearLayout rlAcademicMode;

  @NonNull
  public final LinearLayout rlGeneralMode;

  @NonNull
  public final LinearLayout rlMyVocabularyMode;

  @NonNull
  public final CustomTextView tvNumberEcademicLearned;

  @NonNull
  public final CustomTextView tvNumberWordLearned;

  /**
   * Many parameters share a type, such as the CustomTextView and LinearLayout groups, so swapping
   * two arguments in bind would still compile but wire the wrong views.
   */
  private FragmentPracticeMeaningBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextView btnOpenLevelA1A2, @NonNull CustomTextView btnOpenLevelB1B2,
      @NonNull CustomTextView btnOpenLevelC1C2, @NonNull CardView cardLayout,
      @NonNull CardView cardLayout2, @NonNull CustomTextView labelAcademic,
      @NonNull CustomTextView labelGeneral, @NonNull CustomTextView labelMyVocabulary,
      @NonNull LinearLayout rlAcademicMode, @NonNull LinearLayout rlGeneralMode,
      @NonNull LinearLayout rlMyVocabularyMode, @NonNull CustomTextView tvNumberEcademicLearned,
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
    this.tvNumberEcademicLearned = tvNumberEcademicLearned;
    this.tvNumberWordLearned = tvNumberWordLearned;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView itself, so adding it to a container adds the whole scrolling tree.
    return rootView;
  }

  @NonNull
  public static FragmentPracticeMeaningBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the add below happens only when asked, and then parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_practice_meaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeMeaningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first three lookups share a type and naming pattern; if the layout lacks all three,
      // only btn_open_level_a1_a2 is reported, and supplying it reveals the next.
      id = R.id.btn_open_level_a1_a2;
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

      // cardLayout and cardLayout2 are separate children found by id; neither is the root.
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

      // The rl rows are assigned as LinearLayout, so a view of another type under these ids throws
      // ClassCastException at the assignment rather than producing null.
      id = R.id.rl_academic_mode;
      LinearLayout rlAcademicMode = ViewBindings.findChildViewById(rootView, id);
      if (rlAcademicMode == null) {
        break missingId;
      }

      id = R.id.rl_general_mode;
      LinearLayout rlGeneralMode = ViewBindings.findChildViewById(rootView, id);
      if (rlGeneralMode == null) {
        break missingId;
      }

      id = R.id.rl_my_vocabulary_mode;
      LinearLayout rlMyVocabularyMode = ViewBindings.findChildViewById(rootView, id);
      if (rlMyVocabularyMode == null) {
        break missingId;
      }

      id = R.id.tv_number_ecademic_learned;
      CustomTextView tvNumberEcademicLearned = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberEcademicLearned == null) {
        break missingId;
      }

      id = R.id.tv_number_word_learned;
      CustomTextView tvNumberWordLearned = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberWordLearned == null) {
        break missingId;
      }

      // Casting the root happens after all thirteen children resolve; a non-ScrollView root then
      // fails with ClassCastException instead of the missing-view error.
      return new FragmentPracticeMeaningBinding((ScrollView) rootView, btnOpenLevelA1A2,
          btnOpenLevelB1B2, btnOpenLevelC1C2, cardLayout, cardLayout2, labelAcademic, labelGeneral,
          labelMyVocabulary, rlAcademicMode, rlGeneralMode, rlMyVocabularyMode,
          tvNumberEcademicLearned, tvNumberWordLearned);
    }
    // Resolving the recorded id gives a readable resource name, so the NullPointerException
    // message states which required view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

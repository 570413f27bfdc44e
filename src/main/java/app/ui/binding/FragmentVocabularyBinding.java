/*
 * Binds the fragment_vocabulary layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by id and passes
 * all of them, with the root, to the private constructor; it can also be called directly on a tree
 * inflated elsewhere. The first id that cannot be found stops the lookups and is reported by name
 * in a NullPointerException, so a finished binding never holds a null view. The root is exposed
 * through getRoot as a FrameLayout and the children as public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;

import oxford3000.vocabulary.builder.R;
import oxford3000.vocabulary.common.customview.CustomTextView;

public final class FragmentVocabularyBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object bind received, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout btnInviteFriend;

  @NonNull
  public final CustomTextView btnOpenA1;

  @NonNull
  public final CustomTextView btnOpenA2;

  @NonNull
  public final CustomTextView btnOpenB1;

  @NonNull
  public final CustomTextView btnOpenB2;

  @NonNull
  public final CustomTextView btnOpenC1;

  @NonNull
  public final CustomTextView btnOpenC2;

  @NonNull
  public final CustomTextView btnOpenMyVocabulary;

  @NonNull
  public final FloatingActionButton btnOpenSearch;

  /**
   * btnRateApp is typed as RelativeLayout, like btnInviteFriend. Code that expects a specific
   * button type for either would need the field, the constructor parameter and the lookup in bind
   * changed together.
   */
  @NonNull
  public final RelativeLayout btnRateApp;

  @NonNull
  public final FloatingActionButton btnWordLearned;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final CardView cardLayout2;

  @NonNull
  public final CardView cardLayout3;

  @NonNull
  public final CardView cardLayout4;

  @NonNull
  public final CardView cardLayout5;

  @NonNull
  public final CardView cardLayout6;

  @NonNull
  public final CardView cardRate;

  @NonNull
  public final CardView cardShare;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBook3;

  @NonNull
  public final ImageView imgRate;

  @NonNull
  public final CustomTextView labelAcademic;

  @NonNull
  public final CustomTextView labelB1;

  @NonNull
  public final CustomTextView labelB2;

  @NonNull
  public final CustomTextView labelC1;

  @NonNull
  public final CustomTextView labelC2;

  @NonNull
  public final CustomTextView labelGeneral;

  @NonNull
  public final CustomTextView labelMyVocabulary;

  @NonNull
  public final RelativeLayout rlAcademicMode;

  @NonNull
  public final RelativeLayout rlGeneralMode;

  @NonNull
  public final RelativeLayout rlLevelB1;

  @NonNull
  public final RelativeLayout rlLevelB2;

  @NonNull
  public final RelativeLayout rlLevelC1;

  @NonNull
  public final RelativeLayout rlLevelC2;

  @NonNull
  public final RelativeLayout rlMyVocabularyMode;

  @NonNull
  public final CustomTextView tvNumberA1Learned;

  @NonNull
  public final CustomTextView tvNumberA2Learned;

  @NonNull
  public final CustomTextView tvNumberB1Learned;

  @NonNull
  public final CustomTextView tvNumberB2Learned;

  @NonNull
  public final CustomTextView tvNumberC1Learned;

  @NonNull
  public final CustomTextView tvNumberC2Learned;

  /**
   * Private, so only bind creates instances, after every view has been found. The parameter order
   * must match the argument list in bind exactly: many parameters share a type, so a swapped pair
   * would still compile and silently bind the wrong view.
   */
  private FragmentVocabularyBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnInviteFriend, @NonNull CustomTextView btnOpenA1,
      @NonNull CustomTextView btnOpenA2, @NonNull CustomTextView btnOpenB1,
      @NonNull CustomTextView btnOpenB2, @NonNull CustomTextView btnOpenC1,
      @NonNull CustomTextView btnOpenC2, @NonNull CustomTextView btnOpenMyVocabulary,
      @NonNull FloatingActionButton btnOpenSearch, @NonNull RelativeLayout btnRateApp,
      @NonNull FloatingActionButton btnWordLearned, @NonNull CardView cardLayout,
      @NonNull CardView cardLayout2, @NonNull CardView cardLayout3, @NonNull CardView cardLayout4,
      @NonNull CardView cardLayout5, @NonNull CardView cardLayout6, @NonNull CardView cardRate,
      @NonNull CardView cardShare, @NonNull ImageView img, @NonNull ImageView imgBook3,
      @NonNull ImageView imgRate, @NonNull CustomTextView labelAcademic,
      @NonNull CustomTextView labelB1, @NonNull CustomTextView labelB2,
      @NonNull CustomTextView labelC1, @NonNull CustomTextView labelC2,
      @NonNull CustomTextView labelGeneral, @NonNull CustomTextView labelMyVocabulary,
      @NonNull RelativeLayout rlAcademicMode, @NonNull RelativeLayout rlGeneralMode,
      @NonNull RelativeLayout rlLevelB1, @NonNull RelativeLayout rlLevelB2,
      @NonNull RelativeLayout rlLevelC1, @NonNull RelativeLayout rlLevelC2,
      @NonNull RelativeLayout rlMyVocabularyMode, @NonNull CustomTextView tvNumberA1Learned,
      @NonNull CustomTextView tvNumberA2Learned, @NonNull CustomTextView tvNumberB1Learned,
      @NonNull CustomTextView tvNumberB2Learned, @NonNull CustomTextView tvNumberC1Learned,
      @NonNull CustomTextView tvNumberC2Learned) {
    // Plain assignments with no checks; non-null values are guaranteed by bind, not here.
    this.rootView = rootView;
    this.btnInviteFriend = btnInviteFriend;
    this.btnOpenA1 = btnOpenA1;
    this.btnOpenA2 = btnOpenA2;
    this.btnOpenB1 = btnOpenB1;
    this.btnOpenB2 = btnOpenB2;
    this.btnOpenC1 = btnOpenC1;
    this.btnOpenC2 = btnOpenC2;
    this.btnOpenMyVocabulary = btnOpenMyVocabulary;
    this.btnOpenSearch = btnOpenSearch;
    this.btnRateApp = btnRateApp;
    this.btnWordLearned = btnWordLearned;
    this.cardLayout = cardLayout;
    this.cardLayout2 = cardLayout2;
    this.cardLayout3 = cardLayout3;
    this.cardLayout4 = cardLayout4;
    this.cardLayout5 = cardLayout5;
    this.cardLayout6 = cardLayout6;
    this.cardRate = cardRate;
    this.cardShare = cardShare;
    this.img = img;
    this.imgBook3 = imgBook3;
    this.imgRate = imgRate;
    this.labelAcademic = labelAcademic;
    this.labelB1 = labelB1;
    this.labelB2 = labelB2;
    this.labelC1 = labelC1;
    this.labelC2 = labelC2;
    this.labelGeneral = labelGeneral;
    this.labelMyVocabulary = labelMyVocabulary;
    this.rlAcademicMode = rlAcademicMode;
    this.rlGeneralMode = rlGeneralMode;
    this.rlLevelB1 = rlLevelB1;
    this.rlLevelB2 = rlLevelB2;
    this.rlLevelC1 = rlLevelC1;
    this.rlLevelC2 = rlLevelC2;
    this.rlMyVocabularyMode = rlMyVocabularyMode;
    this.tvNumberA1Learned = tvNumberA1Learned;
    this.tvNumberA2Learned = tvNumberA2Learned;
    this.tvNumberB1Learned = tvNumberB1Learned;
    this.tvNumberB2Learned = tvNumberB2Learned;
    this.tvNumberC1Learned = tvNumberC1Learned;
    this.tvNumberC2Learned = tvNumberC2Learned;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use FrameLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; a caller that adds it somewhere later relies on that container's defaults.
   */
  @NonNull
  public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView without a check.
   */
  @NonNull
  public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching separately lets the inflater use parent to build layout params
    // for the root. It also keeps the returned view as the root itself rather than the parent,
    // which is what inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_vocabulary, parent, false);
    // Attaching happens before bind, but bind searches only below root, so the lookups see the
    // same tree whether or not the root was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVocabularyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. Because id is assigned before each search, a missing
      // btn_invite_friend leaves id equal to R.id.btn_invite_friend when the block is left.
      id = R.id.btn_invite_friend;
      RelativeLayout btnInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriend == null) {
        break missingId;
      }

      // Example: if btn_invite_friend is found but btn_open_a1 is not, control breaks here with id
      // = R.id.btn_open_a1, and the message ends in id/btn_open_a1. Only this first missing view
      // is reported, even if later ones are also absent.
      id = R.id.btn_open_a1;
      CustomTextView btnOpenA1 = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenA1 == null) {
        break missingId;
      }

      id = R.id.btn_open_a2;
      CustomTextView btnOpenA2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenA2 == null) {
        break missingId;
      }

      id = R.id.btn_open_b1;
      CustomTextView btnOpenB1 = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenB1 == null) {
        break missingId;
      }

      id = R.id.btn_open_b2;
      CustomTextView btnOpenB2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenB2 == null) {
        break missingId;
      }

      id = R.id.btn_open_c1;
      CustomTextView btnOpenC1 = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenC1 == null) {
        break missingId;
      }

      id = R.id.btn_open_c2;
      CustomTextView btnOpenC2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenC2 == null) {
        break missingId;
      }

      id = R.id.btn_open_my_vocabulary;
      CustomTextView btnOpenMyVocabulary = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMyVocabulary == null) {
        break missingId;
      }

      // This id is camelCase in the layout while most are snake_case; the field name is the same
      // either way, so renaming the id in the layout means changing this R.id reference too.
      id = R.id.btnOpenSearch;
      FloatingActionButton btnOpenSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSearch == null) {
        break missingId;
      }

      id = R.id.btn_rate_app;
      RelativeLayout btnRateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.btnWordLearned;
      FloatingActionButton btnWordLearned = ViewBindings.findChildViewById(rootView, id);
      if (btnWordLearned == null) {
        break missingId;
      }

      // The six cardLayout views are found one by one with no loop. Adding a card takes a new
      // field, a constructor parameter, a lookup here and an argument in the constructor call.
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

      id = R.id.cardLayout3;
      CardView cardLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout3 == null) {
        break missingId;
      }

      id = R.id.cardLayout4;
      CardView cardLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout4 == null) {
        break missingId;
      }

      id = R.id.cardLayout5;
      CardView cardLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout5 == null) {
        break missingId;
      }

      id = R.id.cardLayout6;
      CardView cardLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout6 == null) {
        break missingId;
      }

      id = R.id.cardRate;
      CardView cardRate = ViewBindings.findChildViewById(rootView, id);
      if (cardRate == null) {
        break missingId;
      }

      id = R.id.cardShare;
      CardView cardShare = ViewBindings.findChildViewById(rootView, id);
      if (cardShare == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_book_3;
      ImageView imgBook3 = ViewBindings.findChildViewById(rootView, id);
      if (imgBook3 == null) {
        break missingId;
      }

      id = R.id.img_rate;
      ImageView imgRate = ViewBindings.findChildViewById(rootView, id);
      if (imgRate == null) {
        break missingId;
      }

      id = R.id.label_academic;
      CustomTextView labelAcademic = ViewBindings.findChildViewById(rootView, id);
      if (labelAcademic == null) {
        break missingId;
      }

      id = R.id.label_b1;
      CustomTextView labelB1 = ViewBindings.findChildViewById(rootView, id);
      if (labelB1 == null) {
        break missingId;
      }

      id = R.id.label_b2;
      CustomTextView labelB2 = ViewBindings.findChildViewById(rootView, id);
      if (labelB2 == null) {
        break missingId;
      }

      id = R.id.label_c1;
      CustomTextView labelC1 = ViewBindings.findChildViewById(rootView, id);
      if (labelC1 == null) {
        break missingId;
      }

      id = R.id.label_c2;
      CustomTextView labelC2 = ViewBindings.findChildViewById(rootView, id);
      if (labelC2 == null) {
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
      RelativeLayout rlAcademicMode = ViewBindings.findChildViewById(rootView, id);
      if (rlAcademicMode == null) {
        break missingId;
      }

      id = R.id.rl_general_mode;
      RelativeLayout rlGeneralMode = ViewBindings.findChildViewById(rootView, id);
      if (rlGeneralMode == null) {
        break missingId;
      }

      id = R.id.rl_level_b1;
      RelativeLayout rlLevelB1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLevelB1 == null) {
        break missingId;
      }

      id = R.id.rl_level_b2;
      RelativeLayout rlLevelB2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLevelB2 == null) {
        break missingId;
      }

      id = R.id.rl_level_c1;
      RelativeLayout rlLevelC1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLevelC1 == null) {
        break missingId;
      }

      id = R.id.rl_level_c2;
      RelativeLayout rlLevelC2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLevelC2 == null) {
        break missingId;
      }

      id = R.id.rl_my_vocabulary_mode;
      RelativeLayout rlMyVocabularyMode = ViewBindings.findChildViewById(rootView, id);
      if (rlMyVocabularyMode == null) {
        break missingId;
      }

      // The six tvNumber*Learned views are the last required lookups. Getting past the
      // tv_number_c2_learned check means all 42 views were found.
      id = R.id.tv_number_a1_learned;
      CustomTextView tvNumberA1Learned = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberA1Learned == null) {
        break missingId;
      }

      id = R.id.tv_number_a2_learned;
      CustomTextView tvNumberA2Learned = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberA2Learned == null) {
        break missingId;
      }

      id = R.id.tv_number_b1_learned;
      CustomTextView tvNumberB1Learned = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberB1Learned == null) {
        break missingId;
      }

      id = R.id.tv_number_b2_learned;
      CustomTextView tvNumberB2Learned = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberB2Learned == null) {
        break missingId;
      }

      id = R.id.tv_number_c1_learned;
      CustomTextView tvNumberC1Learned = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberC1Learned == null) {
        break missingId;
      }

      id = R.id.tv_number_c2_learned;
      CustomTextView tvNumberC2Learned = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberC2Learned == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after every lookup has succeeded. A root of another type
      // therefore fails with ClassCastException, not with the missing-view message.
      return new FragmentVocabularyBinding((FrameLayout) rootView, btnInviteFriend, btnOpenA1,
          btnOpenA2, btnOpenB1, btnOpenB2, btnOpenC1, btnOpenC2, btnOpenMyVocabulary, btnOpenSearch,
          btnRateApp, btnWordLearned, cardLayout, cardLayout2, cardLayout3, cardLayout4, cardLayout5,
          cardLayout6, cardRate, cardShare, img, imgBook3, imgRate, labelAcademic, labelB1, labelB2,
          labelC1, labelC2, labelGeneral, labelMyVocabulary, rlAcademicMode, rlGeneralMode,
          rlLevelB1, rlLevelB2, rlLevelC1, rlLevelC2, rlMyVocabularyMode, tvNumberA1Learned,
          tvNumberA2Learned, tvNumberB1Learned, tvNumberB2Learned, tvNumberC1Learned,
          tvNumberC2Learned);
    }
    // Reached only by a break. getResourceName turns the int id into a package:type/entry string,
    // so the message shows the layout id's name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract; a caller that wants
    // to tolerate a missing view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

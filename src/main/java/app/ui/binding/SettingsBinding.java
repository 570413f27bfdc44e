/*
 * Holds references to the twenty-nine child views of the fragment_settings layout beneath its
 * CoordinatorLayout root: radio groups, radio buttons, labels, images and clickable containers.
 * inflate builds the tree and passes it to bind, which looks up each child by id in a fixed order
 * and, once all are found, casts the root and calls the private constructor. A missing view ends
 * the lookups at once and throws with that view's resource name, so a partly filled binding is
 * never returned. Nothing here ties a RadioButton field to a RadioGroup field; a RadioGroup keeps
 * exclusive selection only among the buttons that are its direct children in the inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford3000.vocabulary.builder.R;
import oxford3000.vocabulary.common.customview.CustomTextView;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * btnPremium is a LinearLayout and btnSelectLanguage a CardView rather than Button widgets, so
   * any click listener goes on the container itself.
   */
  @NonNull
  public final LinearLayout btnPremium;

  @NonNull
  public final CardView btnSelectLanguage;

  @NonNull
  public final ImageView btnTranslateFlag;

  @NonNull
  public final RadioButton dartDisEnable;

  @NonNull
  public final RadioButton dartEnable;

  @NonNull
  public final RadioButton englishUk;

  @NonNull
  public final RadioButton englishUs;

  /**
   * Each group field maps to its id with an underscore added; for example, group4 comes from
   * R.id.group_4.
   */
  @NonNull
  public final RadioGroup group1;

  @NonNull
  public final RadioGroup group2;

  @NonNull
  public final RadioGroup group4;

  @NonNull
  public final RadioGroup group5;

  @NonNull
  public final ImageView imgIconMenu;

  @NonNull
  public final ImageView ivLangIcon;

  @NonNull
  public final CustomTextView labelIntro;

  /**
   * label1, label2, label4 and label5 are read from the ids lable_1, lable_2, lable_4 and lable_5,
   * so searching for the field names will not find the layout ids.
   */
  @NonNull
  public final CustomTextView label1;

  @NonNull
  public final CustomTextView label2;

  @NonNull
  public final CustomTextView label4;

  @NonNull
  public final CustomTextView label5;

  /**
   * The push buttons are declared as 12h, 1h, 24h, 3h, 6h, turnOff, which is the alphabetical
   * order of their ids rather than the order of their numeric parts. Code that maps a button to a
   * value must not rely on field order.
   */
  @NonNull
  public final RadioButton push12h;

  @NonNull
  public final RadioButton push1h;

  @NonNull
  public final RadioButton push24h;

  @NonNull
  public final RadioButton push3h;

  @NonNull
  public final RadioButton push6h;

  @NonNull
  public final RadioButton pushTurnOff;

  @NonNull
  public final RadioButton soundDisable;

  @NonNull
  public final RadioButton soundEnable;

  @NonNull
  public final CustomTextView tvLangLabel;

  @NonNull
  public final CustomTextView tvPremium;

  @NonNull
  public final CustomTextView tvUpgrade;

  /**
   * Private, so only bind supplies the thirty arguments, each already checked non-null and passed
   * in field order.
   */
  private SettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout btnPremium,
      @NonNull CardView btnSelectLanguage, @NonNull ImageView btnTranslateFlag,
      @NonNull RadioButton dartDisEnable, @NonNull RadioButton dartEnable,
      @NonNull RadioButton englishUk, @NonNull RadioButton englishUs, @NonNull RadioGroup group1,
      @NonNull RadioGroup group2, @NonNull RadioGroup group4, @NonNull RadioGroup group5,
      @NonNull ImageView imgIconMenu, @NonNull ImageView ivLangIcon,
      @NonNull CustomTextView labelIntro, @NonNull CustomTextView label1,
      @NonNull CustomTextView label2, @NonNull CustomTextView label4,
      @NonNull CustomTextView label5, @NonNull RadioButton push12h, @NonNull RadioButton push1h,
      @NonNull RadioButton push24h, @NonNull RadioButton push3h, @NonNull RadioButton push6h,
      @NonNull RadioButton pushTurnOff, @NonNull RadioButton soundDisable,
      @NonNull RadioButton soundEnable, @NonNull CustomTextView tvLangLabel,
      @NonNull CustomTextView tvPremium, @NonNull CustomTextView tvUpgrade) {
    this.rootView = rootView;
    this.btnPremium = btnPremium;
    this.btnSelectLanguage = btnSelectLanguage;
    this.btnTranslateFlag = btnTranslateFlag;
    this.dartDisEnable = dartDisEnable;
    this.dartEnable = dartEnable;
    this.englishUk = englishUk;
    this.englishUs = englishUs;
    this.group1 = group1;
    this.group2 = group2;
    this.group4 = group4;
    this.group5 = group5;
    this.imgIconMenu = imgIconMenu;
    this.ivLangIcon = ivLangIcon;
    this.labelIntro = labelIntro;
    this.label1 = label1;
    this.label2 = label2;
    this.label4 = label4;
    this.label5 = label5;
    this.push12h = push12h;
    this.push1h = push1h;
    this.push24h = push24h;
    this.push3h = push3h;
    this.push6h = push6h;
    this.pushTurnOff = pushTurnOff;
    this.soundDisable = soundDisable;
    this.soundEnable = soundEnable;
    this.tvLangLabel = tvLangLabel;
    this.tvPremium = tvPremium;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML layout params are ignored
    // until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the new root instead of parent; parent, if given, still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in declaration order, and the first null exits the block with id unchanged. For
    // example, if push_3h were absent, the twenty-one earlier lookups would pass, id would stay
    // R.id.push_3h, and the message would name that resource.
    missingId: {
      id = R.id.btnPremium;
      // findChildViewById searches below rootView's children only. The view's class is taken from
      // the local's declared type, so a view of a different class throws ClassCastException rather
      // than returning null.
      LinearLayout btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btnSelectLanguage;
      CardView btnSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectLanguage == null) {
        break missingId;
      }

      id = R.id.btnTranslateFlag;
      ImageView btnTranslateFlag = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslateFlag == null) {
        break missingId;
      }

      id = R.id.dart_dis_enable;
      RadioButton dartDisEnable = ViewBindings.findChildViewById(rootView, id);
      if (dartDisEnable == null) {
        break missingId;
      }

      id = R.id.dart_enable;
      RadioButton dartEnable = ViewBindings.findChildViewById(rootView, id);
      if (dartEnable == null) {
        break missingId;
      }

      id = R.id.english_uk;
      RadioButton englishUk = ViewBindings.findChildViewById(rootView, id);
      if (englishUk == null) {
        break missingId;
      }

      id = R.id.english_us;
      RadioButton englishUs = ViewBindings.findChildViewById(rootView, id);
      if (englishUs == null) {
        break missingId;
      }

      id = R.id.group_1;
      RadioGroup group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group_2;
      RadioGroup group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group_4;
      RadioGroup group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.group_5;
      RadioGroup group5 = ViewBindings.findChildViewById(rootView, id);
      if (group5 == null) {
        break missingId;
      }

      id = R.id.imgIconMenu;
      ImageView imgIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgIconMenu == null) {
        break missingId;
      }

      id = R.id.iv_lang_icon;
      ImageView ivLangIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLangIcon == null) {
        break missingId;
      }

      id = R.id.labelIntro;
      CustomTextView labelIntro = ViewBindings.findChildViewById(rootView, id);
      if (labelIntro == null) {
        break missingId;
      }

      id = R.id.lable_1;
      CustomTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.lable_2;
      CustomTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.lable_4;
      CustomTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.lable_5;
      CustomTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.push_12h;
      RadioButton push12h = ViewBindings.findChildViewById(rootView, id);
      if (push12h == null) {
        break missingId;
      }

      id = R.id.push_1h;
      RadioButton push1h = ViewBindings.findChildViewById(rootView, id);
      if (push1h == null) {
        break missingId;
      }

      id = R.id.push_24h;
      RadioButton push24h = ViewBindings.findChildViewById(rootView, id);
      if (push24h == null) {
        break missingId;
      }

      id = R.id.push_3h;
      RadioButton push3h = ViewBindings.findChildViewById(rootView, id);
      if (push3h == null) {
        break missingId;
      }

      id = R.id.push_6h;
      RadioButton push6h = ViewBindings.findChildViewById(rootView, id);
      if (push6h == null) {
        break missingId;
      }

      id = R.id.push_turnOff;
      RadioButton pushTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (pushTurnOff == null) {
        break missingId;
      }

      id = R.id.sound_disable;
      RadioButton soundDisable = ViewBindings.findChildViewById(rootView, id);
      if (soundDisable == null) {
        break missingId;
      }

      id = R.id.sound_enable;
      RadioButton soundEnable = ViewBindings.findChildViewById(rootView, id);
      if (soundEnable == null) {
        break missingId;
      }

      id = R.id.tv_lang_label;
      CustomTextView tvLangLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLangLabel == null) {
        break missingId;
      }

      id = R.id.tvPremium;
      CustomTextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      CustomTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // The cast demands a CoordinatorLayout root; any other root type throws ClassCastException
      // here even after all twenty-nine lookups succeed.
      return new SettingsBinding((CoordinatorLayout) rootView, btnPremium, btnSelectLanguage,
          btnTranslateFlag, dartDisEnable, dartEnable, englishUk, englishUs, group1, group2,
          group4, group5, imgIconMenu, ivLangIcon, labelIntro, label1, label2, label4, label5,
          push12h, push1h, push24h, push3h, push6h, pushTurnOff, soundDisable, soundEnable,
          tvLangLabel, tvPremium, tvUpgrade);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message; if the
    // id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

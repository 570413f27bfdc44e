package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import oxford3000.vocabulary.builder.R;
import oxford3000.vocabulary.common.customview.CustomButton;
import oxford3000.vocabulary.common.customview.CustomTextView;

/**
 * A view binding class for the layout: activity_test.xml.
 * This class holds references to the views
 * that have ids defined in the layout file.
 */
public final class ActivityTestBinding implements ViewBinding {
  /**
   * The same DrawerLayout instance as drawerLayout. getRoot returns this field, so the two always
   * refer to one view.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Reference to the {@code adsContent} view that is a FrameLayout.
   */
  @NonNull
  public final FrameLayout adsContent;

  /**
   * Reference to the {@code btnMenu} view that is a FAB.
   */
  @NonNull
  public final FloatingActionButton btnMenu;

  /**
   * Reference to the {@code btn_next_question} view that is a CustomButton.
   */
  @NonNull
  public final CustomButton btnNextQuestion;

  /**
   * The root view of the layout, a DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Reference to the {@code img_sound} view that is a ImageView.
   */
  @NonNull
  public final ImageView imgSound;

  /**
   * Reference to the {@code label_des} view that is a CustomTextView.
   */
  @NonNull
  public final CustomTextView labelDes;

  /**
   * Reference to the {@code label_explan} view that is a CustomTextView.
   */
  @NonNull
  public final CustomTextView labelExplan;

  /**
   * Reference to the {@code ll_option_1} view that is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llOption1;

  /**
   * Reference to the {@code ll_option_2} view that is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llOption2;

  /**
   * Reference to the {@code ll_option_3} view that is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llOption3;

  /**
   * Reference to the {@code ll_option_4} view that is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llOption4;

  /**
   * Reference to the {@code nav_view} view that is a NavigationView.
   */
  @NonNull
  public final NavigationView navView;

  /**
   * Reference to the {@code rcv_list_question} view that is a RecyclerView.
   */
  @NonNull
  public final RecyclerView rcvListQuestion;

  /**
   * Reference to the {@code toolbar} view that is an included layout.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Reference to the {@code topView} view that is a FrameLayout.
   */
  @NonNull
  public final FrameLayout topView;

  /**
   * Reference to the {@code tv_correct} view that is a CustomTextView.
   */
  @NonNull
  public final CustomTextView tvCorrect;

  /**
   * Reference to the {@code tv_option_1} view that is a CustomTextView.
   */
  @NonNull
  public final CustomTextView tvOption1;

  /**
   * Reference to the {@code tv_option_2} view that is a CustomTextView.
   */
  @NonNull
  public final CustomTextView tvOption2;

  /**
   * Reference to the {@code tv_option_3} view that is a CustomTextView.
   */
  @NonNull
  public final CustomTextView tvOption3;

  /**
   * Reference to the {@code tv_option_4} view that is a CustomTextView.
   */
  @NonNull
  public final CustomTextView tvOption4;

  /**
   * Reference to the {@code tv_question} view that is a CustomTextView.
   */
  @NonNull
  public final CustomTextView tvQuestion;

  /**
   * Reference to the {@code tv_question_translate} view that is a CustomTextView.
   */
  @NonNull
  public final CustomTextView tvQuestionTranslate;

  /**
   * Reference to the {@code tv_text_animation} view that is a CustomTextView.
   */
  @NonNull
  public final CustomTextView tvTextAnimation;

  /**
   * Reference to the {@code tv_view_detail} view that is a CustomTextView.
   */
  @NonNull
  public final CustomTextView tvViewDetail;

  /**
   * Reference to the {@code view_line} view that is a View.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   * Many parameters share the CustomTextView type, so swapping two of them still compiles but
   * makes the fields hold the wrong views.
   */
  private ActivityTestBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout adsContent,
      @NonNull FloatingActionButton btnMenu, @NonNull CustomButton btnNextQuestion,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView imgSound,
      @NonNull CustomTextView labelDes, @NonNull CustomTextView labelExplan,
      @NonNull RelativeLayout llOption1, @NonNull RelativeLayout llOption2,
      @NonNull RelativeLayout llOption3, @NonNull RelativeLayout llOption4,
      @NonNull NavigationView navView, @NonNull RecyclerView rcvListQuestion,
      @NonNull ToolbarBinding toolbar, @NonNull FrameLayout topView,
      @NonNull CustomTextView tvCorrect, @NonNull CustomTextView tvOption1,
      @NonNull CustomTextView tvOption2, @NonNull CustomTextView tvOption3,
      @NonNull CustomTextView tvOption4, @NonNull CustomTextView tvQuestion,
      @NonNull CustomTextView tvQuestionTranslate, @NonNull CustomTextView tvTextAnimation,
      @NonNull CustomTextView tvViewDetail, @NonNull View viewLine) {
    this.rootView = rootView;
    this.adsContent = adsContent;
    this.btnMenu = btnMenu;
    this.btnNextQuestion = btnNextQuestion;
    this.drawerLayout = drawerLayout;
    this.imgSound = imgSound;
    this.labelDes = labelDes;
    this.labelExplan = labelExplan;
    this.llOption1 = llOption1;
    this.llOption2 = llOption2;
    this.llOption3 = llOption3;
    this.llOption4 = llOption4;
    this.navView = navView;
    this.rcvListQuestion = rcvListQuestion;
    this.toolbar = toolbar;
    this.topView = topView;
    this.tvCorrect = tvCorrect;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvOption4 = tvOption4;
    this.tvQuestion = tvQuestion;
    this.tvQuestionTranslate = tvQuestionTranslate;
    this.tvTextAnimation = tvTextAnimation;
    this.tvViewDetail = tvViewDetail;
    this.viewLine = viewLine;
  }

  /**
   * Returns the DrawerLayout that was passed to bind, typed as the subclass so callers need no
   * cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the root of activity_test produce no
   * LayoutParams until the root is added to some container.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false even when attaching. Passing parent still lets it
    // build LayoutParams for the root, and the returned view stays the layout root, which bind
    // needs. With true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A lookup that finds nothing breaks out of this block with id still holding that view's id.
    // Only the first missing view is reported, and the lookups after it are not run.
    missingId: {
      id = R.id.adsContent;
      // findChildViewById searches the views below rootView, not rootView itself, so an id placed
      // on the root is never found here.
      FrameLayout adsContent = ViewBindings.findChildViewById(rootView, id);
      if (adsContent == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      FloatingActionButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_next_question;
      CustomButton btnNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnNextQuestion == null) {
        break missingId;
      }

      // This is the root itself, not a lookup, so no id is recorded. A root that is not a
      // DrawerLayout fails here with a ClassCastException instead of the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.img_sound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      id = R.id.label_des;
      CustomTextView labelDes = ViewBindings.findChildViewById(rootView, id);
      if (labelDes == null) {
        break missingId;
      }

      id = R.id.label_explan;
      CustomTextView labelExplan = ViewBindings.findChildViewById(rootView, id);
      if (labelExplan == null) {
        break missingId;
      }

      id = R.id.ll_option_1;
      RelativeLayout llOption1 = ViewBindings.findChildViewById(rootView, id);
      if (llOption1 == null) {
        break missingId;
      }

      id = R.id.ll_option_2;
      RelativeLayout llOption2 = ViewBindings.findChildViewById(rootView, id);
      if (llOption2 == null) {
        break missingId;
      }

      id = R.id.ll_option_3;
      RelativeLayout llOption3 = ViewBindings.findChildViewById(rootView, id);
      if (llOption3 == null) {
        break missingId;
      }

      id = R.id.ll_option_4;
      RelativeLayout llOption4 = ViewBindings.findChildViewById(rootView, id);
      if (llOption4 == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rcv_list_question;
      RecyclerView rcvListQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rcvListQuestion == null) {
        break missingId;
      }

      // The toolbar id marks an included layout. It is found as a plain View and handed to
      // ToolbarBinding.bind, which checks the views inside it.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind passes out of this method unchanged, before topView
      // and the later lookups run.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.topView;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_correct;
      CustomTextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tv_option_1;
      CustomTextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tv_option_2;
      CustomTextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tv_option_3;
      CustomTextView tvOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption3 == null) {
        break missingId;
      }

      id = R.id.tv_option_4;
      CustomTextView tvOption4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption4 == null) {
        break missingId;
      }

      id = R.id.tv_question;
      CustomTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_translate;
      CustomTextView tvQuestionTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTranslate == null) {
        break missingId;
      }

      id = R.id.tv_text_animation;
      CustomTextView tvTextAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAnimation == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      CustomTextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is cast again here, so the first argument and drawerLayout end up as the same
      // object.
      return new ActivityTestBinding((DrawerLayout) rootView, adsContent, btnMenu,
          btnNextQuestion, drawerLayout, imgSound, labelDes, labelExplan, llOption1, llOption2,
          llOption3, llOption4, navView, rcvListQuestion, binding_toolbar, topView, tvCorrect,
          tvOption1, tvOption2, tvOption3, tvOption4, tvQuestion, tvQuestionTranslate,
          tvTextAnimation, tvViewDetail, viewLine);
    }
    // id names the lookup that failed. getResourceName turns it into the package:id/name form, for
    // example ending in id/tv_question, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches this, so a layout lacking any of these ids fails at bind time
    // rather than on later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

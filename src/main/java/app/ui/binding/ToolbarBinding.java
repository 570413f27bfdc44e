package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford3000.vocabulary.builder.R;
import oxford3000.vocabulary.common.customview.CustomTextView;

/**
 * A view binding class for the layout: toolbar.xml.
 * This class holds references to the views
 * that have ids defined in the layout file.
 */
public final class ToolbarBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout. When the layout is included, the include's id (toolbar)
   * replaces the root's own id, so the root is never looked up by id here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Reference to the {@code btn_back} view that is a ImageView.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * Reference to the {@code img_translate} view that is a ImageView.
   */
  @NonNull
  public final ImageView imgTranslate;

  /**
   * Reference to the {@code tv_question_number} view that is a CustomTextView.
   */
  @NonNull
  public final CustomTextView tvQuestionNumber;

  /**
   * Reference to the {@code tv_title} view that is a CustomTextView.
   */
  @NonNull
  public final CustomTextView tvTitle;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView imgTranslate, @NonNull CustomTextView tvQuestionNumber,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgTranslate = imgTranslate;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A missing child leaves its id in id and jumps past the return to the exception below.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img_translate;
      ImageView imgTranslate = ViewBindings.findChildViewById(rootView, id);
      if (imgTranslate == null) {
        break missingId;
      }

      id = R.id.tv_question_number;
      CustomTextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root (the view carrying the include's id) to be a LinearLayout,
      // or it throws ClassCastException after all four lookups have passed.
      return new ToolbarBinding((LinearLayout) rootView, btnBack, imgTranslate, tvQuestionNumber,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

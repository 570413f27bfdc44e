package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford3000.vocabulary.builder.R;
import oxford3000.vocabulary.common.customview.CustomTextView;

/**
 * A view binding class for the layout: dialog_confirm_close.xml.
 * This class holds references to the views
 * that have ids defined in the layout file.
 */
public final class DialogConfirmCloseBinding implements ViewBinding {
  /**
   * getRoot returns this CardView. Unlike DialogConfirmBinding, there is no public cardView field.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Reference to the {@code btnNo} view that is a CustomTextView.
   */
  @NonNull
  public final CustomTextView btnNo;

  /**
   * Reference to the {@code btnYes} view that is a CustomTextView.
   */
  @NonNull
  public final CustomTextView btnYes;

  /**
   * Reference to the {@code container_view} view that is a LinearLayout.
   */
  @NonNull
  public final LinearLayout containerView;

  /**
   * Reference to the {@code line} view that is a CustomTextView.
   */
  @NonNull
  public final CustomTextView line;

  /**
   * Reference to the {@code tv_message} view that is a CustomTextView.
   */
  @NonNull
  public final CustomTextView tvMessage;

  /**
   * Reference to the {@code tv_title} view that is a CustomTextView.
   */
  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Five of the six views are CustomTextView, so only the argument order decides which field holds
   * which view.
   */
  private DialogConfirmCloseBinding(@NonNull CardView rootView, @NonNull CustomTextView btnNo,
      @NonNull CustomTextView btnYes, @NonNull LinearLayout containerView,
      @NonNull CustomTextView line, @NonNull CustomTextView tvMessage,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.containerView = containerView;
    this.line = line;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_close, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmCloseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Here btnNo and btnYes are looked up as CustomTextView, not CustomButton as in
      // DialogConfirmBinding. The view under each id must be a CustomTextView, or the assignment
      // throws ClassCastException.
      id = R.id.btnNo;
      CustomTextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      CustomTextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.container_view;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // line is also typed CustomTextView, so the view carrying this id must be one even if it is
      // only drawn as a divider.
      id = R.id.line;
      CustomTextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_message;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CardView, or it throws ClassCastException after all
      // six lookups have passed.
      return new DialogConfirmCloseBinding((CardView) rootView, btnNo, btnYes, containerView, line,
          tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

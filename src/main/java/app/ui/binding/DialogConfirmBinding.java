package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford3000.vocabulary.builder.R;
import oxford3000.vocabulary.common.customview.CustomButton;
import oxford3000.vocabulary.common.customview.CustomTextView;

/**
 * A view binding class for the layout: dialog_confirm.xml.
 * This class holds references to the views
 * that have ids defined in the layout file.
 */
public final class DialogConfirmBinding implements ViewBinding {
  /**
   * The same CardView instance as cardView. getRoot returns this field.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Reference to the {@code btn_no} view that is a CustomButton.
   */
  @NonNull
  public final CustomButton btnNo;

  /**
   * Reference to the {@code btn_yes} view that is a CustomButton.
   */
  @NonNull
  public final CustomButton btnYes;

  /**
   * The root view of the layout, a CardView.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Reference to the {@code tv_example} view that is a CustomTextView.
   */
  @NonNull
  public final CustomTextView tvExample;

  /**
   * Reference to the {@code tv_message} view that is a CustomTextView.
   */
  @NonNull
  public final CustomTextView tvMessage;

  /**
   * btnNo and btnYes share a type, so swapping those two arguments compiles and silently swaps the
   * buttons.
   */
  private DialogConfirmBinding(@NonNull CardView rootView, @NonNull CustomButton btnNo,
      @NonNull CustomButton btnYes, @NonNull CardView cardView, @NonNull CustomTextView tvExample,
      @NonNull CustomTextView tvMessage) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.cardView = cardView;
    this.tvExample = tvExample;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_no;
      CustomButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      CustomButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // This is the root itself, not a lookup, so no id is recorded. A root that is not a CardView
      // throws ClassCastException here rather than the missing-view message.
      CardView cardView = (CardView) rootView;

      id = R.id.tv_example;
      CustomTextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_message;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // rootView is cast again here, so the first argument and cardView are the same object.
      return new DialogConfirmBinding((CardView) rootView, btnNo, btnYes, cardView, tvExample,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_filter layout in typed references so callers reach its views without id
 * lookups. Either inflate overload builds the view tree and passes it to bind. bind finds each
 * required child and reuses the CardView root as the cardView field. It returns an instance only
 * when nothing is missing and throws otherwise.
 */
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

public final class DialogFilterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomButton btnCancel;

  /**
   * Same object as the root: bind casts rootView to CardView instead of searching for a child, so
   * cardView and getRoot() always return the same view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomTextView tvOptionAZ;

  @NonNull
  public final CustomTextView tvOptionPart;

  private DialogFilterBinding(@NonNull CardView rootView, @NonNull CustomButton btnCancel,
      @NonNull CardView cardView, @NonNull CustomTextView tvOptionAZ,
      @NonNull CustomTextView tvOptionPart) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cardView = cardView;
    this.tvOptionAZ = tvOptionAZ;
    this.tvOptionPart = tvOptionPart;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the binding performs the add itself, while a non-null
    // parent still supplies layout params for the root. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing view in lookup
    // order, and that name goes into the exception message.
    missingId: {
      id = R.id.btn_cancel;
      CustomButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      CardView cardView = (CardView) rootView;

      id = R.id.tv_option_a_z;
      CustomTextView tvOptionAZ = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionAZ == null) {
        break missingId;
      }

      id = R.id.tv_option_part;
      CustomTextView tvOptionPart = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionPart == null) {
        break missingId;
      }

      return new DialogFilterBinding((CardView) rootView, btnCancel, cardView, tvOptionAZ,
          tvOptionPart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the seven required views of the dialog_result_test layout inside a
 * CardView root. bind looks them up in a fixed order, recording each id before its search. It
 * either returns a fully populated instance or throws naming the first id it could not find. The
 * inflate overloads only create the tree and delegate to bind.
 */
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

public final class DialogResultTestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as a CustomTextView, not a Button, and bound from the id btn_caculator.
   */
  @NonNull
  public final CustomTextView btnCalculator;

  @NonNull
  public final CustomTextView btnClose;

  @NonNull
  public final CustomTextView btnTryAgain;

  @NonNull
  public final LinearLayout containerView;

  /**
   * Bound from the id lable_2; the layout must use that exact id for bind to succeed.
   */
  @NonNull
  public final CustomTextView tvLabel2;

  @NonNull
  public final CustomTextView tvKeyword;

  @NonNull
  public final CustomTextView tvTestName;

  private DialogResultTestBinding(@NonNull CardView rootView,
      @NonNull CustomTextView btnCalculator, @NonNull CustomTextView btnClose,
      @NonNull CustomTextView btnTryAgain, @NonNull LinearLayout containerView,
      @NonNull CustomTextView tvLabel2, @NonNull CustomTextView tvKeyword,
      @NonNull CustomTextView tvTestName) {
    this.rootView = rootView;
    this.btnCalculator = btnCalculator;
    this.btnClose = btnClose;
    this.btnTryAgain = btnTryAgain;
    this.containerView = containerView;
    this.tvLabel2 = tvLabel2;
    this.tvKeyword = tvKeyword;
    this.tvTestName = tvTestName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResultTestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root is neither attached nor given layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResultTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_result_test, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // is invoked on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResultTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent: with both
      // btn_close and tv_keyword missing, the block breaks at btn_close and the message names only
      // that one.
      id = R.id.btn_caculator;
      CustomTextView btnCalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculator == null) {
        break missingId;
      }

      id = R.id.btn_close;
      CustomTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      CustomTextView btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.container_view;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.lable_2;
      CustomTextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      CustomTextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_test_name;
      CustomTextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      return new DialogResultTestBinding((CardView) rootView, btnCalculator, btnClose, btnTryAgain,
          containerView, tvLabel2, tvKeyword, tvTestName);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

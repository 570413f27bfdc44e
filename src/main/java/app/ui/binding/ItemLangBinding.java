/*
 * Binds the item_lang layout, a LinearLayout root holding a flag image and a name text, to typed
 * fields. inflate builds the tree and calls bind, which finds both children by id and throws a
 * NullPointerException naming the first one missing.
 */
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

public final class ItemLangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final CustomTextView tvLangName;

  private ItemLangBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFlag,
      @NonNull CustomTextView tvLangName) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.tvLangName = tvLangName;
  }

  @NonNull
  public static ItemLangBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // img_flag is checked first, so if both views are missing the message names only img_flag.
      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.tv_lang_name;
      CustomTextView tvLangName = ViewBindings.findChildViewById(rootView, id);
      if (tvLangName == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups succeed, so a root of another type fails
      // with ClassCastException.
      return new ItemLangBinding((LinearLayout) rootView, imgFlag, tvLangName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that the returned root is the item view, not parent; parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

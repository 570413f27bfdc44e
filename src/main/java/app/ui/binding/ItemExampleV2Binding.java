/*
 * Binds the item_example_v2 layout, whose root is a CardView, to typed fields. inflate builds the
 * tree and passes the root to bind. bind finds five required children by id, reuses the root
 * itself as card, and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford3000.vocabulary.builder.R;
import oxford3000.vocabulary.common.customview.CustomTextView;

public final class ItemExampleV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnSpeakExample;

  @NonNull
  public final ImageView btnTranslate;

  /**
   * The same object as rootView: bind assigns the cast root to both.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final CustomTextView tvExample;

  @NonNull
  public final CustomTextView tvExampleTranslate;

  @NonNull
  public final TextView tvNumber;

  private ItemExampleV2Binding(@NonNull CardView rootView, @NonNull ImageView btnSpeakExample,
      @NonNull ImageView btnTranslate, @NonNull CardView card, @NonNull CustomTextView tvExample,
      @NonNull CustomTextView tvExampleTranslate, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnSpeakExample = btnSpeakExample;
    this.btnTranslate = btnTranslate;
    this.card = card;
    this.tvExample = tvExample;
    this.tvExampleTranslate = tvExampleTranslate;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ItemExampleV2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_speak_example;
      ImageView btnSpeakExample = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeakExample == null) {
        break missingId;
      }

      id = R.id.btn_translate;
      ImageView btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      // The card is the root itself, so it is cast instead of searched for; a lookup below the
      // root would not return the root. There is no null check because the cast value cannot be
      // null here.
      CardView card = (CardView) rootView;

      id = R.id.tv_example;
      CustomTextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_example_translate;
      CustomTextView tvExampleTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleTranslate == null) {
        break missingId;
      }

      // Typed as plain TextView, unlike the CustomTextView example fields, so any
      // CustomTextView-only calls are not available on it.
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving one CardView referenced twice in the
      // binding.
      return new ItemExampleV2Binding((CardView) rootView, btnSpeakExample, btnTranslate, card,
          tvExample, tvExampleTranslate, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemExampleV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExampleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, layout params come from it even when not attached; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_example_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}

/*
 * Binds the fragment_webview_transalte layout to typed fields. inflate builds the tree and passes
 * its root to bind, which finds each of ten required children by id and hands them, with the root
 * cast to RelativeLayout, to the private constructor. A missing child ends the lookups at once and
 * is reported by resource name in a NullPointerException. getRoot returns that same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford3000.vocabulary.builder.R;
import oxford3000.vocabulary.common.customview.CustomTextView;

public final class FragmentWebviewTranslateBinding implements ViewBinding {
  /**
   * The same view object bind received, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adsNotice;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final CustomTextView btnReload;

  @NonNull
  public final ImageView btnReloadWeb;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final RelativeLayout navigateWeb;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, so every argument has already been checked for null. Several parameters
   * are ImageView, so the order must match the call in bind.
   */
  private FragmentWebviewTranslateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adsNotice, @NonNull ImageView btnBack, @NonNull ImageView btnClose,
      @NonNull ImageView btnNext, @NonNull CustomTextView btnReload,
      @NonNull ImageView btnReloadWeb, @NonNull LinearLayout errorView,
      @NonNull RelativeLayout navigateWeb, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.adsNotice = adsNotice;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnReload = btnReload;
    this.btnReloadWeb = btnReloadWeb;
    this.errorView = errorView;
    this.navigateWeb = navigateWeb;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static FragmentWebviewTranslateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each id is set before its lookup so that the code after the block can name the view that
      // was missing. Example: if adsNotice is found but btnBack is not, the message ends in
      // id/btnBack.
      id = R.id.adsNotice;
      TextView adsNotice = ViewBindings.findChildViewById(rootView, id);
      if (adsNotice == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnReload;
      CustomTextView btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.btnReloadWeb;
      ImageView btnReloadWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadWeb == null) {
        break missingId;
      }

      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.navigateWeb;
      RelativeLayout navigateWeb = ViewBindings.findChildViewById(rootView, id);
      if (navigateWeb == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The only snake_case id in this layout, while the field is webView; renaming either side
      // does not rename the other.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only once all ten lookups succeed, so a wrong root type shows
      // up as ClassCastException, not as a missing view.
      return new FragmentWebviewTranslateBinding((RelativeLayout) rootView, adsNotice, btnBack,
          btnClose, btnNext, btnReload, btnReloadWeb, errorView, navigateWeb, progressBar, webView);
    }
    // Reached only through a break, with id holding the first view not found; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentWebviewTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root is returned rather than parent, and parent
    // still supplies layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_webview_transalte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Narrows the return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford3000.vocabulary.builder.R;

/**
 * A view binding class for the layout: activity_search.xml.
 * This class holds references to the views
 * that have ids defined in the layout file.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout, and it has no separate public field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Reference to the {@code adsContent} view that is a FrameLayout.
   */
  @NonNull
  public final FrameLayout adsContent;

  /**
   * Reference to the {@code edt_search_input} view that is a EditText.
   */
  @NonNull
  public final EditText edtSearchInput;

  /**
   * Reference to the {@code rcv_search_result} view that is a RecyclerView.
   */
  @NonNull
  public final RecyclerView rcvSearchResult;

  /**
   * Reference to the {@code topBar} view that is a LinearLayout.
   */
  @NonNull
  public final LinearLayout topBar;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adsContent,
      @NonNull EditText edtSearchInput, @NonNull RecyclerView rcvSearchResult,
      @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.adsContent = adsContent;
    this.edtSearchInput = edtSearchInput;
    this.rcvSearchResult = rcvSearchResult;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A missing child leaves its id in id and jumps past the return to the exception below.
    missingId: {
      id = R.id.adsContent;
      FrameLayout adsContent = ViewBindings.findChildViewById(rootView, id);
      if (adsContent == null) {
        break missingId;
      }

      id = R.id.edt_search_input;
      EditText edtSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchInput == null) {
        break missingId;
      }

      id = R.id.rcv_search_result;
      RecyclerView rcvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvSearchResult == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException
      // after every lookup has passed.
      return new ActivitySearchBinding((LinearLayout) rootView, adsContent, edtSearchInput,
          rcvSearchResult, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import oxford3000.vocabulary.builder.R;

/**
 * A view binding class for the layout: activity_main.xml.
 * This class holds references to the views
 * that have ids defined in the layout file.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same DrawerLayout instance as drawerLayout. getRoot returns this field, so the two always
   * refer to one view.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Reference to the {@code app_bar_main} view that is an included layout.
   */
  @NonNull
  public final AppBarMainBinding appBarMain;

  /**
   * The root view of the layout, a DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Reference to the {@code nav_view} view that is a NavigationView.
   */
  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarMainBinding appBarMain, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The app_bar_main id marks an included layout. It is found as a plain View and handed to
      // AppBarMainBinding.bind, which checks the views inside it (and, through it, content_main).
      id = R.id.app_bar_main;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // Any exception from AppBarMainBinding.bind passes out of this method unchanged, before
      // nav_view is checked.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      // This is the root itself, not a lookup, so no id is recorded. A root that is not a
      // DrawerLayout fails here with a ClassCastException instead of the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // rootView is cast again here, so the first argument and drawerLayout end up as the same
      // object.
      return new ActivityMainBinding((DrawerLayout) rootView, binding_appBarMain, drawerLayout,
          navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

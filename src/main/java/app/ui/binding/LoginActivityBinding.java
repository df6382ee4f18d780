/*
 * Wraps the activity_login layout for the login screen. inflate creates the tree and bind checks
 * twenty-eight child ids in a fixed order, stopping at the first one that is absent. When every id
 * is present, bind returns a holder exposing fourteen of those views as public fields, with a
 * CoordinatorLayout root from getRoot. Callers either inflate through this class or hand an
 * already inflated tree to bind. Either way, the tree must contain every checked id, or
 * construction fails with a message naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton btnImei;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final CheckBox checkboxRemember;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final AutoCompleteTextView edUsername;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout layLoginActivity;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ConstraintLayout loginContainer;

  @NonNull
  public final RelativeLayout relativeLogin;

  @NonNull
  public final TextView tvChangeServer;

  @NonNull
  public final TextView tvConnectedTo;

  @NonNull
  public final TextView tvForgotPassword;

  /**
   * Receives the root twice (as rootView and as root) plus all twenty-eight checked views, but
   * stores only the root and the fourteen views that have matching public fields.
   */
  private LoginActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton btnImei, @NonNull Button btnLogin, @NonNull Button btnReset,
      @NonNull RelativeLayout cardView, @NonNull CheckBox checkboxRemember,
      @NonNull EditText edPassword, @NonNull AutoCompleteTextView edUsername,
      @NonNull ImageView imgFacebookLogo, @NonNull CoordinatorLayout root, @NonNull ImageView imgLogo,
      @NonNull ImageView imgTwitterLogo, @NonNull ImageView imgYoutubeLogo,
      @NonNull LinearLayout layLoginActivity, @NonNull LinearLayout linearLayout3,
      @NonNull ConstraintLayout loginContainer, @NonNull ConstraintLayout panelDetail,
      @NonNull LinearLayout panelSocial, @NonNull ConstraintLayout relativeLayout,
      @NonNull RelativeLayout relativeLogin, @NonNull AppCompatTextView tvAppName,
      @NonNull TextView tvChangeServer, @NonNull TextView tvConnectedTo,
      @NonNull AppCompatTextView tvContact, @NonNull AppCompatTextView tvEMail,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvSupport, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvWebsite, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnImei = btnImei;
    this.btnLogin = btnLogin;
    this.cardView = cardView;
    this.checkboxRemember = checkboxRemember;
    this.edPassword = edPassword;
    this.edUsername = edUsername;
    this.imgLogo = imgLogo;
    this.layLoginActivity = layLoginActivity;
    this.linearLayout3 = linearLayout3;
    this.loginContainer = loginContainer;
    this.relativeLogin = relativeLogin;
    this.tvChangeServer = tvChangeServer;
    this.tvConnectedTo = tvConnectedTo;
    this.tvForgotPassword = tvForgotPassword;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so its layout attributes
    // take effect only once a later addView supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params suited to parent.
    // The manual addView afterwards then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block with id still set to the failed id, so the
    // error below always reports the earliest missing view in this order and never checks the
    // later ones.
    missingId: {
      id = R.id.btnImei;
      AppCompatImageButton btnImei = ViewBindings.findChildViewById(rootView, id);
      if (btnImei == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      // The layout id card_view lands in cardView, and checkbox_remember in checkboxRemember.
      // Error messages use the id form, so a failure naming card_view points at the cardView
      // field.
      id = R.id.card_view;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkbox_remember;
      CheckBox checkboxRemember = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRemember == null) {
        break missingId;
      }

      id = R.id.edPassword;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.edUsername;
      AutoCompleteTextView edUsername = ViewBindings.findChildViewById(rootView, id);
      if (edUsername == null) {
        break missingId;
      }

      id = R.id.img_facebook_logo;
      ImageView imgFacebookLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebookLogo == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, since findChildViewById searches only
      // beneath rootView. A rootView that is not a CoordinatorLayout throws ClassCastException
      // here, after the first eight ids have passed and before the rest are checked.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_twitter_logo;
      ImageView imgTwitterLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwitterLogo == null) {
        break missingId;
      }

      id = R.id.img_youtube_logo;
      ImageView imgYoutubeLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgYoutubeLogo == null) {
        break missingId;
      }

      id = R.id.layLoginActivity;
      LinearLayout layLoginActivity = ViewBindings.findChildViewById(rootView, id);
      if (layLoginActivity == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.login_container;
      ConstraintLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.panel_detail;
      ConstraintLayout panelDetail = ViewBindings.findChildViewById(rootView, id);
      if (panelDetail == null) {
        break missingId;
      }

      // The id panel_sigvts_social is held in the local panelSocial. A failure at this step
      // reports panel_sigvts_social, not panelSocial.
      id = R.id.panel_sigvts_social;
      LinearLayout panelSocial = ViewBindings.findChildViewById(rootView, id);
      if (panelSocial == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLogin;
      RelativeLayout relativeLogin = ViewBindings.findChildViewById(rootView, id);
      if (relativeLogin == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_change_server;
      TextView tvChangeServer = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeServer == null) {
        break missingId;
      }

      id = R.id.tv_connected_to;
      TextView tvConnectedTo = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedTo == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_e_mail;
      AppCompatTextView tvEMail = ViewBindings.findChildViewById(rootView, id);
      if (tvEMail == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_website;
      AppCompatTextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The first argument and root are the same object, so the constructor gets thirty arguments:
      // that object twice plus the twenty-eight looked-up views.
      return new LoginActivityBinding((CoordinatorLayout) rootView, btnImei, btnLogin, btnReset,
          cardView, checkboxRemember, edPassword, edUsername, imgFacebookLogo, root, imgLogo,
          imgTwitterLogo, imgYoutubeLogo, layLoginActivity, linearLayout3, loginContainer,
          panelDetail, panelSocial, relativeLayout, relativeLogin, tvAppName, tvChangeServer,
          tvConnectedTo, tvContact, tvEMail, tvForgotPassword, tvSupport, tvTitle, tvWebsite,
          viewLine);
    }
    // getResourceName turns the failed id into a package:type/entry name. For example, a missing
    // tv_website yields a message ending in id/tv_website.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

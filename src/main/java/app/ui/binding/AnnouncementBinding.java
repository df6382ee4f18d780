/*
 * Inflates or wraps the lay_announcement layout and hands out typed references to its two image
 * views and two text views under a card root. Callers either call inflate, which inflates and then
 * delegates to bind, or call bind on a view they already hold; bind looks up each child by id
 * once, so later access is plain field reads with no further searching.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class AnnouncementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found under id iv_announcement_detail; the field name differs from the id, and only the id has
   * to match the layout, as with megaphoneIcon and announcementDate.
   */
  @NonNull
  public final AppCompatImageView announcementDetailIcon;

  @NonNull
  public final AppCompatImageView megaphoneIcon;

  @NonNull
  public final TextView announcementDate;

  @NonNull
  public final TextView tvAnnouncementDetail;

  private AnnouncementBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivAnnouncementDetail, @NonNull AppCompatImageView ivMegaphone,
      @NonNull TextView tvAnnouncementDate, @NonNull TextView tvAnnouncementDetail) {
    this.rootView = rootView;
    this.announcementDetailIcon = ivAnnouncementDetail;
    this.megaphoneIcon = ivMegaphone;
    this.announcementDate = tvAnnouncementDate;
    this.tvAnnouncementDetail = tvAnnouncementDetail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static AnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new view itself rather than the parent, and a
    // non-null parent still supplies its layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.lay_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.iv_announcement_detail;
      AppCompatImageView ivAnnouncementDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncementDetail == null) {
        break missingId;
      }

      id = R.id.iv_megaphone;
      AppCompatImageView ivMegaphone = ViewBindings.findChildViewById(rootView, id);
      if (ivMegaphone == null) {
        break missingId;
      }

      id = R.id.tv_announcement_date;
      TextView tvAnnouncementDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementDate == null) {
        break missingId;
      }

      id = R.id.tv_announcement_detail;
      TextView tvAnnouncementDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementDetail == null) {
        break missingId;
      }

      // The root itself must be a CardView or this cast throws ClassCastException.
      return new AnnouncementBinding((CardView) rootView, ivAnnouncementDetail, ivMegaphone,
          tvAnnouncementDate, tvAnnouncementDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

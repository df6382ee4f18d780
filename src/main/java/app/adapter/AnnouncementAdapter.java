/*
 * Renders announcement rows: a date-time line, the detail text parsed from HTML, a megaphone icon
 * tinted by priority, and an optional image loaded with Glide. The constructor registers one
 * extractor for the detail text, and findTextViews gives the base class the detail view. bindItem
 * refreshes the preferences helper from the base adapter's context on every bind, before the image
 * URL is built from that helper's base URL.
 */
package app.adapter;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import announcement.AnnouncementItem;

import com.bumptech.glide.Glide;
import com.taltator.flyinggps.vts.R;

import app.common.FlitrackPrefs;
import app.ui.binding.AnnouncementBinding;
import app.ui.BaseRecyclerAdapter;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementAdapter extends BaseRecyclerAdapter<AnnouncementItem, AnnouncementBinding> {
    public FlitrackPrefs sessionHelper;

    /**
     * Throws UninitializedPropertyAccessException while the helper is null; bindItem sets it
     * first, before reading it for the image URL.
     */
    public final FlitrackPrefs getSessionHelper() {
        FlitrackPrefs helper = this.sessionHelper;
        if (helper != null) {
            return helper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mSessionHelper");
        return null;
    }

    public final void setSessionHelper(FlitrackPrefs helper) {
        this.sessionHelper = helper;
    }

    public AnnouncementAdapter() {
        super(AnnouncementAdapter$Inflater.INSTANCE);
        addFilters(new AnnouncementAdapter$DetailExtractor());
    }

    @Override
    public ArrayList<TextView> findTextViews(AnnouncementBinding itemView) {
        TextView tvAnnouncementDetail = itemView.tvAnnouncementDetail;
        return CollectionsKt.arrayListOf(new TextView[]{tvAnnouncementDetail});
    }

    @Override
    public void bindItem(AnnouncementBinding binding, AnnouncementItem item, int position) {
        // Fetched on every bind so that getSessionHelper has a value by the time the image URL is
        // built below.
        setSessionHelper(FlitrackPrefs.get(getContext()));
        binding.announcementDate.setText(item.getDate() + " " + item.getTime());
        binding.tvAnnouncementDetail.setText(item.getDetail());
        // From API 24 the overload that takes a flags argument is used with a fixed flags value;
        // older versions fall back to the single-argument form.
        Spanned spannedHtml = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(item.getDetail(), 63) : Html.fromHtml(item.getDetail());
        binding.tvAnnouncementDetail.setText(spannedHtml);
        // Priority 1 is high, 2 medium, 3 low; anything else leaves the icon untinted
        int priority = item.getPriority();
        if (priority != 1) {
            if (priority != 2) {
                if (priority == 3) {
                    binding.megaphoneIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.announcement_priority_low));
                }
            } else {
                binding.megaphoneIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.announcement_priority_medium));
            }
        } else {
            binding.megaphoneIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.announcement_priority_high));
        }
        // Only an exactly empty URL hides the image; a null URL compares unequal to "" and takes
        // the load path.
        if (Intrinsics.areEqual(item.getImageUrl(), "")) {
            binding.announcementDetailIcon.setVisibility(View.GONE);
            return;
        }
        binding.announcementDetailIcon.setVisibility(View.VISIBLE);
        // Appends the item's relative path to the stored base URL, so base "B/" and path "a.png"
        // give "B/a.png"; a failed load shows ic_error_image.
        Glide.with(getContext()).load(Intrinsics.stringPlus(getSessionHelper().getBaseUrl(), item.getImageUrl()))
                .error(R.drawable.ic_error_image).into(binding.announcementDetailIcon);
    }
}

/*
 * Lists DriverBean entries with vehicle number, employee name, contact number and a round photo,
 * built on BaseRecyclerAdapter with a factory that inflates LayDriverInfoBinding rows. The
 * constructor reads the base URL from FlitrackPrefs and registers two text extractors. bindItem
 * fills each row, sends select taps to DriverClickListener and loads the photo through Glide.
 * DriverImageLoadListener falls back to the bundled placeholder if the download fails.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.LayDriverInfoBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.taltator.flitrack.vts.models.DriverBean;
import com.taltator.flyinggps.vts.R;

import app.common.FlitrackPrefs;

import java.util.ArrayList;

import app.ui.BaseRecyclerAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DriverAdapter extends BaseRecyclerAdapter<DriverBean, LayDriverInfoBinding> {

    private final Context context;
    private final DriverClickListener clickListener;
    /**
     * Server base URL, forced in the constructor to end with a slash before image paths are
     * appended.
     */
    private String baseUrl;

    public DriverAdapter(Context mContext, DriverClickListener clickIntegration) {
        super(DriverBindingFactory.instance);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(clickIntegration, "clickIntegration");
        context = mContext;
        clickListener = clickIntegration;
        String url = FlitrackPrefs.factory.get(mContext).getBaseUrl();
        baseUrl = url;
        // Image URLs are appended to the base URL, so it must end with a slash
        if (!Intrinsics.areEqual(String.valueOf(url.charAt(url.length() - 1)), "/")) {
            baseUrl = Intrinsics.stringPlus(baseUrl, "/");
        }
        // Registered as vehicle number first, then employee, the same order in which findTextViews
        // returns its views.
        addFilters(new DriverVehicleNoSelector(), new DriverEmployeeSelector());
    }

    /**
     * Static accessor so DriverImageLoadListener, a separate class, can reach the private context.
     */
    public static final Context getContext(DriverAdapter adapter) {
        return adapter.context;
    }

    /**
     * Reports the item at the position captured when the row was bound, not the holder's position
     * at tap time.
     */
    private static final void onDriverClick(DriverAdapter adapter, int position, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.clickListener.onDriverSelected(adapter.getItem(position));
    }

    @Override
    public ArrayList<TextView> findTextViews(LayDriverInfoBinding itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        TextView[] views = new TextView[2];
        TextView vehicleNumber = itemView.tvVehicleNumber;
        Intrinsics.checkNotNullExpressionValue(vehicleNumber, "itemView.tvVehicleNumber");
        views[0] = vehicleNumber;
        TextView driverName = itemView.tvDriverName;
        Intrinsics.checkNotNullExpressionValue(driverName, "itemView.tvDriverName");
        views[1] = driverName;
        return CollectionsKt.arrayListOf(views);
    }

    @Override
    public void bindItem(LayDriverInfoBinding binding, DriverBean item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvVehicleNumber.setText(item.getVehicleNo());
        binding.tvDriverName.setText(item.getEmployee());
        binding.tvContactNo.setText(item.getContactNo1());
        DriverAdapter adapter = this;
        binding.btnSelect.setOnClickListener(it -> onDriverClick(adapter, position, it));
        RequestBuilder builder;
        // An empty or "0" image id means no photo, so the placeholder is loaded without a network
        // request. Otherwise the id is appended to the URL, e.g. id 57 gives baseUrl +
        // "jsp/showimage.jsp?imageId=57".
        if ((!Intrinsics.areEqual(item.getImageOfEmployee(), "")) && (!Intrinsics.areEqual(item.getImageOfEmployee(), "0"))) {
            binding.progressBar.setVisibility(View.VISIBLE);
            RequestBuilder req = (RequestBuilder) ((RequestBuilder) Glide.with(context)
                    .load(baseUrl + "jsp/showimage.jsp?imageId=" + item.getImageOfEmployee())
                    .apply(RequestOptions.circleCropTransform()).centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL);
            builder = (RequestBuilder) req.listener(new DriverImageLoadListener(binding, this));
        } else {
            // INVISIBLE keeps the progress bar's space, so the row layout stays the same with or
            // without a photo.
            binding.progressBar.setVisibility(View.INVISIBLE);
            builder = (RequestBuilder) ((RequestBuilder) Glide.with(context).load(R.drawable.driver_image)
                    .apply(RequestOptions.circleCropTransform()).centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        builder.into(binding.imgDriver);
    }

    public interface DriverClickListener {
        void onDriverSelected(DriverBean driver);
    }
}

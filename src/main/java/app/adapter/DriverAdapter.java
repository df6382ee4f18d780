package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.LayDriverInfoBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.taltator.flitrack.vts.models.DriverBean;
import com.taltator.flyinggps.vts.R;

import app.common.FlitrackPrefs;

import java.util.ArrayList;

import app.ui.BaseRecyclerAdapter;

public final class DriverAdapter extends BaseRecyclerAdapter<DriverBean, LayDriverInfoBinding> {

    private final Context context;
    private final DriverClickListener clickListener;
    private String baseUrl;

    public DriverAdapter(Context mContext, DriverClickListener clickIntegration) {
        super(DriverBindingFactory.instance);
        ib.k_2.e(mContext, "mContext");
        ib.k_2.e(clickIntegration, "clickIntegration");
        context = mContext;
        clickListener = clickIntegration;
        String url = FlitrackPrefs.factory.getInstance(mContext).getBaseUrl();
        baseUrl = url;
        // Image URLs are appended to the base URL, so it must end with a slash
        if (!ib.k_2.a(String.valueOf(url.charAt(url.length() - 1)), "/")) {
            baseUrl = ib.k_2.l(baseUrl, "/");
        }
        addFilters(new DriverVehicleNoSelector(), new DriverEmployeeSelector());
    }

    public static final Context getContext(DriverAdapter adapter) {
        return adapter.context;
    }

    private static final void onDriverClick(DriverAdapter adapter, int position, View it) {
        ib.k_2.e(adapter, "this$0");
        adapter.clickListener.onDriverSelected(adapter.getItem(position));
    }

    @Override
    public ArrayList<TextView> findTextViews(LayDriverInfoBinding itemView) {
        ib.k_2.e(itemView, "itemView");
        TextView[] views = new TextView[2];
        TextView vehicleNumber = itemView.tvVehicleNumber;
        ib.k_2.d(vehicleNumber, "itemView.tvVehicleNumber");
        views[0] = vehicleNumber;
        TextView driverName = itemView.tvDriverName;
        ib.k_2.d(driverName, "itemView.tvDriverName");
        views[1] = driverName;
        return xa.j_2.c(views);
    }

    @Override
    public void bindItem(LayDriverInfoBinding binding, DriverBean item, int position) {
        ib.k_2.e(binding, "binding");
        ib.k_2.e(item, "item");
        binding.tvVehicleNumber.setText(item.getVehicleNo());
        binding.tvDriverName.setText(item.getEmployee());
        binding.tvContactNo.setText(item.getContactNo1());
        DriverAdapter adapter = this;
        binding.btnSelect.setOnClickListener(it -> onDriverClick(adapter, position, it));
        RequestBuilder builder;
        if ((!ib.k_2.a(item.getImageOfEmployee(), "")) && (!ib.k_2.a(item.getImageOfEmployee(), "0"))) {
            binding.progressBar.setVisibility(View.VISIBLE);
            RequestBuilder req = (RequestBuilder) ((RequestBuilder) Glide.with(context)
                    .load(baseUrl + "jsp/showimage.jsp?imageId=" + item.getImageOfEmployee())
                    .c(g2.f_2.o0()).e()).j(q1.j_2.a);
            builder = (RequestBuilder) req.B0(new DriverImageLoadListener(binding, this));
        } else {
            binding.progressBar.setVisibility(View.INVISIBLE);
            builder = (RequestBuilder) ((RequestBuilder) Glide.with(context).load(R.drawable.driver_image)
                    .c(g2.f_2.o0()).e()).j(q1.j_2.a);
        }
        builder.into(binding.imgDriver);
    }

    public interface DriverClickListener {
        void onDriverSelected(DriverBean driver);
    }
}

package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.ui.binding.LayDriverInfoBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.taltator.flyinggps.vts.R;

import g2.e_2;

import q1.q_2;

public final class DriverImageLoadListener implements e_2<Drawable> {

    final LayDriverInfoBinding binding;
    final DriverAdapter adapter;

    DriverImageLoadListener(LayDriverInfoBinding binding, DriverAdapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public boolean a(q_2 e, Object model, h2.h_2<Drawable> target, boolean isFirstResource) {
        ib.k_2.e(model, "model");
        ib.k_2.e(target, "target");
        binding.progressBar.setVisibility(View.INVISIBLE);
        ((RequestBuilder) ((RequestBuilder) Glide.with(DriverAdapter.getContext(adapter))
                .load(R.drawable.driver_image)
                .c(g2.f_2.o0())
                .e())
                .j(q1.j_2.a))
                .into(binding.imgDriver);
        return false;
    }

    @Override
    public boolean b(Drawable drawable, Object model, h2.h_2<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ib.k_2.e(model, "model");
        ib.k_2.e(target, "target");
        ib.k_2.e(dataSource, "dataSource");
        binding.progressBar.setVisibility(View.INVISIBLE);
        return false;
    }
}

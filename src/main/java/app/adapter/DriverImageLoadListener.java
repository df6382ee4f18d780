/*
 * Glide listener for a driver row's photo. Either outcome hides the row's progress bar, and a
 * failed load queues a circle-cropped bundled default image into the same view. Both callbacks
 * return false, so Glide still updates the target itself. The adapter supplies the context for the
 * fallback request.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.ui.binding.LayDriverInfoBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.taltator.flyinggps.vts.R;


import kotlin.jvm.internal.Intrinsics;

public final class DriverImageLoadListener implements RequestListener<Drawable> {

    final LayDriverInfoBinding binding;
    final DriverAdapter adapter;

    /**
     * Both references are kept for the listener's lifetime and are used inside Glide callbacks.
     */
    DriverImageLoadListener(LayDriverInfoBinding binding, DriverAdapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Fails fast if Glide passes a null model or target, before any view is touched.
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        binding.progressBar.setVisibility(View.INVISIBLE);
        // Glide starts no load from inside its own callback: the default photo is loaded once this one has ended
        binding.imgDriver.post(() ->
                ((RequestBuilder) ((RequestBuilder) Glide.with(DriverAdapter.getContext(adapter))
                        .load(R.drawable.driver_image)
                        .apply(RequestOptions.circleCropTransform())
                        .centerCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(binding.imgDriver));
        // False lets Glide handle the failed target as usual, and the posted fallback load runs
        // afterwards.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // Hidden on success too, so the spinner never outlasts a finished load.
        binding.progressBar.setVisibility(View.INVISIBLE);
        return false;
    }
}

/*
 * Lists phone-number strings. Tapping a row opens the dialer with that number filled in through an
 * ACTION_DIAL intent, which shows the number without placing the call.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.binding.DriverBinding2;

import app.ui.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberAdapter extends BaseRecyclerAdapter<String, DriverBinding2> {

    private final Context context;

    public PhoneNumberAdapter(Context context) {
        super(PhoneBindingFactory.instance);
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
    }

    /**
     * Builds a tel: URI from the raw string, e.g. "12345" becomes "tel:12345".
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an Activity.
     */
    private static final void dialNumber(String item, PhoneNumberAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse(Intrinsics.stringPlus("tel:", item)));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }

    @Override
    public void bindItem(DriverBinding2 binding, String item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvDriverNo.setText(item);
        PhoneNumberAdapter adapter = this;
        // Set again on each bind, so the listener always dials the number of the row's current
        // item.
        binding.getRoot().setOnClickListener(view -> dialNumber(item, adapter, view));
    }
}

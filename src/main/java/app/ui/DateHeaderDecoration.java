/*
 * Draws a per-date summary header over RecyclerView rows, using one header view that is inflated
 * on the first draw and then reused. For each visible child, onDrawOver fills the header with the
 * section title and up to four summary strings taken from the callback. It then draws the header
 * above that child when the title differs from the last drawn one, or when the callback marks the
 * row as a section start. getItemOffsets reserves headerMargin above section-start rows so the
 * drawn header has space.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taltator.flyinggps.vts.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DateHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Queried with adapter positions. The strings from getSectionItems fill the trip, distance,
     * duration and alerts fields, in that order.
     */
    public interface SectionCallback {
        ArrayList<String> getSectionItems(int position);

        boolean isSectionStart(int position);

        String getSectionTitle(int position);
    }

    private final SectionCallback callback;
    /**
     * Pixels that getItemOffsets reserves above every section-start row.
     */
    private final int headerMargin;
    private final int layoutResId;
    /**
     * When true, a header is clamped so it never starts above the list's top edge.
     */
    private final boolean pushHeaderUp;
    private AppCompatTextView alertsText;
    private AppCompatTextView dateText;
    private AppCompatTextView distanceText;
    private AppCompatTextView durationText;
    private View headerView;
    private AppCompatTextView tripText;

    public DateHeaderDecoration(int layoutResId, int headerMargin, boolean pushHeaderUp, SectionCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "mSectionCallback");
        this.layoutResId = layoutResId;
        this.headerMargin = headerMargin;
        this.pushHeaderUp = pushHeaderUp;
        this.callback = callback;
    }

    private final void drawHeader(Canvas c, View child, View headerView) {
        c.save();
        // Aligns the header's bottom with the child's top. For a child top of 30 and a header
        // height of 80, pushHeaderUp gives max(0, -50) = 0, so the header sits at the top edge.
        // Without it the offset is -50 and the header is partly cut off. save and restore keep the
        // translation from affecting later drawing.
        c.translate(0.0f, this.pushHeaderUp ? Math.max(0, child.getTop() - headerView.getHeight()) : child.getTop() - headerView.getHeight());
        headerView.draw(c);
        c.restore();
    }

    private final void layoutHeader(View view, ViewGroup parent) {
        // The header is never added to the parent, so it is measured by hand against the parent's
        // width and height less padding, using its own layout params.
        view.measure(ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), 1073741824), parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width), ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(parent.getHeight(), 0), parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height));
        // The header is laid out at the origin, and drawHeader moves it by translating the canvas.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        // A view that is being removed can report RecyclerView.NO_POSITION (-1), and the callback
        // receives that value unchanged.
        if (this.callback.isSectionStart(parent.getChildAdapterPosition(view))) {
            outRect.top = this.headerMargin;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.onDrawOver(c, parent, state);
        // Inflated once and shared by every header. A field whose id is missing from the layout
        // stays null, and its setText is skipped.
        if (this.headerView == null) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(this.layoutResId, parent, false);
            this.headerView = inflate;
            this.dateText = inflate == null ? null : (AppCompatTextView) inflate.findViewById(R.id.tvDate);
            View view = this.headerView;
            this.tripText = view == null ? null : (AppCompatTextView) view.findViewById(R.id.tvSingleDateTotalTrip);
            View view2 = this.headerView;
            this.distanceText = view2 == null ? null : (AppCompatTextView) view2.findViewById(R.id.tvSingleDateTotalDistance);
            View view3 = this.headerView;
            this.durationText = view3 == null ? null : (AppCompatTextView) view3.findViewById(R.id.tvSingleDateTotalDuration);
            View view4 = this.headerView;
            this.alertsText = view4 != null ? (AppCompatTextView) view4.findViewById(R.id.tvSingleDateTotalAlerts) : null;
            layoutHeader(this.headerView, parent);
        }
        int childCount = parent.getChildCount();
        // Title of the last header drawn in this pass. Each child's title is compared with it to
        // skip repeats.
        String previousHeader = "";
        for (int layoutPos = 0; layoutPos < childCount; layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int adapterPos = parent.getChildAdapterPosition(child);
            String title = this.callback.getSectionTitle(adapterPos);
            // Texts are set before the draw decision, so the shared header carries this child's
            // values whenever it is drawn for this child.
            TextView textView = this.dateText;
            if (textView != null) {
                textView.setText(title);
            }
            int index = 0;
            for (String it : this.callback.getSectionItems(adapterPos)) {
                int nextIndex = index + 1;
                TextView textView2 = null;
                // Guards against the counter wrapping negative after overflow.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // The entry's index picks the field: 0 is trip, 1 distance, 2 duration and 3
                // alerts. Entries past the fourth are ignored.
                if (index == 0) {
                    textView2 = this.tripText;
                } else if (index != 1) {
                    if (index != 2) {
                        if (index == 3) {
                            textView2 = this.alertsText;
                        }
                    } else {
                        textView2 = this.durationText;
                    }
                } else {
                    textView2 = this.distanceText;
                }
                if (textView2 != null) {
                    textView2.setText(it);
                }
                index = nextIndex;
            }
            // Skips a child that repeats the previous title and does not start a section. For
            // titles A, A, B over three visible rows, where row two is not a section start,
            // headers are drawn above rows one and three only.
            if (Intrinsics.areEqual(previousHeader, title) && !this.callback.isSectionStart(adapterPos)) {
                continue;
            } else {
                View view5 = this.headerView;
                Intrinsics.checkNotNullExpressionValue(child, "child");
                drawHeader(c, child, view5);
                previousHeader = title;
            }
        }
    }
}

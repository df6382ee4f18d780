/*
 * Draws a single-line section header over RecyclerView rows from a fixed layout, inflating one
 * header view on the first draw and reusing it after that. getItemOffsets reserves headerHeight
 * above the rows the callback flags. onDrawOver draws the header above each visible child whose
 * title differs from the last drawn one, or whose row the callback flags.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taltator.flyinggps.vts.R;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private final HeaderCallback callback;
    private final boolean pushHeaderUp;
    /**
     * Pixels reserved above each header-position row.
     */
    private final int headerHeight;
    /**
     * Fixed to the trip-detail sticky header layout in the constructor.
     */
    private int layoutResId;
    private AppCompatTextView headerText;
    private View headerView;

    public StickyHeaderDecoration(int headerHeight, boolean pushHeaderUp, HeaderCallback callback) {
        this.headerHeight = headerHeight;
        this.pushHeaderUp = pushHeaderUp;
        this.callback = callback;
        this.layoutResId = R.layout.lay_sticky_header_trip_detail;
    }

    public interface HeaderCallback {
        boolean isHeaderPosition(int position);

        CharSequence getHeaderTitle(int position);
    }

    private void drawHeader(Canvas c, View child, View headerView) {
        c.save();
        // Aligns the header's bottom with the child's top. For a child top of 20 and a header
        // height of 60 the offset is -40, or 0 when pushHeaderUp clamps it.
        c.translate(0, pushHeaderUp ? Math.max(0, child.getTop() - headerView.getHeight()) : child.getTop() - headerView.getHeight());
        headerView.draw(c);
        c.restore();
    }

    private void layoutHeader(View headerView, ViewGroup parent) {
        // The width spec is the exact parent width adjusted for padding and layout params. The
        // height is left unspecified so the header takes its content height.
        headerView.measure(
                ViewGroup.getChildMeasureSpec(
                        View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                        parent.getPaddingLeft() + parent.getPaddingRight(),
                        headerView.getLayoutParams().width
                ),
                ViewGroup.getChildMeasureSpec(
                        View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED),
                        parent.getPaddingTop() + parent.getPaddingBottom(),
                        headerView.getLayoutParams().height
                )
        );
        // The header is laid out at the origin, and drawing places it by translating the canvas.
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (callback.isHeaderPosition(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (headerView == null) {
            headerView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            headerText = headerView.findViewById(R.id.list_item_section_text);
            // Measured once here, so later passes reuse the same size.
            layoutHeader(headerView, parent);
        }
        CharSequence previousHeader = "";
        for (int index = 0; index < parent.getChildCount(); index++) {
            View child = parent.getChildAt(index);
            int position = parent.getChildAdapterPosition(child);
            CharSequence title = callback.getHeaderTitle(position);
            // The title is set before the draw decision, so the header shows this child's title
            // when it is drawn for this child.
            headerText.setText(title);
            // For titles A, A, B over three visible rows with no flagged rows, headers are drawn
            // above rows one and three.
            if (!previousHeader.equals(title) || callback.isHeaderPosition(position)) {
                drawHeader(c, child, headerView);
                previousHeader = title;
            }
        }
    }
}

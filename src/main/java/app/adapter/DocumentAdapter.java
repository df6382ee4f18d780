/*
 * Shows a list of attachment items in a RecyclerView, each row with a title, a thumbnail or
 * document icon, and select, open and full-screen actions. setDocuments and updateDocuments swap
 * in a new list reference and tell the RecyclerView what changed. onCreateViewHolder inflates a
 * DocumentBinding for each row, and onBindViewHolder hands off to the holder's bind, which reads
 * the item at the holder's adapter position. A tap on the row starts FullScreenImageActivity, the
 * open icon passes the file path to MapSettings, and the select icon reports the item and position
 * through the optional onDocumentClick callback.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DocumentBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.taltator.flitrack.vts.main.gpsdevice.FullScreenImageActivity;
import com.taltator.flyinggps.vts.R;

import app.common.AppConfig;
import app.common.MapSettings;

import java.io.File;
import java.util.ArrayList;

import com.taltator.flitrack.vts.roomdatabase.attachement.AttachmentItem;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, assigned by reference in both setters rather than copied, so the caller's list
     * object is the one the adapter reads.
     */
    private ArrayList<AttachmentItem> documents;
    private final Context context;
    private final DownloadDocumentListener downloadListener;
    /**
     * Optional select callback that takes the item and its adapter position; while it is null,
     * select taps do nothing.
     */
    private Function2<? super AttachmentItem, ? super Integer, Unit> onDocumentClick;

    public DocumentAdapter(Context context, DownloadDocumentListener downloadDocumentListener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(downloadDocumentListener, "downloadDocumentListener");
        this.context = context;
        this.downloadListener = downloadDocumentListener;
        documents = new ArrayList<>();
    }

    /**
     * Redraws every row, because notifyDataSetChanged carries no detail about which items changed.
     */
    public final void setDocuments(ArrayList<AttachmentItem> documents) {
        Intrinsics.checkNotNullParameter(documents, "documents");
        this.documents = documents;
        notifyDataSetChanged();
    }

    public final Context getContext() {
        return context;
    }

    public final Function2<AttachmentItem, Integer, Unit> getOnDocumentClick() {
        return (Function2<AttachmentItem, Integer, Unit>) onDocumentClick;
    }

    public final void setOnDocumentClick(Function2<? super AttachmentItem, ? super Integer, Unit> listener) {
        this.onDocumentClick = listener;
    }

    /**
     * Reports exactly one removal at position, so the new list must be the old one minus that
     * single item; for example, an old list of 5 with index 2 removed must give a new list of 4,
     * or the RecyclerView's count and getItemCount disagree.
     */
    public final void updateDocuments(ArrayList<AttachmentItem> documents, int position) {
        Intrinsics.checkNotNullParameter(documents, "documents");
        this.documents = documents;
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((DocumentViewHolder) holder).bind();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because the RecyclerView adds row views to itself.
        DocumentBinding binding = DocumentBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026nt.context),parent,false)");
        return new DocumentViewHolder(binding);
    }

    /**
     * Interface with no methods; the constructor requires an instance and keeps it in
     * downloadListener.
     */
    public interface DownloadDocumentListener {
    }

    /**
     * Inner class, so it reads the enclosing adapter's documents list and context directly.
     */
    public final class DocumentViewHolder extends RecyclerView.ViewHolder {

        private final DocumentBinding binding;

        public DocumentViewHolder(DocumentBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(DocumentAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final DocumentBinding getBinding() {
            return binding;
        }

        /**
         * Reads onDocumentClick at tap time, so a callback set after the row was bound is still
         * used. Nothing is invoked when no callback is set or the holder has no valid adapter
         * position, as happens while the row is being removed.
         */
        private static final void onSelectClick(DocumentAdapter adapter, AttachmentItem attachment,
                                                DocumentViewHolder holder, View it) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(attachment, "$document");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            Function2<AttachmentItem, Integer, Unit> listener = adapter.getOnDocumentClick();
            if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) listener.invoke(attachment, holder.getAdapterPosition());
        }

        /**
         * Puts the attachment and the adapter position at tap time under the AppConfig keys.
         * putExtra accepts the AttachmentItem only through its Parcelable or Serializable
         * overload.
         */
        private static final void openFullScreen(DocumentAdapter adapter, AttachmentItem attachment,
                                                 DocumentViewHolder holder, View it) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(attachment, "$document");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            Context context = adapter.getContext();
            Intent intent = new Intent(adapter.getContext(), FullScreenImageActivity.class);
            AppConfig appConfig = AppConfig.INSTANCE;
            context.startActivity(intent
                    .putExtra(appConfig.getAttachmentKey(), attachment)
                    .putExtra(appConfig.getPositionKey(), holder.getAdapterPosition()));
        }

        /**
         * Opens the path captured when the row was bound, using the adapter's context.
         */
        private static final void openFile(DocumentAdapter adapter, String attachmentPath, View it) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(attachmentPath, "$attachmentPath");
            MapSettings.Companion.openDocument(adapter.getContext(), attachmentPath);
        }

        /**
         * Expects the holder's adapter position to be valid at call time, since it is used
         * directly as the index into documents.
         */
        public final void bind() {
            Object document = documents.get(getAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(document, "alDocument[adapterPosition]");
            AttachmentItem attachment = (AttachmentItem) document;
            binding.title.setText(attachment.getDocumentName());
            // The open icon shows only for items already downloaded; GONE removes it from the
            // layout.
            if (attachment.isDownloaded()) binding.openIcon.setVisibility(View.VISIBLE);
            else binding.openIcon.setVisibility(View.GONE);
            // Captured once and reused as the Glide model and by the open-icon click.
            String filePath = attachment.getPath();
            // Files with the document extension get an icon instead of an image thumbnail
            if (StringsKt.equals(
                    FilesKt.getExtension(new File(attachment.getPath())),
                    AppConfig.INSTANCE.getDocumentExtension(), true)) {
                // Overwrites the item's download status on every bind: 1 here, 0 in the image
                // branch. The extension comparison ignores case, so an upper-case file extension
                // still matches.
                attachment.setDownloadStatus(1);
                // INVISIBLE rather than GONE, so the thumbnail keeps its space next to the
                // document icon.
                binding.thumbnail.setVisibility(View.INVISIBLE);
                binding.downloadedIcon.setVisibility(View.VISIBLE);
            } else {
                attachment.setDownloadStatus(0);
                binding.thumbnail.setVisibility(View.VISIBLE);
                binding.downloadedIcon.setVisibility(View.GONE);
                // Stays visible until one of the listener callbacks below hides it.
                binding.progress.setVisibility(View.VISIBLE);
                // Both callbacks return false, so Glide still puts the image or the error drawable
                // into the thumbnail itself. The ObjectKey built from the current time gives each
                // bind a distinct cache key, so a thumbnail cached by an earlier bind is never
                // matched and the file is loaded again.
                RequestBuilder builder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(DocumentAdapter.this.getContext()).load(filePath)
                        .error(R.drawable.ic_error_image))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                                binding.progress.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                binding.progress.setVisibility(View.GONE);
                                return false;
                            }
                        }))
                        .signature(new ObjectKey(System.currentTimeMillis()));
                ((RequestBuilder) builder.centerCrop()).into(binding.thumbnail);
            }
            // Listeners are set again on each bind, replacing those left from the row's previous
            // item; each lambda captures this bind's attachment and path.
            ImageView selectView = binding.selectIcon;
            DocumentAdapter adapter = DocumentAdapter.this;
            DocumentViewHolder holder = this;
            selectView.setOnClickListener(it -> onSelectClick(adapter, attachment, holder, it));
            ViewGroup root = binding.getRoot();
            DocumentAdapter adapter2 = DocumentAdapter.this;
            root.setOnClickListener(it -> openFullScreen(adapter2, attachment, holder, it));
            ImageView openView = binding.openIcon;
            DocumentAdapter adapter3 = DocumentAdapter.this;
            openView.setOnClickListener(it -> openFile(adapter3, filePath, it));
        }
    }
}

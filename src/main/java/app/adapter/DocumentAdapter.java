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
import com.taltator.flitrack.vts.main.gpsdevice.FullScreenImageActivity;
import com.taltator.flyinggps.vts.R;

import app.common.AppConfig;
import common.AppUtils;

import g2.e_2;

import java.io.File;
import java.util.ArrayList;

import model.AttachmentItem;

import wa.t_2;

public final class DocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AttachmentItem> documents;
    private final Context context;
    private final DownloadDocumentListener downloadListener;
    private hb.p_2<? super AttachmentItem, ? super Integer, t_2> onDocumentClick;

    public DocumentAdapter(Context context, DownloadDocumentListener downloadDocumentListener) {
        super();
        ib.k_2.e(context, "context");
        ib.k_2.e(downloadDocumentListener, "downloadDocumentListener");
        this.context = context;
        this.downloadListener = downloadDocumentListener;
        documents = new ArrayList<>();
    }

    public final void setDocuments(ArrayList<AttachmentItem> documents) {
        ib.k_2.e(documents, "documents");
        this.documents = documents;
        notifyDataSetChanged();
    }

    public final Context getContext() {
        return context;
    }

    public final hb.p_2<AttachmentItem, Integer, t_2> getOnDocumentClick() {
        return (hb.p_2<AttachmentItem, Integer, t_2>) onDocumentClick;
    }

    public final void setOnDocumentClick(hb.p_2<? super AttachmentItem, ? super Integer, t_2> listener) {
        this.onDocumentClick = listener;
    }

    public final void updateDocuments(ArrayList<AttachmentItem> documents, int position) {
        ib.k_2.e(documents, "documents");
        this.documents = documents;
        p(position);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ib.k_2.e(holder, "holder");
        ((DocumentViewHolder) holder).bind();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ib.k_2.e(parent, "parent");
        DocumentBinding binding = DocumentBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        ib.k_2.d(binding, "inflate(LayoutInflater.f\u2026nt.context),parent,false)");
        return new DocumentViewHolder(binding);
    }

    public interface DownloadDocumentListener {
    }

    public final class DocumentViewHolder extends RecyclerView.ViewHolder {

        private final DocumentBinding binding;

        public DocumentViewHolder(DocumentBinding binding) {
            super(binding.getRoot());
            ib.k_2.e(DocumentAdapter.this, "this$0");
            ib.k_2.e(binding, "binding");
            this.binding = binding;
        }

        public final DocumentBinding getBinding() {
            return binding;
        }

        private static final void onSelectClick(DocumentAdapter adapter, AttachmentItem attachment,
                                                DocumentViewHolder holder, View it) {
            ib.k_2.e(adapter, "this$0");
            ib.k_2.e(attachment, "$document");
            ib.k_2.e(holder, "this$1");
            hb.p_2<AttachmentItem, Integer, t_2> listener = adapter.getOnDocumentClick();
            if (listener != null) listener.i(attachment, holder.getAdapterPosition());
        }

        private static final void openFullScreen(DocumentAdapter adapter, AttachmentItem attachment,
                                                 DocumentViewHolder holder, View it) {
            ib.k_2.e(adapter, "this$0");
            ib.k_2.e(attachment, "$document");
            ib.k_2.e(holder, "this$1");
            Context context = adapter.getContext();
            Intent intent = new Intent(adapter.getContext(), FullScreenImageActivity.class);
            AppConfig appConfig = AppConfig.instance;
            context.startActivity(intent
                    .putExtra(appConfig.getDocumentKey(), attachment)
                    .putExtra(appConfig.getPositionKey(), holder.getAdapterPosition()));
        }

        private static final void openFile(DocumentAdapter adapter, String attachmentPath, View it) {
            ib.k_2.e(adapter, "this$0");
            ib.k_2.e(attachmentPath, "$attachmentPath");
            AppUtils.Companion.openDocument(adapter.getContext(), attachmentPath);
        }

        public final void bind() {
            Object document = documents.get(getAdapterPosition());
            ib.k_2.d(document, "alDocument[adapterPosition]");
            AttachmentItem attachment = (AttachmentItem) document;
            binding.title.setText(attachment.getTitle());
            if (attachment.isDownloaded()) binding.openIcon.setVisibility(View.VISIBLE);
            else binding.openIcon.setVisibility(View.GONE);
            String filePath = attachment.getFilePath();
            // Files with the document extension get an icon instead of an image thumbnail
            if (qb.h_2.q(
                    fb.c_2.a(new File(attachment.getFilePath())),
                    AppConfig.instance.getDocumentExtension(), true)) {
                attachment.setDownloadStatus(1);
                binding.thumbnail.setVisibility(View.INVISIBLE);
                binding.downloadedIcon.setVisibility(View.VISIBLE);
            } else {
                attachment.setDownloadStatus(0);
                binding.thumbnail.setVisibility(View.VISIBLE);
                binding.downloadedIcon.setVisibility(View.GONE);
                binding.progress.setVisibility(View.VISIBLE);
                RequestBuilder builder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(DocumentAdapter.this.getContext()).load(filePath)
                        .m(R.drawable.ic_error_image))
                        .B0(new e_2<Drawable>() {
                            @Override
                            public boolean a(q1.q_2 exception, Object model, h2.h_2<Drawable> target, boolean isFirstResource) {
                                binding.progress.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean b(Drawable drawable, Object model, h2.h_2<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                binding.progress.setVisibility(View.GONE);
                                return false;
                            }
                        }))
                        .g0(new j2.d_2(System.currentTimeMillis()));
                ((RequestBuilder) builder.e()).into(binding.thumbnail);
            }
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

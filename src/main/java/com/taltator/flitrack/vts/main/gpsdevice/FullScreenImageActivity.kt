/*
 * Shows one attachment full screen with its issue and expiry dates and offers a way back to the
 * document list. The attachment and its list position come in as intent extras. For type 0, Glide
 * fetches the image into the image view while a progress bar shows; for other types the separate
 * container is made visible instead. The document button closes this screen and opens
 * ObjectDocumentDialogActivity with the same position.
 */
package com.taltator.flitrack.vts.main.gpsdevice

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import app.common.AppConfig
import app.ui.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import app.ui.binding.ActivityFullScreenImageBinding
import com.taltator.flitrack.vts.roomdatabase.attachement.AttachmentItem
import com.taltator.flyinggps.vts.R

class FullScreenImageActivity : BaseActivity<ActivityFullScreenImageBinding>(ActivityFullScreenImageBinding::inflate) {
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to -1 when the caller gave no position, and is passed on unchanged to the
        // document screen.
        val position = intent.getIntExtra(AppConfig.positionKey, -1)
        val item = intent.getSerializableExtra(AppConfig.attachmentKey) as AttachmentItem
        if (item.type == 0) {
            binding.imageContainer.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            val path = item.path
            val imageUrl = (if (item.isSync) item.path else path)
            Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .signature(ObjectKey(System.currentTimeMillis()))
                .fitCenter()
                .error(R.drawable.ic_error_image)
                .listener(object : RequestListener<Bitmap?> {
                    // Both listener callbacks only hide the progress bar and return false, so
                    // Glide still puts the error drawable or the bitmap into the view itself.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.progressBar.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.progressBar.visibility = View.GONE
                        return false
                    }
                })
                .into(binding.imageView)
        } else {
            binding.imageContainer.visibility = View.VISIBLE
        }
        // An empty issue date shows as "--", while the expiry date is shown as given.
        binding.issueDateText.text =
            "Issue Date: " + (if (item.issueDate == "") "--" else item.issueDate)
        binding.expireDateText.text = "Expire Date: " + item.expireDate
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.documentButton.setOnClickListener {
            // Finishing first takes this screen off the back stack, so pressing back on the
            // document screen does not return here.
            finish()
            startActivity(
                Intent(this, ObjectDocumentDialogActivity::class.java).putExtra(
                    AppConfig.positionKey, position
                )
            )
        }
    }
}

package com.taltator.flitrack.vts.main.gpsdevice

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DocumentAdapter
import app.common.AppConfig
import app.ui.BaseActivity
import app.ui.binding.ObjectDocumentBinding
import com.taltator.flitrack.vts.roomdatabase.attachement.AttachmentItem
import com.taltator.flyinggps.vts.R

/**
 * The documents of the GPS device being edited (AppConfig's attachments, which EditGpsDevice saves with the device).
 * A document taken off the list is only marked; saving the device deletes it on the server.
 */
class ObjectDocumentActivity : BaseActivity<ObjectDocumentBinding>(ObjectDocumentBinding::inflate),
    DocumentAdapter.DownloadDocumentListener {

    private lateinit var adapter: DocumentAdapter
    private var vehicleId = 0
    private var companyId = 0

    // The documents shown: those not marked for deletion, in AppConfig's order (FullScreenImageActivity's position)
    private val documents = ArrayList<AttachmentItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        enableHomeUp()
        setActionBarSubtitle(getString(R.string.documents))
        vehicleId = intent.getIntExtra("vehicleId", 0)
        companyId = intent.getIntExtra("companyId", 0)

        adapter = DocumentAdapter(this, this)
        adapter.setOnDocumentClick { item, position -> removeDocument(item, position) }
        binding.documentList.layoutManager = LinearLayoutManager(this)
        binding.documentList.adapter = adapter

        binding.addButton.setOnClickListener {
            startActivity(
                Intent(this, ObjectDocumentDialogActivity::class.java)
                    .putExtra("vehicleId", vehicleId)
                    .putExtra("companyId", companyId)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        documents.clear()
        documents.addAll(AppConfig.getAttachments().filter { !it.isSelected })
        adapter.setDocuments(documents)
    }

    private fun removeDocument(item: AttachmentItem, position: Int) {
        item.isSelected = true
        documents.removeAt(position)
        adapter.updateDocuments(documents, position)
    }
}

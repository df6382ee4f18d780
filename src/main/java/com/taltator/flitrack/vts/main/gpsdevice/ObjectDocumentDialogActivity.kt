/*
 * onCreate works out which document, if any, is being replaced, fills the type spinner from
 * prefs.documentTypes and prefills the form from that document; the pickers then fill the two date
 * fields and selectedFile. uploadDocument sends everything as one multipart request on the IO
 * dispatcher and, back on the main thread, appends the server's item to AppConfig's attachment
 * list and hides the replaced one through isSelected. Nothing joins that list until an upload
 * succeeds, so cancelling or a failed upload leaves it as it was.
 */
package com.taltator.flitrack.vts.main.gpsdevice

import android.app.DatePickerDialog
import android.os.Bundle
import android.webkit.MimeTypeMap
import android.widget.TextView
import app.adapter.AddDeviceSpinnerAdapter2
import app.common.AppConfig
import app.common.DateFormatter
import app.data.ImagePickerActivity
import app.ui.binding.ObjectDocumentDialogBinding
import com.google.gson.Gson
import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem
import com.taltator.flitrack.vts.roomdatabase.attachement.AttachmentItem
import com.taltator.flyinggps.vts.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.Calendar
import java.util.Locale

/**
 * Adds a document (an image or a pdf) to a vehicle: its type, name, issue and expiry dates and the file, uploaded
 * with uploadMiniImage. Opened from ObjectDocumentActivity (vehicleId, companyId) to add one, or from
 * FullScreenImageActivity with the position of a shown document, whose new version then replaces it.
 */
class ObjectDocumentDialogActivity :
    ImagePickerActivity<ObjectDocumentDialogBinding>(ObjectDocumentDialogBinding::inflate) {

    private lateinit var typeAdapter: AddDeviceSpinnerAdapter2
    /**
     * Null when adding; set only when the starting position points at a shown document.
     */
    private var replaced: AttachmentItem? = null
    private var vehicleId = 0
    private var companyId = 0
    private var selectedFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra the position is -1 and getOrNull gives null, so the screen adds a new
        // document. The list is filtered just as ObjectDocumentActivity filters its own, so
        // position 1 over [A marked, B, C] picks C.
        val position = intent.getIntExtra(AppConfig.positionKey, -1)
        replaced = AppConfig.getAttachments().filter { !it.isSelected }.getOrNull(position)
        // Ids passed in the intent win; otherwise they come from the replaced document, and 0 when
        // there is none.
        vehicleId = intent.getIntExtra("vehicleId", replaced?.vehicleId ?: 0)
        companyId = intent.getIntExtra("companyId", replaced?.companyId ?: 0)

        // the document types EditGpsDevice fetched before opening the documents
        val types = ArrayList<AddDeviceSpinnerItem>()
        prefs.documentTypes?.forEach { type -> types.add(AddDeviceSpinnerItem(type.id, type.name)) }
        typeAdapter = AddDeviceSpinnerAdapter2(this)
        typeAdapter.replaceItems(types)
        binding.documentTypeSpinner.adapter = typeAdapter

        replaced?.let { item ->
            binding.documentName.setText(item.documentName)
            binding.issueDate.text = item.issueDate
            binding.expireDate.text = item.expireDate
            // Selects the spinner entry whose id equals the document's type; with no match the
            // spinner keeps its current selection.
            for (i in 0 until typeAdapter.count) {
                if (typeAdapter.getItem(i).id == item.documentType) {
                    binding.documentTypeSpinner.setSelection(i)
                    break
                }
            }
        }

        binding.issueDate.hint = getString(R.string.issue_date)
        binding.expireDate.hint = getString(R.string.expire_date)
        binding.issueDate.setOnClickListener { pickDate(binding.issueDate) }
        binding.expireDate.setOnClickListener { pickDate(binding.expireDate) }
        binding.fileName.setOnClickListener {
            // The file name is stamped with the current time in milliseconds, so each pick gets a
            // different one.
            showFileSourceDialog("application/" + AppConfig.documentExtension, "document_" + System.currentTimeMillis())
        }
        binding.cancelButton.setOnClickListener { finish() }
        binding.uploadButton.setOnClickListener { uploadDocument() }
    }

    override fun onFileSelected(file: File, isDocument: Boolean) {
        selectedFile = file
        binding.fileName.text = file.name
    }

    private fun pickDate(field: TextView) {
        // The dialog always opens at today, not at the date already in the field.
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            this,
            { _, y, m, d ->
                calendar.set(y, m, d)
                // The same prefs.dateFormat pattern is sent with the upload as its date-format
                // part.
                field.text = DateFormatter.format(prefs.dateFormat, calendar.time)
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        ).show()
    }

    private fun uploadDocument() {
        val file = selectedFile
        if (file == null) {
            showMessage(getString(R.string.select_document_or_image))
            return
        }
        if (!isNetworkAvailable) {
            showNoInternet()
            return
        }
        // With no document types the type is null and 0 goes out as its id.
        val type = if (typeAdapter.count > 0) typeAdapter.getItem(binding.documentTypeSpinner.selectedItemPosition) else null
        // A blank name falls back to the chosen type's name: "  " trims to empty and takes that
        // name; with no type it stays empty.
        val documentName = binding.documentName.text.toString().trim().ifEmpty { type?.name ?: "" }
        val issueDate = binding.issueDate.text.toString()
        val expireDate = binding.expireDate.text.toString()
        // The extension is lowercased before the lookup, so "PDF" finds application/pdf; an
        // unknown extension is sent as application/octet-stream.
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(file.extension.lowercase(Locale.ROOT)) ?: "application/octet-stream"
        val text = MediaType.parse("text/plain")
        showLoading()
        // The request runs off the main thread; every view change below is switched back to Main.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = vtsService.uploadMiniImage(
                    vehicleId, companyId, type?.id ?: 0,
                    RequestBody.create(text, file.name),
                    RequestBody.create(text, file.absolutePath),
                    RequestBody.create(text, prefs.dateFormat),
                    RequestBody.create(text, issueDate),
                    RequestBody.create(text, expireDate),
                    RequestBody.create(text, documentName),
                    RequestBody.create(text, prefs.projectId),
                    MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse(mimeType), file))
                )
                withContext(Dispatchers.Main) {
                    hideProgress()
                    val data = response.data
                    if (response.isSuccess && data != null) {
                        val uploaded = Gson().fromJson(data, AttachmentItem::class.java)
                        uploaded.isSync = true
                        // the old version is deleted on the server when the device is saved
                        replaced?.isSelected = true
                        // Appended at the end, so ObjectDocumentActivity's onResume shows it last;
                        // the replaced item stays in the list but is filtered out as selected.
                        AppConfig.getAttachments().add(uploaded)
                        finish()
                    } else {
                        showError(response.message ?: "")
                    }
                }
            } catch (e: Exception) {
                // Any exception, from the network or from parsing the data, ends with the generic
                // server error.
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                    hideProgress()
                    showServerError()
                }
            }
        }
    }
}

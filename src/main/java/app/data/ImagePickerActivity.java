/*
 * Lets a screen pick a file from the camera, the gallery or the system document picker, and hands
 * the result to the subclass's onFileSelected. showFileSourceDialog starts the flow: choosing
 * image opens a camera/gallery dialog, and choosing document opens the picker. The camera path
 * first passes a permission check with explanatory dialogs. The three launchers share
 * selectedFileName, which names the saved file, and the camera path also uses currentPhotoFile,
 * which is set just before launch and read when the camera returns. Gallery and document results
 * are copied into a file in the app's external files directory before they are delivered.
 */
package app.data;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import com.taltator.flyinggps.vts.R;

import app.dialog.AlertDialogHelper;
import app.ui.BaseActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

public abstract class ImagePickerActivity<VB extends ViewBinding> extends BaseActivity<VB> {
    private final ActivityResultLauncher<Intent> cameraLauncher;
    /**
     * Set by createCameraUri before the camera starts and read in onCameraResult; the camera
     * writes its image into this file.
     */
    private File currentPhotoFile;
    private final ActivityResultLauncher<Intent> documentLauncher;
    private final ActivityResultLauncher<Intent> galleryLauncher;
    /**
     * Base name for the next saved file. It is set from the caller's filename when a picker opens,
     * then replaced by the picked item's display name without its extension when a display name
     * can be read.
     */
    private String selectedFileName = "";

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ImagePickerActivity(Function1<? super LayoutInflater, ? extends VB> inflate) {
        super(inflate);
        Intrinsics.checkNotNullParameter(inflate, "inflate");
        // All three launchers are registered during construction, which meets the Activity Result
        // API rule that registration happens before the activity is started.
        ActivityResultLauncher<Intent> cameraResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResult -> onCameraResult(this, activityResult));
        Intrinsics.checkNotNullExpressionValue(cameraResultLauncher, "registerForActivityResul\u2026}\n            }\n        }");
        this.cameraLauncher = cameraResultLauncher;
        ActivityResultLauncher<Intent> galleryResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResult -> onGalleryResult(this, activityResult));
        Intrinsics.checkNotNullExpressionValue(galleryResultLauncher, "registerForActivityResul\u2026\n            }\n\n        }");
        this.galleryLauncher = galleryResultLauncher;
        ActivityResultLauncher<Intent> documentResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResult -> onDocumentResult(this, activityResult));
        Intrinsics.checkNotNullExpressionValue(documentResultLauncher, "registerForActivityResul\u2026}\n            }\n        }");
        this.documentLauncher = documentResultLauncher;
    }

    private final String getFileExtension(Uri uri) {
        String type = getContentResolver().getType(uri);
        if (type == null) {
            return "";
        }
        // Dispatches on the string's hash and confirms each branch with equals, so a colliding
        // type falls through to "". For example "image/png" yields ".png", and any type other than
        // JPEG, PNG or PDF yields no extension.
        int hashCode = type.hashCode();
        if (hashCode != -1487394660) {
            if (hashCode != -1248334925) {
                if (hashCode == -879258763 && type.equals("image/png")) {
                    return ".png";
                }
            } else if (type.equals("application/pdf")) {
                return ".pdf";
            }
        } else if (type.equals("image/jpeg")) {
            return ".jpeg";
        }
        return "";
    }

    private static final void onCameraResult(ImagePickerActivity imagePickerActivity, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
        // -1 is Activity.RESULT_OK; when the capture is cancelled nothing is delivered.
        if (activityResult.getResultCode() == -1) {
            File file = imagePickerActivity.currentPhotoFile;
            if (file == null) {
                return;
            }
            // Camera captures are reported with isDocument false, like gallery picks.
            imagePickerActivity.onFileSelected(file, false);
        }
    }

    private final void openDocumentPicker(String mimeType, String filename) {
        this.selectedFileName = filename;
        // OPEN_DOCUMENT with the OPENABLE category limits results to content that can be opened as
        // a stream, filtered by the caller's mimeType.
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType(mimeType);
        this.documentLauncher.launch(intent);
    }

    private final void openImagePicker(String filename, boolean fromCamera) {
        // Stored before launching so that createCameraUri and copyUriToFile both have a name to
        // use.
        this.selectedFileName = filename;
        if (!fromCamera) {
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("image/jpeg,image/png");
            this.galleryLauncher.launch(intent);
            return;
        }
        // If the permission is already held, the camera opens at once. Otherwise an explanation
        // dialog is shown first, and only its confirm button requests the permission.
        if (hasPermission("android.permission.CAMERA")) {
            launchCamera();
            return;
        }
        AlertDialogHelper alertDialogHelper = AlertDialogHelper.INSTANCE;
        String string = getString(R.string.camera_permission);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.camera_permission)");
        String string2 = getString(R.string.camera_permission_take_image);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.camera_permission_take_image)");
        String string3 = getString(R.string.enable);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.enable)");
        alertDialogHelper.showDialog(this, string, string2, string3, true, new AlertDialogHelper.AlertDialogCallback() {
            @Override // app.dialog.AlertDialogHelper.AlertDialogCallback
            public void onConfirm() {
                requestCameraPermission();
            }
        });
    }

    private static final void dismissFileSourceDialog(DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }

    private static final void onFileSourceSelected(ImagePickerActivity imagePickerActivity, String filename, String mimeType, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
        Intrinsics.checkNotNullParameter(filename, "$filename");
        Intrinsics.checkNotNullParameter(mimeType, "$mimeType");
        // Item 0 of the file-source dialog is image and item 1 is document, matching the order of
        // the array built in showFileSourceDialog.
        if (i == 0) {
            imagePickerActivity.showImageSourceDialog(filename);
        } else {
            if (i != 1) {
                return;
            }
            imagePickerActivity.openDocumentPicker(mimeType, filename);
        }
    }

    private final void showImageSourceDialog(final String filename) {
        CharSequence[] charSequenceArr = {getString(R.string.camera), getString(R.string.gallery)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.select_image));
        // Non-cancelable, so the dialog closes only through the Cancel button or a chosen item.
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                ImagePickerActivity.dismissImageSourceDialog(dialogInterface, i);
            }
        });
        builder.setItems(charSequenceArr, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                ImagePickerActivity.onImageSourceSelected(ImagePickerActivity.this, filename, dialogInterface, i);
            }
        });
        builder.show();
    }

    private static final void onImageSourceSelected(ImagePickerActivity imagePickerActivity, String filename, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
        Intrinsics.checkNotNullParameter(filename, "$filename");
        // Item 0 is camera and item 1 is gallery, matching the array order in
        // showImageSourceDialog.
        if (i == 0) {
            imagePickerActivity.openImagePicker(filename, true);
        } else {
            if (i != 1) {
                return;
            }
            imagePickerActivity.openImagePicker(filename, false);
        }
    }

    private static final void dismissImageSourceDialog(DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }

    private final void launchCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // "output" is the MediaStore.EXTRA_OUTPUT key, so the camera writes the full image to the
        // FileProvider URI. Building that URI also records currentPhotoFile, which onCameraResult
        // reads later.
        intent.putExtra("output", createCameraUri());
        this.cameraLauncher.launch(intent);
    }

    private final void requestCameraPermission() {
        new RxPermissions(this).request("android.permission.CAMERA").subscribe(new Observer<Permission>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                Intrinsics.checkNotNullParameter(disposable, "d");
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
            }

            @Override
            public void onNext(Permission permission) {
                Intrinsics.checkNotNullParameter(permission, "permission");
                // A grant opens the camera directly. A denial with
                // shouldShowRequestPermissionRationale false, which the system reports when it
                // will no longer prompt, leads to a dialog offering the app settings. A denial
                // with rationale available does nothing.
                if (permission.granted) {
                    ImagePickerActivity.this.launchCamera();
                    return;
                }
                if (!permission.shouldShowRequestPermissionRationale) {
                    AlertDialogHelper alertDialogHelper = AlertDialogHelper.INSTANCE;
                    String string = ImagePickerActivity.this.getString(R.string.camera_permission);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.camera_permission)");
                    String string2 = ImagePickerActivity.this.getString(R.string.camera_permission_take_image);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.camera_permission_take_image)");
                    String string3 = ImagePickerActivity.this.getString(R.string.go_to_settings);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.go_to_settings)");
                    String string4 = ImagePickerActivity.this.getString(R.string.cancel);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.cancel)");
                    alertDialogHelper.show(ImagePickerActivity.this, string, string2, string3, string4, false, new AlertDialogHelper.DialogListener() {
                        @Override // app.dialog.AlertDialogHelper.DialogListener
                        public void onNegative() {
                        }

                        @Override // app.dialog.AlertDialogHelper.DialogListener
                        public void onPositive() {
                            ImagePickerActivity.this.openAppSettings();
                        }
                    });
                }
            }
        });
    }

    /**
     * Copies the whole stream into file, replacing any existing content, and closes the output
     * stream even on failure. A close error is added as suppressed to the copy's exception rather
     * than replacing it.
     */
    private final void copyStreamToFile(File file, InputStream inputStream) throws FileNotFoundException {
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            ByteStreamsKt.copyTo(inputStream, fileOutputStream, ConstantsKt.DEFAULT_BUFFER_SIZE);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(fileOutputStream, th);
            }
        }
        CloseableKt.closeFinally(fileOutputStream, null);
    }

    /**
     * Copies a content URI into the external files directory and returns the new file. The name
     * comes from the provider's display name: any path part is dropped and the last extension
     * removed, then getFileExtension appends one from the MIME type. For example "scan.v2.pdf" of
     * type application/pdf gives "scan.v2" plus ".pdf". Without a cursor, the name stored when the
     * picker opened is kept. Any exception is rethrown unchecked through sneakyThrow.
     */
    private final File copyUriToFile(Uri uri) {
        try {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                Throwable th = null;
                try {
                    int columnIndex = cursor.getColumnIndex("_display_name");
                    // Only the first row's name is used.
                    cursor.moveToFirst();
                    String string = cursor.getString(columnIndex);
                    Intrinsics.checkNotNullExpressionValue(string, "it.getString(nameIndex)");
                    string = new File(string).getName();
                    this.selectedFileName = string;
                    // lastIndexOf searches backward from the final character, so only the last dot
                    // splits the name. A name without a dot keeps its full text, and a name whose
                    // only dot is at the start becomes empty.
                    int dotIndex = StringsKt.lastIndexOf(string, '.', StringsKt.getLastIndex(string), false);
                    String baseName = dotIndex >= 0 ? string.substring(0, dotIndex) : string;
                    Intrinsics.checkNotNullExpressionValue(baseName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    this.selectedFileName = baseName;
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable th2) {
                    th = th2;
                    throw th;
                } finally {
                    // Closes the cursor whether or not reading succeeded, keeping the original
                    // error if close also fails.
                    CloseableKt.closeFinally(cursor, th);
                }
            }
            // An existing file with the same name is overwritten by the copy.
            File file = new File(getExternalFilesDir(".2131886178"), this.selectedFileName + getFileExtension(uri));
            InputStream inputStream = getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                copyStreamToFile(file, inputStream);
            }
            return file;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Document picks arrive with isDocument true; a cancelled pick, or one with no data URI,
     * delivers nothing.
     */
    private static final void onDocumentResult(ImagePickerActivity imagePickerActivity, ActivityResult activityResult) {
        Uri data;
        Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent == null || (data = intent.getData()) == null) {
                return;
            }
            File file = imagePickerActivity.copyUriToFile(data);
            if (file == null) {
                return;
            }
            imagePickerActivity.onFileSelected(file, true);
        }
    }

    /**
     * Same as onDocumentResult, except the copied file is reported with isDocument false.
     */
    private static final void onGalleryResult(ImagePickerActivity imagePickerActivity, ActivityResult activityResult) {
        Uri data;
        Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent == null || (data = intent.getData()) == null) {
                return;
            }
            File file = imagePickerActivity.copyUriToFile(data);
            if (file == null) {
                return;
            }
            imagePickerActivity.onFileSelected(file, false);
        }
    }

    /**
     * Builds the camera output file from selectedFileName plus ".png" and records it in
     * currentPhotoFile for onCameraResult. It then exposes the file through the app's FileProvider
     * authority so the camera app can write to it; getUriForFile throws if the authority does not
     * match a declared provider.
     */
    private final Uri createCameraUri() {
        File file = new File(getExternalFilesDir(".2131886178"), Intrinsics.stringPlus(this.selectedFileName, ".png"));
        this.currentPhotoFile = file;
        Intrinsics.checkNotNull(file);
        Uri uriForFile = FileProvider.getUriForFile(this, "com.taltator.flyinggps.vts.provider", file);
        Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(\n         \u2026geCaptureFile!!\n        )");
        return uriForFile;
    }

    /**
     * Receives each picked or captured file; isDocument is true only on the document picker path.
     */
    public abstract void onFileSelected(File file, boolean isDocument);

    /**
     * Entry point: shows a non-cancelable dialog offering image or document. filename seeds the
     * saved file's name, and mimeType filters the document picker only.
     */
    public final void showFileSourceDialog(final String mimeType, final String filename) {
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(filename, "filename");
        CharSequence[] charSequenceArr = {getString(R.string.image), getString(R.string.document)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.select_document_or_image));
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                ImagePickerActivity.dismissFileSourceDialog(dialogInterface, i);
            }
        });
        builder.setItems(charSequenceArr, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                ImagePickerActivity.onFileSourceSelected(ImagePickerActivity.this, filename, mimeType, dialogInterface, i);
            }
        });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering releases the launchers' callbacks, which capture this activity.
        this.cameraLauncher.unregister();
        this.documentLauncher.unregister();
        this.galleryLauncher.unregister();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable propagates unchanged;
        // the declared RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

/*
 * Dialog shown after an OPML export; it displays the exported file's path and offers to share it.
 * The path comes from the fragment arguments and reaches the binding by setting its dirty bit and
 * requesting a rebind. onClick either closes the dialog or shares the file through a FileProvider
 * URI and a send chooser. After any click the hosting activity is finished.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import brisarix.android.rss.reader.R;

public class OpmlExportResponseFragment extends AbstractRouteBase implements View.OnClickListener {

    public DialogOpmlExportResponseBinding binding;
    public String filePath;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        this.binding = (DialogOpmlExportResponseBinding) DataBindingUtil.inflate(R.layout.dialog_opml_export_response, layoutInflater, viewGroup);
        this.binding.closeButton.setOnClickListener(this);
        this.binding.shareButton.setOnClickListener(this);
        return this.binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The arguments must be present, because requireArguments throws when none were set.
        this.filePath = requireArguments().getString("brisarix.android.rss.reader.opml.FILE_PATH");
        DialogOpmlExportResponseBinding binding = this.binding;
        binding.filePath = this.filePath;
        synchronized (binding) {
            // Bit 1 marks the file path as changed, so the next binding pass writes it to the
            // view.
            binding.mDirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.requestRebind();
    }

    public final void onClick(View view) {
        if (view.getId() == R.id.close_button) {
            this.dismiss();
        } else if (view.getId() == R.id.share_button) {
            Context context = this.requireContext();
            String str = this.filePath;
            try {
                File file = new File(str);
                Uri uri = null;
                // A URI is made only for a writable file. If the file is not writable, or
                // FileProvider throws for a path outside its roots, the generic error toast is
                // shown.
                if (file.canWrite()) {
                    uri = FileProvider.getUriForFile(context, "brisarix.android.rss.reader.provider", file);
                }
                if (uri != null) {
                    uri.toString();
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The wildcard type lets any app that accepts a stream be offered in the
                    // chooser.
                    intent.setType("*/*");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_opml)));
                } else {
                    Toast.makeText(context, context.getString(R.string.generic_error_message), 0).show();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, context.getString(R.string.generic_error_message), 0).show();
            }
            this.dismiss();
        }
        // This runs after any click, so closing or sharing also ends the activity.
        if (this.getActivity() != null) {
            this.getActivity().finish();
        }
    }
}

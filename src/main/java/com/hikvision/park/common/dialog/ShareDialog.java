/*
 * An alert showing the app name with one share button; the button sends the app name as plain
 * text.
 */
package com.hikvision.park.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hikvision.park.jilin.R;

/**
 * Shares the app's name through the system share sheet.
 */
public class ShareDialog extends BaseDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.app_name)
                .setPositiveButton(R.string.share_to, (dialog, which) -> {
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("text/plain");
                    send.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
                    // createChooser shows the picker every time, titled share_to, rather than
                    // reusing a remembered default app.
                    startActivity(Intent.createChooser(send, getString(R.string.share_to)));
                })
                .create();
    }
}

/*
 * Common parent of the app's dialogs; it adds nothing to DialogFragment.
 */
package com.hikvision.park.common.dialog;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
}

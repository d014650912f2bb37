/*
 * Shows a single-choice dialog listing the entries of Android.formats, with the index from the
 * "position" argument preselected. When Download is pressed, it sends the checked index to the
 * host activity. onAttach casts the activity to AlertPositiveListener and keeps it for the
 * positive-button listener. The host must therefore implement that interface, and the fragment
 * needs a "position" argument before onCreateDialog runs.
 */
package com.DrasaVik;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogRadio extends DialogFragment {

    private final DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            AlertDialog alertDialog = (AlertDialog) dialog;
            int position = alertDialog.getListView().getCheckedItemPosition();
            alertPositiveListener.onPositiveClick(position);
        }
    };
    private AlertPositiveListener alertPositiveListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            alertPositiveListener = (AlertPositiveListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement AlertPositiveListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int position = getArguments().getInt("position");
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Video Format");
        // The null item listener means a tap only moves the check mark, and the choice is read
        // from the list view only when Download is pressed.
        builder.setSingleChoiceItems(Android.formats, position, null);
        builder.setPositiveButton("Download", positiveListener);
        builder.setNegativeButton("Cancel", null);
        return builder.create();
    }

    interface AlertPositiveListener {
        void onPositiveClick(int position);
    }

}

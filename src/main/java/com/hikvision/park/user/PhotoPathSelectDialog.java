/*
 * A full-window dialog offering camera, gallery or cancel, which reports the choice to an optional
 * PathSelectListener as an int code. Every button dismisses the dialog, after the callback if
 * there is one. onResume slides the bottom board in from below while it is not yet shown. The
 * listener is a plain field, not saved state, so it must be set on each instance before a button
 * is tapped.
 */
package com.hikvision.park.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.hikvision.park.common.dialog.BaseDialogFragment;
import com.hikvision.park.jilin.R;

public class PhotoPathSelectDialog extends BaseDialogFragment {

    private RelativeLayout floatBoardLayout;
    private TranslateAnimation slideAnimation;
    /**
     * Optional: when it is null, the buttons still dismiss the dialog but report nothing.
     */
    private PathSelectListener listener;

    public interface PathSelectListener {

        /**
         * type is 1 for the camera and 2 for the gallery; cancel never calls this method.
         */
        void onPathSelected(int type);
    }

    public PhotoPathSelectDialog() {
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    private void initAnimation() {
        // Y moves from 1 to 0 of the board's own height, so the board starts one full height below
        // its place and ends in place over 500 ms.
        slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        slideAnimation.setDuration(500);
    }

    public void setListener(PathSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_photo_path_select, container, false);
        floatBoardLayout = view.findViewById(R.id.float_board_layout);
        view.findViewById(R.id.take_photo_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // 1: take a photo with the camera
                    listener.onPathSelected(1);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.gallery_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // 2: pick a photo from the gallery
                    listener.onPathSelected(2);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Created after floatBoardLayout is found, so onResume can use both.
        initAnimation();
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        // isShown is false while the board or any ancestor is not visible, so the slide plays when
        // the dialog first appears and later resumes skip it.
        if (!floatBoardLayout.isShown()) {
            floatBoardLayout.startAnimation(slideAnimation);
            floatBoardLayout.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

}

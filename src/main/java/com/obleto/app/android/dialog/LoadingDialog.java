/*
 * Shows a non-cancelable loading dialog built from base_dialog_loading_dt: an ImageView spinning a
 * MaterialProgressDrawable, with optional message text. The views and the drawable are created in
 * onCreate, which runs during the first show. show therefore starts the animation only after
 * super.show has built it, and dismiss stops it. reset stops and drops the drawable. The nested
 * DialogControl interface declares a show call that returns the dialog and a hide call, for a host
 * to implement.
 */
package com.obleto.app.android.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.obleto.app.android.R;
import com.obleto.app.android.view.MaterialProgressDrawable;

/**
 * 加载框
 */
public class LoadingDialog extends AlertDialog {
    /**
     * Text given to a constructor before the views exist. It is applied in onCreate only when it
     * is non-empty.
     */
    private String message = null;
    private ImageView ivDialogLoading;
    private TextView tv_dialog_loading;
    private MaterialProgressDrawable materialProgressDrawable;

    public LoadingDialog(Context context) {
        super(context);
        //不可取消
        setCancelable(false);
        // The drawable is still null at this point, so this call changes nothing.
        reset();
    }

    public LoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
        //不可取消
        setCancelable(false);
    }


    public LoadingDialog(Context context, int themeResId, String message) {
        super(context, themeResId);
        this.message = message;
        //不可取消
        setCancelable(false);
    }

    /**
     * Until onCreate has found the text view, this call does nothing and the text is not kept. To
     * show a message from the start, pass it to a constructor instead.
     */
    public void setMessage(String message) {
        if (tv_dialog_loading != null) {
            tv_dialog_loading.setText(message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog_loading_dt);
        //设置窗口背景透明
        if (null != getWindow()) {
            getWindow().setBackgroundDrawable(new ColorDrawable());
            // A dim amount of 0.2 on the 0 to 1 scale darkens what is behind the dialog only
            // slightly.
            getWindow().getAttributes().dimAmount = 0.2F;
        }

        ivDialogLoading = (ImageView) findViewById(R.id.iv_dialog_loading);
        tv_dialog_loading = (TextView) findViewById(R.id.tv_dialog_loading);
        // A null or empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            tv_dialog_loading.setText(message);
        }

        materialProgressDrawable = new MaterialProgressDrawable(getContext(), ivDialogLoading);
        materialProgressDrawable.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        materialProgressDrawable.setAlpha(255);
        materialProgressDrawable.updateSizes(1);
        ivDialogLoading.setImageDrawable(materialProgressDrawable);
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first call, and onCreate creates the drawable. Calling
        // start after it is what lets the very first show animate.
        super.show();
        if (materialProgressDrawable != null) {
            materialProgressDrawable.start();
        }
    }

    @Override
    public void dismiss() {
        // The null check covers a dismiss on a dialog that never reached onCreate, or one whose
        // drawable was cleared by reset.
        super.dismiss();
        if (materialProgressDrawable != null) {
            materialProgressDrawable.stop();
        }
    }

    /**
     * 停止并释放加载框动画
     */
    public void reset(){
        // Afterwards, show and dismiss find the field null and leave the animation alone. onCreate
        // does not run again for the same dialog, so the drawable is not rebuilt here.
        if(materialProgressDrawable!=null){
            materialProgressDrawable.stop();
            materialProgressDrawable=null;
        }
    }

    public interface DialogControl {
        LoadingDialog showLoadingDialog();

        void hideLoadingDialog();
    }

}

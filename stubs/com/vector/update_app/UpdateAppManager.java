// Stand-in for the customised UpdateAppUtils library (not served): runs the update check and shows an update dialog that downloads the new APK through the HttpManager.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final int themeColor;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        themeColor = builder.themeColor;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void checkNewApp2(final UpdateCallback callback) {
        callback.onBefore();
        callback.requestHttp(bean -> {
            if (bean != null && bean.isUpdate()) showDialog(bean);
            else callback.noNewApp("没有新版本");
            callback.onAfter();
        }, error -> {
            callback.noNewApp(error);
            callback.onAfter();
        });
    }

    private void showDialog(final UpdateAppBean bean) {
        if (activity == null || activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + bean.getNewVersion() + "版本？")
                .setMessage(bean.getUpdateLog())
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("立即升级", null);
        if (!bean.isConstraint()) builder.setNegativeButton("以后再说", null);
        final AlertDialog dialog = builder.show();
        final Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (themeColor != 0) button.setTextColor(themeColor);
        button.setOnClickListener(v -> download(bean, dialog, button));
    }

    private void download(UpdateAppBean bean, final AlertDialog dialog, final Button button) {
        String url = bean.getApkFileUrl();
        if (httpManager == null || url == null || url.isEmpty()) return;
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || !name.endsWith(".apk")) name = "update_" + bean.getNewVersion() + ".apk";
        final boolean constraint = bean.isConstraint();
        httpManager.download(url, dir.getAbsolutePath(), name, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                button.setEnabled(false);
                button.setText("下载中 0%");
            }

            @Override
            public void onProgress(float progress, long total) {
                button.setText("下载中 " + Math.round(progress * 100) + "%");
            }

            @Override
            public void onError(String error) {
                button.setEnabled(true);
                button.setText("立即升级");
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(File file) {
                button.setEnabled(true);
                button.setText("安装");
                if (!constraint) dialog.dismiss();
                install(file);
            }
        });
    }

    private void install(File file) {
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } catch (RuntimeException e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            Toast.makeText(activity, "无法安装: " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        }
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private int themeColor;
        /**
         * topPic and topOffset are stored but nothing reads them, so this stub's plain AlertDialog
         * has no picture at its top, unlike the library's update dialog, which shows the topPic
         * image there.
         */
        private int topPic;
        private int topOffset;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        public Builder setTopOffset(int topOffset) {
            this.topOffset = topOffset;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}

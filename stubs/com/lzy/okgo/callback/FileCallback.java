// Stand-in for OkGo's FileCallback (not served): saves the body under the app's Download folder (external
// files dir, else cache/download) named after the url's last path segment, reporting progress on the main thread.
package com.lzy.okgo.callback;

import android.app.Application;
import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        Application app = OkGo.getInstance().getContext();
        if (app == null) throw new IllegalStateException("OkGo.init(Application) was not called");
        // OkGo defaults instead to a download folder at the root of external storage.
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = new File(app.getCacheDir(), "download");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        // Only the url's last path segment names the file; OkGo also reads the Content-Disposition
        // header and takes a folder and file name through its constructors.
        List<String> segments = response.request().url().pathSegments();
        String name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        File file = new File(dir, name.isEmpty() ? "download_" + System.currentTimeMillis() : name);
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty body");
        long total = body.contentLength();
        long start = System.nanoTime();
        long last = 0;
        long current = 0;
        long reported = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                current += n;
                long now = System.nanoTime();
                if (now - last > 300_000_000L) {
                    last = now;
                    reported = current;
                    report(current, total, now - start);
                }
            }
        }
        if (reported != current) report(current, total, System.nanoTime() - start);
        return file;
    }

    private void report(long current, long total, long elapsedNanos) {
        Progress p = new Progress();
        p.currentSize = current;
        p.totalSize = total;
        p.fraction = total > 0 ? (float) current / total : 0f;
        p.speed = elapsedNanos > 0 ? current * 1_000_000_000L / elapsedNanos : current;
        OkGo.getInstance().getDelivery().post(() -> downloadProgress(p));
    }
}

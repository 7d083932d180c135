// Stand-in for the RichText library (not served): renders HTML into a TextView with Html.fromHtml (images are not loaded).
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.File;

public class RichText {
    public static boolean debugMode;
    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    public static void initCacheDir(Context context) {
        new File(context.getCacheDir(), "richText").mkdirs();
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    public RichText into(TextView textView) {
        textView.setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public static void recycle() {
    }
}

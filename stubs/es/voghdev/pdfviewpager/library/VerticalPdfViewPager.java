// Stand-in for the PdfViewPager library (not served): a ViewPager for PDFPagerAdapter pages (pages turn horizontally).
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class VerticalPdfViewPager extends ViewPager {
    public VerticalPdfViewPager(Context context) {
        super(context);
    }

    public VerticalPdfViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

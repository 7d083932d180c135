// Stand-in for the MarqueeView library (not served): an item that gives the text a MarqueeView shows.
package com.sunfusheng.marqueeview;

public interface IMarqueeItem {
    CharSequence marqueeMessage();
}

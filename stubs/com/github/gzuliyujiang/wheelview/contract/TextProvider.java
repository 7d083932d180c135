// Stand-in for the AndroidPicker library (not served): an item that gives its own display text.
package com.github.gzuliyujiang.wheelview.contract;

public interface TextProvider {
    String provideText();
}

// Plain stand-in for the Kuaishou content SDK (not served): only the item type the SJM content listener passes.
package com.kwad.sdk.api;

public interface KsContentPage {
    class ContentItem {
    }
}

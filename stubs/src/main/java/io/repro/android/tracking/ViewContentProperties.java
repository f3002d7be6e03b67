/*
 * Stand-in for the Repro Android SDK (io.repro:repro-android-sdk), which no registry serves here:
 * the standard properties of a content view, kept as they are set.
 */
package io.repro.android.tracking;

import java.util.Map;

public class ViewContentProperties {
    private String contentName;
    private String contentCategory;
    private Map<String, ?> extras;

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentCategory(String contentCategory) {
        this.contentCategory = contentCategory;
    }

    public String getContentCategory() {
        return contentCategory;
    }

    public void setExtras(Map<String, ?> extras) {
        this.extras = extras;
    }

    public Map<String, ?> getExtras() {
        return extras;
    }
}

/*
 * Stand-in for the Salesforce Marketing Cloud SDK, which no registry serves here: who the device's user is
 * to Marketing Cloud - the profile id (contact key) and profile attributes the app gives it, kept as given.
 */
package com.salesforce.marketingcloud.sfmcsdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Identity {
    private volatile String profileId;
    private final Map<String, String> profileAttributes = new LinkedHashMap<>();

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getProfileId() {
        return profileId;
    }

    /** Adds [attributes] to those given before (a key given again takes the new value). */
    public synchronized void setProfileAttributes(Map<String, String> attributes) {
        profileAttributes.putAll(attributes);
    }

    public synchronized Map<String, String> getProfileAttributes() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(profileAttributes));
    }
}

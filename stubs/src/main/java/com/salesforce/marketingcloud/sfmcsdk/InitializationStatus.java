/*
 * Stand-in for the Salesforce Marketing Cloud SDK, which no registry serves here: how SFMCSdk.configure ended.
 */
package com.salesforce.marketingcloud.sfmcsdk;

public final class InitializationStatus {
    public enum Status { SUCCESS, FAILURE }

    private final Status status;

    public InitializationStatus(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}

/*
 * Stand-in for the Salesforce Marketing Cloud SDK, which no registry serves here: called with the SDK once
 * it is configured (see SFMCSdk.requestSdk).
 */
package com.salesforce.marketingcloud.sfmcsdk;

public interface SFMCSdkReadyListener {
    void ready(SFMCSdk sdk);
}

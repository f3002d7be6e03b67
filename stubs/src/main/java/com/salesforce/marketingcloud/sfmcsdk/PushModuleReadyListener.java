/*
 * Stand-in for the Salesforce Marketing Cloud SDK, which no registry serves here: called with the push
 * module (see SFMCSdk.mp).
 */
package com.salesforce.marketingcloud.sfmcsdk;

public interface PushModuleReadyListener {
    void ready(PushModuleInterface module);
}

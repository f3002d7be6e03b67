/*
 * Stand-in for the Salesforce Marketing Cloud SDK, which no registry serves here: told how SFMCSdk.configure
 * ended.
 */
package com.salesforce.marketingcloud.sfmcsdk;

public interface InitializationListener {
    void complete(InitializationStatus status);
}

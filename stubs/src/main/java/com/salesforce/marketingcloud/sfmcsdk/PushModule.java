/*
 * Stand-in for the Salesforce Marketing Cloud SDK, which no registry serves here: the push module made from
 * its MarketingCloudConfig.
 */
package com.salesforce.marketingcloud.sfmcsdk;

import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;

final class PushModule implements PushModuleInterface {
    private final PushMessageManager pushMessageManager;

    PushModule(MarketingCloudConfig config) {
        pushMessageManager = new PushMessageManager(config);
    }

    @Override
    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }
}

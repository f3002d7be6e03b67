/*
 * Stand-in for the Salesforce Marketing Cloud SDK, which no registry serves here: the push module as
 * SFMCSdk.mp hands it out.
 */
package com.salesforce.marketingcloud.sfmcsdk;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;

public interface PushModuleInterface {
    PushMessageManager getPushMessageManager();
}

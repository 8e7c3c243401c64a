/*
 * Page of ConversationInfo contacts with the nextPage number for paging.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class LinkManInfo {

    public int nextPage;
    public List<ConversationInfo> linkMans;



}

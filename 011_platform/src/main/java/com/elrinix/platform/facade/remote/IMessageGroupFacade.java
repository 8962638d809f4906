/*
 * Declares IMessageGroup operations for unread lookups and paged records within a group id.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.IMessageGroup;
import com.elrinix.platform.vo.PageModel;

import java.util.List;
import java.util.Map;

public interface IMessageGroupFacade extends IBaseFacade<IMessageGroup>{
    public abstract List<IMessageGroup> getNoReadIMessages(Long groupId,String receiverUser);
    /**
     * Unlike the per-group overload, this returns a Long-keyed map of strings, not message
     * entities.
     */
    public abstract Map<Long, String> getNoReadIMessages(String receiverUser);
    public abstract PageModel getIMessagesRecords(PageModel pageModel,Long groupId);
}

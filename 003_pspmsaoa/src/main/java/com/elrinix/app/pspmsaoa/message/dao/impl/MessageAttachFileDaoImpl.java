/*
 * Reads and deletes the attachment rows tied to one in-site message, filtering on the message
 * association's id. The entityClass field supplies both the queried entity type and the entity
 * name spliced into the bulk delete.
 */
package com.elrinix.app.pspmsaoa.message.dao.impl;

import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.message.dao.IMessageAttachFileDao;
import com.elrinix.app.pspmsaoa.message.entity.MessageAttachFile;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.HqlUtils;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "messageAttachFileDao")
public class MessageAttachFileDaoImpl extends BaseDaoImpl implements IMessageAttachFileDao
{
    protected Class<MessageAttachFile> entityClass = MessageAttachFile.class;

    /**
     * 根据站内信ID获取站内信附件
     *
     * @param messageId
     * @return
     */
    @Override
    public List<MessageAttachFile> getAttachFilesByMessageId(Long messageId)
    {
        // Attachments come back in ascending id order, so callers always see them in the same
        // order.
        return this.getResultList(this.entityClass, " where o.messageInfo.id = ?", HqlUtils.createOrderBy("id", OrderByType.ASC), messageId);
    }

    /**
     * 根据站内信ID删除附件
     *
     * @param messageId
     * @throws Exception
     */
    @Override
    public void deleteAttachFilesByMessageId(Long messageId) throws Exception
    {
        // This bulk HQL delete is built from the entity's simple name and removes every attachment
        // of the message in one statement, without loading the rows first.
        createQueryWithoutReturn(new StringBuilder(" delete from ").append(this.entityClass.getSimpleName()).append(" where ").append("messageInfo.id").append(" = ?").toString(), messageId);
    }
}

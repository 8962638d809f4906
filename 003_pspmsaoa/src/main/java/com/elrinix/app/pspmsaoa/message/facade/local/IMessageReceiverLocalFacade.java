package com.elrinix.app.pspmsaoa.message.facade.local;

import com.elrinix.app.pspmsaoa.message.facade.remote.IMessageReceiverFacade;

/**
 *
 * <p>
 * Description: Facad接口
 * ------------------------------------------------
 * 
 */
public interface IMessageReceiverLocalFacade extends IMessageReceiverFacade {

}

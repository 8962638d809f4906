package com.elrinix.app.pspmsaoa.message.facade.local;

import com.elrinix.app.pspmsaoa.message.facade.remote.IMessageInfoFacade;

/**
 *
 * <p>Description: 消息Facade本地接口 </p>
 * ------------------------------------------------
 */
public interface IMessageInfoLocalFacade extends IMessageInfoFacade {

}

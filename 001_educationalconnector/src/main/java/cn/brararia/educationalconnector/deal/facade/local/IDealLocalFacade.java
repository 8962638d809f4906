/*
 * Local-side variant of the deal facade contract; it adds no methods of its own.
 */
package cn.brararia.educationalconnector.deal.facade.local;

import cn.brararia.educationalconnector.deal.facade.remote.IDealFacade;

public interface IDealLocalFacade extends IDealFacade {

}

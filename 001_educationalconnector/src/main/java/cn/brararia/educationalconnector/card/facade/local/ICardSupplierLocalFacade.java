/*
 * Local-side interface for card suppliers; adds nothing to ICardSupplierFacade.
 */
package cn.brararia.educationalconnector.card.facade.local;

import cn.brararia.educationalconnector.card.facade.remote.ICardSupplierFacade;

public interface ICardSupplierLocalFacade extends ICardSupplierFacade {
}

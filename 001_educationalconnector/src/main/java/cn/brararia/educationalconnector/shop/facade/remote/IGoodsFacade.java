package cn.brararia.educationalconnector.shop.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.common.enums.GoodsStatus;
import cn.brararia.educationalconnector.shop.entity.Goods;
import cn.brararia.educationalconnector.vo.GoodsSearchCriteria;
import cn.brararia.educationalconnector.vo.PageModel;

/**
 * Goods facade layer interface.
 */
public interface IGoodsFacade extends IBaseFacade<Goods> {

    /**
     * Takes a PageModel and returns one. The criteria decide which goods are paged.
     */
    public PageModel getGoodss(GoodsSearchCriteria goodsSearchCriteria, PageModel pageModel);

    /**
     * Update goods status by goods Id.
     * 
     * @param goodsId goods's id.
     * @param expect expected status.
     * @throws Exception
     */
    public void changeStatus(Long goodsId, GoodsStatus expect) throws Exception;

    /**
     * Puts one goods item online. May throw Exception.
     */
    public void goodsOnline(Long goodsId) throws Exception;

    public void goodsOffline(Long goodsId) throws Exception;

    /**
     * Takes goods offline by force, kept apart from the plain goodsOffline above.
     */
    public void goodsForceOffline(Long goodsId) throws Exception;

}

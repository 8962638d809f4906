package cn.brararia.educationalconnector.shop.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.shop.entity.Shop;
import cn.brararia.educationalconnector.vo.PageModel;
import cn.brararia.educationalconnector.vo.ShopSearchCriteria;

/**
 * Shop facade layer interface.
 */
public interface IShopFacade extends IBaseFacade<Shop> {

    /**
     * Pages the shops that match the criteria, in the same shape as getGoodss.
     */
    public PageModel getShops(ShopSearchCriteria shopSearchCriteria, PageModel pageModel);

    /**
     * 转让开店
     * 
     * @param shop
     * @param userId
     * @param orgId
     * @throws Exception
     */
    public void openAShop(Shop shop, String userId, String orgId) throws Exception;

    /**
     * 查看是否已经开店，绑定shopUserId
     * 
     * @param shopUserId
     */
    public boolean isShopOpened(String shopUserId);

    /**
     * 开店
     * 
     * @param shop
     * @param userId
     * @throws Exception
     */
    public void openMyShop(Shop shop, String userId) throws Exception;

}

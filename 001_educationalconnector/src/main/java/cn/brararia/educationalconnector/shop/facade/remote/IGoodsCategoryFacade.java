package cn.brararia.educationalconnector.shop.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.shop.entity.GoodsCategory;
import cn.brararia.educationalconnector.vo.GoodsCategorySearchCriteria;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GoodsCategory facade layer interface.
 */
public interface IGoodsCategoryFacade extends IBaseFacade<GoodsCategory> {

    /**
     * Get goods category by pid.
     * 
     * @param pid parent Id of goods category.
     * @return All sub goods category of pid from db.
     */
    public List<GoodsCategory> getGoodsCategories(Short pid);

    /**
     * Get all goods category.
     * 
     * @return All goods category from db.
     */
    public List<GoodsCategory> getGoodsCategories();

    /**
     * Returns the logo of one category as raw bytes.
     */
    public byte[] getCategoryLogo(Short categoryId);

    /**
     * Counts the categories that match the criteria. The only filter it can carry is pid.
     */
    public int getGoodsCategoryCount(GoodsCategorySearchCriteria goodsCategorySearchCriteria);

    /**
     * Get all goods category which the map key is the parent of values.
     * 
     * @return All goods category (built by parent category). LinkedHashMap keeps the insertion
     *         sequence of elements.
     */
    public LinkedHashMap<Short, List<GoodsCategory>> getGoodsCategoriesMap();

    /**
     * Keyed by category. The Boolean marks whether that category has sub categories of its own.
     * Lookups in the map rely on GoodsCategory's equals and hashCode.
     */
    public Map<GoodsCategory, Boolean> getGoodsCategoryHasSub(Short pid);

}

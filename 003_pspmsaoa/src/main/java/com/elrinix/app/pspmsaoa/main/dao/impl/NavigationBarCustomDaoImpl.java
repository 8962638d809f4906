/*
 * Queries custom navigation bars: the visible top-level and child bars, bars of a type under a
 * parent in every status, counts used to derive a new sort value, a bar's icon, and the nearest
 * sibling used for reordering. Each list query passes the inherited getResultList an HQL where
 * fragment against alias o, an order-by clause and positional arguments. Results are ordered by
 * sort ascending, except the reordering lookup, which flips to descending when moving up.
 */
package com.elrinix.app.pspmsaoa.main.dao.impl;

import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.main.common.enums.NavigationBarStatus;
import com.elrinix.app.pspmsaoa.main.dao.INavigationBarCustomDao;
import com.elrinix.app.pspmsaoa.main.entity.NavigationBarCustom;
import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.HqlUtils;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "navigationBarCustomDao")
public class NavigationBarCustomDaoImpl extends BaseDaoImpl implements INavigationBarCustomDao {
	/**
	 * Entity type passed to every inherited query and lookup in this class.
	 */
	protected Class<NavigationBarCustom> entityClass = NavigationBarCustom.class;

	/**
	 * 通过类型获取需要显示的最顶级目录
	 *
	 */
	@Override
	public List<NavigationBarCustom> getTopNavigationBarsByType(Integer navigationBarType) throws Exception {
		// Top level means pid equals the platform root id, and only bars whose status is the SHOW
		// code are returned, ordered by sort.
		return getResultList(entityClass, " where " + "o.type = ? and o.pid = ?" + " and status = ?", HqlUtils.createOrderBy("sort", OrderByType.ASC),
				navigationBarType, StringConstants.ROOT_ID, NavigationBarStatus.SHOW.getCode());
	}

	/**
	 * 通过父id获取需要显示的子目录
	 *
	 */
	@Override
	public List<NavigationBarCustom> getSubNavigationBarsByPid(Long pid) throws Exception {
		return getResultList(entityClass, " where " + "o.pid = ? " + "and status = ?", HqlUtils.createOrderBy("sort", OrderByType.ASC), pid,
				NavigationBarStatus.SHOW.getCode());
	}

	@Override
	public List<NavigationBarCustom> getAllBars() {
		// An empty where fragment applies no filter, so bars of every type, parent and status come
		// back, ordered only by sort.
		return this.getResultList(entityClass, "", HqlUtils.createOrderBy("sort", OrderByType.ASC));
	}

	/**
	 * 通过类型和pid获取需要所有状态(包括隐藏)的目录信息
	 *
	 */
	@Override
	public List<NavigationBarCustom> getAllStatusNavigationBarsByTypeAndPid(Integer navigationBarType, Long pid) throws Exception {
		// Unlike the two lookups above, this one has no status condition, so hidden bars are
		// included.
		return getResultList(entityClass, " where " + "o.type = ? and o.pid = ? ", HqlUtils.createOrderBy("sort", OrderByType.ASC), navigationBarType, pid);
	}

	/**
	 * 生成新的排序值 总数+1
	 *
	 */
	@Override
	public Integer generateSort(Long pid, Integer navigationBarType) {
		// The new value is the sibling count plus one: with three bars of this type under pid, the
		// next bar gets sort 4.
		return getResultCount(entityClass, " where o.pid = ? and o.type = ? ", pid, navigationBarType) + 1;
	}

	/**
	 * 获取菜单图标
	 *
	 */
	@Override
	public byte[] getBarIcon(Long barId) throws Exception {
		NavigationBarCustom navigationBarCustom = get(entityClass, barId);
		// A missing bar gives an empty array rather than null, so callers can write the bytes out
		// without a null check.
		return (navigationBarCustom != null) ? navigationBarCustom.getIcon() : new byte[] {};
	}

	/**
	 *	获取目录数量
	 *
	 */
	@Override
	public int getNavigationCount(int type) throws Exception{
		// Counts the bars of the given type (NavigationBarType code).
		String hql = " where " + "type" + " = ? ";
		return getResultCount(entityClass, hql, type);
	}

	/**
	 * 获取同级中排序相邻的目录(排除自身)
	 *
	 */
	@Override
	public NavigationBarCustom getBySortExclude(Long barId, Long pid, Integer navigationBarType, Integer sort, Integer sortType) throws Exception {
		// Finds the nearest sibling in the chosen direction. For UP it finds the highest sort not
		// above the given one, using descending order. For any other code it finds the lowest sort
		// not below it, using ascending order. Example: for siblings with sorts 1, 2 and 3, moving
		// the sort-2 bar up returns the sort-1 bar.
		String whereHql = " where " + "sort";
		OrderByType orderBy = null;
		if(ChangeSortType.UP.getCode().equals(sortType)){
			whereHql += " <= ? ";
			orderBy = OrderByType.DESC;
		}else{
			whereHql += " >= ?";
			orderBy = OrderByType.ASC;
		}
		// Type, id and pid are concatenated into the HQL as literal values, so sort is the only
		// bound parameter. The id condition keeps the bar from matching itself when a sibling has
		// an equal sort.
		whereHql += " and " + "type" + " = "+navigationBarType
				+" and " + "id" + " <> "+ barId
				+" and " + "pid" + " = "+ pid;
		// Only the first row of the ordered result is requested, which is the closest neighbour.
		List<NavigationBarCustom> bars = getResultList(entityClass, whereHql, 0, 1, HqlUtils.createOrderBy("sort", orderBy), new Object[]{sort});
		if(bars!=null && bars.size()>0){
			return bars.get(0);
		}
		// Null when no other sibling lies in that direction, for example when the bar already has
		// the lowest sort and is being moved up.
		return null;
	}

}

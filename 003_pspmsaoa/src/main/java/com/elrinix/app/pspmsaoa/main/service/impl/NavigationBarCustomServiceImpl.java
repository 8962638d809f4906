/*
 * Manages the navigation bars a user can customise: it reads them as top-level lists, child lists
 * or a map from parent id to children, reorders a bar against its neighbour, and seeds a default
 * menu from a list of applications. Most reads go through the navigation-bar DAO, while
 * single-record get and delete go through the shared common DAO with the entity class. Writes go
 * through the inherited update, and its returned instance supplies the id that later child bars
 * use as their parent. Container-managed REQUIRED transactions wrap each public method, so one
 * call's saves share one transaction. Read methods log any exception and return an empty or zero
 * value instead of throwing.
 */
package com.elrinix.app.pspmsaoa.main.service.impl;

import com.elrinix.app.pspmsaoa.leave.common.enums.LeaveViewType;
import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.main.common.enums.NavigationBarType;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.dao.INavigationBarCustomDao;
import com.elrinix.app.pspmsaoa.main.entity.NavigationBarCustom;
import com.elrinix.app.pspmsaoa.main.service.INavigationBarCustomService;
import com.elrinix.app.pspmsaoa.message.entity.MessageClassification;
import com.elrinix.app.pspmsaoa.schedule.common.enums.ScheduleType;
import com.elrinix.app.pspmsaoa.schedule.common.enums.ScheduleView;
import com.elrinix.platform.common.constants.AppIdConstants;
import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.entity.Application;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 导航栏自定义服务实现类
 */
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "navigationBarCustomService")
public class NavigationBarCustomServiceImpl extends BaseServiceImpl<NavigationBarCustom> implements INavigationBarCustomService {

	private static Logger logger = LogManager.getLogger(NavigationBarCustomServiceImpl.class);

	/**
	 * Passed to the generic common DAO by delete and get so that it knows which entity table to
	 * use.
	 */
	protected final static Class<NavigationBarCustom> entityClass = NavigationBarCustom.class;
	/**
	 * 注入commonDao
	 */
	@EJB
	private ICommonDao commonDao;
	/**
	 * 注入navigationBarCustomDao
	 */
	@EJB
	private INavigationBarCustomDao navigationBarCustomDao;

	@Override
	public void delete(Object objkey) throws Exception {

		commonDao.delete(entityClass, objkey);
	}

	@Override
	public NavigationBarCustom get(Object primaryKey) throws Exception {

		return commonDao.get(entityClass, primaryKey);
	}

	/**
	 * Returns an empty list on any DAO failure, so callers cannot tell a failure apart from a type
	 * that has no top-level bars.
	 */
	@Override
	public List<NavigationBarCustom> getTopNavigationBarsByType(Integer navigationBarType) {
		try {
			return navigationBarCustomDao.getTopNavigationBarsByType(navigationBarType);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return Collections.emptyList();
		}
	}

	@Override
	public List<NavigationBarCustom> getSubNavigationBarsByPid(Long pid) {
		try {
			return navigationBarCustomDao.getSubNavigationBarsByPid(pid);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return Collections.emptyList();
		}
	}

	/**
	 * Issues one child query for each bar that getAllBars returns, so every bar gets an entry,
	 * including bars with no children. The LinkedHashMap keeps the order that getAllBars returned.
	 * If a query throws partway through, the entries built so far are still returned.
	 */
	@Override
	public Map<Long, List<NavigationBarCustom>> getSubNavigationBarMap() {
		Map<Long, List<NavigationBarCustom>> map = new LinkedHashMap<Long, List<NavigationBarCustom>>();
		List<NavigationBarCustom> all = null;
		try {
			all = navigationBarCustomDao.getAllBars();
			for (NavigationBarCustom navigationBarCustom : all) {
				map.put(navigationBarCustom.getId(),
						navigationBarCustomDao.getSubNavigationBarsByPid(navigationBarCustom.getId()));
			}
			return map;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return map;
	}

	/**
	 * Unlike the other list readers, this one takes both a type and a parent id.
	 */
	@Override
	public List<NavigationBarCustom> getAllStatusNavigationBarsByTypeAndPid(Integer navigationBarType, Long pid) {
		try {
			return navigationBarCustomDao.getAllStatusNavigationBarsByTypeAndPid(navigationBarType, pid);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return Collections.emptyList();
		}
	}

	/**
	 * Moves a bar one step up or down among its siblings, which share its parent id and type. Null
	 * arguments, or a bar that no longer exists, raise NullPointerException with a message rather
	 * than being ignored.
	 */
	@Override
	public void changeSort(Long barId, Integer changeSortType) throws Exception {
		if (barId != null && changeSortType != null) {
			NavigationBarCustom navigationBar = get(barId);// 获取被改顺序的模板
			if (navigationBar == null) {
				throw new NullPointerException("该数据已不存在！");
			} else {
				int oldSort = navigationBar.getSort();// 获取原序号
				// The DAO picks the neighbour to swap with, given the bar's own id to exclude, its
				// parent, type, current sort value and direction.
				NavigationBarCustom targetTemplate = navigationBarCustomDao.getBySortExclude(barId,
						navigationBar.getPid(), navigationBar.getType(), oldSort, changeSortType);// 获取需要位置交换的模板
				// With no neighbour, or a neighbour that holds the same sort value, the bar's sort
				// is moved by one and no other record changes. For example, a bar at 3 moved UP
				// becomes 2, and moved in any other direction becomes 4.
				if (targetTemplate == null || oldSort == targetTemplate.getSort().intValue()) {
					if (ChangeSortType.UP.getCode().equals(changeSortType)) {
						navigationBar.setSort(oldSort - 1);
					} else {
						navigationBar.setSort(oldSort + 1);
					}
				} else {
					navigationBar.setSort(targetTemplate.getSort());
					targetTemplate.setSort(oldSort);
					update(targetTemplate);
				}
				update(navigationBar);
			}
		} else {
			throw new NullPointerException("参数为空！");
		}
	}

	/**
	 * Falls back to 0 when the DAO throws.
	 */
	@Override
	public Integer generateSort(Long pid, Integer navigationBarType) {
		try {
			return navigationBarCustomDao.generateSort(pid, navigationBarType);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return 0;
		}
	}

	/**
	 * On failure this returns an empty array, not null, so callers can check the length without a
	 * null check.
	 */
	@Override
	public byte[] getBarIcon(Long barId) {
		try {
			return navigationBarCustomDao.getBarIcon(barId);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return new byte[0];
		}
	}

	/**
	 * Seeds the default navigation menu, but only when no bar of type NAVIGATION exists yet. If
	 * the count query throws, count stays 0 and seeding still runs.
	 */
	@Override
	public void initNavigation(List<Application> apps) {
		int count = 0;
		try {
			count = this.navigationBarCustomDao.getNavigationCount(NavigationBarType.NAVIGATION.getCode());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		if (count < 1 && apps != null) {
			NavigationBarCustom navigation2 = null;
			// These five group bars sit under ROOT_ID with fixed trailing values instead of the
			// counter. They are saved before the loop because later branches use their ids as
			// parents.
			NavigationBarCustom xwhq = new NavigationBarCustom("校务后勤", StringConstants.ROOT_ID, null, null,
					NavigationBarType.NAVIGATION.getCode(), 5);
			NavigationBarCustom nwbg = new NavigationBarCustom("内部办公", StringConstants.ROOT_ID, null, null,
					NavigationBarType.NAVIGATION.getCode(), 2);
			NavigationBarCustom jgfw = new NavigationBarCustom("教工服务", StringConstants.ROOT_ID, null, null,
					NavigationBarType.NAVIGATION.getCode(), 6);
			NavigationBarCustom szhxx = new NavigationBarCustom("数字化学习", StringConstants.ROOT_ID, null, null,
					NavigationBarType.NAVIGATION.getCode(), 8);
			NavigationBarCustom xxzl = new NavigationBarCustom("学习专栏", StringConstants.ROOT_ID, null, null,
					NavigationBarType.NAVIGATION.getCode(), 4);
			try {
				xwhq = update(xwhq);
				nwbg = update(nwbg);
				jgfw = update(jgfw);
				szhxx = update(szhxx);
				xxzl = update(xxzl);
			} catch (Exception e1) {
				logger.error(e1.getMessage(), e1);
			}

			// This counter is passed to most bars built in the loop and is increased once per
			// application that reaches the shared save at the end of the loop body.
			int i = 1;
			for (Application app : apps) {
				NavigationBarCustom navigation = null;
				// Applications with these ids are placed under the xwhq group.
				if (AppIdConstants.REPAIR.equals(app.getId()) || AppIdConstants.MEAL.equals(app.getId())
						|| AppIdConstants.BUY.equals(app.getId()) || AppIdConstants.UERCAR.equals(app.getId())
						|| AppIdConstants.PRINT.equals(app.getId())) {
					navigation = new NavigationBarCustom(app.getName(), xwhq.getId(), null, app.getUrl(),
							NavigationBarType.NAVIGATION.getCode(), i);
				} else if (AppIdConstants.DISK.equals(app.getId())) {
					// The DISK application, and the OA_INDEX, SMS and ATTENDANCE-derived bars
					// below, use fixed values rather than the counter.
					navigation = new NavigationBarCustom(app.getName(), StringConstants.ROOT_ID, null, app.getUrl(),
							NavigationBarType.NAVIGATION.getCode(), 7);
				} else if (AppIdConstants.LABORAGE.equals(app.getId())) {
					navigation = new NavigationBarCustom(app.getName(), jgfw.getId(), null, app.getUrl(),
							NavigationBarType.NAVIGATION.getCode(), 1);
				} else if (AppIdConstants.LEAVE.equals(app.getId()) || AppIdConstants.MESSAGE.equals(app.getId())
						|| AppIdConstants.SCHEDULE.equals(app.getId())) {
					// For LEAVE, an extra bar is saved under jgfw whose URL carries the MY view
					// type. The LEAVE application itself then falls through to the else branch
					// below and is saved under nwbg.
					if (AppIdConstants.LEAVE.equals(app.getId())) {
						navigation2 = new NavigationBarCustom("我的假条", jgfw.getId(), null,
								app.getUrl() + "?viewType=" + LeaveViewType.MY.name(),
								NavigationBarType.NAVIGATION.getCode(), i);
						try {
							navigation2 = update(navigation2);
						} catch (Exception e) {
							logger.error(e.getMessage(), e);
						}
					}
					if (AppIdConstants.SCHEDULE.equals(app.getId())) {
						try {
							// Saves one bar under jgfw for each entry in the schedule-type map,
							// each using the week view. One failure stops the remaining entries.
							// The SCHEDULE application itself is then saved under nwbg.
							for (Map.Entry<Integer, String> entry : ScheduleType.scheduleTypeMap().entrySet()) {
								navigation2 = new NavigationBarCustom(entry.getValue(), jgfw.getId(), null,
										app.getUrl() + "?type=" + entry.getKey() + "&view=" + ScheduleView.WEEK.getCode(),
										NavigationBarType.NAVIGATION.getCode(), i);
								navigation2 = update(navigation2);
							}
						} catch (Exception e) {
							logger.error(e.getMessage(), e);
						}
					}
					// For MESSAGE, a group bar is saved under nwbg, and then one bar is created
					// for each message classification whose name matches. The loop then skips the
					// shared save, so the MESSAGE application gets no bar of its own.
					if (AppIdConstants.MESSAGE.equals(app.getId())) {
						navigation2 = new NavigationBarCustom("通知通告", nwbg.getId(), null, null,
								NavigationBarType.NAVIGATION.getCode(), 1);
						NavigationBarCustom tztgly = null;
						try {
							navigation2 = update(navigation2);
							MessageClassification messageClassification2 = null;
							List<MessageClassification> classifications = OAEjbInvoke.getMessageClassificationFacade()
									.getClassifications();
							for (Iterator<MessageClassification> iterator = classifications.iterator(); iterator
									.hasNext();) {
								messageClassification2 = iterator.next();
								// Classifications with these names are placed under the message
								// group bar saved just above.
								if (messageClassification2.getName().equals("内部通知")
										|| messageClassification2.getName().equals("内部新闻")
										|| messageClassification2.getName().equals("内部新闻")
										|| messageClassification2.getName().equals("公共留言")) {
									tztgly = new NavigationBarCustom(messageClassification2.getName(),
											navigation2.getId(), null,
											app.getUrl() + "?classificationId=" + messageClassification2.getId(),
											NavigationBarType.NAVIGATION.getCode(), i);
									tztgly = update(tztgly);
								}
								// This if/else chain is separate from the check above. Names
								// matched here go under xxzl or jgfw, and one name is saved twice:
								// once under the message group and once under xxzl.
								if (messageClassification2.getName().equals("校长荐读")
										|| messageClassification2.getName().equals("教师荐读")) {
									tztgly = new NavigationBarCustom(messageClassification2.getName(),
											xxzl.getId(), null,
											app.getUrl() + "?classificationId=" + messageClassification2.getId(),
											NavigationBarType.NAVIGATION.getCode(), i);
									tztgly = update(tztgly);
								} else if (messageClassification2.getName().equals("个人留言")) {
									tztgly = new NavigationBarCustom(messageClassification2.getName(),
											jgfw.getId(), null,
											app.getUrl() + "?classificationId=" + messageClassification2.getId(),
											NavigationBarType.NAVIGATION.getCode(), i);
									tztgly = update(tztgly);
								} else if (messageClassification2.getName().equals("学科论坛")) {
									tztgly = new NavigationBarCustom(messageClassification2.getName(),
											navigation2.getId(), null,
											app.getUrl() + "?classificationId=" + messageClassification2.getId(),
											NavigationBarType.NAVIGATION.getCode(), i);
									tztgly = update(tztgly);
									tztgly = new NavigationBarCustom(messageClassification2.getName(), xxzl.getId(),
											null,
											app.getUrl() + "?classificationId=" + messageClassification2.getId(),
											NavigationBarType.NAVIGATION.getCode(), i);
									tztgly = update(tztgly);
								}
							}
						} catch (Exception e) {
							logger.error(e.getMessage(), e);
						}
						// 消息栏目已单独保存，不再保存应用本身
						continue;
					} else {
						navigation = new NavigationBarCustom(app.getName(), nwbg.getId(), null, app.getUrl(),
								NavigationBarType.NAVIGATION.getCode(), i);
					}
				} else if (AppIdConstants.ATTENDANCE.equals(app.getId())) {
					// For ATTENDANCE, a personal bar is saved under jgfw, and a root-level bar
					// that shares the same URL is then built for the shared save below.
					navigation2 = new NavigationBarCustom("我的考勤", jgfw.getId(), null, app.getUrl(),
							NavigationBarType.NAVIGATION.getCode(), i);
					try {
						navigation2 = update(navigation2);
						navigation = new NavigationBarCustom("每日考勤", StringConstants.ROOT_ID, null, app.getUrl(),
								NavigationBarType.NAVIGATION.getCode(), 3);
					} catch (Exception e) {
						logger.error(e.getMessage(), e);
					}
				} else if (AppIdConstants.OA_INDEX.equals(app.getId())) {
					navigation = new NavigationBarCustom("首页", StringConstants.ROOT_ID, null, app.getUrl(),
							NavigationBarType.NAVIGATION.getCode(), 1);
				} else if (AppIdConstants.SMS.equals(app.getId())) {
					navigation = new NavigationBarCustom(app.getName(), StringConstants.ROOT_ID, null, app.getUrl(),
							NavigationBarType.NAVIGATION.getCode(), 10);
				} else {
					navigation = new NavigationBarCustom(app.getName(), StringConstants.ROOT_ID, null, app.getUrl(),
							NavigationBarType.NAVIGATION.getCode(), i);
				}
				// Increased before the save, so a failed save still uses up a counter value.
				i++;
				try {
					navigation = update(navigation);
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
				}
			}
			// Four fixed bars with hard-coded URLs go under szhxx after the loop, all using the
			// counter value that the loop left behind. One failure stops the rest.
			try {

				navigation2 = new NavigationBarCustom("校本资源库", szhxx.getId(), null, "/elearning/list.html",
						NavigationBarType.NAVIGATION.getCode(), i);
				navigation2 = update(navigation2);

				navigation2 = new NavigationBarCustom("网上走班课程", szhxx.getId(), null, "/elearning/resource/courseIndex",
						NavigationBarType.NAVIGATION.getCode(), i);
				navigation2 = update(navigation2);

				navigation2 = new NavigationBarCustom("主题教研", szhxx.getId(), null, "/subject-research",
						NavigationBarType.NAVIGATION.getCode(), i);
				navigation2 = update(navigation2);

				navigation2 = new NavigationBarCustom("在线评课", szhxx.getId(), null, "/comment-lesson",
						NavigationBarType.NAVIGATION.getCode(), i);
				navigation2 = update(navigation2);

			} catch (Exception e2) {
				logger.error(e2.getMessage(), e2);
			}
		}

	}

}

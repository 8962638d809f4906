/*
 * Stateless EJB service that answers the schedule views with Schedule lists grouped by hour,
 * weekday, date string or day of month, and also serves paging, a per-type to-do summary and a
 * count per category. Each method turns its input strings into the date-time bounds IScheduleDao
 * expects. It queries once per bucket or once in total, then fills an insertion-ordered
 * LinkedHashMap. DAO failures are caught inside each method, so callers receive partial or empty
 * results instead of exceptions.
 */
package com.elrinix.app.pspmsaoa.schedule.service.impl;

import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.app.pspmsaoa.schedule.common.enums.ScheduleType;
import com.elrinix.app.pspmsaoa.schedule.common.enums.ScheduleView;
import com.elrinix.app.pspmsaoa.schedule.dao.IScheduleDao;
import com.elrinix.app.pspmsaoa.schedule.entity.Schedule;
import com.elrinix.app.pspmsaoa.schedule.service.IScheduleService;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbUtil;
import com.elrinix.platform.vo.PageModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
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

@TransactionManagement(value = TransactionManagementType.CONTAINER)
@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
@Stateless(name = "scheduleService")
public class ScheduleServiceImpl extends BaseServiceImpl<Schedule> implements IScheduleService {

    private static Logger logger = LogManager.getLogger(ScheduleServiceImpl.class);

    protected final static Class<Schedule> entityClass = Schedule.class;

    /** EJB */

    @EJB
    private ICommonDao commonDao;

    @EJB
    private IScheduleDao scheduleDao;

    @Override
    public void delete(Object objkey) throws Exception {
        commonDao.delete(entityClass, objkey);
    }

    @Override
    public Schedule get(Object primaryKey) throws Exception {
        return commonDao.get(entityClass, primaryKey);
    }

    @Override
    public List<Schedule> getSchedulesByDateAndType(String startDate, String endTime, Integer type) {
        try {
            return scheduleDao.getSchedulesByDateAndType(startDate, endTime, type);
        }
        catch (Exception e) {
            logger.error(e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    @Override
    public Map<Integer, List<Schedule>> getDayScheduleMap(String startDate, Integer type) {
        Map<Integer, List<Schedule>> map = new LinkedHashMap<Integer, List<Schedule>>();
        // Parsing and then formatting re-renders the input in the yyyy-MM-dd pattern, so an hour
        // suffix can be appended to a bare date.
        String startTime = DateUtils.getDateString(DateUtils.getDateFromString(startDate, "yyyy-MM-dd"), "yyyy-MM-dd");
        // One query runs for each hour from 0 to 23. The start bound is the date plus an unpadded
        // hour, such as " 9:00:00" for i = 9. The end bound comes from
        // DateUtils.nHoursAfterOneDateString with an offset of 1, and the weekday of the date is
        // passed as well.
        for (int i = 0; i < 24; i++) {
            try {
                List<Schedule> lists = scheduleDao.getDaySchedulesByDateAndType(startTime + " " + i + ":00:00",
                        DateUtils.nHoursAfterOneDateString(startTime + " " + i + ":00:00", 1), type,
                        DateUtils.getDayOfWeek(DateUtils.getDateFromString(startTime, "yyyy-MM-dd")));
                // Asks EjbUtil to initialize the scheduleAppedixs property of each schedule before
                // the list is stored.
                EjbUtil.initializeForList(lists, new String[]{"scheduleAppedixs"});
                map.put(i, lists);
            }
            catch (Exception e) {
                // An hour whose query fails is logged and left out, so the map can hold fewer than
                // 24 keys.
                logger.error(e.getMessage(), e);
            }
        }
        return map;
    }

    @Override
    public Map<Integer, List<Schedule>> getWeekScheduleMap(String startDate, String endDate, Integer type) {
        Map<Integer, List<Schedule>> map = new LinkedHashMap<Integer, List<Schedule>>();
        String startTime = DateUtils.getDateString(DateUtils.getDateFromString(startDate, "yyyy-MM-dd"), "yyyy-MM-dd");
        String endTime = DateUtils.getDateString(DateUtils.getDateFromString(endDate, "yyyy-MM-dd"), "yyyy-MM-dd");
        try {
            // A single query covers the whole range, from the start date at 00:00:00 to the end
            // date at 23:59:59. The rows are sorted into buckets afterwards.
            List<Schedule> lists = scheduleDao.getWeekSchedulesByDateAndType(startTime + " 00:00:00",
                    endTime + " 23:59:59", type);
            Calendar cal = Calendar.getInstance();
            for (Schedule schedule : lists) {
                Date date = new Date(schedule.getStartTime().getTime());
                cal.setTime(date);
                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, in the default
                // time zone. Only days that have schedules get a key, in order of their first
                // appearance in the result.
                Integer week = cal.get(Calendar.DAY_OF_WEEK);
                if (map.get(week) == null) {
                    List<Schedule> schedules = new ArrayList<Schedule>();
                    schedules.add(schedule);
                    map.put(week, schedules);
                }
                else {
                    List<Schedule> schedules = map.get(week);
                    schedules.add(schedule);
                    map.put(week, schedules);
                }
            }
        }
        catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return map;
    }

    @Override
    public Map<String, List<Schedule>> getTermScheduleMap(String startDate, String endDate, Integer type) {
        Date startTime = DateUtils.getDateFromString(startDate, "yyyy-MM-dd");
        // Moving the end bound one day past endDate makes the loop include endDate itself. Equal
        // start and end dates give one iteration, and a start after the end gives an empty map.
        Date endTime = DateUtils.nDaysAfterOneDate(DateUtils.getDateFromString(endDate, "yyyy-MM-dd"), 1);
        Map<String, List<Schedule>> map = new LinkedHashMap<String, List<Schedule>>();
        while (startTime.before(endTime)) {
            String startTimeStr = DateUtils.getDateString(startTime, "yyyy-MM-dd");
            try {
                // Each day is queried on its own and keyed by its yyyy-MM-dd string. A day whose
                // query fails is skipped.
                List<Schedule> lists = scheduleDao.getWeekSchedulesByDateAndType(startTimeStr + " 00:00:00",
                        startTimeStr + " 23:59:59", type);
                map.put(startTimeStr, lists);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            startTime = DateUtils.nDaysAfterOneDate(startTime, 1);
        }
        return map;
    }

    @Override
    public Map<Integer, List<Schedule>> getMonthScheduleMap(String yearMonthDate, Integer type) {
        Map<Integer, List<Schedule>> map = new LinkedHashMap<Integer, List<Schedule>>();
        Calendar c = Calendar.getInstance();
        c.setTime(DateUtils.getDateFromString(yearMonthDate, "yyyy-MM"));
        // getActualMaximum gives the month's real length, from 28 to 31, so the keys stop at the
        // last day of that month.
        int daysInMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= daysInMonth; i++) {
            try {
                // Day bounds append the unpadded day number to the input, so day 5 becomes "-5
                // 00:00:00" and "-5 23:59:59" after the year-month.
                List<Schedule> lists = scheduleDao.getMonthSchedulesByDateAndType(yearMonthDate + "-" + i
                        + " 00:00:00", yearMonthDate + "-" + i + " 23:59:59", type);
                map.put(i, lists);
            }
            catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
        }
        return map;
    }

    @Override
    public PageModel getPersonalSchedul(PageModel pageModel, Integer type, String key) {
        try {
            // Page data is fetched with the model's offset and page size, and the total count is
            // fetched next for the same type and key. If the count query fails, the data is
            // already set and the total keeps its prior value.
            pageModel.setPageData(this.scheduleDao.getSchedules(pageModel.getOffset(), pageModel.getPageSize(), type,
                    key));
            pageModel.setTotalRecord(this.scheduleDao.getScheduleCount(type, key));
        }
        catch (Exception e) {
            logger.error(e.getMessage(), e);
        }

        return pageModel;
    }

    @Override
    public List<ToDoListView> getToDoListView() {
        List<ToDoListView> lists = new ArrayList<ToDoListView>();
        // Every ScheduleType is counted for the current date. A type whose count is zero, or whose
        // query fails, adds no entry.
        for (ScheduleType scheduleType : ScheduleType.values()) {
            int count = 0;
            try {
                count = this.scheduleDao.getCurrentDateScheduleByType(scheduleType.getCode());
            }
            catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
            if (count > 0) {
                ToDoListView t = new ToDoListView();
                t.setName(scheduleType.getDescription());
                t.setUrl("/schedule?view=" + ScheduleView.DAY.getCode() + "&type=" + scheduleType.getCode());
                t.setCount(count);
                lists.add(t);
            }
        }
        return lists;
    }

    @Override
    public int getScheduleCountByCategoryId(Long categoryId) {
        try {
            // A failure returns 0, which looks the same as a category with no schedules.
            return this.scheduleDao.getScheduleCountByCategoryId(categoryId);
        }
        catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

}

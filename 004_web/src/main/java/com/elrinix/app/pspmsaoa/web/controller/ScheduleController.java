/*
 * Spring MVC controller under /schedule that renders schedule pages and answers JSON requests that
 * change schedules, their attachments and their categories. Page handlers read request parameters,
 * fill in defaults and call the schedule facade from OAEjbInvoke, plus term, school year and
 * organization facades from EjbInvoke. They store the results as request attributes and return a
 * template name. Most change handlers first load the stored schedule and go on only when the
 * current username equals its user id or hasAppWritePower is true. Any exception, including the
 * IllegalStateException thrown by that check, is turned into a failure JsonResult, so a refused
 * change and an error give the same reply.
 */
package com.elrinix.app.pspmsaoa.web.controller;

import com.alibaba.fastjson.JSONArray;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.app.pspmsaoa.schedule.common.enums.ScheduleType;
import com.elrinix.app.pspmsaoa.schedule.common.enums.ScheduleView;
import com.elrinix.app.pspmsaoa.schedule.entity.Schedule;
import com.elrinix.app.pspmsaoa.schedule.entity.ScheduleAppedix;
import com.elrinix.app.pspmsaoa.schedule.entity.ScheduleCategoryType;
import com.elrinix.platform.annotation.UserActionLog;
import com.elrinix.platform.common.enums.YesOrNo;
import com.elrinix.platform.entity.SchoolYear;
import com.elrinix.platform.entity.Term;
import com.elrinix.platform.entity.Termyear;
import com.elrinix.platform.entity.TermyearId;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.JsonResult;
import com.elrinix.platform.vo.PageModel;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/schedule")
public class ScheduleController extends BaseController{

    /**
     * Chooses one of five templates by the view code, and the type code decides whose schedules
     * are fetched in every branch.
     */
    @RequestMapping
    public String index(HttpServletRequest request,PageModel pageModel){
        Integer type = ConverterUtils.convertToInteger(request.getParameter("type"));
        Integer view = ConverterUtils.convertToInteger(request.getParameter("view"));
        String date = request.getParameter("date");
        // Missing parameters fall back to personal schedules, the current day as yyyy-MM-dd, and
        // the week view.
        if( type == null ) type = ScheduleType.PERSONAL.getCode();
        if( StringUtils.isEmpty(date) ) date = DateUtils.getCurrentDateString("yyyy-MM-dd");
        if( view == null ) view = ScheduleView.WEEK.getCode();
        
        request.setAttribute("type", type);
        request.setAttribute("view", view);
        
        String url = "";
        // A view code that matches none of day, week, month or term falls through to the paged
        // list branch at the end.
        if( ScheduleView.DAY.getCode().equals(view) ){
            url = "schedule/index";
            request.setAttribute("date", date);
            request.setAttribute("map", OAEjbInvoke.getScheduleFacade().getDayScheduleMap(date, ScheduleType.getByCode(type)));
        }else if( ScheduleView.WEEK.getCode().equals(view) ){
            // An explicit school year and term pair picks that term. A failed lookup is only
            // printed, and the null result then falls back to the current term.
            Termyear termyear = null;
            String schoolYear = request.getParameter("schoolYear");
            String term = request.getParameter("term");
            if( !StringUtils.isEmpty(schoolYear) && !StringUtils.isEmpty(term) ){
                TermyearId id = new TermyearId();
                id.setTermId(term);
                id.setSchoolYearId(schoolYear);
                try {
                    termyear = EjbInvoke.getTermyearFacade().get(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if( termyear == null ){
                termyear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
            }else{
                if( StringUtils.isEmpty(schoolYear)) schoolYear = termyear.getSchoolYear().getId();
                if( StringUtils.isEmpty(term)) term = termyear.getTerm().getId();
            }
            request.setAttribute("termyear", termyear);
            if( termyear != null ){
                // Splits the term into numbered Sunday-to-Saturday weeks keyed from 1, in
                // insertion order. Calendar numbers Sunday as 1 and Saturday as 7, so adding 7
                // minus the weekday lands on Saturday. For a term starting on a Wednesday (4),
                // three days are added, giving week 1 from Wednesday to Saturday; the count then
                // becomes 2 and the next Sunday opens week 2. The last week always runs to its
                // Saturday, even past the term end.
                Map<Integer,String[]> weekMap = new LinkedHashMap<Integer,String[]>(); 
                java.util.Calendar c_begin = new java.util.GregorianCalendar();
                java.util.Calendar c_end = new java.util.GregorianCalendar();
                java.util.Calendar cal =java.util.Calendar.getInstance();
                cal.setTime(termyear.getStartTime());
                // Only year, month and day are copied, so both calendars keep the same time of day
                // and their before comparison depends on the date alone.
                c_begin.set(cal.get(cal.YEAR),cal.get(cal.MONTH),cal.get(cal.DAY_OF_MONTH));
                cal.setTime(termyear.getEndTime());
                c_end.set(cal.get(cal.YEAR),cal.get(cal.MONTH),cal.get(cal.DAY_OF_MONTH));
                int count = 1;
                // One day is added so that the loop still runs for the term's last day.
                c_end.add(Calendar.DAY_OF_YEAR, 1);
                while(c_begin.before(c_end)){
                    Date begin=new Date(c_begin.getTime().getTime());
                    if(7-c_begin.get(c_begin.DAY_OF_WEEK)==0){
                        c_begin.add(c_begin.DAY_OF_YEAR, 1);
                    }else{
                    c_begin.add(c_begin.DAY_OF_YEAR, 7-c_begin.get(c_begin.DAY_OF_WEEK));
                    }
                    Date end=new Date(c_begin.getTime().getTime());
                    // java.sql.Date prints as yyyy-MM-dd, and that is the form later used as
                    // startDate and endDate.
                    weekMap.put(count, new String[]{begin.toString(),end.toString()});
                    if(c_begin.get(c_begin.DAY_OF_WEEK)==7){
                        count++;
                    }
                    c_begin.add(c_begin.DAY_OF_YEAR, 1);
                }
                request.setAttribute("weekMap", weekMap);
                List<SchoolYear> schoolYears = EjbInvoke.getSchoolYearFacade().getSchoolYears();
                request.setAttribute("schoolYears", schoolYears);
                List<Term> terms = EjbInvoke.getTermFacade().getTerms();
                request.setAttribute("terms", terms);
                
                String week = request.getParameter("week");
                
                String startDate = null;
                String endDate = null;
                // A missing week, or one that is not a key of weekMap, shows the week that
                // getFirstOfWeekOneDate gives for today, ending six days later. In that case
                // nowWeek may be null.
                if( StringUtils.isEmpty(week) || weekMap.get(ConverterUtils.convertToInteger(week)) == null ){
                    startDate = DateUtils.getDateString(DateUtils.getFirstOfWeekOneDate(DateUtils.getCurrentDate()),"yyyy-MM-dd");
                    endDate = DateUtils.nDaysAfterOneDateString(startDate,6);
                }else{
                    startDate = weekMap.get(ConverterUtils.convertToInteger(week))[0];
                    endDate = weekMap.get(ConverterUtils.convertToInteger(week))[1];
                }
                
                
                request.setAttribute("startDate", startDate);
                request.setAttribute("endDate", endDate);
                request.setAttribute("nowWeek", ConverterUtils.convertToInteger(week));
                request.setAttribute("map", OAEjbInvoke.getScheduleFacade().getWeekScheduleMap(startDate, endDate, ScheduleType.getByCode(type)));
            }
            
            url = "schedule/week";
        }else if( ScheduleView.MONTH.getCode().equals(view) ){
            // The date is parsed and formatted with the yyyy-MM pattern, so only its year and
            // month are used.
            String selectDate = DateUtils.getDateString(DateUtils.getDateFromString(date, "yyyy-MM"),"yyyy-MM");
            
            request.setAttribute("date",selectDate);
            Calendar c = Calendar.getInstance();
            c.setTime(DateUtils.getDateFromString(date, "yyyy-MM"));
            // DAYOFMONTH is the length of the chosen month, e.g. 29 for February in a leap year,
            // so the template knows how many day cells to draw.
            request.setAttribute("DAYOFMONTH", c.getActualMaximum(Calendar.DAY_OF_MONTH));
            request.setAttribute("map", OAEjbInvoke.getScheduleFacade().getMonthScheduleMap(selectDate, ScheduleType.getByCode(type)));
            url = "schedule/month";
        }else if( ScheduleView.TERM.getCode().equals(view) ){
        	
        	
            // The term is resolved as in the week view. School years and terms are set even when
            // no term is found, so the selectors can still render.
            String schoolYear = request.getParameter("schoolYear");
            String term = request.getParameter("term");
        	
            Termyear termYear = null;
            
            if( !StringUtils.isEmpty(schoolYear) && !StringUtils.isEmpty(term) ){
                TermyearId id = new TermyearId();
                
                id.setSchoolYearId(schoolYear);
                id.setTermId(term);
                
                try {
                    termYear = EjbInvoke.getTermyearFacade().get(id);
                    
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if( termYear == null ){
                termYear = EjbInvoke.getTermyearFacade().getCurrentTermyear();
            }
            
            request.setAttribute("termyear", termYear);
            List<SchoolYear> schoolYears = EjbInvoke.getSchoolYearFacade().getSchoolYears();
            request.setAttribute("schoolYears", schoolYears);
            List<Term> terms = EjbInvoke.getTermFacade().getTerms();
            request.setAttribute("terms", terms);
            if( termYear != null ){
                String endDate =  DateUtils.getDateString(termYear.getEndTime(),"yyyy-MM-dd");
                
                // The whole term span is passed as yyyy-MM-dd strings. The week attribute is the
                // weekday of the term start, as getDayOfWeek returns it, so the template can
                // offset the first row.
                request.setAttribute("map", OAEjbInvoke.getScheduleFacade().getTermScheduleMap(DateUtils.getDateString(termYear.getStartTime(),"yyyy-MM-dd"), endDate, ScheduleType.getByCode(type).getCode()));
                request.setAttribute("week", DateUtils.getDayOfWeek(termYear.getStartTime()));
                request.setAttribute("endDate", endDate);
            }
            url = "schedule/term";
        }
        else{
            // List view: the bound pageModel is replaced by the facade's result, filtered by the
            // optional key, and the key is echoed back for the search box.
            String key = request.getParameter("key");
            pageModel = OAEjbInvoke.getScheduleFacade().getPersonalSchedul(pageModel,ScheduleType.getByCode(type),key);
            request.setAttribute("pageModel", pageModel);
            request.setAttribute("key", key);
            url = "schedule/list";
        }
        return url;
    }
    
    /**
     * Embeddable block of personal schedules of the given type, with a PageModel built from count
     * and no key filter. TypeName is the display name from scheduleTypeMap.
     */
    @RequestMapping("/index-module/{type}/{count}")
    public String toIndexModule(@PathVariable("type")Integer type, @PathVariable("count")Integer count ,HttpServletRequest request){
        PageModel pageModel = new PageModel(count);
        pageModel = OAEjbInvoke.getScheduleFacade().getPersonalSchedul(pageModel,ScheduleType.getByCode(type),null);
        request.setAttribute("pageModel", pageModel);
        request.setAttribute("Type", type);
        request.setAttribute("TypeName", ScheduleType.scheduleTypeMap().get(type));
        return "schedule/index_module";
    }
    
    /**
     * Single-day page. Type stays a string in the attributes and is converted to an Integer only
     * for the facade call. It defaults to personal and to today.
     */
    @RequestMapping("day-detail")
    public String  dayDetail(HttpServletRequest request, PageModel pageModel){
        String type = request.getParameter("type");
        String date = request.getParameter("date");
        if( StringUtils.isEmpty(date) ) date = DateUtils.getCurrentDateString("yyyy-MM-dd");
        if( StringUtils.isEmpty(type) ) type = ScheduleType.PERSONAL.getCode().toString();
        request.setAttribute("date", date);
        request.setAttribute("type", type);
        request.setAttribute("map", OAEjbInvoke.getScheduleFacade().getDayScheduleMap(date, ScheduleType.getByCode(ConverterUtils.convertToInteger(type))));
        return "schedule/day";
    }
    
    /**
     * Blank form for a new schedule. It lists the categories of the type and the current user's
     * organizations for the orgIds choice.
     */
    @RequestMapping(value="new-schedule/{type}",method = RequestMethod.GET)
    public String newSchedule(@PathVariable Integer type ,HttpServletRequest request){
        List<ScheduleCategoryType> lists = OAEjbInvoke.getScheduleCategoryTypeFacade().scheduleCategoryTypeListByType(ScheduleType.getByCode(type));
        request.setAttribute("type", type);
        request.setAttribute("typeName", ScheduleType.scheduleTypeMap().get(type));
        request.setAttribute("lists", lists);
        request.setAttribute("MY_ORGANIZATIONS", EjbInvoke.getOrganizationFacade().getOrganizationsByUsername(PlatformUtil.getCurrentUsername()));
        return "schedule/new_schedule";
    }
    
    /**
     * Fills the same form as a new schedule with the stored one. If the lookup returns null, the
     * NullPointerException from getType is caught, and the form renders with schedule set to null
     * and no other attributes.
     */
    @RequestMapping(value="mod/{id}",method = RequestMethod.GET)
    public String newSchedule(@PathVariable Long id ,HttpServletRequest request){
        try {
            Schedule schedule = OAEjbInvoke.getScheduleFacade().get(id);
            request.setAttribute("schedule",schedule);
            request.setAttribute("type", schedule.getType());
            request.setAttribute("typeName", ScheduleType.scheduleTypeMap().get(schedule.getType()));
            List<ScheduleCategoryType> lists = OAEjbInvoke.getScheduleCategoryTypeFacade().scheduleCategoryTypeListByType(ScheduleType.getByCode(schedule.getType()));
            request.setAttribute("lists", lists);
            request.setAttribute("MY_ORGANIZATIONS", EjbInvoke.getOrganizationFacade().getOrganizationsByUsername(PlatformUtil.getCurrentUsername()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "schedule/new_schedule";
    }
    
    /**
     * Read-only page. userId is exposed separately so the template can compare the owner with the
     * viewer.
     */
    @RequestMapping(value="check/{id}",method = RequestMethod.GET)
    public String check(@PathVariable Long id ,HttpServletRequest request){
        try {
            Schedule schedule = OAEjbInvoke.getScheduleFacade().get(id);
            request.setAttribute("schedule",schedule);
            request.setAttribute("userId", schedule.getUserId());
            request.setAttribute("type", schedule.getType());
            request.setAttribute("typeName", ScheduleType.scheduleTypeMap().get(schedule.getType()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "schedule/check_schedule";
    }
    
    @RequestMapping(value = "del/{id}", method = RequestMethod.DELETE,produces = "application/json")
    @ResponseBody
    public String delSchedule(@PathVariable Long id,HttpServletRequest request){
        JsonResult jr = new JsonResult();
        try {
            Schedule schedule = OAEjbInvoke.getScheduleFacade().get(id);
            // Only the owner or a caller with app write power may delete. Otherwise the thrown
            // IllegalStateException becomes the failure reply.
            if( schedule == null || !(PlatformUtil.getCurrentUsername().equals(schedule.getUserId()) || hasAppWritePower(request)) ) throw new IllegalStateException();
            OAEjbInvoke.getScheduleFacade().delete(id);
            jr.setSuccess("删除成功");
        } catch (Exception e) {
            jr.setFaild("删除失败");
            e.printStackTrace();
        }
        return jr.toString();
    }
    /**
     * Removes one attachment, identified by fileId, from a schedule. Permission is judged on the
     * parent schedule, not on the file.
     */
    @RequestMapping(value = "/schedulefile-del/{id}/{fileId}", method = RequestMethod.DELETE,produces = "application/json")
    @ResponseBody
    public String delSchedule(@PathVariable Long id,@PathVariable String fileId,HttpServletRequest request){
        JsonResult jr = new JsonResult();
        try {
            Schedule schedule = OAEjbInvoke.getScheduleFacade().get(id);
            if( schedule == null || !(PlatformUtil.getCurrentUsername().equals(schedule.getUserId()) || hasAppWritePower(request)) ) throw new IllegalStateException();
            OAEjbInvoke.getScheduleAppedixFacade().delAppedix(id, fileId);
            jr.setSuccess("删除成功");
        } catch (Exception e) {
            jr.setFaild("删除失败");
            e.printStackTrace();
        }
        return jr.toString();
    }
    
    /**
     * Handles both create and update of a schedule. An id in the bound schedule means update, and
     * the stored record must then pass the owner-or-write-power check before anything is changed.
     */
    @RequestMapping(value="new-schedule",method = RequestMethod.POST,produces = "application/json")
    @ResponseBody
    @UserActionLog(description = "保存日程")
    public String newSchedule(Schedule schedule,HttpServletRequest request){
        JsonResult jr = new JsonResult();
        String category = request.getParameter("category");
        String endTime1 = request.getParameter("endTime1");
        String isWeek = request.getParameter("isWeek");
        try{
            if( schedule.getId() != null ){
                Schedule old = OAEjbInvoke.getScheduleFacade().get(schedule.getId());
                if( old == null || !(PlatformUtil.getCurrentUsername().equals(old.getUserId()) || hasAppWritePower(request)) ) throw new IllegalStateException();
            }
            // An unknown or missing category id leaves the bound category as it is.
            if( !StringUtils.isEmpty(category) ){
                ScheduleCategoryType scheduleCategoryType = OAEjbInvoke.getScheduleCategoryTypeFacade().get(ConverterUtils.convertToLong(category));
                if( scheduleCategoryType != null ){
                    schedule.setScheduleCategory(scheduleCategoryType);
                }
            }
            // endTime1 overrides the bound end time when given.
            if( !StringUtils.isEmpty(endTime1) ) schedule.setEndTime(new Timestamp(DateUtils.getDateFromString(endTime1).getTime()));
            // The user id is set to the current username on every save, including updates.
            schedule.setUserId(PlatformUtil.getCurrentUsername());
            String[] orgIds = request.getParameterValues("orgIds");
            // Selected organization ids are stored wrapped in commas, e.g. 3 and 7 become ",3,7,",
            // so every id has a comma on both sides.
            if( orgIds != null ) schedule.setOrgId("," + String.join(",", orgIds) + ",");
            // A weekly schedule records the weekday of its start time. A null start time throws
            // here and the save fails.
            if( !StringUtils.isEmpty(isWeek) &&  ConverterUtils.convertToInteger(isWeek) == YesOrNo.YES.getCode()) schedule.setWeekly(DateUtils.getDayOfWeek(new java.util.Date(schedule.getStartTime().getTime())));
            // The entity returned by update is used from here on, so each attachment links to the
            // persisted schedule.
            schedule = OAEjbInvoke.getScheduleFacade().update(schedule);
            
            String[] appdeixs = request.getParameterValues("appdeix");
            // Each appdeix value is a file id that becomes its own attachment record. A failure
            // part-way leaves the earlier records saved but replies with failure.
            if( appdeixs != null && appdeixs.length >0 ){
                for (String appdeix : appdeixs) {
                    ScheduleAppedix scheduleAppedix = new ScheduleAppedix();
                    scheduleAppedix.setFileInfoId(appdeix);
                    scheduleAppedix.setSchedule(schedule);
                    OAEjbInvoke.getScheduleAppedixFacade().update(scheduleAppedix);
                }
            }
            jr.setSuccess("保存成功");
        }catch(Exception e){
            jr.setFaild("保存失败");
            e.printStackTrace();
        }
        return jr.toString();
    }
    
    /**
     * Moves a schedule to a new start given as yyyy-MM-dd HH:mm and keeps its length.
     */
    @RequestMapping(value="/delay/{scheduleId}",method = RequestMethod.POST,produces = "application/json")
    @ResponseBody
    @UserActionLog(description = "推迟日程")
    public String delay(@PathVariable("scheduleId") Long scheduleId,HttpServletRequest request){
        JsonResult jr = new JsonResult();
        String delayTime = request.getParameter("delayTime");
        Schedule schedule = null;
        try{
            schedule = OAEjbInvoke.getScheduleFacade().get(scheduleId);
            if( schedule == null || !(PlatformUtil.getCurrentUsername().equals(schedule.getUserId()) || hasAppWritePower(request)) ) throw new IllegalStateException();
            // The value from daysBetweenMillis is added in milliseconds to the new start. For
            // example, an offset of 7,200,000 with a new start of 09:00 gives an end of 11:00.
            long times = DateUtils.daysBetweenMillis(schedule.getStartTime(), schedule.getEndTime());
            schedule.setStartTime(new Timestamp(DateUtils.getDateFromString(delayTime,"yyyy-MM-dd HH:mm").getTime()));
            schedule.setEndTime(new Timestamp(DateUtils.getDateFromString(delayTime,"yyyy-MM-dd HH:mm").getTime() + times));
            
            OAEjbInvoke.getScheduleFacade().update(schedule);
            jr.setSuccess("保存成功");
            // The outcome text is also stored as a request attribute, next to the JSON reply.
            request.setAttribute("user_operating_result", "推迟成功");
        }catch(Exception e){
            jr.setFaild("保存失败");
            request.setAttribute("user_operating_result", "推迟失败");
            e.printStackTrace();
        }
        return jr.toString();
    }
    
    /**
     * Marks a schedule complete under the same owner-or-write-power rule. The flag is only ever
     * set to true here.
     */
    @RequestMapping(value="/complete/{scheduleId}",method = RequestMethod.POST,produces = "application/json")
    @ResponseBody
    @UserActionLog(description = "标记完成")
    public String complete(@PathVariable("scheduleId") Long scheduleId,HttpServletRequest request){
        JsonResult jr = new JsonResult();
        Schedule schedule = null;
        try{
            schedule = OAEjbInvoke.getScheduleFacade().get(scheduleId);
            if( schedule == null || !(PlatformUtil.getCurrentUsername().equals(schedule.getUserId()) || hasAppWritePower(request)) ) throw new IllegalStateException();
            schedule.setIsComplete(true);
            OAEjbInvoke.getScheduleFacade().update(schedule);
            jr.setSuccess("保存成功");
            request.setAttribute("user_operating_result", "标记成功");
        }catch(Exception e){
            jr.setFaild("保存失败");
            request.setAttribute("user_operating_result", "标记失败");
            e.printStackTrace();
        }
        return jr.toString();
    }
    
    /**
     * Management page listing the categories of one schedule type.
     */
    @RequestMapping(value="category/{type}",method = RequestMethod.GET)
    public String category(@PathVariable Integer type,HttpServletRequest request){
        List<ScheduleCategoryType> lists = OAEjbInvoke.getScheduleCategoryTypeFacade().scheduleCategoryTypeListByType(ScheduleType.getByCode(type));
        request.setAttribute("type", type);
        request.setAttribute("lists", lists);
        return "schedule/category";
    }
    /**
     * The same category list as a JSON array serialized by fastjson, for scripts that fill
     * selectors.
     */
    @RequestMapping(value="getCategory/{type}",method = RequestMethod.POST,produces = "application/json")
    @ResponseBody
    public String getCategory(@PathVariable Integer type){
        List<ScheduleCategoryType> lists = OAEjbInvoke.getScheduleCategoryTypeFacade().scheduleCategoryTypeListByType(ScheduleType.getByCode(type));
        return JSONArray.toJSONString(lists);
    }
    
    @RequestMapping(value="category/{id}",method = RequestMethod.DELETE,produces = "application/json")
    @ResponseBody
    public String category(@PathVariable Long id,HttpServletRequest request){
        JsonResult jr = new JsonResult();
        // A category used by any schedule is refused. This count runs outside the try, so an
        // exception from it is not turned into a JSON failure.
        int count = OAEjbInvoke.getScheduleFacade().getScheduleCountByCategoryId(id);
        if( count > 0 ){
            jr.setFaild("分类已被引用,不能删除");
            return jr.toString();
        }
        try {
            OAEjbInvoke.getScheduleCategoryTypeFacade().delete(id);
            jr.setSuccess("删除成功");
        } catch (Exception e) {
            jr.setFaild("删除失败");
            e.printStackTrace();
        }
        return jr.toString();
    }
    /**
     * Edit form for a category when an id parameter is present, otherwise a blank form. A failed
     * lookup is only printed.
     */
    @RequestMapping(value="category-detail/{type}",method = RequestMethod.GET)
    public String categoryDetail(@PathVariable Integer type,HttpServletRequest request){
        String id = request.getParameter("id");
        if( !StringUtils.isEmpty(id) ){
            try {
                ScheduleCategoryType scheduleCategoryType = OAEjbInvoke.getScheduleCategoryTypeFacade().get(ConverterUtils.convertToLong(id));
                request.setAttribute("scheduleCategoryType", scheduleCategoryType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        request.setAttribute("type", type);
        return "schedule/category_detail";
    }
    
    /**
     * Saves a category bound from form fields, and update serves both new and existing ones.
     */
    @RequestMapping(value="category-detail",method = RequestMethod.POST,produces = "application/json")
    @ResponseBody
    public String doCategoryDetail(HttpServletRequest request,ScheduleCategoryType scheduleCategoryType){
        JsonResult jr = new JsonResult();
        try {
            OAEjbInvoke.getScheduleCategoryTypeFacade().update(scheduleCategoryType);
            jr.setSuccess("操作成功");
        } catch (Exception e) {
            jr.setFaild("操作失败");
            e.printStackTrace();
        }
        return jr.toString();
    }
}

/*
 * Builds the data for a user's home page. It gathers to-do entries from several application
 * facades and builds a catalogue of candidate modules, then matches the current user's saved
 * module records against that catalogue. _InitModule builds the catalogue fresh on each call, so
 * callers can change its views freely. saveMyPersonalModul replaces the user's saved records, and
 * getMyIndexModule reads them back through getPersonalModuleByUserId. All work runs under
 * container-managed transactions with the REQUIRED attribute.
 */
package com.elrinix.app.pspmsaoa.main.service.impl;

import com.elrinix.app.pspmsaoa.buy.facade.remote.IBuyInfoFacade;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.dao.IPersonalModuleDao;
import com.elrinix.app.pspmsaoa.main.entity.PersonalModule;
import com.elrinix.app.pspmsaoa.main.service.IPersonalModuleService;
import com.elrinix.app.pspmsaoa.main.vo.PersonalModuleView;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.app.pspmsaoa.meal.facade.remote.IMealInfoFacade;
import com.elrinix.app.pspmsaoa.message.entity.MessageClassification;
import com.elrinix.app.pspmsaoa.message.facade.remote.IMessageClassificationFacade;
import com.elrinix.app.pspmsaoa.message.facade.remote.IMessageInfoFacade;
import com.elrinix.app.pspmsaoa.repair.common.enums.RepairType;
import com.elrinix.app.pspmsaoa.repair.entity.RepairClassification;
import com.elrinix.app.pspmsaoa.repair.facade.remote.IRepairClassificationFacade;
import com.elrinix.app.pspmsaoa.repair.facade.remote.IRepairRecordFacade;
import com.elrinix.app.pspmsaoa.schedule.common.enums.ScheduleType;
import com.elrinix.app.pspmsaoa.schedule.facade.remote.IScheduleFacade;
import com.elrinix.app.pspmsaoa.usecar.facade.remote.IUseCarInfoFacade;
import com.elrinix.platform.common.constants.AppIdConstants;
import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name="personalModuleService")
public class PersonalModuleServiceImpl extends BaseServiceImpl<PersonalModule> implements IPersonalModuleService {
	
private static Logger logger = LogManager.getLogger(PersonalModuleServiceImpl.class);
	
	/**
	 * Passed to commonDao so the generic delete and get act on PersonalModule rows.
	 */
	protected static final Class<PersonalModule> entityClass = PersonalModule.class;
	
	@EJB
	private ICommonDao commonDao;  
	
	@EJB
	private IPersonalModuleDao personalModuleDao;
	
	@EJB
	private IMessageInfoFacade messageInfoFacade;
	@EJB
	private IMessageClassificationFacade messageClassificationFacade;
	@EJB
	private IRepairRecordFacade repairFacade;
	@EJB
	private IUseCarInfoFacade usrcarFacade;
	@EJB
	private IMealInfoFacade mealFacade;
	@EJB
	private IBuyInfoFacade buyInfoFacade;
	@EJB
	private IScheduleFacade scheduleFacade;
	@EJB
	private IRepairClassificationFacade repairClassificationFacade;
	

	@Override
	public void delete(Object objkey) throws Exception {
		this.commonDao.delete(entityClass, objkey);
	}

	@Override
	public PersonalModule get(Object primaryKey) throws Exception {
		return this.commonDao.get(entityClass, primaryKey);
	}

	@Override
	public List<PersonalModule> getPersonalModuleByUserId(String userId) {
		List<PersonalModule> module=null;
		// Any DAO exception is logged and turned into Collections.emptyList(), which is immutable,
		// so getMyIndexModule can loop over the result without a null check.
		try {
			module = personalModuleDao.getPersonalModuleByUserId(userId);
		}catch(Exception e) {
			logger.error(e.getMessage(),e);
			module = Collections.emptyList();
		}
		
		return module;
	}
	//获取我的待办
	@Override
	public List<ToDoListView> getMyToDoListView() {
		List<ToDoListView> toDoList = new ArrayList();
		//获取我的消息待办
		List<ToDoListView> messages = messageInfoFacade.getToDoListView();
		Long appId = AppIdConstants.MESSAGE;
		boolean flag = EjbInvoke.getApplicationFacade().isStartOver(appId);
		if(flag&&messages!=null&&messages.size()>0){
			toDoList.addAll(messages);
		}
		//获取我的报修待办
		List<ToDoListView> repairs = repairFacade.getMyToDoListView();
		appId = AppIdConstants.REPAIR;
		flag = EjbInvoke.getApplicationFacade().isStartOver(appId);
		if(flag&&repairs!=null&&repairs.size()>0){
			toDoList.addAll(repairs);
		}
		//获取我的车辆待办
		ToDoListView usecar = usrcarFacade.getToDoListView();
		appId = AppIdConstants.UERCAR;
		flag = EjbInvoke.getApplicationFacade().isStartOver(appId);
		if(flag&&usecar!=null){
			toDoList.add(usecar);
		}
		//获取我的就餐待办
		ToDoListView meal = mealFacade.getToDoListView();
		appId = AppIdConstants.MEAL;
		flag = EjbInvoke.getApplicationFacade().isStartOver(appId);
		if(flag&&meal!=null){
			toDoList.add(meal);
		}
		
		//物品购买
		ToDoListView buy = buyInfoFacade.getToDoListView();
		appId = AppIdConstants.BUY;
		flag = EjbInvoke.getApplicationFacade().isStartOver(appId);
		if(flag&&buy!=null){
			toDoList.add(buy);
		}
		//行程安排
		List<ToDoListView> schedules = scheduleFacade.getToDoListView();
		appId = AppIdConstants.SCHEDULE;
		flag = EjbInvoke.getApplicationFacade().isStartOver(appId);
		if(flag&&schedules!=null&&schedules.size()>0){
			toDoList.addAll(schedules);
		}
		
		return toDoList;
	}
	@Override
	public List<PersonalModuleView> getMyIndexModule() {
		// The output follows the order of the saved records, not the catalogue order.
		List<PersonalModuleView> newModules = new ArrayList<PersonalModuleView>();
		List<PersonalModuleView> initModules = _InitModule();
		//获取我的模块
		List<PersonalModule>  peronalModules = getPersonalModuleByUserId(PlatformUtil.getCurrentUsername());
		for(PersonalModule personalModule:peronalModules){
			for(PersonalModuleView initModule:initModules){
				// A saved record matches a catalogue entry when the app ids are equal and either
				// the record has no module id or the two module ids are equal. Example: a record
				// with appId MESSAGE and a null moduleId matches every message-classification
				// entry.
				if((initModule.getAppId().equals(personalModule.getAppId())&&personalModule.getModuleId()==null)
						||(initModule.getAppId().equals(personalModule.getAppId())&&personalModule.getModuleId()!=null&&personalModule.getModuleId().equals(initModule.getModuleId()))){
					// Only records with a positive view count keep a match. If two records match
					// the same entry, that one view object is added twice and holds the later
					// record's count.
					if(personalModule.getViewCount()!=null&&personalModule.getViewCount()>0){
						initModule.setCount(personalModule.getViewCount());
						newModules.add(initModule);
					}
				}
			}
		}
		return newModules;
	}
	
	private List<PersonalModuleView> _InitModule() {
		// i is one running sort position shared by all applications, so positions run from 1 with
		// no gaps. Example: two readable message classifications get 1 and 2, and a readable buy
		// module then gets 3.
		int i=1;
		List<PersonalModuleView> modules = new ArrayList<PersonalModuleView>();
		
		//统一处理各个应用下的  【对我可读】 的 模块 作为我的模块的备选项
		//消息模块的所有列表
		Long appId = AppIdConstants.MESSAGE;
		// An application adds entries only if hasAppReadActionForMe is true for its id. The order
		// of the blocks below sets the order of the catalogue.
		boolean flag = EjbInvoke.getApplicationFacade().hasAppReadActionForMe(appId);
		if(flag){
			List<MessageClassification> classis = messageClassificationFacade.getClassifications();
			if(classis!=null){
				for(MessageClassification messageClassification:classis){
					// Each view gets the app id, a module id, a display name, a URL whose last
					// path part is that id followed by a slash, and its position.
					PersonalModuleView module = new PersonalModuleView(appId, messageClassification.getId(), messageClassification.getName(), "/message/index-module/"+messageClassification.getId()+"/",i) ;
					modules.add(module);
					i++;
				}
			}
		}
		//物品购买
		appId = AppIdConstants.BUY;
		flag = EjbInvoke.getApplicationFacade().hasAppReadActionForMe(appId);
		if(flag){
			// Applications with one module use a null module id, so any saved record for that app
			// with a null module id matches this entry. The name comes from the application
			// facade.
			PersonalModuleView module = new PersonalModuleView(appId, null, EjbInvoke.getApplicationFacade().getAppNameById(appId), "/buy/index-module/", i); 
			modules.add(module);
			i++;
		}
		
		//车辆
		appId = AppIdConstants.UERCAR;
		flag = EjbInvoke.getApplicationFacade().hasAppReadActionForMe(appId);
		if(flag){
			PersonalModuleView module = new PersonalModuleView(appId, null, EjbInvoke.getApplicationFacade().getAppNameById(appId), "/usecar/index-module/", i); 
			modules.add(module);
			i++;
		}
		//就餐
		appId = AppIdConstants.MEAL;
		flag = EjbInvoke.getApplicationFacade().hasAppReadActionForMe(appId);
		if(flag){
			PersonalModuleView module = new PersonalModuleView(appId, null, EjbInvoke.getApplicationFacade().getAppNameById(appId), "/meal/index-module/", i); 
			modules.add(module);
			i++;
		}
		//报修
		appId = AppIdConstants.REPAIR;
		flag = EjbInvoke.getApplicationFacade().hasAppReadActionForMe(appId);
		if(flag){
			// Only repair classifications of type MODULE whose parent is ROOT_ID become entries,
			// one per classification.
			List<RepairClassification> classifications = repairClassificationFacade.getClassificationByTypeAndPid(RepairType.MODULE, StringConstants.ROOT_ID);
			if(classifications!=null){
				for(RepairClassification repairClassification:classifications){
					PersonalModuleView module = new PersonalModuleView(appId, repairClassification.getId(), repairClassification.getName(), "/repair/index-module/"+repairClassification.getId()+"/",i); 
					modules.add(module);
					i++;
				}
			}
		}
		
		//行程
		appId = AppIdConstants.SCHEDULE;
		flag = EjbInvoke.getApplicationFacade().hasAppReadActionForMe(appId);
		if(flag){
			ScheduleType[] types = ScheduleType.values();
			for(ScheduleType scheduleType:types){
				// Each ScheduleType constant becomes one entry, and its numeric code, widened to
				// long, serves as both the module id and the URL segment.
				PersonalModuleView module = new PersonalModuleView(appId, (long)scheduleType.getCode(), scheduleType.getDescription(), "/schedule/index-module/"+scheduleType.getCode()+"/",i); 
				modules.add(module);
				i++;
			}
		}
		
		//打印
		appId = AppIdConstants.PRINT;
		flag = EjbInvoke.getApplicationFacade().hasAppReadActionForMe(appId);
		if(flag){
			PersonalModuleView module = new PersonalModuleView(appId, null, EjbInvoke.getApplicationFacade().getAppNameById(appId), "/print/index-module/", i); 
			modules.add(module);
			i++;
		}
		
		
		//请假
		appId = AppIdConstants.LEAVE;
		flag = EjbInvoke.getApplicationFacade().hasAppReadActionForMe(appId);		
		if(flag){
			PersonalModuleView module = new PersonalModuleView(appId, null, EjbInvoke.getApplicationFacade().getAppNameById(appId), "/leave/index-module/", i); 
			modules.add(module);
			i++;
		}
		
		
		return modules;
	}
	
	/**
	 * Returns the full catalogue the user can read, without matching it against saved records.
	 */
	@Override
	public List<PersonalModuleView> getDefaultModules() {
		return _InitModule();
	}

	@Override
	public void saveMyPersonalModul(List<PersonalModule> modules) throws Exception {
		// Every existing record for the current username is deleted before the new ones are added.
		// A null list therefore just clears the user's modules.
		personalModuleDao.deleteByUserId(PlatformUtil.getCurrentUsername());
		if(modules!=null){
			for(PersonalModule personalModule:modules){
				// Each record is stored through the inherited add. The delete and the adds run in
				// the same container-managed transaction.
				this.add(personalModule);
			}
		}
	}

	
	
}

/*
 * Service for PersonalModule entities, mirroring the personal module facade's queries and bulk
 * save. It has no map-returning getPersonalModule, so the map must be built elsewhere.
 */
package com.elrinix.app.pspmsaoa.main.service;

import com.elrinix.app.pspmsaoa.main.entity.PersonalModule;
import com.elrinix.app.pspmsaoa.main.vo.PersonalModuleView;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;

import java.util.List;

/**
 * PersonalModule Service
 */
public interface IPersonalModuleService extends IBaseService<PersonalModule> {
    /**
     * 个人模块维护查询
     */
    List<PersonalModule> getPersonalModuleByUserId(String employeeId);

    List<ToDoListView> getMyToDoListView();

    List<PersonalModuleView> getMyIndexModule();

    List<PersonalModuleView> getDefaultModules();

    void saveMyPersonalModul(List<PersonalModule> personalModuleList) throws Exception;
}

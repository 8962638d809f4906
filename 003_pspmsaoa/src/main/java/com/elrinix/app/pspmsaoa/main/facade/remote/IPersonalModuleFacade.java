/*
 * Remote facade for PersonalModule entities. Besides base CRUD, it offers a lookup by employee id,
 * a keyed map of modules, to-do and index views, and default modules.
 */
package com.elrinix.app.pspmsaoa.main.facade.remote;

import com.elrinix.app.pspmsaoa.main.entity.PersonalModule;
import com.elrinix.app.pspmsaoa.main.vo.PersonalModuleView;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;

import java.util.List;
import java.util.Map;

public interface IPersonalModuleFacade extends IBaseFacade<PersonalModule> {
    List<PersonalModule> getPersonalModuleByUserId(String employeeId);

    Map<String, PersonalModule> getPersonalModule();

    List<ToDoListView> getMyToDoListView();

    List<PersonalModuleView> getMyIndexModule();

    List<PersonalModuleView> getDefaultModules();

    /**
     * Saves the whole list in one call and may throw Exception, unlike the query methods above.
     */
    void saveMyPersonalModul(List<PersonalModule> personalModuleList) throws Exception;
}

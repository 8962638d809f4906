/*
 * Declares ResourceFunctions retrieval as a full list, a list filtered by SetupSearchCriteria, and
 * a map grouping function lists under SystemResource keys.
 */
package cn.brararia.educationalconnector.base.facade.remote;

import cn.brararia.educationalconnector.base.entity.ResourceFunctions;
import cn.brararia.educationalconnector.base.entity.SystemResource;
import cn.brararia.educationalconnector.vo.SetupSearchCriteria;

import java.util.List;
import java.util.Map;

public interface IResourceFunctionsFacade extends IBaseFacade<ResourceFunctions> {
    List<ResourceFunctions> getAllResourceFunctions();

    List<ResourceFunctions> getResourceFunctionsByCriteria(SetupSearchCriteria searchCriteria);

    Map<SystemResource, List<ResourceFunctions>> getResourceFunctionMap();
}

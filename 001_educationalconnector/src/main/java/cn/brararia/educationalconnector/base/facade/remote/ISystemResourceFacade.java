/*
 * Adds a method listing every SystemResource to the generic IBaseFacade operations.
 */
package cn.brararia.educationalconnector.base.facade.remote;

import cn.brararia.educationalconnector.base.entity.SystemResource;

import java.util.List;

public interface ISystemResourceFacade extends IBaseFacade<SystemResource> {
    List<SystemResource> getAllSystemResource();

}

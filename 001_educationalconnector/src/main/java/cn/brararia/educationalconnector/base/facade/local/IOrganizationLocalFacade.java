/*
 * Local-side extension of IOrganizationFacade that adds no members of its own.
 */
package cn.brararia.educationalconnector.base.facade.local;

import cn.brararia.educationalconnector.base.facade.remote.IOrganizationFacade;

public interface IOrganizationLocalFacade extends IOrganizationFacade {
}

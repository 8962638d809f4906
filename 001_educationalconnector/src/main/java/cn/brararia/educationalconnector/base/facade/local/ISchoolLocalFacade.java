/*
 * Local-side extension of ISchoolFacade that adds no members of its own.
 */
package cn.brararia.educationalconnector.base.facade.local;

import cn.brararia.educationalconnector.base.facade.remote.ISchoolFacade;

public interface ISchoolLocalFacade extends ISchoolFacade {
}

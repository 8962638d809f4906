/*
 * Local-side extension of ISchoolYearFacade that adds no members of its own.
 */
package cn.brararia.educationalconnector.base.facade.local;

import cn.brararia.educationalconnector.base.facade.remote.ISchoolYearFacade;

public interface ISchoolYearLocalFacade extends ISchoolYearFacade {
}

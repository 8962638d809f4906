/*
 * Forwards school-year operations from local and remote EJB clients to the injected
 * ISchoolYearService and returns its results unchanged; the stateless bean holds nothing but that
 * injected reference.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.entity.SchoolYear;
import com.elrinix.platform.facade.local.ISchoolYearLocalFacade;
import com.elrinix.platform.facade.remote.ISchoolYearFacade;
import com.elrinix.platform.service.ISchoolYearService;

import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote({ISchoolYearFacade.class})
@Local({ISchoolYearLocalFacade.class})
public class SchoolYearFacadeImpl implements ISchoolYearFacade,ISchoolYearLocalFacade{

	@EJB
	private ISchoolYearService schoolYearService;
	
	@Override
	public SchoolYear add(SchoolYear obj) throws Exception {
		return schoolYearService.add(obj);
	}

	@Override
	public SchoolYear update(SchoolYear obj) throws Exception {
		return schoolYearService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		schoolYearService.delete(objkey);
	}

	@Override
	public SchoolYear get(Object primaryKey) throws Exception {
		return schoolYearService.get(primaryKey);
	}

	@Override
	public List<SchoolYear> getSchoolYears() {
		return schoolYearService.getSchoolYears();
	}

	// Declares no checked exceptions, so only unchecked failures from the service can reach the
	// caller; the year is named by its String id rather than passed as an entity.
	@Override
	public void delSchoolYearAndYearTerm(String schoolYearId) {
		schoolYearService.delSchoolYearAndYearTerm(schoolYearId);
	}

	// Returns the map the service builds without change; this facade does no lookup of its own.
	@Override
	public Map<String, SchoolYear> getSchoolYearsMap() {
		return schoolYearService.getSchoolYearsMap();
	}
	
}

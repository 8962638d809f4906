/*
 * Gives local and remote EJB clients access to term-year records through the injected
 * ITermyearService. Most methods forward unchanged, but the list for one school year is passed
 * through EjbUtil.initializeForList with the property name term before it is returned. The current
 * term year is found by asking the service for the term year of the date from
 * DateUtils.getCurrentDate. Saving takes the school year, term and start and end timestamps as
 * separate arguments and leaves matching and storing to the service.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.entity.SchoolYear;
import com.elrinix.platform.entity.Term;
import com.elrinix.platform.entity.Termyear;
import com.elrinix.platform.facade.local.ITermyearLocalFacade;
import com.elrinix.platform.facade.remote.ITermyearFacade;
import com.elrinix.platform.service.ITermyearService;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbUtil;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote({ ITermyearFacade.class })
@Local({ ITermyearLocalFacade.class })
public class TermyearFacadeImpl implements ITermyearFacade, ITermyearLocalFacade {

	@EJB
	private ITermyearService termyearService;

	@Override
	public Termyear add(Termyear obj) throws Exception {
		return termyearService.add(obj);
	}

	@Override
	public Termyear update(Termyear obj) throws Exception {
		return termyearService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		termyearService.delete(objkey);
	}

	@Override
	public Termyear get(Object primaryKey) throws Exception {
		return termyearService.get(primaryKey);
	}

	@Override
	public void saveOrUpdateTermyear(SchoolYear schoolYear, Term term, Timestamp startTime, Timestamp endTime) throws Exception {
		termyearService.saveOrUpdateTermyear(schoolYear, term, startTime, endTime);
	}

	@Override
	public List<Termyear> getTermyears(String schoolYearId) throws Exception {
		List<Termyear> lists = termyearService.getTermyears(schoolYearId);
		// Only this overload makes the call; getTermyears() with no argument returns the service
		// list without it.
		EjbUtil.initializeForList(lists, "term");
		return lists;
	}

	@Override
	public Timestamp[] getTermyearTimeBySchoolYearId(String schoolYearId) throws Exception {
		return termyearService.getTermyearTimeBySchoolYearId(schoolYearId);
	}

	@Override
	public Map<String, Termyear> getTermyearMap(String schoolYearId) {
		return termyearService.getTermyearMap(schoolYearId);
	}

	@Override
	public Termyear getTermyearByDate(Date date) {
		return termyearService.getTermyearByDate(date);
	}

	@Override
	public Termyear getCurrentTermyear() {
		// Same as calling getTermyearByDate with the current date, so both share whatever the
		// service returns when no term year covers that date.
		return termyearService.getTermyearByDate(DateUtils.getCurrentDate());
	}

	@Override
	public List<Termyear> getTermyears() {
		return termyearService.getTermyears();
	}

}

/*
 * Stateless session bean exposing ScStatistics CRUD, calculation and score-search calls through
 * remote and local interfaces. Each method forwards its arguments in the same order to the
 * injected IScStatisticsService and returns its result unchanged. No caching, validation or
 * exception translation happens here, so behaviour on empty arrays, null ids or failing queries is
 * whatever the service does.
 */
package com.elrinix.app.pspmsasdsc.facade.impl;

import com.elrinix.app.pspmsasdsc.entity.ScStatistics;
import com.elrinix.app.pspmsasdsc.facade.local.IScStatisticsLocalFacade;
import com.elrinix.app.pspmsasdsc.facade.remote.IScStatisticsFacade;
import com.elrinix.app.pspmsasdsc.service.IScStatisticsService;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote({ IScStatisticsFacade.class })
@Local({ IScStatisticsLocalFacade.class })
public class ScStatisticsFacadeImpl implements IScStatisticsFacade,
		IScStatisticsLocalFacade {
	// This is the only field, so instances hold no per-caller data between calls.
	@EJB
	private IScStatisticsService scStatisticsService;

	@Override
	public ScStatistics add(ScStatistics obj) throws Exception {
		return scStatisticsService.add(obj);
	}

	@Override
	public ScStatistics update(ScStatistics obj) throws Exception {
		return scStatisticsService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		scStatisticsService.delete(objkey);
	}

	@Override
	public ScStatistics get(Object primaryKey) throws Exception {
		return scStatisticsService.get(primaryKey);
	}
	// Only this method and the three score searches declare a checked Exception; the others rely
	// on the service throwing unchecked exceptions only.
	@Override
	public void calcBzf(Long examId) throws Exception {
		this.scStatisticsService.calcBzf(examId);
	}

	@Override
	public List<Object> getScStatistics(String stuId,String[] examIds,String[] subjectIds) {
		return this .scStatisticsService.getScStatistics(stuId,examIds,subjectIds);
	}

	@Override
	public String[] getScExamName(Long[] scExamid) {
		return this.scStatisticsService.getScExamName(scExamid);
	}

	@Override
	public void updateDD(Long examId) {
		this.scStatisticsService.updateDD(examId);
	}

	// jctb010403 is passed as the second argument, the one the remote interface names userId.
	@Override
	public Long[] getScExamSubjectId(Long[] scExamid, String jctb010403) {
		return this.scStatisticsService.getScExamSubjectId(scExamid,jctb010403);
	}

	// isRank goes in the fourth position, which the remote interface names dyvale; swapping it
	// with jctb010403 would still compile, since both are String.
	@Override
	public List<Object[]> searchScoreByTeacherList(Long examId, Long classId,
			String jctb010403, String isRank) throws Exception {
		
		return this.scStatisticsService.searchScoreByTeacherList(examId,classId, jctb010403, isRank);
	}

	@Override
	public List<Object[]> searchScoreByBZRList(Long examId, Long classId,
			String jctb010403, String isRank) throws Exception {
		return this.scStatisticsService.searchScoreByBZRList(examId,classId, jctb010403, isRank);
	}

	// Unlike the two searches above, this one takes no jctb010403 or isRank filter.
	@Override
	public List<Object[]> searchTotalScoreByBZRList(Long examId, Long classId) throws Exception {
		return this.scStatisticsService.searchTotalScoreByBZRList(examId,classId);
	}

}

/*
 * Tests the statistics service's mean and deviation helpers and its calcBzf run. calcBzf deletes
 * the exam's old statistics and computes standard scores for each subject and for all subjects
 * joined by commas. It takes grade and class ranks from scExamDao and the class from the
 * organisation facade, then saves each row through commonDao.update. The saved rows are captured
 * and keyed by student and subject to check their values. A last test checks that getScStatistics
 * binds subject codes without their quotes.
 */
package com.elrinix.app.pspmsasdsc.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.contains;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.elrinix.app.pspmsasdsc.common.enums.ScSettingOther;
import com.elrinix.app.pspmsasdsc.dao.ICommonDao;
import com.elrinix.app.pspmsasdsc.dao.IScExamDao;
import com.elrinix.app.pspmsasdsc.dao.IScStatisticsDao;
import com.elrinix.app.pspmsasdsc.entity.ScConfigure;
import com.elrinix.app.pspmsasdsc.entity.ScExam;
import com.elrinix.app.pspmsasdsc.entity.ScExamSubject;
import com.elrinix.app.pspmsasdsc.entity.ScStatistics;
import com.elrinix.app.pspmsasdsc.vo.ScStatisticsVO;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.facade.local.IOrganizationLocalFacade;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.EjbUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.MockedStatic;
import org.mockito.junit.MockitoJUnitRunner;

/**
 * The statistics run: standard scores (标准分) and ranks per subject and for all subjects together.
 */
@RunWith(MockitoJUnitRunner.Silent.class)
public class ScStatisticsServiceImplTest {

	@Mock
	private ICommonDao commonDao;
	@Mock
	private IScExamDao scExamDao;
	@Mock
	private IScStatisticsDao scStatisticsDao;
	@InjectMocks
	private ScStatisticsServiceImpl service;

	/**
	 * Arguments are id, score pairs; a null score builds a VO with no score.
	 */
	private static List<ScStatisticsVO> scores(Object... studentsAndScores) {
		ScStatisticsVO[] list = new ScStatisticsVO[studentsAndScores.length / 2];
		for (int i = 0; i < list.length; i++) {
			list[i] = new ScStatisticsVO((String) studentsAndScores[2 * i], (Double) studentsAndScores[2 * i + 1]);
		}
		return Arrays.asList(list);
	}

	@Test
	public void deviationDividesByNOrByNMinusOne() {
		List<ScStatisticsVO> raw = scores("s1", 60.0, "s2", 80.0);
		// The mean is (60 + 80) / 2 = 70.
		double mean = ScStatisticsServiceImpl.calculateScoreMean(raw);

		assertEquals(70, mean, 1e-9);
		// The deviations are ±10, and their squares sum to 200. Dividing by n = 2 gives 100, so
		// the result is 10; dividing by n − 1 = 1 gives √200.
		assertEquals(10, ScStatisticsServiceImpl.calculateSTD(raw, mean, false), 1e-9);
		assertEquals(Math.sqrt(200), ScStatisticsServiceImpl.calculateSTD(raw, mean, true), 1e-9);
		// With one score and n − 1 = 0, the result is 0 rather than NaN.
		assertEquals(0, ScStatisticsServiceImpl.calculateSTD(scores("s1", 60.0), 60, true), 1e-9);
	}

	@Test
	public void studentsWithoutAScoreCountNeitherInMeanNorInDeviation() {
		// s2's null is skipped in both places, so the mean is still (60 + 80) / 2 = 70.
		List<ScStatisticsVO> raw = scores("s1", 60.0, "s2", null, "s3", 80.0);
		double mean = ScStatisticsServiceImpl.calculateScoreMean(raw);

		assertEquals(70, mean, 1e-9);
		assertEquals(10, ScStatisticsServiceImpl.calculateSTD(raw, mean, false), 1e-9);
		assertEquals(Math.sqrt(200), ScStatisticsServiceImpl.calculateSTD(raw, mean, true), 1e-9);
	}

	private void setting(ScSettingOther key, String value) {
		ScConfigure c = new ScConfigure();
		c.setValue(value);
		// Each setting is looked up by its enum code through commonDao.get.
		when(commonDao.get(ScConfigure.class, key.getCode())).thenReturn(c);
	}

	@Test
	public void recalculationReplacesTheExamsStatistics() throws Exception {
		// The stubs below expect getScoreListByExam to be called with false when both settings are
		// "0". A different argument would fall through to Mockito's empty list.
		setting(ScSettingOther.JDS, "0");
		setting(ScSettingOther.FCGS, "0");
		ScExam exam = new ScExam();
		for (String code : new String[] { "01", "02" }) {
			ScExamSubject subject = new ScExamSubject();
			subject.setJctb010403(code);
			// getExamSubjects returns a list that can be added to, so the exam gets two subjects.
			exam.getExamSubjects().add(subject);
		}
		when(commonDao.get(ScExam.class, 3L)).thenReturn(exam);
		// Mean 70, deviation 10, so standard scores are (60 − 70) / 10 = −1 and (80 − 70) / 10 =
		// 1.
		when(scStatisticsDao.getScoreListByExam(3L, "01", false)).thenReturn(scores("s1", 60.0, "s2", 80.0));
		// Only s1 has a score here, so subject 02 yields one row.
		when(scStatisticsDao.getScoreListByExam(3L, "02", false)).thenReturn(scores("s1", 90.0, "s2", null));
		// Any subject string containing a comma is the all-subjects run. Mean 115, deviation 35,
		// so 150 gives 1 and 80 gives −1.
		when(scStatisticsDao.getScoreListByExam(eq(3L), contains(","), anyBoolean())).thenReturn(scores("s1", 150.0, "s2", 80.0));
		// s1 ranks 2nd in every subject. s2 is unstubbed and gets Mockito's default of 0.
		when(scExamDao.getStudentGradeRank(anyLong(), anyString(), eq("s1"))).thenReturn(2);
		when(scExamDao.getStudentClassRank(anyLong(), anyString(), eq(7L), eq("s1"))).thenReturn(1);
		IOrganizationLocalFacade orgs = mock(IOrganizationLocalFacade.class);
		// Every student is placed in class 7, which matches the class-rank stub.
		when(orgs.getClassessByUsername(anyString())).thenReturn(Collections.singletonList(new Organization(7L)));

		try (MockedStatic<EjbUtil> quiet = mockStatic(EjbUtil.class); MockedStatic<EjbInvoke> ejb = mockStatic(EjbInvoke.class)) {
			ejb.when(EjbInvoke::getOrganizationFacade).thenReturn(orgs);
			service.calcBzf(3L);
		}

		// The old rows are removed by a positional parameter bound to exam 3.
		verify(commonDao).batchDelete(ScStatistics.class, " where examId = ?", 3L);
		ArgumentCaptor<Object> saved = ArgumentCaptor.forClass(Object.class);
		// update saves both statistics rows and the exam itself, hence the instanceof filter
		// below.
		verify(commonDao, atLeastOnce()).update(saved.capture());
		Map<String, ScStatistics> rows = new HashMap<>();
		for (Object o : saved.getAllValues()) {
			if (o instanceof ScStatistics) {
				ScStatistics s = (ScStatistics) o;
				assertEquals(Long.valueOf(3), s.getExamId());
				// All-subjects rows are keyed "all", because their subject string holds a comma.
				rows.put(s.getStuId() + "/" + (s.getSubjectIds().contains(",") ? "all" : s.getSubjectIds()), s);
			}
		}
		// 01: 60 and 80 give -1 and 1; 02: s2 has no score, so no row; all: 150 and 80 give 1 and -1
		assertEquals(5, rows.size());
		assertEquals(-1, rows.get("s1/01").getBzf(), 1e-9);
		assertEquals(1, rows.get("s2/01").getBzf(), 1e-9);
		assertNotNull(rows.get("s1/02"));
		assertEquals(1, rows.get("s1/all").getBzf(), 1e-9);
		assertEquals(-1, rows.get("s2/all").getBzf(), 1e-9);
		assertEquals(Integer.valueOf(2), rows.get("s1/01").getGradeRank());
		assertEquals(Integer.valueOf(1), rows.get("s1/01").getClassRank());
		// the run is stamped, so newer score corrections show as pending
		assertNotNull(exam.getLastestStatisticsTime());
		// The stamped exam is saved through the same update call.
		verify(commonDao).update(exam);
	}

	@Test
	public void chartSubjectCodesMatchWithOrWithoutQuotes() throws Exception {
		// One code carries quotes and one does not; the exam id arrives as the string "3".
		service.getScStatistics("s1", new String[] { "3" }, new String[] { "'03'", "04" });

		// Both codes are bound bare, and the exam id is parsed to the Long 3.
		verify(commonDao).createQueryReturnObjects(contains("o.subjectIds in (?,?)"), eq("s1"), eq(3L), eq("03"), eq("04"));
	}
}

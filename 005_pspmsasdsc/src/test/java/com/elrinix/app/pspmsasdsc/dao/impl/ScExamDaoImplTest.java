/*
 * Tests ScExamDaoImpl's grade bands and rank-share counts without a database. The EntityManager is
 * mocked so every createQuery returns a mocked Query, and the tests read back what the DAO binds
 * to it. band() runs updataDD once and returns the code bound to parameter 1. The spied test keeps
 * the real updateDD but stubs the exam lookup, the grade rank and the band write, then checks the
 * share that is passed on. rankShareQuery sends the count and share statements to separate mocks,
 * chosen by their HQL text.
 */
package com.elrinix.app.pspmsasdsc.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.anyDouble;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.contains;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.startsWith;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.doNothing;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.elrinix.app.pspmsasdsc.common.enums.SCLevelType;
import com.elrinix.app.pspmsasdsc.entity.ScExam;
import com.elrinix.app.pspmsasdsc.entity.ScExamSubject;
import com.elrinix.app.pspmsasdsc.entity.Zxxs0206;
import com.elrinix.app.pspmsasdsc.entity.Zxxs0206Id;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.junit.MockitoJUnitRunner;

/**
 * Score bands (等第) and the top/bottom percentage counts, with the queries answered by a mocked
 * EntityManager.
 */
@RunWith(MockitoJUnitRunner.Silent.class)
public class ScExamDaoImplTest {

	@Mock
	private EntityManager em;
	@Mock
	private Query query;
	@InjectMocks
	private ScExamDaoImpl dao;

	@Before
	public void queries() {
		// Any HQL gets this one Query, so binds from every statement land together. The more
		// specific stubs in rankShareQuery are added later, and Mockito prefers the latest
		// matching stubbing, so they win for their strings.
		when(em.createQuery(anyString())).thenReturn(query);
	}

	/** The grade code updataDD writes for a score (or a rank share) out of maximumScore. */
	private String band(double value, double maximumScore, String levelType) {
		// Exam id 5 and student "s1" are fixed so that tests can check they arrive as parameters 2
		// and 3.
		dao.updataDD(value, maximumScore, 5L, "s1", levelType);
		ArgumentCaptor<Object> code = ArgumentCaptor.forClass(Object.class);
		// Every value bound to parameter 1 is captured. distinct folds repeats of one code into
		// one, so two different codes come back as "x,y" and fail the single-code assertions.
		verify(query, atLeastOnce()).setParameter(eq(1), code.capture());
		return code.getAllValues().stream().distinct().map(String::valueOf).collect(Collectors.joining(","));
	}

	@Test
	public void percentBandsAscendByRankShare() {
		assertEquals("bfb_a1", band(0.05, 100, SCLevelType.PERCENT.getCode()));
	}

	@Test
	public void percentBandBoundaryBelongsToTheLowerShare() {
		// 0.25 sits exactly on a band edge and lands in bfb_a2, the lower share, not the next
		// band.
		assertEquals("bfb_a2", band(0.25, 100, SCLevelType.PERCENT.getCode()));
		verify(query).setParameter(2, 5L);
		verify(query).setParameter(3, "s1");
	}

	@Test
	public void lastRankGetsTheLastPercentBand() {
		// A share of 1.0 is the last-ranked student.
		assertEquals("bfb_d", band(1.0, 100, SCLevelType.PERCENT.getCode()));
	}

	@Test
	public void scoreBandsDescendByThreshold() {
		// 85 of 100 is one band below the top, because the score bands run downward from the
		// highest threshold.
		assertEquals("fz_a2", band(85, 100, SCLevelType.SCORE.getCode()));
	}

	@Test
	public void thresholdScoreBelongsToItsBand() {
		// A score of exactly 70 takes that threshold's band, fz_b1, not the band below it.
		assertEquals("fz_b1", band(70, 100, SCLevelType.SCORE.getCode()));
	}

	@Test
	public void fullMarksGetTheTopScoreBand() {
		// A maximum of 150 instead of 100 shows that the top band follows maximumScore and not a
		// fixed 100.
		assertEquals("fz_a1", band(150, 150, SCLevelType.SCORE.getCode()));
	}

	@Test
	public void percentShareIsTheRankAmongTheSubjectsTakers() throws Exception {
		// The spy runs the real updateDD while its collaborators on the same object are stubbed.
		// doReturn and doNothing are used so that the real methods are not called while stubbing.
		ScExamDaoImpl spied = spy(dao);
		ScExam exam = new ScExam();
		exam.setLevelType(SCLevelType.PERCENT.getCode());
		doReturn(exam).when(spied).get(ScExam.class, 1L);
		List<Zxxs0206> rows = new ArrayList<>();
		// two major subjects, four takers each
		for (long subject = 10; subject <= 11; subject++) {
			ScExamSubject examSubject = new ScExamSubject();
			// Subject codes "010" and "011" pair with the numeric subject ids 10 and 11 in
			// Zxxs0206Id.
			examSubject.setJctb010403("0" + subject);
			examSubject.setMaximumScore(100d);
			for (int s = 1; s <= 4; s++) {
				Zxxs0206 row = new Zxxs0206();
				row.setId(new Zxxs0206Id("s" + s, subject));
				row.setExamSubject(examSubject);
				rows.add(row);
			}
		}
		// The single query mock returns all eight rows, whatever HQL updateDD builds.
		when(query.getResultList()).thenReturn(rows);
		// Every student ranks 4th, so the share depends only on the taker count: 4 / 4 = 1.0,
		// where dividing by all 8 rows would give 0.5.
		doReturn(4).when(spied).getStudentGradeRank(eq(1L), anyString(), anyString());
		// The band write is silenced; only its arguments are verified.
		doNothing().when(spied).updataDD(anyDouble(), anyDouble(), anyLong(), anyString(), anyString());

		spied.updateDD(1L);

		// rank 4 of the 4 takers is the whole share, not half of all 8 rows
		verify(spied).updataDD(1.0, 100d, 10L, "s4", SCLevelType.PERCENT.getCode());
	}

	/** Count of students in a class within a rank share of the N students with statistics. */
	private Query rankShareQuery(int n) {
		// Separate mocks let the count of N and the share count return different values and be
		// checked apart.
		Query count = mock(Query.class);
		Query share = mock(Query.class);
		when(em.createQuery(startsWith("select count(o) from ScStatistics"))).thenReturn(count);
		when(em.createQuery(contains("gradeRank"))).thenReturn(share);
		when(count.getSingleResult()).thenReturn((long) n);
		// The share query returns 3 whatever bounds it gets, so the test checks only the bounds
		// and that the 3 is passed through.
		when(share.getSingleResult()).thenReturn(3L);
		return share;
	}

	@Test
	public void topShareCountsRanksWithinThePercentages() {
		Query share = rankShareQuery(200);

		// The arguments are the quoted student id list, class 9, percentages 10 and 5, and "qbfb"
		// for the top shares.
		assertEquals(3, dao.getQHBLDetail("'s1'", 9L, 10, 5, "qbfb"));
		// ranks in (200 * 5%, 200 * 10%]
		verify(share).setParameter(1, 9L);
		// Parameter 1 is the class id. Parameter 2 is the upper rank, from the larger percentage:
		// 200 × 10 / 100 = 20. Parameter 3 is the lower rank: 200 × 5 / 100 = 10.
		verify(share).setParameter(2, 20);
		verify(share).setParameter(3, 10);
		// the count of N is well formed HQL (it once ended in a stray ")")
		ArgumentCaptor<String> hql = ArgumentCaptor.forClass(String.class);
		verify(em, atLeastOnce()).createQuery(hql.capture());
		// Index 0 is taken as the count of N, so the DAO has to build that statement before the
		// share query.
		String count = hql.getAllValues().get(0);
		assertEquals(count.chars().filter(c -> c == '(').count(), count.chars().filter(c -> c == ')').count());
	}

	@Test
	public void bottomShareCountsFromTheEnd() {
		Query share = rankShareQuery(200);

		// From the end: 200 − 200 × 20% = 160 is the upper bound, and 200 − 200 × 30% = 140 is the
		// lower.
		dao.getQHBLDetail("'s1'", 9L, 20, 30, "hbfb");
		// the band between the bottom 30% and the bottom 20%: ranks in (140, 160]
		verify(share).setParameter(2, 160);
		verify(share).setParameter(3, 140);
	}
}

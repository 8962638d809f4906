/*
 * Tests how ScExamServiceImpl turns ScConfigure settings into band lists, and how it weights term
 * and year totals. commonDao.getResultList is stubbed per settings type, so each map entry sees
 * only its own key and value list, in the given order. scExamDao supplies the subjects and raw
 * score rows. The static EjbInvoke calls are mocked for the user, term and code-table facades
 * while getScoreSummaryList runs. pairs flattens a band list into one string for comparison.
 */
package com.elrinix.app.pspmsasdsc.service.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.when;

import com.elrinix.app.pspmsasdsc.common.enums.SCSettingXnzp;
import com.elrinix.app.pspmsasdsc.common.enums.SCSettingXqzp;
import com.elrinix.app.pspmsasdsc.dao.ICommonDao;
import com.elrinix.app.pspmsasdsc.dao.IScExamDao;
import com.elrinix.app.pspmsasdsc.entity.ScConfigure;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Term;
import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.facade.local.ICodeTableLocalFacade;
import com.elrinix.platform.facade.local.ITermLocalFacade;
import com.elrinix.platform.facade.local.IUserLocalFacade;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.EjbUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.MockedStatic;
import org.mockito.junit.MockitoJUnitRunner;

/**
 * The analysis bands read from the settings (score ranges, top and bottom percentages) and the
 * weighted term and year totals of the score summary.
 */
@RunWith(MockitoJUnitRunner.Silent.class)
public class ScExamServiceImplTest {

	@Mock
	private ICommonDao commonDao;
	@Mock
	private IScExamDao scExamDao;
	@InjectMocks
	private ScExamServiceImpl service;

	/**
	 * Arguments alternate key, value. An odd count throws ArrayIndexOutOfBoundsException at i + 1.
	 */
	static List<ScConfigure> settings(String... keysAndValues) {
		List<ScConfigure> list = new ArrayList<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			ScConfigure c = new ScConfigure();
			c.setKey(keysAndValues[i]);
			c.setValue(keysAndValues[i + 1]);
			list.add(c);
		}
		return list;
	}

	private void setting(String type, String... keysAndValues) throws Exception {
		// Only the type argument is matched; the HQL and parameters are ignored. The list comes
		// back in the order written, so each test states the order the real query would give.
		when(commonDao.getResultList(eq(ScConfigure.class), anyString(), any(), eq(type))).thenReturn(settings(keysAndValues));
	}

	private static String pairs(List<String[]> list) {
		StringBuilder sb = new StringBuilder();
		for (String[] pair : list) {
			// Each pair prints like "[150, 120]".
			sb.append(Arrays.toString(pair));
		}
		return sb.toString();
	}

	@Test
	public void scoreRangesPairEachValueWithTheNextUpToZero() throws Exception {
		// For 150, 120, 90, 0, 60, pairs run 150–120, 120–90 and 90–0, then stop at the 0 value,
		// so the 60 after it is dropped.
		setting("qjf_150", "a", "150", "b", "120", "c", "90", "d", "0", "e", "60");
		// With no 0 in the values, the last value 60 is still closed off with a pair down to 0.
		setting("qjf_100", "a", "100", "b", "60");

		Map<String, List<String[]>> map = service.toQJFDMap();

		assertEquals("[150, 120][120, 90][90, 0]", pairs(map.get("qjf_150")));
		assertEquals("[100, 60][60, 0]", pairs(map.get("qjf_100")));
	}

	@Test
	public void topSharesRiseFromZeroAndBottomSharesFallToZero() throws Exception {
		// Top percentages gain a leading 0, so 5, 10, 20 become [0,5], [5,10] and [10,20].
		setting("qbfb", "q5", "5", "q10", "10", "q20", "20");
		// read with sort descending
		setting("hbfb", "h20", "20", "h10", "10", "h5", "5");

		Map<String, List<String[]>> map = service.toQHBLMap();

		assertEquals("[0, 5][5, 10][10, 20]", pairs(map.get("qbfb")));
		assertEquals("[20, 10][10, 5][5, 0]", pairs(map.get("hbfb")));
	}

	@Test
	public void termAndYearTotalsWeighTheScoresBySettings() throws Exception {
		// Term weights are 30 for usual scores, 30 for mid-term and 40 for final, all as
		// percentages.
		setting("zp_xq", SCSettingXqzp.PSBL.getCode(), "30", SCSettingXqzp.QZBL.getCode(), "30", SCSettingXqzp.QMBL.getCode(), "40");
		// Year weights are 40 for the first term and 60 for the second.
		setting("zp_xn", SCSettingXnzp.DYXQ.getCode(), "40", SCSettingXnzp.DEXQ.getCode(), "60");
		Zxjx01 math = new Zxjx01();
		math.setJctb010403("02");
		// The one subject code, "02", must reach getScoreList as its last argument.
		when(scExamDao.getClassSubjectByYear("2023", 7L)).thenReturn(Collections.singletonList(math));
		// usual, mid-term and final averages of term 1, then of term 2
		List<Object[]> rows = new ArrayList<>();
		rows.add(new Object[] { "s1", 80.0, 70.0, 90.0, 60.0, 70.0, 80.0 });
		// For s2, term 1 is 0×.3 + 0×.3 + 50×.4 = 20. Term 2 is 0, which is under 0.1 and so shown
		// blank. The year is 20×.4 + 0×.6 = 8.
		rows.add(new Object[] { "s2", null, null, 50.0, null, null, null });
		// The stub matches only the exact id string that the user facade returns below.
		when(scExamDao.getScoreList("2023", "t1", "t2", "'s1','s2'", "02")).thenReturn(rows);
		IUserLocalFacade users = mock(IUserLocalFacade.class);
		when(users.getUseIdsStrByCriteria(any())).thenReturn("'s1','s2'");
		when(users.get(anyString())).thenReturn(new Jctb0201());
		ITermLocalFacade terms = mock(ITermLocalFacade.class);
		when(terms.get(anyString())).thenReturn(new Term());

		List<Object[]> summary;
		// EjbUtil is mocked as well, so its static calls do nothing. try-with-resources closes
		// both static mocks so they do not leak into other tests.
		try (MockedStatic<EjbUtil> quiet = mockStatic(EjbUtil.class); MockedStatic<EjbInvoke> ejb = mockStatic(EjbInvoke.class)) {
			ejb.when(EjbInvoke::getUserFacade).thenReturn(users);
			ejb.when(EjbInvoke::getTermFacade).thenReturn(terms);
			ejb.when(EjbInvoke::getCodeTableFacade).thenReturn(mock(ICodeTableLocalFacade.class));
			summary = service.getScoreSummaryList("2023", "t1", "t2", 7L, 0);
		}

		// Index 0 is not checked; s1 and s2 are rows 1 and 2, in the order getScoreList returned
		// them.
		assertEquals(3, summary.size());
		// term 1: 80*.3 + 70*.3 + 90*.4 = 81; term 2: 60*.3 + 70*.3 + 80*.4 = 71; year: 81*.4 + 71*.6 = 75
		assertArrayEquals(new Object[] { "81", "71", "75" },
				new Object[] { summary.get(1)[6], summary.get(1)[10], summary.get(1)[11] });
		// missing scores count as 0, and a total under 0.1 is left blank
		assertArrayEquals(new Object[] { "0", "20", "", "8" },
				new Object[] { summary.get(2)[3], summary.get(2)[6], summary.get(2)[10], summary.get(2)[11] });
	}
}

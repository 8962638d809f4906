package com.elrinix.app.pspmsasdsc.facade.remote;

import com.elrinix.app.pspmsasdsc.entity.ScExamSubject;
import com.elrinix.platform.entity.Zxjx01;

import java.util.List;
import java.util.Map;

/**
 * The three scExamSubject methods share the (Long[], String) signature and differ only by name.
 */
public interface IScExamSubjectFacade extends IBaseFacade<ScExamSubject> {
	ScExamSubject getLaztExam(Long id);

	ScExamSubject getLazyScExamQuestions(Long id);

	/**
	 * 根据用户年份和角色id,获取
	 * 
	 * @param roleId
	 * @param year
	 * @return
	 */
	Map<Long, ScExamSubject> getExamSubjectByRoleid(Long roleId, String year);

	/**
	 * 获取考试对应的所有科目
	 * 
	 * @param examIds
	 * @param year
	 * 
	 * @return
	 */
	List<Zxjx01> scExamSubjectByexamIdReslutByJYZZ(Long[] examIds, String year);

	/**
	 * 获取考试对应的所有科目
	 * 
	 * @param examIds
	 * @param year
	 * 
	 * @return
	 */
	List<Zxjx01> scExamSubjectByexamIdReslutByRKLS(Long[] examIds, String year);

	/**
	 * 根据考试id获取考试科目信息列表(带教研组长权限)
	 * @param id
	 * @param string
	 * @return
	 */
	List<ScExamSubject> getExamSubjectByJyzz(Long id, String string);

}

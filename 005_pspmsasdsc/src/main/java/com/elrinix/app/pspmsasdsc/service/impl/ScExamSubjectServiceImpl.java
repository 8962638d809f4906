/*
 * Stateless EJB that finds the exam subjects a user may see, by combining the user's organization
 * and role links from platform facades with subject queries. getExamSubjectByRoleid starts from
 * the teacher entries of one exam and picks one subject per role. The two JYZZ methods start from
 * the teaching groups where the user holds the RoleConstants.JYZZ role, collect their Zxjx01
 * records or jctb010403 codes, and then query subjects. Per-item lookup failures are printed and
 * skipped, so a result can be partial instead of the whole call failing. The RKLS variant only
 * delegates to the exam DAO.
 */
package com.elrinix.app.pspmsasdsc.service.impl;

import com.elrinix.app.pspmsasdsc.dao.ICommonDao;
import com.elrinix.app.pspmsasdsc.dao.IScExamDao;
import com.elrinix.app.pspmsasdsc.dao.IScExamSubjectDao;
import com.elrinix.app.pspmsasdsc.entity.ScExamSubject;
import com.elrinix.app.pspmsasdsc.service.IScExamService;
import com.elrinix.app.pspmsasdsc.service.IScExamSubjectService;
import com.elrinix.platform.common.constants.RoleConstants;
import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.EjbUtil;
import com.elrinix.platform.vo.UserOrgRoleRelationCriteria;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "scExamSubjectService")
public class ScExamSubjectServiceImpl extends BaseServiceImpl<ScExamSubject>
		implements IScExamSubjectService {
	private static Logger logger = LogManager.getLogger(ScExamSubjectServiceImpl.class);

	protected static final Class<ScExamSubject> entityClass = ScExamSubject.class;

	@EJB
	private ICommonDao commonDao;
	@EJB
	private IScExamSubjectDao scExamSubjectDao;
	@EJB
	private IScExamDao scExamDao;
	/**
	 * Supplies the teacher entries that getExamSubjectByRoleid iterates over.
	 */
	@EJB
	private IScExamService scExamService;

	@Override
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
	}

	@Override
	public ScExamSubject get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}


	/**
	 * Returns, per role id, the first subject of the exam whose jctb010403 matches a code built
	 * from that role and the parent organization; a later entry with the same role id replaces the
	 * earlier one in the map.
	 */
	@Override
	public Map<Long,ScExamSubject> getExamSubjectByRoleid(Long examId,String username){
		List<UserOrgRoleRelation> userOrgRole=scExamService.teacherEnterList(examId, username);
		Map<Long,ScExamSubject> scExamSubjectMap=new HashMap<Long,ScExamSubject>();
		for (UserOrgRoleRelation userOrgRole2 : userOrgRole) {
			Organization organization=userOrgRole2.getOrganization();
			Long pid =organization.getPid();
			Organization porg =null;
			Long roleid=null;
			String subjectId=null;
			try {
				// The parent of the entry's organization supplies the second half of the subject
				// code.
				porg = EjbInvoke.getOrganizationFacade().get(pid);
			    Long zxxx02id=porg.getId();
			    Role role=userOrgRole2.getRole();
			    roleid=role.getId();
			    // The code is the role id minus 100, followed by the parent organization id as
			    // text; for example, role 105 with parent 7 gives "57".
			    subjectId=new StringBuilder().append(String.valueOf(roleid-100L)).append(String.valueOf(zxxx02id)).toString();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			
			List<ScExamSubject> scExamSubjects=null;
			try {
				// Offset 0, limit 1 and no order map mean only one matching subject is fetched,
				// and the database picks which one when several match.
				scExamSubjects =commonDao.getResultList(ScExamSubject.class, " where o.exam.id = ? and o.jctb010403 = ?", 0, 1, null,new Object[] {examId, subjectId});
				// Loads the nested question path while the transaction is open, so callers can
				// walk from a subject to its questions, their parent question and that parent's
				// questions after return.
				EjbUtil.initializeForList(scExamSubjects,new String[] {"scExamQuestions.scExamQuestion.scExamQuestions"});
				if(scExamSubjects.size() > 0){
					scExamSubjectMap.put(roleid, scExamSubjects.get(0));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return scExamSubjectMap;
		
	}


	/**
	 * Resolves the jctb010403 codes of the user's JYZZ teaching groups, asks the subject DAO for
	 * codes against the given exams, and loads a Zxjx01 for each code returned.
	 */
	@Override
	public List<Zxjx01> scExamSubjectByexamIdReslutByJYZZ(Long[] examIds, String username) {
		UserOrgRoleRelationCriteria criteria=new UserOrgRoleRelationCriteria();
		criteria.setUserId(username);
		criteria.setOrgType(OrganizationType.TEACHGROUP.getCode());
		criteria.setRoleId(RoleConstants.JYZZ);
		List<UserOrgRoleRelation> lists = EjbInvoke.getUserOrgRoleRelationFacade().getByCriteria(criteria);
		// Codes are kept in first-seen order without duplicates; relations with no organization
		// are skipped.
		List<String> jctb010403s = new ArrayList<>();
		for(UserOrgRoleRelation userOrgRoleRelation : lists){
			Organization org = userOrgRoleRelation.getOrganization();
			if(org != null){
				for(Zxjx01 zxjx01 : org.getZxjx01()){
					if(!jctb010403s.contains(zxjx01.getJctb010403())){
						jctb010403s.add(zxjx01.getJctb010403());
					}
				}
			}
		}
		List<Zxjx01> zxjx01Lists = new ArrayList<>();
		// A code whose Zxjx01 lookup fails is left out of the result after its stack trace is
		// printed.
		for(String string : scExamSubjectDao.scExamSubjectByexamIdReslutByJYZZ(examIds, jctb010403s)){
			try {
				zxjx01Lists.add(EjbInvoke.getZxjx01Facade().get(string));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return zxjx01Lists;
	}

	/**
	 * Delegates to the exam DAO with the same arguments.
	 */
	@Override
	public List<Zxjx01> scExamSubjectByexamIdReslutByRKLS(Long[] examIds,
			String username) {
		return scExamDao.scExamSubjectByexamIdReslutByRKLS(examIds, username);
	}

	/**
	 * Gathers the distinct Zxjx01 records of the user's JYZZ teaching groups, then the exam's
	 * subjects for each record's jctb010403 code, and drops subjects already collected.
	 */
	@Override
	public List<ScExamSubject> getExamSubjectByJyzz(Long examId, String username){
		UserOrgRoleRelationCriteria criteria=new UserOrgRoleRelationCriteria();
		criteria.setUserId(username);
		criteria.setOrgType(OrganizationType.TEACHGROUP.getCode());
		criteria.setRoleId(RoleConstants.JYZZ);
		List<UserOrgRoleRelation> lists = EjbInvoke.getUserOrgRoleRelationFacade().getByCriteria(criteria);
		List<Zxjx01> zxjx01Lists = new ArrayList<>();
		for(UserOrgRoleRelation userOrgRoleRelation : lists){
			Organization org = userOrgRoleRelation.getOrganization();
			if(org != null){
				for(Zxjx01 zxjx01 : org.getZxjx01()){
					if(!zxjx01Lists.contains(zxjx01)){
						zxjx01Lists.add(zxjx01);
					}
				}
			}
		}
		List<ScExamSubject> scExamSubjects = new ArrayList<>();
		for(Zxjx01 zxjx01 : zxjx01Lists){
			List<ScExamSubject> list = null;
			try {
				list = scExamSubjectDao.getExamSubjectByJyzz(examId, zxjx01.getJctb010403());
				for(ScExamSubject scExamSubject : list){
					// Duplicates are found through equals via contains, so the list keeps
					// first-seen order across codes.
					if(!scExamSubjects.contains(scExamSubject)){
						scExamSubjects.add(scExamSubject);
					}
				}
			} catch (Exception e) {
				// A failing code is skipped, and the subjects found for the other codes are still
				// returned.
				e.printStackTrace();
			}
		}
		return scExamSubjects;
	}
}

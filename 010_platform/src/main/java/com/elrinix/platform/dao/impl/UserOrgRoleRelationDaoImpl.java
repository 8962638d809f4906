/*
 * Reads and deletes links between a user, an organization and a role, and answers teacher and role
 * checks over them. The simple lookups and deletes pass a condition fragment and positional
 * arguments to the inherited query helpers. The teacher checks and subject lists build their own
 * queries on the entity manager. They join against code table entries of type 'ZXXKC', matching a
 * role id to that entry's code id plus 100. getByCriteria builds its filter through _ForCriteria,
 * which fills the argument list in the same order as the placeholders it writes.
 */
package com.elrinix.platform.dao.impl;

import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.dao.IUserOrgRoleRelationDao;
import com.elrinix.platform.entity.CodeTable;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.utilities.HqlUtils;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.UserOrgRoleRelationCriteria;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless(name = "userOrgRoleRelationDao")
public class UserOrgRoleRelationDaoImpl extends BaseDaoImpl implements IUserOrgRoleRelationDao {
    protected final static Class<UserOrgRoleRelation> entityClass = UserOrgRoleRelation.class;

    @Override
    public List<UserOrgRoleRelation> getRelationByUsername(String username) throws Exception{
        // The user is matched on the jctb0201.jctb020120 path, and results are ordered by
        // organization type ascending.
        return this.getResultList(entityClass, "where o.jctb0201.jctb020120 = ?", HqlUtils.createOrderBy("organization.orgType", OrderByType.ASC), username);
    }

    @Override
    public void deleteByUsername(String username) throws Exception {
        this.createQueryWithoutReturn("delete "+entityClass.getSimpleName()+" where jctb0201.jctb020120 = ?", username);
    }

    @Override
    public void deleteByUsernamesAndOrgId(Long orgId, String[] usernames) throws Exception {
        // Named parameters are used so the usernames can be bound as one list to the in clause; a
        // row is deleted only if it matches both a listed username and the given organization.
        this.createQueryWithoutReturnForStrPrama("delete "+entityClass.getSimpleName()+" where jctb0201.jctb020120 in (:p1) and organization.id = :p2", Arrays.asList(usernames), orgId);
    }

    /**
     * 检查用户是否是任课老师  即是否被分配到班级下
     * @param username
     * @return
     */
	@Override
	public boolean isTeacher(String username) {
		// Counts relations whose role id equals a 'ZXXKC' code id plus 100 and whose organization
		// has the class type; the comma join with the code table keeps only rows where that
		// equation holds.
		Query query = em.createQuery(
				
				"select count(u) from " + entityClass.getSimpleName() + " as u," + CodeTable.class.getSimpleName() +
						" as d where  u." + "jctb0201.jctb020120" + " = ? and u." + "role.id" + " = (d.id.codeId+"+100+") and d.id.codeType = 'ZXXKC' and u." 
						+ "organization" + "."+"orgType"+" = ? ");
		
		query.setParameter(1, username);
		query.setParameter(2, OrganizationType.CLASS.getCode());

        if(query != null){

            if(query.getSingleResult() != null){
                // The count comes back as a plain object, so it is turned into text and parsed
                // rather than cast to a fixed numeric type.
                int count = Integer.parseInt(query.getSingleResult().toString());
                if(count > 0){
                    return true;
                }else{
                    return false;
                }
            }
        }

		return false;
	}
	
	
	
	
	/**
	 * 检查用户在指定类型的组织下是否拥有指定角色
	 * @return
	 */
	@Override
	public boolean checkRole(String username,long roleConstants,Integer organizationType){
		// Placeholder order is organization type, then username, then role id; the setParameter
		// calls below must keep that order.
		Query query =em.createQuery( 
				"select count(o) from " + entityClass.getSimpleName() + " as o " + " where  o."
        		+ "organization"
        		+ "."+"orgType"+" = ? and o." + "jctb0201.jctb020120" + " = ? and o." + 
        		"role.id" + " = ?");
		
	    query.setParameter(1, organizationType);
	    query.setParameter(2, username);
	    query.setParameter(3, roleConstants);

        if(query != null){
            if(query.getSingleResult() != null){
                int count = Integer.parseInt(query.getSingleResult().toString());
                if(count>0){
                    return true;
                }else{
                    return false;
                }
            }
        }

		return false;		
	}


	@Override
	public boolean isTeacher(String username,Long orgId) {
		// Same count as the one-argument isTeacher, but restricted to one organization by its id
		// instead of to class-type organizations.
		Query query = em.createQuery(
				
				"select count(u) from " + entityClass.getSimpleName() + " as u," + CodeTable.class.getSimpleName() +
						" as d where  u." + "jctb0201.jctb020120" + " = ? and u." + "role.id" + " = (d.id.codeId+"+100+") and d.id.codeType = 'ZXXKC' and u." 
						+ "organization.id" + " = ?");
		
		query.setParameter(1, username);
		query.setParameter(2, orgId);

        if(query != null){

            if(query.getSingleResult() != null){
                int count = Integer.parseInt(query.getSingleResult().toString());
                if(count > 0){
                    return true;
                }else{
                    return false;
                }
            }
        }

		return false;
	}


	/**
	 * 获取该教师教授的科目
	 * @param username
	 * @return 科目拼接
	 * @throws Exception
	 */
	@Override
	public String getTeachSubject(String username) throws Exception {
		// Selects distinct relations of the user in class-type organizations whose role maps to a
		// 'ZXXKC' code entry through the plus-100 offset.
		Query  query  =em.createQuery(  "select distinct(u) from " + UserOrgRoleRelation.class.getSimpleName() + " as u left join u.role as o ," + CodeTable.class.getSimpleName() +
				" as d where  u.jctb0201.jctb020120 = ? "
				+ "and o.id = (d.id.codeId+"+100+") and d.id.codeType = 'ZXXKC' and u."
				+ "organization." + "orgType" + " = ? "
				);
		
		query.setParameter(1,username);
		query.setParameter(2, OrganizationType.CLASS.getCode());
		
		List<UserOrgRoleRelation>  results  =query.getResultList();
		StringBuilder subject = new StringBuilder();
		for(UserOrgRoleRelation usor : results){
			// Loads the parent of the relation's organization by id. The token joins the role id
			// minus 100 with that parent id, so role 105 under parent 42 gives "542".
			Query qzxxx02s  = em.createQuery("select o from " + Organization.class.getSimpleName()+" as o where o.id = "+usor.getOrganization().getPid());
			Organization org  = (Organization) qzxxx02s.getSingleResult();
			if(org !=null){
				subject.append((usor.getRole().getId()-100) + "" + org.getId());
				subject.append(",");
			}
		}
		
		// Removes only the trailing comma, so tokens 542 and 317 give "542,317"; with no matching
		// relations the result is an empty string.
		if(-1 != subject.lastIndexOf(",")){
			//删除最后一个逗号
			subject.deleteCharAt(subject.lastIndexOf(","));
		}
		
		return  subject.toString();
		
	}

	@Override
	public String getTeachSubject(String username, Long orgId) throws Exception {
		// Same as the one-argument version, but the relation's organization id must equal orgId
		// instead of the organization having the class type.
		Query  query  =em.createQuery(  "select distinct(u) from " + UserOrgRoleRelation.class.getSimpleName() + " as u left join u.role as o ," + CodeTable.class.getSimpleName() +
				" as d where  u.jctb0201.jctb020120 = ? "
				+ "and o.id = (d.id.codeId+"+100+") and d.id.codeType = 'ZXXKC' and u.organization.id = ? "
				);
		
		query.setParameter(1,username);
		query.setParameter(2, orgId);
		
		List<UserOrgRoleRelation>  results  =query.getResultList();
		StringBuilder subject = new StringBuilder();
		for(UserOrgRoleRelation usor : results){
			Query qzxxx02s  = em.createQuery("select o from " + Organization.class.getSimpleName()+" as o where o.id = "+usor.getOrganization().getPid());
			Organization org  = (Organization) qzxxx02s.getSingleResult();
			if(org !=null){
				subject.append((usor.getRole().getId()-100) + "" + org.getId());
				subject.append(",");
			}
		}
		
		if(-1 != subject.lastIndexOf(",")){
			//删除最后一个逗号
			subject.deleteCharAt(subject.lastIndexOf(","));
		}
		
		return  subject.toString();
		
	}

	@Override
	public List<UserOrgRoleRelation> getRelationByRoleId(Long roleId) throws Exception {
		return this.getResultList(entityClass, "where o.role.id = ?", HqlUtils.createOrderBy("organization.orgType", OrderByType.ASC), roleId);
	}

	@Override
	public List<UserOrgRoleRelation> getByCriteria(UserOrgRoleRelationCriteria criteria) throws Exception {
		List<Object> args =new ArrayList<Object>();
		// _ForCriteria runs before args.toArray() because Java evaluates arguments left to right,
		// so the list is already filled when it is converted.
		return this.getResultList(entityClass, _ForCriteria(args,criteria),null, args.toArray());
	}
	
	
	/**
	 * Returns a condition fragment that uses alias o and adds one argument per placeholder, in
	 * placeholder order. A null criteria yields an empty string, which applies no filter.
	 */
	private String _ForCriteria(List<Object> args, UserOrgRoleRelationCriteria criteria){
	    if(criteria == null){
	        return "";
        }
        // Starting with '1=1' lets every later condition begin with 'and'.
        StringBuffer hql = new StringBuffer(" where 1=1 ");

        if(!StringUtils.isEmpty(criteria.getUserId())){
            hql.append(" and o.jctb0201.jctb020120 = ? ");
            args.add(criteria.getUserId());
        }

        if(criteria.getHasOrg() != null){
            // hasOrg true produces 'is not null' and false produces 'is null'; when it is null, no
            // condition is added.
            hql.append(" and o.organization is "+(criteria.getHasOrg() ? "not" : "")+" null ");
        }

        if(!StringUtils.isEmpty(criteria.getRoleIds())){
            StringBuilder placeholders = new StringBuilder();
            // Writes one placeholder per listed id: "3, 5" gives "in (?,?)" with arguments 3 and 5
            // as Long. An entry that is not a number makes Long.valueOf throw
            // NumberFormatException.
            for (String roleId : criteria.getRoleIds().split(",")) {
                if (placeholders.length() > 0) {
                    placeholders.append(",");
                }
                placeholders.append("?");
                args.add(Long.valueOf(roleId.trim()));
            }
            hql.append(" and o.role.id in ("+placeholders+")");
        }

        // When both roleIds and roleId are set, both conditions are added and both must hold.
        if(!StringUtils.isNull(criteria.getRoleId())){
            hql.append(" and o.role.id = ? ");
            args.add(criteria.getRoleId());
        }

        if(!StringUtils.isNull(criteria.getOrgType())){
            hql.append(" and o.organization.orgType = ? ");
            args.add(criteria.getOrgType());
        }

        if(!StringUtils.isNull(criteria.getOrgId())){
            hql.append(" and o.organization.id = ? ");
            args.add(criteria.getOrgId());
        }

        return hql.toString();
    }
}

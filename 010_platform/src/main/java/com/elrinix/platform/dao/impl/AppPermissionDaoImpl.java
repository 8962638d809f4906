/*
 * Looks up AppPermission rows that match one type ID and one permission type across a set of
 * application IDs. It builds a JPQL query with named parameters and runs it on its own injected
 * entity manager.
 */
package com.elrinix.platform.dao.impl;

import com.elrinix.platform.common.enums.PermissiType;
import com.elrinix.platform.dao.IAppPermissionDao;
import com.elrinix.platform.entity.AppPermission;

import java.util.Collections;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Stateless(name = "appPermissionDao")
public class AppPermissionDaoImpl extends BaseDaoImpl implements IAppPermissionDao {
    protected Class<AppPermission> entityClass = AppPermission.class;

    /**
     * 实体管理器
     */
    @PersistenceContext
    private EntityManager em;
    @Override
    public List<AppPermission> getAppPermissionsByOnApp(Long typeId, List<Long> appIds, PermissiType type)  throws Exception{
        // A null or empty ID list returns an empty list without querying, which also keeps an
        // empty in clause out of the query.
        if (null != appIds && appIds.size()  > 0){
            StringBuilder builder = new StringBuilder("select  distinct(o) from ");
            builder.append(entityClass.getSimpleName());
            //应用、角色、人员或用户ID类型、权限类型
            builder.append(" as o where  o.").append("id.typeId").append(" = :typeId ");
            builder.append("and o.").append("id.permissiType").append(" = :permissitype ");
            //应用ID
            builder.append("and o.").append("id.appId").append(" in (:appId)");
            Query query = em.createQuery(builder.toString());
            query.setParameter("typeId", typeId);
            // The enum's code is bound, not the enum itself, so the stored code is what gets
            // compared; a null type throws here on getCode.
            query.setParameter("permissitype", type.getCode());
            query.setParameter("appId",appIds);
            return query.getResultList();
        }
        return Collections.emptyList();
    }
}

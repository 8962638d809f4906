/*
 * Queries and updates Application rows through the inherited base DAO helpers. Each query method
 * passes getResultList a where fragment on alias o with positional parameters, and every one
 * passes a null orderby. Each update method builds a full update statement for
 * createQueryWithoutReturn. The filters combine three stored codes: active compared with the OFF
 * code, reset compared with the NORMAL code, and appType compared with the everyone codes.
 */
package com.elrinix.platform.dao.impl;

import com.elrinix.platform.common.enums.ActiveType;
import com.elrinix.platform.common.enums.AppResetStatus;
import com.elrinix.platform.common.enums.AppType;
import com.elrinix.platform.dao.IApplicationDao;
import com.elrinix.platform.entity.Application;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "applicationDao")
public class ApplicationDaoImpl extends BaseDaoImpl implements IApplicationDao {
    protected Class<Application> entityClass = Application.class;

    @Override
    public List<Application> getAllNormalApps() throws Exception {
        // Normal means active is not the OFF code and reset equals the NORMAL code; the two
        // arguments bind in that order.
        StringBuilder builder = new StringBuilder("where o.");
        builder.append("active").append(" <> ? and o.");
        builder.append("reset").append(" = ?");
        return getResultList(entityClass, builder.toString(), null
                , ActiveType.OFF.getCode(), AppResetStatus.NORMAL.getCode());
    }


    @Override
    public List<Application> getAllActiveApps() throws Exception {
        // Only the active code is tested, so rows with any reset value are returned.
        StringBuilder builder = new StringBuilder("where o.");
        builder.append("active").append(" <> ?");
        return getResultList(entityClass, builder.toString(), null
                , ActiveType.OFF.getCode());
    }

    @Override
    public List<Application> getAllDeployedApps() throws Exception {
        // Filters on reset alone and does not check active, so switched-off apps with a NORMAL
        // reset code are included.
        StringBuilder builder = new StringBuilder("where o.");
        builder.append("reset").append(" = ?");
        return getResultList(entityClass, builder.toString(), null
                , AppResetStatus.NORMAL.getCode());
    }


    @Override
    public List<Application> getCommonApps() throws Exception {
        StringBuilder builder = new StringBuilder("where o.");
        // The two everyone appType codes fill the in list, then the same active and reset tests as
        // getAllNormalApps apply; the four arguments must follow the order of the four ? marks.
        builder.append("appType").append(" in (?, ?) and o.");
        builder.append("active").append(" <> ? and o.");
        builder.append("reset").append(" = ?");
        return getResultList(entityClass, builder.toString(), null
                , AppType.USE_BY_EVERYONE.getCode()
                , AppType.USE_BY_EVERYONE_HAS_MANAGER.getCode()
                , ActiveType.OFF.getCode(), AppResetStatus.NORMAL.getCode());
    }

    @Override
    public void changeApplicationStatus(Integer status) throws Exception {
        StringBuilder builder = new StringBuilder("update ");
        builder.append(entityClass.getSimpleName());
        // There is no where clause, so every Application row receives the given reset value.
        builder.append(" set ").append("reset").append(" = ?");
        createQueryWithoutReturn(builder.toString(), status);

    }


    @Override
    public List<Application> getAllDeployedAppsByKey(String key) throws Exception {
        StringBuilder builder = new StringBuilder("where o.");
        builder.append("reset").append(" = ? and o.").append("name");
        builder.append(" like ?");
        return getResultList(entityClass, builder.toString(), null
                , AppResetStatus.NORMAL.getCode(), new StringBuilder("%").append(key).append("%").toString());
    }


    @Override
    public List<Long> getAllNormalAppIds() throws Exception {
        // Selects only the id column, so the result is a list of IDs rather than entities; its
        // conditions are the same as in getAllNormalApps.
        StringBuilder builder = new StringBuilder("select o.").append("id").append(" from ");
        builder.append(entityClass.getSimpleName()).append(" as o where o.");
        builder.append("active").append(" <> ?");
        builder.append(" and o.").append("reset").append(" = ?");
        return createQueryReturnObjects(builder.toString(), ActiveType.OFF.getCode(), AppResetStatus.NORMAL.getCode());
    }


    @Override
    public List<Application> getUsePermissionAllDeployedApps() throws Exception {
        StringBuilder builder = new StringBuilder("where o.");
        builder.append("reset").append(" = ? and o.");
        // Excludes only USE_BY_EVERYONE, so USE_BY_EVERYONE_HAS_MANAGER apps stay in the result,
        // while getCommonApps includes both codes.
        builder.append("appType").append(" <> ? ");
        return getResultList(entityClass, builder.toString(), null
                , AppResetStatus.NORMAL.getCode(), AppType.USE_BY_EVERYONE.getCode());
    }

    @Override
    public void changeApplicationStatus(Long id, Integer status) throws Exception {
        StringBuilder builder = new StringBuilder("update ");
        builder.append(entityClass.getSimpleName());
        builder.append(" set ").append("reset").append(" = ?");
        builder.append(" where ").append("id").append(" = ?");
        // The arguments are status first and then id, in the order of the set and where
        // placeholders.
        createQueryWithoutReturn(builder.toString(), status,id);

    }

    @Override
    public List<Application> getAllDeployedAppsByModuleType(Integer moduleType) throws Exception {
        StringBuilder builder = new StringBuilder("where o.");
        // Combines the NORMAL reset code with an exact moduleType match, and moduleType is bound
        // second.
        builder.append("reset").append(" = ? and o.").append("moduleType");
        builder.append("= ? ");
        return getResultList(entityClass, builder.toString(), null
                , AppResetStatus.NORMAL.getCode(),moduleType);
    }

    @Override
    public void changeApplicationShowTopBar(Long id, Integer isShow) throws Exception {
        StringBuilder builder = new StringBuilder("update ");
        builder.append(entityClass.getSimpleName());
        builder.append(" set ").append("showTopBar").append(" = ?");
        builder.append(" where ").append("id").append(" = ?");
        // Updates showTopBar on the one row with the given id; isShow binds before id.
        createQueryWithoutReturn(builder.toString(), isShow,id);
    }
}

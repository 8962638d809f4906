/*
 * A stateless service for parent records, looked up through the common DAO with the username used
 * directly as the primary key. getMyChildrenInfo turns a parent's linked Zxxs0101 records into
 * ChildrenInfo view objects. It fills the sex name from the code-table service and the class id
 * and name from the organization service's class lookup. getParents fills a PageModel with one
 * page of parents and the total count.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.Parents;
import com.elrinix.platform.entity.Zxxs0101;
import com.elrinix.platform.service.ICodeTableService;
import com.elrinix.platform.service.IOrganizationService;
import com.elrinix.platform.service.IParentsService;
import com.elrinix.platform.service.IZxxx03Service;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.ChildrenInfo;
import com.elrinix.platform.vo.PageModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 家长管理
 */
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "parentsService")
public class ParentsServiceImpl extends BaseServiceImpl<Parents> implements IParentsService {

    private static Logger logger = LogManager.getLogger(ParentsServiceImpl.class);

    /**
     * Passed to every common DAO call in this class to select the Parents entity.
     */
    protected static final Class<Parents> entityClass = Parents.class;

    @EJB
    private ICommonDao commonDao;
    @EJB
    private ICodeTableService codeTableService;
    @EJB
    private IZxxx03Service zxxx03Service;

    @EJB
    private IOrganizationService organizationService;

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IBaseService#delete(java.lang.Object)
     */
    @Override
    public void delete(Object objkey) throws Exception {

        commonDao.delete(entityClass, objkey);
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IBaseService#get(java.lang.Object)
     */
    @Override
    public Parents get(Object primaryKey) throws Exception {

        return commonDao.get(entityClass, primaryKey);
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IParentsService#getParentsByUsername(java.lang.String)
     */
    @Override
    public Parents getParentsByUsername(String username) throws Exception {

        // An empty username returns null without a lookup. A non-empty one is passed straight to
        // get as the primary key.
        if (StringUtils.isEmpty(username)) {
            return null;
        }
        return get(username);
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IParentsService#getMyChildrenInfo(java.lang.String)
     */
    @Override
    public List<ChildrenInfo> getMyChildrenInfo(String username) throws Exception {

        // A null parent gives an empty list, which covers the empty-username case above.
        Parents parents = getParentsByUsername(username);
        if (parents == null) {
            return Collections.emptyList();
        }
        // A null or empty set also gives an empty list. Result order follows the set's iteration
        // order.
        Set<Zxxs0101> children = parents.getZxxs0101s();
        if (children != null && !children.isEmpty()) {
            List<ChildrenInfo> childrenInfos = new ArrayList<ChildrenInfo>();
            ChildrenInfo childrenInfo = null;
            for (Zxxs0101 zxxs0101 : children) {
                childrenInfo = new ChildrenInfo();
                childrenInfo.setUsername(zxxs0101.getJctb020120());
                // falls back to the username when no name is set
                String name = zxxs0101.getJctb020120();
                if (!StringUtils.isEmpty(zxxs0101.getJctb020101())) {
                    name = zxxs0101.getJctb020101();
                }
                childrenInfo.setName(name);
                // The stored code is turned into a display name by the code-table service, under
                // the type key given as the second argument.
                childrenInfo.setSex(codeTableService.getNameByTypeAndId(zxxs0101.getJctb020105(), "rdxbdm"));
                if (!StringUtils.isEmpty(zxxs0101.getJctb020106())) {
                    // The birthday is parsed only when the string is present, using the
                    // eight-digit yyyyMMdd pattern (year, then month, then day); otherwise it
                    // stays unset.
                    childrenInfo.setBirthday(DateUtils.getDateFromString(zxxs0101.getJctb020106(), "yyyyMMdd"));
                }
                
                // getClassessByUsername catches its own errors and returns an empty list. When a
                // child is in several classes, only the first one returned is used.
                List<Organization> orgs =  organizationService.getClassessByUsername(zxxs0101.getJctb020120());
                if (orgs != null && orgs.size() > 0){
                    childrenInfo.setClassId(orgs.get(0).getId());
                    childrenInfo.setClassName(orgs.get(0).getName());
                }
                childrenInfos.add(childrenInfo);
            }
            return childrenInfos;
        }

        return Collections.emptyList();
    }

    /*
     * (non-Javadoc)
     * @see com.elrinix.platform.service.IParentsService#getParents(com.elrinix.platform.vo.PageModel)
     */
    @Override
    public PageModel getParents(PageModel pageModel) {
        try {
            // Rows are fetched with no where-clause and a null order map. The count uses the same
            // empty where-clause, so the total matches the unpaged set.
            pageModel.setPageData(commonDao.getResultList(entityClass, "", pageModel.getOffset(),
                    pageModel.getPageSize(), null));
            pageModel.setTotalRecord(commonDao.getResultCount(entityClass, ""));
        } catch (Exception e) {
            // Failures are logged and passed on to the caller as an unchecked exception.
            logger.error("getParents failed", e);
            throw new RuntimeException(e);
        }
        return pageModel;
    }
}

/*
 * Stateless bean that exposes links between Zxxs0101 and Parents records to remote and local
 * callers, forwarding each call to the injected IZxxs0101ParentsRelationService. Besides the
 * generic create, update, delete and read, it removes links by either side's username and looks up
 * children for a parent or parents for a child. The current-user variant reads the caller's name
 * from PlatformUtil.getCurrentUsername and reuses the parent-to-children lookup.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.entity.Parents;
import com.elrinix.platform.entity.Zxxs0101;
import com.elrinix.platform.entity.Zxxs0101ParentsRelation;
import com.elrinix.platform.facade.local.IZxxs0101ParentsRelationLocalFacade;
import com.elrinix.platform.facade.remote.IZxxs0101ParentsRelationFacade;
import com.elrinix.platform.service.IZxxs0101ParentsRelationService;
import com.elrinix.platform.utilities.PlatformUtil;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * 学生家长关联操作门面实现类
 */
@Stateless
@Remote(IZxxs0101ParentsRelationFacade.class)
@Local(IZxxs0101ParentsRelationLocalFacade.class)
public class Zxxs0101ParentsRelationFacadeImpl implements IZxxs0101ParentsRelationFacade, IZxxs0101ParentsRelationLocalFacade {
    /**
     * Injected by the container and the only field, so no per-caller state lives in the bean.
     */
    @EJB
    private IZxxs0101ParentsRelationService zxxs0101ParentsRelationService;

    @Override
    public Zxxs0101ParentsRelation add(Zxxs0101ParentsRelation obj) throws Exception {
        return this.zxxs0101ParentsRelationService.add(obj);
    }

    @Override
    public Zxxs0101ParentsRelation update(Zxxs0101ParentsRelation obj) throws Exception {
        return this.zxxs0101ParentsRelationService.update(obj);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        this.zxxs0101ParentsRelationService.delete(objkey);
    }

    @Override
    public Zxxs0101ParentsRelation get(Object obj) throws Exception {
        return this.zxxs0101ParentsRelationService.get(obj);
    }

    @Override
    public void deleteByParentsId(String username)
            throws Exception {
        // The username reaches the service's deleteByParentsId as is; no conversion to another id
        // happens here.
        this.zxxs0101ParentsRelationService.deleteByParentsId(username);
    }

    @Override
    public void deleteByStudentId(String username)
            throws Exception {
        // Mirrors deleteByParentsId for the student side, again passing the username unchanged.
        this.zxxs0101ParentsRelationService.deleteByStudentId(username);
    }

    @Override
    public List<Zxxs0101> getChildrenByParentId(String username) {
        return this.zxxs0101ParentsRelationService.getChildrenByParentId(username);
    }

    @Override
    public List<Zxxs0101> getChildrenByCurrentUser() {
        // Uses the logged-in caller's name as the parent id, so the result goes through the same
        // service query as getChildrenByParentId.
        return this.getChildrenByParentId(PlatformUtil.getCurrentUsername());
    }

    @Override
    public List<Parents> getParentsByChildId(String username) {
        // The reverse of getChildrenByParentId: a child's username in, a list of Parents out.
        return this.zxxs0101ParentsRelationService.getParentsByChildId(username);
    }
}

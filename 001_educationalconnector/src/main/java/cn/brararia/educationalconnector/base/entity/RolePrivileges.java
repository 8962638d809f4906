package cn.brararia.educationalconnector.base.entity;

import java.io.Serializable;

/**
 * RolePrivileges entity of the connector server. This client only names it, in the types of
 * IRolePrivilegesFacade; its fields and mapping are the server's. It is Serializable because
 * IBaseFacade requires it; serialVersionUID 1L as in the entities beside it.
 */
public class RolePrivileges implements Serializable {

	private static final long serialVersionUID = 1L;
}

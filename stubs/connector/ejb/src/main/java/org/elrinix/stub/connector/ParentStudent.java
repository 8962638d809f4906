/*
 * Stand-in for the connector server's parent-student relation rows: the two user ids and the relation type
 * code as IStuParentRelationFacade.saveParentStudentRelation received them (sId first, uId second).
 */
package org.elrinix.stub.connector;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "connector_stu_parent")
public class ParentStudent implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	@Column(name = "s_id")
	private String sId;
	@Column(name = "u_id")
	private String uId;
	@Column(name = "relation_type")
	private Integer relationType;

	public ParentStudent() {
	}

	ParentStudent(String sId, String uId, Integer relationType) {
		this.sId = sId;
		this.uId = uId;
		this.relationType = relationType;
	}
}
